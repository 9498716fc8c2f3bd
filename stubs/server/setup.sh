#!/bin/sh
# Set-up for the stand-in server (StubServer, which stands in for the app's remote https hosts).
# Run from the project root. Makes, under target/:
#   stub.p12        key + certificate whose subjectAltName lists every *.example host named in
#                   src/main/java and in stubs/server/data.json (plus localhost, 127.0.0.1)
#   stub-trust.p12  trust store holding that certificate (-Djavax.net.ssl.trustStore)
#   hosts           those names and localhost -> 127.0.0.1 (-Djdk.net.hosts.file)
#   stub-server/    the compiled server (run: java -cp target/stub-server StubServer ...)
# and removes the previous run's target/stub-server.log.
set -e
T=target
mkdir -p $T
NAMES=$( (grep -rhoE 'https?://[A-Za-z0-9.-]+\.example' src/main/java; \
          grep -hoE 'https?://[A-Za-z0-9.-]+\.example' stubs/server/data.json) \
        | sed 's|.*://||' | tr 'A-Z' 'a-z' | sort -u)
SAN=$(for n in localhost $NAMES; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
rm -f $T/stub.p12 $T/stub-trust.p12 $T/stub.crt $T/stub-server.log
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server \
  -ext "SAN=$SAN" -keystore $T/stub.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stub -keystore $T/stub.p12 -storepass changeit -file $T/stub.crt
keytool -importcert -noprompt -alias stub -file $T/stub.crt -keystore $T/stub-trust.p12 \
  -storetype PKCS12 -storepass changeit
for n in localhost $NAMES; do echo "127.0.0.1 $n"; done > $T/hosts
rm -rf $T/stub-server
javac -nowarn -encoding UTF-8 -d $T/stub-server stubs/server/Json.java stubs/server/StubServer.java
