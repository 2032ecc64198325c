#!/usr/bin/env python3
"""Android build step for Maven (run from exec-maven-plugin in generate-sources).

Maven puts no AAR on a class path, so this script:
1. unzips every AAR listed in target/aars.txt (Maven's order) and copies their classes.jar and
   libs/*.jar into target/classes, in reverse order so that the first AAR wins;
2. links the app's resources and the AARs' resources with Debian's aapt (v1) into
   target/resources.ap_, after rewriting the few AAR constructs aapt v1 can't read;
3. writes the app's R class (all symbols) and, for each AAR package, an R class holding only its
   own symbols, valued from the final table, into target/generated-sources/r;
4. writes Robolectric's test_config.properties.
Usage: android.py <project dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "com.Musie.Musisimplemusicaudioplayer"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
work = os.path.join(target, "android")
classes = os.path.join(target, "classes")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(base, "src", "main", "res")


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def unpack_aars(aars):
    """Unzips each AAR once and fills target/classes; returns [(name, dir)] in Maven's order."""
    stamp = os.path.join(work, "aars.stamp")
    listing = "\n".join(aars)
    unpacked = []
    for index, aar in enumerate(aars):
        name = "%03d-%s" % (index, os.path.basename(aar)[:-4])
        unpacked.append((aar, os.path.join(work, "aar", name)))
    if os.path.exists(stamp) and read(stamp) == listing and os.path.isdir(classes):
        return unpacked
    shutil.rmtree(os.path.join(work, "aar"), ignore_errors=True)
    for aar, folder in unpacked:
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
    os.makedirs(classes, exist_ok=True)
    for aar, folder in reversed(unpacked):
        jars = [os.path.join(folder, "classes.jar")]
        libs = os.path.join(folder, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith("/") or entry.upper().startswith("META-INF/MANIFEST"):
                        continue
                    z.extract(entry, classes)
    write(stamp, listing)
    return unpacked


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
VERSIONED = re.compile(r"-v(\d+)(?:-|$)")


def rewrite_res(src, dst, macros):
    """Copies one AAR's res folder, rewritten for aapt v1."""
    for folder in sorted(os.listdir(src)):
        m = VERSIONED.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        for dirpath, _, files in os.walk(os.path.join(src, folder)):
            for file in files:
                path = os.path.join(dirpath, file)
                out = os.path.join(dst, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                if not file.endswith(".xml"):
                    shutil.copyfile(path, out)
                    continue
                text = read(path)
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda g: macros.get(g.group(1), g.group(0)), text)
                if folder.startswith("values"):
                    text = MACRO.sub("", text)
                    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                                  lambda g: re.sub(r'\s+format="[^"]*"', "", g.group(0)), text)
                    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                elif folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                write(out, text)


def lstar_apk():
    """A stub 'android' package declaring android:lStar, which API 29's framework lacks."""
    apk = os.path.join(work, "lstar.apk")
    if os.path.exists(apk):
        return apk
    folder = os.path.join(work, "lstar")
    write(os.path.join(folder, "AndroidManifest.xml"),
          '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    write(os.path.join(folder, "res", "values", "public.xml"),
          '<resources>\n  <attr name="lStar" format="float"/>\n'
          '  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(folder, "AndroidManifest.xml"),
                    "-S", os.path.join(folder, "res"), "-I", FRAMEWORK, "-F", apk], check=True)
    return apk


def parse_r_txt(path):
    """Returns [(java type, res type, name, value)] from an aapt text-symbols file."""
    symbols = []
    for line in read(path).splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols.append(tuple(parts))
    return symbols


def r_class(package, symbols, final):
    mod = "public static final" if final else "public static"
    by_type = {}
    for jtype, rtype, name, value in symbols:
        by_type.setdefault(rtype, []).append((jtype, name, value))
    out = ["/* Generated by tools/android.py from aapt's symbols. */", "package %s;" % package, "",
           "public final class R {"]
    for rtype in sorted(by_type):
        out.append("    public static final class %s {" % rtype)
        for jtype, name, value in by_type[rtype]:
            if jtype == "int[]":
                value = "{" + value.strip("{} ") + "}" if value.strip("{} ") else "{}"
                out.append("        %s int[] %s = %s;" % (mod, name, value))
            else:
                out.append("        public static final int %s = %s;" % (name, value))
        out.append("    }")
    out.append("}")
    return "\n".join(out) + "\n"


def main():
    os.makedirs(work, exist_ok=True)
    listing = os.path.join(target, "aars.txt")
    aars = [a for a in read(listing).strip().split(os.pathsep) if a] if os.path.exists(listing) else []
    unpacked = unpack_aars(aars)

    res_dirs = [app_res] if os.path.isdir(app_res) else []
    libraries = []
    for aar, folder in unpacked:
        lib_manifest = os.path.join(folder, "AndroidManifest.xml")
        package = None
        if os.path.exists(lib_manifest):
            m = re.search(r'package="([^"]+)"', read(lib_manifest))
            package = m.group(1) if m else None
        r_txt = os.path.join(folder, "R.txt")
        if package and os.path.exists(r_txt):
            libraries.append((package, r_txt))
        res = os.path.join(folder, "res")
        support = "/com/android/support/" in aar.replace(os.sep, "/")
        if os.path.isdir(res) and not support:
            rewritten = os.path.join(folder, "res-aapt")
            if not os.path.isdir(rewritten):
                macros = {}
                for dirpath, _, files in os.walk(res):
                    for file in files:
                        if file.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                            for name, body in MACRO.findall(read(os.path.join(dirpath, file))):
                                macros[name] = body.strip()
                os.makedirs(rewritten)
                rewrite_res(res, rewritten, macros)
            if os.listdir(rewritten):
                res_dirs.append(rewritten)

    gen = os.path.join(work, "gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest]
    for folder in res_dirs:
        cmd += ["-S", folder]
    cmd += ["-I", FRAMEWORK, "-I", lstar_apk(), "-F", apk, "-m", "-J", gen,
            "--output-text-symbols", target]
    result = subprocess.run(cmd, capture_output=True, text=True)
    # aapt v1 warns about the lStar stub on every run; everything else it says is shown
    noise = "ResourceType W"
    for line in (result.stdout + result.stderr).splitlines():
        if line.strip() and noise not in line:
            print(line, file=sys.stderr)
    if result.returncode != 0:
        sys.exit("aapt failed")

    final = parse_r_txt(os.path.join(target, "R.txt"))
    values = {(rtype, name): (jtype, value) for jtype, rtype, name, value in final}
    out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    write(os.path.join(out, *APP_PACKAGE.split("."), "R.java"), r_class(APP_PACKAGE, final, True))

    per_package = {}
    for package, r_txt in libraries:
        if package == APP_PACKAGE:
            continue
        known = per_package.setdefault(package, {})
        for jtype, rtype, name, _ in parse_r_txt(r_txt):
            jt, value = values.get((rtype, name), (jtype, "{}" if jtype == "int[]" else "0"))
            known[(rtype, name)] = (jt, rtype, name, value)
    for package, known in per_package.items():
        write(os.path.join(out, *package.split("."), "R.java"), r_class(package, list(known.values()), False))

    props = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    write(props, "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
          % (manifest, apk, APP_PACKAGE))


main()
