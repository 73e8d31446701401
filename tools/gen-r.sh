#!/usr/bin/env bash
# Compiles the app's and the AARs' resources with aapt2, links them into target/app-res.apk, writes the R classes
# (the app's and each AAR package's) into target/generated-sources/r, and tells Robolectric where all of it is.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aapt" "$t/generated-sources/r"
mkdir -p "$t/aapt/flat" "$t/generated-sources/r"
links=() packages=()
for aar in "$t"/aar/main/*/; do
  name=$(basename "$aar")
  [ -d "$aar/res" ] || continue
  res=$aar/res
  if grep -rqs 'android:lStar' "$res"; then
    # framework-res.apk is API 29 and has no android:lStar: rename the attribute, keep the R field's name
    rm -rf "$t/aapt/patched/$name" && mkdir -p "$t/aapt/patched/$name" && cp -r "$res" "$t/aapt/patched/$name/"
    res=$t/aapt/patched/$name/res
    grep -rl 'android:lStar' "$res" | xargs sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g; s|android:lStar|android_lStar|g'
  fi
  aapt2 compile --dir "$res" -o "$t/aapt/flat/$name.zip"
  links+=(-R "$t/aapt/flat/$name.zip")
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$t/aapt/flat/app.zip"
  links+=(-R "$t/aapt/flat/app.zip")
fi
extra=$(IFS=:; echo "${packages[*]}")
assets=$base/src/main/assets
mkdir -p "$t/aapt/assets"
[ -d "$assets" ] || assets=$t/aapt/assets
aapt2 link -o "$t/app-res.apk" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" -A "$assets" \
  "${links[@]}" --auto-add-overlay --java "$t/generated-sources/r" ${extra:+--extra-packages "$extra"}
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$t/app-res.apk
android_custom_package=app.orchard.tv
PROPS
