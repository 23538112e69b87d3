#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar: its classes go to target/classes, its res/ and
# package to one aapt call, which makes R and the resource table that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
rm -rf target/aar-x target/generated-sources/r
mkdir -p target/aar-x target/classes target/generated-sources/r target/classes/com/android/tools
res=() pkgs=()
for aar in target/aar/*.aar; do
  dir=target/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
PROPS
