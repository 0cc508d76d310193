#!/bin/bash
# Called by app/pom.xml (exec-maven-plugin, phase generate-sources).
# usage: android-res.sh MODULE_DIR AAR_UNPACK_DIR FRAMEWORK_APK TARGET_DIR
# Produces:
#   TARGET_DIR/generated-sources/r/**/R.java   app R (all ids) + one small R per AAR package
#                                              (and com.cashfree.pg.core.R, see below)
#   TARGET_DIR/resources.ap_                   compiled resources + manifest (Robolectric loads it)
#   TARGET_DIR/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
APP=$(cd "$1" && pwd); AARS=$2; FW=$3; T=$4
TOOLS=$(cd "$(dirname "$0")" && pwd)
command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install -y aapt)" >&2; exit 1; }
GEN=$T/generated-sources/r; SYM=$T/aapt-symbols
rm -rf "$GEN" "$SYM"; mkdir -p "$GEN" "$SYM"
MANIFEST=$APP/src/main/AndroidManifest.xml
# aapt v1 has no "navigation" resource type: stage the app res, move res/navigation*/ to res/xml*/,
# rewrite @navigation/ references to @xml/, and add an R.navigation alias class afterwards.
STAGE=$T/res-staged; rm -rf "$STAGE"; cp -r "$APP/src/main/res" "$STAGE"
NAVS=()
for d in "$STAGE"/navigation*; do
  [ -d "$d" ] || continue
  x="$STAGE/xml${d#"$STAGE"/navigation}"; mkdir -p "$x"
  for f in "$d"/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$x/"; done
  rmdir "$d"
done
{ grep -rl "@navigation/" "$STAGE" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
java "$TOOLS/AarResFix.java" "$STAGE"   # same aapt2->aapt1 rewrites as for AARs (e.g. forward "@id/")
RES=(-S "$STAGE")
for d in "$AARS"/*/; do [ -d "$d/res" ] && RES+=(-S "${d%/}/res"); done
ASSETS=(); [ -d "$APP/src/main/assets" ] && ASSETS=(-A "$APP/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$SYM" -F "$T/resources.ap_"
set +x
# The Cashfree SDK is not served: com.cashfree.pg.core.R gets just the ids the code looks up
# through it (qualified, or as R.id.x in a file importing that R), with the app's values for them.
CF=$SYM/cashfree-pg-core; mkdir -p "$CF"
echo '<manifest package="com.cashfree.pg.core"/>' > "$CF/AndroidManifest.xml"
{ grep -rhoP 'com\.cashfree\.pg\.core\.R\.id\.\K\w+' "$APP/src/main/java" || true
  grep -rlZ '^import com\.cashfree\.pg\.core\.R;' "$APP/src/main/java" \
    | xargs -0r grep -hoP '(?<![\w.])R\.id\.\K\w+' || true
} | sort -u | sed 's/.*/int id & 0/' > "$CF/R.txt"
java "$TOOLS/RGen.java" "$SYM/R.txt" "$GEN" "$AARS"/*/ "$CF"
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
if [ ${#NAVS[@]} -gt 0 ]; then
  RJ="$GEN/${PKG//.//}/R.java"
  { echo "    public static final class navigation {"
    for n in $(printf "%s\n" "${NAVS[@]}" | sort -u); do
      echo "        public static final int $n=$(awk -v n="$n" '$2=="xml" && $3==n {print $4}' "$SYM/R.txt");"
    done
    echo "    }"; echo "}"; } > "$SYM/nav.java"
  sed -i '$ d' "$RJ"   # drop the closing brace of class R, then append the alias class
  cat "$SYM/nav.java" >> "$RJ"
fi
CFG=$T/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
P
echo "android-res: R for $PKG + libraries, $T/resources.ap_, $CFG/test_config.properties"
