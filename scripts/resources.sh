#!/usr/bin/env bash
# Jetifies and unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their
# classes on the class path (target/classes), then has aapt make R and target/resources.ap_ from the
# app's resources and theirs, and tells Robolectric where those are.
set -euo pipefail
t=$PWD/target
rm -rf "$t/jetified" "$t/aar"
mkdir -p "$t/jetified" "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
java -cp "$JETIFIER_CP" scripts/Jetify.java "$t/jetified" "$t"/aar-files/*.aar
res=()
packages=()
for aar in "$t"/jetified/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
    res+=(-S "$d/res")
    packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.quavalio.recruit
PROPS
