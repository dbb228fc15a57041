#!/bin/bash
# Makes, for the run, the stand-in shop server's certificate (SAN: the app's two host names), a trust
# store holding it for the test JVM, and a hosts file pointing those names at this machine.
set -euo pipefail
dir=target/standin
mkdir -p "$dir"
printf '127.0.0.1 localhost www.store.example apps.storefront.example\n' > "$dir/hosts"
rm -f "$dir/server.p12" "$dir/trust.p12" "$dir/server.cer"
keytool -genkeypair -keystore "$dir/server.p12" -storetype PKCS12 -storepass standin -alias standin \
  -keyalg RSA -keysize 2048 -validity 2 -dname CN=www.store.example \
  -ext SAN=dns:www.store.example,dns:apps.storefront.example >/dev/null
keytool -exportcert -keystore "$dir/server.p12" -storepass standin -alias standin -file "$dir/server.cer"
keytool -importcert -noprompt -keystore "$dir/trust.p12" -storetype PKCS12 -storepass standin \
  -alias standin -file "$dir/server.cer" >/dev/null
