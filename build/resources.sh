#!/usr/bin/env bash
# The build's resource step, run by the pom at generate-sources (after the AARs are copied to
# target/aar-files/; each is unpacked into target/aar/<group.artifact-version>/):
#  1. each AAR's classes.jar and libs/*.jar go into target/classes, so that the compilers and
#     the tests find them (Maven puts no AAR on a class path);
#  2. each AAR's res/ is copied and made readable for Debian's aapt (v1);
#  3. aapt builds target/resources.apk (what Robolectric loads) and R.java for the app's R
#     packages and every AAR's package, into target/generated-sources/r;
#  4. com/android/tools/test_config.properties tells Robolectric where the manifest and the
#     resource apk are.
set -euo pipefail

base=$(cd "$1" && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
app_package=com.main
# The R packages that the project's code imports, besides the manifest's own package.
r_packages=(com.a com.b com.common com.fenvatra com.app com.architecture com.banner com.base)

for tool in aapt unzip perl; do
  command -v "$tool" >/dev/null || { echo "resources.sh: $tool is missing (see .ci/run)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "resources.sh: $framework is missing (package android-framework-res)" >&2; exit 1; }

mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
rm -rf "$t/aar-res"
mkdir -p "$t/aar-res/_ids/values"

res_args=(-S "$base/src/main/res")
packages=("${r_packages[@]}")

rm -rf "$t/aar"
for file in "$t"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  dir=$t/aar/$name
  mkdir -p "$dir"
  unzip -qo "$file" -d "$dir"
  # 1. classes
  if [ -f "$dir/classes.jar" ]; then
    unzip -qo "$dir/classes.jar" -d "$t/classes"
  fi
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  # The AAR's package, for its R class.
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(perl -0ne 'print $1 if /<manifest[^>]*\bpackage="([^"]+)"/s' "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  # 2. res/, made readable for aapt v1
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res=$t/aar-res/$name
    cp -r "$dir/res" "$res"
    # Folders for API 30 and later name framework resources that aapt's framework lacks.
    find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
    find "$res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      s/\s*<item name="android:lStar"[^<]*<\/item>//g;
      s/\s*<attr name="android:lStar"\s*\/>//g;
      s/\s+android:lStar="[^"]*"//g;
      s/\s+app:lStar="[^"]*"//g;
      s{<attr\b[^>]*>}{my $a = $&; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; $a}ge;
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    '
    res_args+=(-S "$res")
  fi
done

# An @id/x that only a later @+id/x defines is an error for aapt v1: declare every such name.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  find "$t/aar-res" -name '*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\n" while /"\@id\/([A-Za-z0-9_]+)"/g' \
    | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$t/aar-res/_ids/values/ids.xml"
res_args+=(-S "$t/aar-res/_ids")

extra=$(printf '%s\n' "${packages[@]}" | grep -vx "$app_package" | sort -u | paste -sd: -)

rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" \
  -I "$framework" \
  -J "$t/generated-sources/r" \
  -F "$t/resources.apk" \
  --extra-packages "$extra"

# Debian's framework-res predates android:lStar, so step 2 dropped it from androidx.core's
# ColorStateListItem; but core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar
# (every colour state list that AppCompat inflates, e.g. a button's tint). Put it back into the R
# classes: its framework id (android.R.attr.lStar, known to Robolectric's SDK) in the sorted array,
# and the indexes after it moved up by one.
find "$t/generated-sources/r" -name R.java -print0 | xargs -0 perl -0pi -e '
  if (!/ColorStateListItem_android_lStar/ && s/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f,)/$1 0x01010647,/) {
    s/(ColorStateListItem_alpha = )2;/${1}3;/;
    s/(ColorStateListItem_lStar = )3;/${1}4;/;
    s/(\n(\s*)public static final int ColorStateListItem_android_color = 0;)/$1\n$2public static final int ColorStateListItem_android_lStar = 2;/;
  }'

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$t/resources.apk
android_custom_package=$app_package
EOF
