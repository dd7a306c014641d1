#!/usr/bin/env bash
# Build step run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aars:
# their classes go to target/classes (so they are on the compile and test class path), their
# resources, made readable for Debian's aapt v1, are linked with src/main/res into
# target/resources.ap_, and aapt writes the library packages' R classes to
# target/generated-sources/aapt. The committed com/jaldador/R.java stays the app's R.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; ex=$t/aar-unpacked; gen=$t/generated-sources/aapt
mkdir -p "$ex" $t/classes
res_args=(); pkgs=()
for aar in $t/aars/*.aar; do
  d=$ex/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -s "$d/R.txt" ] && [ "$pkg" != com.google.android.play.core.client ]; then pkgs+=("$pkg"); fi
done
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
rm -f "$gen/com/jaldador/R.java"
