#!/bin/bash
# Unzips the AARs that copy-dependencies put in target/aar, puts their classes on the class path
# (target/classes, test-only ones in target/test-classes), compiles the resources with Debian's aapt
# into target/resources.ap_ and R into target/generated-sources/r, and writes Robolectric's
# test_config.properties.
set -euo pipefail
base="$1"
t="$2"
fwres=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res_args=()
pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar-unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  dest="$t/classes"
  case "$name" in androidx.test.*) dest="$t/test-classes";; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
  case "$name" in androidx.test.*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -F "$t/resources.ap_" -J "$t/generated-sources/r"
# The first commit holds the Manifest class that aapt would write again.
rm -f "$t/generated-sources/r/com/privoria/shipper/Manifest.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.privoria.shipper
PROPS
