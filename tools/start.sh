#!/usr/bin/env bash
# Starts the app under Robolectric, its host: builds it, runs the server stand-in (stubs/server) on
# this machine, launches the launcher activity (src/test/java/app/music/AppLauncher.kt) and prints
# what the main screen shows; the server is stopped afterwards. PORT picks the server's port.
set -euo pipefail
cd "$(dirname "$0")/.."
port="${PORT:-8765}"
mvn -q test-compile
java -cp target/classes musicserver.MusicServer "$port" stubs/server/catalogue.json > target/server.log 2>&1 &
server=$!
trap 'kill "$server" 2>/dev/null || true' EXIT
for _ in $(seq 50); do (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
mvn -q surefire:test -Dtest=AppLauncher -Dapp.music.server_url="http://127.0.0.1:$port/"
