#!/bin/bash
# app module, phase generate-sources (exec-maven-plugin).
# Out: target/generated-sources/r/   R.java for the app package and every AAR package (one aapt run)
#      target/aapt/resources.ap_     compiled resources (binary resource table) Robolectric loads
#      target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASEDIR=${1:?basedir}; APP_PKG=${2:?package}; FRAMEWORK_RES=${3:?framework-res.apk}; LIBS=${4:?android-libs target dir}
T=$BASEDIR/target; GEN=$T/generated-sources/r; OUT=$T/aapt
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES not found: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$GEN" "$OUT" "$T/java-src"; mkdir -p "$GEN" "$OUT" "$T/test-classes/com/android/tools"
sargs=(-S "$BASEDIR/src/main/res")          # app first: leftmost -S wins
for r in "$LIBS"/aar-res/*/; do sargs+=(-S "${r%/}"); done
extra=$(grep -v "^$APP_PKG\$" "$LIBS/aar-packages.txt" | grep . | sort -u | paste -sd: -)
aargs=(); [ -d "$BASEDIR/src/main/assets" ] && aargs=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${sargs[@]}" "${aargs[@]}" \
  --custom-package "$APP_PKG" --extra-packages "$extra" \
  -J "$GEN" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; exit 1; }
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$OUT/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
echo "aapt: R for $APP_PKG + $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
