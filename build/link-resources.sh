#!/usr/bin/env bash
# Unpacks the AARs onto the class paths and links the app's and the AARs' resources with
# Debian's aapt (v1) into R classes and a resource APK for Robolectric. Run by Maven at
# generate-sources (pom.xml); needs aapt and android-framework-res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar/x" "$T/res-app" "$T/aapt" "$T/generated-sources/aapt"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/aapt" "$T/generated-sources/aapt"

# 1. Unpack: classes onto the class path, res kept for linking. Test-only AARs go to test-classes.
libres=()
for aar in "$T"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/x/$name"
  unzip -qo "$aar" -d "$dir"
  dest="$T/test-classes"
  [ -f "$T/aar/main/$name.aar" ] && dest="$T/classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  if [ "$dest" = "$T/classes" ] && [ -d "$dir/res" ]; then
    # aapt v1 rejects aapt2-only syntax and forward references to ids.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    libres+=(-S "$dir/res")
  fi
done

# 2. The app's res, staged: aapt v1 has no navigation type, so graphs become xml resources.
cp -r src/main/res "$T/res-app"
if [ -d "$T/res-app/navigation" ]; then
  mkdir -p "$T/res-app/xml"
  mv "$T/res-app/navigation/"*.xml "$T/res-app/xml/"
  rmdir "$T/res-app/navigation"
fi
find "$T/res-app" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' -e 's#@navigation/#@xml/#g' {} +

# 3. Link.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S "$T/res-app" "${libres[@]}" \
  --output-text-symbols "$T/aapt" -J "$T/generated-sources/aapt" -F "$T/aapt/resources.ap_"

# R.navigation.X stands for the graph that was linked as R.xml.X.
appR="$T/generated-sources/aapt/com/meldelio/R.java"
navs=$(awk '$2 == "xml" { printf "        public static final int %s=%s;\n", $3, $4 }' "$T/aapt/R.txt")
sed -i '$d' "$appR"
printf '    public static final class navigation {\n%s\n    }\n}\n' "$navs" >> "$appR"

# 4. One R per library package, holding only that library's symbols with the final ids.
for dir in "$T"/aar/x/*/; do
  [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.meldelio ] || continue
  out="$T/generated-sources/aapt/${pkg//.//}"
  [ -f "$out/R.java" ] && continue
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    NR == FNR { key = $2 " " $3; v = $4; for (i = 5; i <= NF; i++) v = v " " $i; final[key] = v; kind[key] = $1; next }
    { key = $2 " " $3; if (!(key in final)) next
      if (!($2 in body)) order[n++] = $2
      body[$2] = body[$2] sprintf("        public static final %s %s=%s;\n", kind[key], $3, final[key]) }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 0; i < n; i++) printf "    public static final class %s {\n%s    }\n", order[i], body[order[i]]
      print "}"
    }' "$T/aapt/R.txt" "$dir/R.txt" > "$out/R.java"
done

# 5. What Robolectric reads to find the manifest and the linked resources.
cp src/main/AndroidManifest.xml "$T/aapt/AndroidManifest.xml"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$T/aapt/AndroidManifest.xml
android_resource_apk=$PWD/$T/aapt/resources.ap_
android_custom_package=com.meldelio
EOF
