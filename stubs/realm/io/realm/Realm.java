// Stand-in for realm-java 10.x (io.realm), written for this app: realm-java needs Android native code
// and a bytecode step, so it can't run on this app's host. Only what the app calls is here.
//
// A Realm keeps live Java objects in one table per class. Queries return those objects, so changes
// made to them inside a write transaction are what the Realm holds. Each commit writes all tables to
// the configuration's file as JSON (Gson): plain fields as their JSON value, RealmList fields of
// RealmModel elements (and RealmModel fields) as row numbers in the element class's table. Opening
// a Realm for a file no open instance holds reads that file, so the data outlives the process.
// cancelTransaction puts every object back as it was when the transaction began.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.PrimaryKey;

import org.bson.types.ObjectId;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike realm-java, an instance is not tied to a thread. One instance per file path is shared by
 * every thread, and its reference count is shared too. Managed objects are plain Java objects, so
 * setting their fields outside a write transaction is not rejected here, while realm-java throws.
 */
public final class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(ObjectId.class, new ObjectIdAdapter())
            .serializeNulls()
            .create();

    private final RealmConfiguration configuration;
    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Map<RealmModel, Boolean> managed = new IdentityHashMap<>();
    private Snapshot snapshot;
    private int references;
    boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        return getInstance(defaultConfiguration);
    }

    /** The open instance for the configuration's file, or a new one that reads the file. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String key = configuration.file.getAbsolutePath();
        Realm realm = OPEN.get(key);
        if (realm == null) {
            realm = new Realm(configuration);
            realm.load();
            OPEN.put(key, realm);
        }
        realm.references++;
        return realm;
    }

    /** Releases this reference; the last one closes the instance and the next open reads the file. */
    public void close() {
        synchronized (Realm.class) {
            if (closed) return;
            if (--references > 0) return;
            if (snapshot != null) cancelTransaction();
            closed = true;
            OPEN.remove(configuration.file.getAbsolutePath());
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * realm-java makes a write transaction on another thread wait for the write lock. Here all
     * threads share one instance, so a second thread's beginTransaction throws "already in a write
     * transaction" instead of waiting.
     */
    public void beginTransaction() {
        checkOpen();
        if (snapshot != null) throw new IllegalStateException("The Realm is already in a write transaction");
        snapshot = new Snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        save(configuration.schemaVersion);
        snapshot = null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        Snapshot before = snapshot;
        snapshot = null;
        before.restore();
    }

    /** Creates a managed object whose @PrimaryKey field holds primaryKeyValue. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = primaryKey(clazz);
        if (key == null) throw new IllegalStateException(clazz.getSimpleName() + " has no primary key defined");
        // realm-java throws RealmPrimaryKeyConstraintException for a duplicate key; this stub
        // throws IllegalArgumentException.
        if (findByKey(clazz, key, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        E object = instantiate(clazz);
        write(key, object, primaryKeyValue);
        manage(object);
        return object;
    }

    /**
     * Returns the managed object for this one: itself when already managed, else the managed object
     * with the same primary key after taking over this one's values, else this object, now managed.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // realm-java returns a new managed copy and leaves the argument unmanaged. Here, when no
        // stored object has the same primary key, the argument itself becomes managed and is
        // returned. Otherwise the stored object takes over the argument's values and list
        // contents.
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (managed.containsKey(object)) return object;
        Field key = primaryKey(object.getClass());
        RealmModel existing = key == null ? null : findByKey(object.getClass(), key, read(key, object));
        if (existing == null) {
            manage(object);
            return object;
        }
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmList) {
                @SuppressWarnings("unchecked")
                RealmList<Object> target = (RealmList<Object>) read(field, existing);
                target.clear();
                target.addAll((RealmList<?>) value);
            } else {
                if (value instanceof RealmModel) manage((RealmModel) value);
                write(field, existing, value);
            }
        }
        @SuppressWarnings("unchecked")
        E result = (E) existing;
        return result;
    }

    /**
     * realm-java leaves the argument unmanaged. Here the argument may itself become the managed
     * object, as in copyToRealmOrUpdate.
     */
    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    // ---- used by the other classes of this stand-in ----

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkInTransaction() {
        checkOpen();
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** Makes an unmanaged object (and the objects its lists hold) part of this Realm. */
    void manage(RealmModel object) {
        if (managed.containsKey(object)) return;
        checkInTransaction();
        managed.put(object, Boolean.TRUE);
        table(object.getClass()).add(object);
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
            ((RealmObject) object).deleted = false;
        }
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmList) {
                RealmList<?> list = (RealmList<?>) value;
                list.realm = this;
                for (Object element : list.items) {
                    if (element instanceof RealmModel) manage((RealmModel) element);
                }
            } else if (value instanceof RealmModel) {
                manage((RealmModel) value);
            }
        }
    }

    /** Removes an object from its table and unlinks it from every list and field that holds it. */
    void delete(RealmModel object) {
        checkInTransaction();
        if (managed.remove(object) == null) return;
        List<RealmModel> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        if (object instanceof RealmObject) ((RealmObject) object).deleted = true;
        for (RealmModel holder : managed.keySet()) {
            for (Field field : fields(holder.getClass())) {
                Object value = read(field, holder);
                if (value instanceof RealmList) {
                    ((RealmList<?>) value).items.removeIf(element -> element == object);
                } else if (value == object) {
                    write(field, holder, null);
                }
            }
        }
    }

    /** The stored fields of a model class: its own and its superclasses' up to RealmObject. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) return cached;
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                field.setAccessible(true);
                result.add(field);
            }
        }
        FIELDS.put(clazz, Collections.unmodifiableList(result));
        return FIELDS.get(clazz);
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    private RealmModel findByKey(Class<?> clazz, Field key, Object value) {
        for (RealmModel object : table(clazz)) {
            if (java.util.Objects.equals(read(key, object), value)) return object;
        }
        return null;
    }

    private static <E> E instantiate(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    private static Class<?> elementClass(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) return (Class<?>) argument;
            if (argument instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) argument).getRawType();
        }
        return Object.class;
    }

    // ---- the file ----

    private void load() {
        File file = configuration.file;
        if (!file.exists()) return;
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
        long stored = root.get("schemaVersion").getAsLong();
        if (stored > configuration.schemaVersion) {
            throw new IllegalArgumentException("Provided schema version " + configuration.schemaVersion
                    + " is less than last set version " + stored + ".");
        }
        JsonObject saved = root.getAsJsonObject("tables");
        Map<Class<?>, JsonArray> rows = new LinkedHashMap<>();
        ClassLoader loader = Realm.class.getClassLoader();
        for (Map.Entry<String, JsonElement> entry : saved.entrySet()) {
            try {
                rows.put(Class.forName(entry.getKey(), true, loader), entry.getValue().getAsJsonArray());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Unknown model class in " + file + ": " + entry.getKey(), e);
            }
        }
        // First every object with its plain fields, then the links between them.
        for (Map.Entry<Class<?>, JsonArray> entry : rows.entrySet()) {
            List<RealmModel> table = table(entry.getKey());
            for (JsonElement row : entry.getValue()) {
                RealmModel object = (RealmModel) instantiate(entry.getKey());
                JsonObject values = row.getAsJsonObject();
                for (Field field : fields(entry.getKey())) {
                    if (isLink(field) || !values.has(field.getName())) continue;
                    write(field, object, GSON.fromJson(values.get(field.getName()), field.getGenericType()));
                }
                table.add(object);
                managed.put(object, Boolean.TRUE);
                if (object instanceof RealmObject) ((RealmObject) object).realm = this;
            }
        }
        for (Map.Entry<Class<?>, JsonArray> entry : rows.entrySet()) {
            List<RealmModel> table = table(entry.getKey());
            for (int i = 0; i < table.size(); i++) {
                RealmModel object = table.get(i);
                JsonObject values = entry.getValue().get(i).getAsJsonObject();
                for (Field field : fields(entry.getKey())) {
                    if (!isLink(field)) continue;
                    JsonElement value = values.get(field.getName());
                    if (RealmList.class.isAssignableFrom(field.getType())) {
                        @SuppressWarnings("unchecked")
                        RealmList<Object> list = (RealmList<Object>) read(field, object);
                        if (list == null) {
                            list = new RealmList<>();
                            write(field, object, list);
                        }
                        list.realm = this;
                        if (value == null) continue;
                        List<RealmModel> targets = table(elementClass(field));
                        for (JsonElement index : value.getAsJsonArray()) list.items.add(targets.get(index.getAsInt()));
                    } else {
                        write(field, object, value == null || value.isJsonNull() ? null : table(field.getType()).get(value.getAsInt()));
                    }
                }
            }
        }
        // Only the version numbers are compared here; no schema check runs. So realm-java's
        // RealmMigrationNeededException is never thrown, and a migration, when one is set, gets a
        // DynamicRealm with nothing to call.
        if (stored < configuration.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(), stored, configuration.schemaVersion);
            }
            save(configuration.schemaVersion);
        }
    }

    private static boolean isLink(Field field) {
        return RealmModel.class.isAssignableFrom(field.getType())
                || (RealmList.class.isAssignableFrom(field.getType()) && RealmModel.class.isAssignableFrom(elementClass(field)));
    }

    private void save(long schemaVersion) {
        Map<RealmModel, Integer> rowOf = new IdentityHashMap<>();
        for (List<RealmModel> table : tables.values()) {
            for (int i = 0; i < table.size(); i++) rowOf.put(table.get(i), i);
        }
        JsonObject saved = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmModel object : entry.getValue()) {
                JsonObject values = new JsonObject();
                for (Field field : fields(entry.getKey())) {
                    Object value = read(field, object);
                    if (!isLink(field)) {
                        values.add(field.getName(), GSON.toJsonTree(value, field.getGenericType()));
                    } else if (value instanceof RealmList) {
                        JsonArray indexes = new JsonArray();
                        for (Object element : ((RealmList<?>) value).items) indexes.add(rowOf.get(element));
                        values.add(field.getName(), indexes);
                    } else if (value != null) {
                        values.addProperty(field.getName(), rowOf.get(value));
                    }
                }
                rows.add(values);
            }
            saved.add(entry.getKey().getName(), rows);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", schemaVersion);
        root.add("tables", saved);
        File file = configuration.file;
        File temporary = new File(file.getPath() + ".tmp");
        try {
            File directory = file.getAbsoluteFile().getParentFile();
            if (directory != null) directory.mkdirs();
            Files.write(temporary.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            Files.move(temporary.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    /** Every managed object's values (and list contents) when a transaction began. */
    private final class Snapshot {
        private final Map<Class<?>, List<RealmModel>> tableCopies = new LinkedHashMap<>();
        private final Map<RealmModel, Object[]> values = new IdentityHashMap<>();
        private final Map<RealmList<?>, List<Object>> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
                tableCopies.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmModel object : entry.getValue()) {
                    List<Field> fields = fields(object.getClass());
                    Object[] copy = new Object[fields.size()];
                    for (int i = 0; i < copy.length; i++) {
                        copy[i] = read(fields.get(i), object);
                        if (copy[i] instanceof RealmList) {
                            lists.put((RealmList<?>) copy[i], new ArrayList<>(((RealmList<?>) copy[i]).items));
                        }
                    }
                    values.put(object, copy);
                }
            }
        }

        void restore() {
            for (RealmModel object : managed.keySet()) {
                if (values.containsKey(object)) continue;
                // Created in the cancelled transaction: unmanaged again.
                if (object instanceof RealmObject) ((RealmObject) object).realm = null;
                for (Field field : fields(object.getClass())) {
                    Object value = read(field, object);
                    if (value instanceof RealmList) ((RealmList<?>) value).realm = null;
                }
            }
            managed.clear();
            tables.clear();
            tables.putAll(tableCopies);
            for (Map.Entry<RealmModel, Object[]> entry : values.entrySet()) {
                RealmModel object = entry.getKey();
                List<Field> fields = fields(object.getClass());
                for (int i = 0; i < fields.size(); i++) write(fields.get(i), object, entry.getValue()[i]);
                managed.put(object, Boolean.TRUE);
                if (object instanceof RealmObject) ((RealmObject) object).deleted = false;
            }
            for (Map.Entry<RealmList<?>, List<Object>> entry : lists.entrySet()) {
                @SuppressWarnings("unchecked")
                List<Object> items = (List<Object>) entry.getKey().items;
                items.clear();
                items.addAll(entry.getValue());
            }
        }
    }

    private static final class ObjectIdAdapter extends TypeAdapter<ObjectId> {
        @Override
        public void write(JsonWriter out, ObjectId value) throws IOException {
            if (value == null) out.nullValue();
            else out.value(value.toHexString());
        }

        @Override
        public ObjectId read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return new ObjectId(in.nextString());
        }
    }
}
