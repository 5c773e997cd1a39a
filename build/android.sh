#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks every AAR (jetifying the support-library ones), puts their classes on
# the class path (target/classes), runs Debian's aapt over the app's and the AARs' res/ to make R.java for the app and
# every library package plus the resource apk, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
: "${TARGET:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}"
base=$(pwd)
aars=$TARGET/aar
mkdir -p "$aars" "$TARGET/classes" "$TARGET/generated-sources/r" "$TARGET/test-classes/com/android/tools"

for file in "$TARGET"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  dir=$aars/$name
  [ -d "$dir" ] && [ "$dir" -nt "$file" ] && continue
  rm -rf "$dir"
  case "$name" in
    com.afollestad.material-dialogs.core|me.zhanghai.android.materialprogressbar.library|io.github.scwang90.*)
      java -cp "$JETIFIER_CP" build/Jetify.java "$file" "$TARGET/aar-files/$name.jetified"
      unzip -q -o "$TARGET/aar-files/$name.jetified" -d "$dir" ;;
    *) unzip -q -o "$file" -d "$dir" ;;
  esac
  # aapt 1 knows only the long form of an id item
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' {} +
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$TARGET/classes"
  done
  touch "$dir"
done

packages=()
res=(-S "$base/src/main/res")
for dir in "$aars"/*/; do
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && [ "$package" != "$APP_PACKAGE" ] && packages+=("$package")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "${dir%/}/res")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${res[@]}" "${assets[@]}" -J "$TARGET/generated-sources/r" --extra-packages "$extra" \
  -F "$TARGET/resources.ap_" 2> >(grep -v 'libpng warning' >&2)

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
