#!/bin/bash
# android-libs module, phase generate-resources (exec-maven-plugin).
# In:  target/aar-files/<groupId>.<artifactId>.aar   (maven-dependency-plugin copy-dependencies, includeTypes=aar)
# Out: target/classes/                 classes.jar + libs/*.jar of every AAR; the app module depends on this
#                                      module, and Maven's reactor puts this directory on its class path
#      target/aar-res/<name>/          each AAR's res/, rewritten so that aapt v1 accepts it
#      target/aar-packages.txt         the AARs' package names (for aapt --extra-packages)
set -euo pipefail
T=${1:?basedir}/target
AAR=$T/aar; RES=$T/aar-res; CLS=$T/classes
rm -rf "$AAR" "$RES"; mkdir -p "$AAR" "$RES" "$CLS"; : > "$T/aar-packages.txt"
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar); d=$AAR/$name; mkdir -p "$d"
  (cd "$d" && jar xf "$f")
  # classes (keep META-INF/*.kotlin_module: Kotlin needs them for top-level/extension functions of -ktx)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$CLS" && jar xf "$j")
  done
  rm -f "$CLS/META-INF/MANIFEST.MF"
  grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 >> "$T/aar-packages.txt"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RES/$name"
    # aapt2-only syntax -> aapt v1:
    #  <id name="x"/>                      -> <item type="id" name="x"/>           (lifecycle, savedstate >= 2.3/1.1)
    #  <attr format=".." name="android:x"> -> <attr name="android:x">              (constraintlayout 2.x)
    #  "@id/x" forward reference in layout -> "@+id/x"                             (material 1.4)
    find "$RES/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    find "$RES/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
done
echo "unpack-aars: $(ls "$AAR" | wc -l) AARs unpacked"
