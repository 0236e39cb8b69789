#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
# app's resources with the libraries' resources through Debian's aapt (API 29 framework), and
# writes the library R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes/com/android/tools $T/res $T/generated-sources/r $T/aar-x

# 1. Unpack each AAR once: classes.jar and libs/*.jar into target/classes, res/ kept aside.
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  [ -d "$dir" ] && continue
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF'
  done
  rm -rf $T/libres.stamp
done

# 2. Copies of the library resources, made readable for aapt1 (see README, "Library resources").
if [ ! -f $T/libres.stamp ]; then
  rm -rf $T/libres
  python3 res-prep.py $T/aar-x $T/libres
  touch $T/libres.stamp
fi

# 3. Link: the app's res first, then every library's; the library R classes go to generated-sources.
args=()
pkgs=()
for dir in $T/libres/*/; do
  args+=(-S "${dir}res")
  pkgs+=("$(cat "${dir}package")")
done
first=${pkgs[0]}
extra=$(IFS=:; echo "${pkgs[*]:1}")
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -I $FRAMEWORK -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -F $T/res/app.ap_ -J $T/generated-sources/r --custom-package "$first" --extra-packages "$extra"

echo "android_resource_apk=$(pwd)/$T/res/app.ap_" > $T/classes/com/android/tools/test_config.properties
