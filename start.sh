#!/usr/bin/env bash
# Starts the server stand-in in the background and the app in MicroEmulator's window, pointed at it.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8090}
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
CP="target/classes:$(cat target/cp.txt)"
java -cp "$CP" server.ShowtimeServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp "$CP" org.microemu.app.Main \
  --appclassloader system --propertiesjad src/main/resources/showtime.jad \
  --resizableDevice 240 320 com.dravenix.MainMIDlet
