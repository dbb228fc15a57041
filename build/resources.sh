#!/usr/bin/env bash
# Called by the pom (generate-sources): puts the AARs' classes on the class paths, links the AARs'
# resources and src/main/res with Debian's aapt2 into one resource apk, generates the R classes, and
# writes the test_config.properties through which Robolectric finds the manifest and the apk.
set -euo pipefail
framework=$1
target=$PWD/target
work=$target/res-work
mkdir -p "$work/zips" "$target/classes" "$target/test-classes/com/android/tools"
packages=(com.google.firebase)
links=()
for aar in "$target"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/aars/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; fi
  if [ -f "$target/aar/main/$name.aar" ]; then out=$target/classes; else out=$target/test-classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -f "$target/aar/main/$name.aar" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$work/zips/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$work/zips/$name.zip"
    links+=(-R "$work/zips/$name.zip")
  fi
  if [ -f "$target/aar/main/$name.aar" ] && [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f "$work/app.zip"
aapt2 compile --dir src/main/res -o "$work/app.zip"
rm -rf "$work/r"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml "${links[@]}" -R "$work/app.zip" \
  --auto-add-overlay --java "$work/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$target/resources.ap_"
mkdir -p "$target/generated-sources" && rm -rf "$target/generated-sources/r" && mv "$work/r" "$target/generated-sources/r"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.raltedor.towncart
PROPS
