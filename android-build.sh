#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path and has no Android resource
# step, so this unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their
# classes into target/classes, compiles src/main/res with every AAR's res through Debian's aapt into
# target/resources.ap_, compiles the libraries' R classes (the app's R.java is committed) and
# writes the test_config.properties that Robolectric's binary resource mode reads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/gen $T/ids-res
mkdir -p $T/aar $T/gen $T/classes/com/android/tools $T/ids-res/values

res_args=()
packages=()
for aar in $T/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 10 reads neither <id name=...> nor a format on android: attrs inside declare-styleable.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" (name="android:[A-Za-z]+")/<attr \1/g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# aapt 10 refuses an @id/ that is referred to before it is declared: declare them all up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' src/main/res $T/aar/*/res 2>/dev/null | sed -E 's/@\+?id\///' | sort -u |
    sed 's/.*/    <item type="id" name="&"\/>/'
  echo '</resources>'
} > $T/ids-res/values/ids.xml

extra=$(IFS=:; echo "${packages[*]:1}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_args[@]}" -S $T/ids-res -A src/main/assets \
  -F $T/resources.ap_ -J $T/gen --custom-package "${packages[0]}" --extra-packages "$extra"

javac -nowarn -d $T/classes $(find $T/gen -name R.java)

cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.renlenix.sarvejanafoundation
EOF
