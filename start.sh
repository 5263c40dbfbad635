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
# the server stand-in makes the key and certificate that the app's HTTPS is to trust
until [ -f target/stand-in-tls.p12 ]; do sleep 0.2; done
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=$((PORT + 1)) \
  -Djavax.net.ssl.trustStore=target/stand-in-tls.p12 -Djavax.net.ssl.trustStorePassword=stand-in -cp "$CP" org.microemu.app.Main \
  --appclassloader system --propertiesjad src/main/resources/showtime.jad \
  --resizableDevice 240 320 com.dravenix.MainMIDlet
