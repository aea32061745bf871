#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). It
#  1. copies src/main/java and stubs/, less the files listed in scripts/excluded-sources.txt, into
#     target/src-main, the tree both compilers compile;
#  2. unpacks each AAR that maven-dependency-plugin copied into target/aar, and puts its classes.jar
#     and libs/*.jar into target/classes, where both compilers and surefire see them (test-only AARs,
#     from target/aar-test, into target/test-classes);
#  3. runs aapt over src/main/res and each AAR's res, writing R into target/generated-sources/r and
#     the packaged resources into target/resources.ap_;
#  4. makes the TLS key, trust store and hosts file of WeChat's web API stand-in;
#  5. writes the config that tells Robolectric where the manifest and the resources are.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

# 1. sources less the exclusion list (a line is a path under src/main/java, or stubs/ and a path under
#    it, or a folder ending in /)
rm -rf "$t/src-main"
mkdir -p "$t/src-main"
copy() { # $1: the tree, $2: its prefix in the list
  (cd "$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed "s|^\./|$2|" | sort) |
    awk 'NR == FNR { if ($0 !~ /^#/ && NF) ex[$0] = 1; next }
         { for (p in ex) if ($0 == p || (p ~ /\/$/ && index($0, p) == 1)) next; print }' \
        "$root/scripts/excluded-sources.txt" - | sed "s|^$2||" |
    (cd "$1" && xargs -r cp --parents -t "$t/src-main")
}
copy "$root/src/main/java" ""
copy "$root/stubs" "stubs/"

# 2. AARs
mkdir -p "$t/classes" "$t/aar-x"
res_dirs=()
packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x=$t/aar-x/$name
  if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
    rm -rf "$x" && mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      # exit code 11: the META-INF exclusion matched nothing
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    touch "$x/.done"
  fi
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_dirs+=(-S "$x/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done

# the AARs that only the tests use (Robolectric's androidx.test): their classes go to target/test-classes
mkdir -p "$t/test-classes"
for aar in "$t"/aar-test/*.aar; do
  [ -e "$t/aar/$(basename "$aar")" ] && continue
  x=$t/aar-x/test-$(basename "$aar" .aar)
  if [ ! -f "$x/.done" ] || [ "$aar" -nt "$x/.done" ]; then
    rm -rf "$x" && mkdir -p "$x"
    unzip -q -o "$aar" -d "$x"
    [ -f "$x/classes.jar" ] && { unzip -q -o "$x/classes.jar" -d "$t/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    touch "$x/.done"
  fi
done

# 3. resources
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" \
  "${res_dirs[@]}" -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" \
  -F "$t/resources.ap_"

# 4. WeChat's web API stand-in: its TLS key, a trust store holding its certificate, and a hosts file
#    that sends its host name to this machine (the test JVM's settings in pom.xml point at these)
if [ ! -f "$t/standin-trust.p12" ]; then
  keytool -genkeypair -alias wechat -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.weixin.qq.com \
    -ext san=dns:api.weixin.qq.com -keystore "$t/standin-tls.p12" -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias wechat -keystore "$t/standin-tls.p12" -storepass changeit -file "$t/standin.cer"
  keytool -importcert -noprompt -alias wechat -file "$t/standin.cer" -keystore "$t/standin-trust.p12" \
    -storetype PKCS12 -storepass changeit
fi
printf '127.0.0.1 localhost api.weixin.qq.com %s\n' "$(hostname)" > "$t/standin-hosts"

# 5. Robolectric's view of the app
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.teldatra.alias1
EOF
