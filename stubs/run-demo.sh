#!/usr/bin/env bash
# Runs the example QuarkServerDemo against the TLS licence server stand-in, with the settings in
# stubs/conf: builds, starts the stand-in on 127.0.0.1:18480, runs the demo, stops the stand-in.
set -e
cd "$(dirname "$0")/.."
mvn -q -B package -DskipTests -pl 002_quark -am dependency:copy-dependencies
cp="stubs/conf:002_quark/target/classes:002_quark/target/dependency/*"
java -cp "$cp" tls.server.RefusingLicenseServer 18480 &
server=$!
trap 'kill $server' EXIT
java -cp "$cp" io.zennenex.msl3.quark.QuarkServerDemo
