#!/bin/bash
# Run from Maven (exec-maven-plugin, phase generate-sources) after dependency:unpack-dependencies put every AAR under target/aar.
# 1) unzip each AAR's classes.jar (+ libs/*.jar) into target/classes  -> AAR classes on compile + test class path
# 2) aapt (Debian, v10): R.java for the app + every library package, and target/resources.ap_ for Robolectric
# 3) target/test-classes/com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
PKG=$1
M2=${2:-$HOME/.m2/repository}
B=$(cd "$(dirname "$0")/.." && pwd)
T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/aar-res
# --- unzip AARs (copied by dependency:copy-dependencies -DincludeTypes=aar) ---
find $T/aar-files -name '*.aar' | sort | while read -r f; do
  d=$T/aar/${f#$T/aar-files/}; d=${d%.aar}
  [ -d "$d" ] || { mkdir -p "$d"; unzip -q -o "$f" -d "$d"; }
done
# --- classes: unzip once into target/aar-classes, then reset target/classes to exactly those (hard links) ---
# (kapt must see the AAR classes but no stale app classes: Dagger skips generating a class that already exists)
stamp=$T/aar-classes/.done
sig=$(find $T/aar -name classes.jar -o -path '*/libs/*.jar' | sort | md5sum)
if [ "$(cat $stamp 2>/dev/null)" != "$sig" ]; then
  rm -rf $T/aar-classes; mkdir -p $T/aar-classes
  find $T/aar -name classes.jar -o -path '*/libs/*.jar' | sort | while read -r j; do
    unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' 'module-info.class' -d $T/aar-classes 2>/dev/null || { rc=$?; [ $rc -eq 11 ] || [ $rc -eq 1 ]; }
  done
  echo "$sig" > $stamp
fi
rm -rf $T/classes; cp -al $T/aar-classes $T/classes; rm -f $T/classes/.done
# --- resources ---
FW_ATTRS=$T/fw29-attrs.txt; export FW_ATTRS REMOVED_ATTRS=$T/aar-res/removed-framework-attrs.txt
[ -s $FW_ATTRS ] || aapt dump resources $FW | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > $FW_ATTRS
touch $REMOVED_ATTRS
RES=(); PKGS=(); NEW=()
while read -r m; do
  d=$(dirname "$m")
  p=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out=$T/aar-res/$p
    if [ ! -d "$out" ]; then
      rm -rf "$out.tmp"; mkdir -p "$out.tmp"; cp -r "$d/res/." "$out.tmp/"; NEW+=("$out")
    fi
    RES+=(-S "$out")
  fi
done < <(find $T/aar -name AndroidManifest.xml | sort)
if [ ${#NEW[@]} -gt 0 ]; then   # rewrite copies of AAR res for aapt v1, in parallel, then publish atomically
  printf '%s.tmp\n' "${NEW[@]}" | xargs -P "$(nproc)" -n 1 python3 $B/tools/aapt1-fix-res.py
  for o in "${NEW[@]}"; do mv "$o.tmp" "$o"; done
fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)
MAIN=$B/src/main
# aapt v1 has no "navigation" resource type: compile res/navigation/*.xml as res/xml/*, rewrite @navigation/ refs,
# and add an R.navigation class (same ids as R.xml) to the app's R.java afterwards.
APPRES=$T/app-res; rm -rf $APPRES; cp -r $MAIN/res $APPRES
NAVS=()
if [ -d $APPRES/navigation ]; then
  mkdir -p $APPRES/xml
  for f in $APPRES/navigation/*.xml; do n=$(basename $f .xml); NAVS+=($n); mv $f $APPRES/xml/; done
  rmdir $APPRES/navigation
  grep -rl '@navigation/' $APPRES | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
MAX_API=99 python3 $B/tools/aapt1-fix-res.py $APPRES
mkdir -p $T/test-manifest; find $T/aar -name AndroidManifest.xml -print0 | xargs -0 python3 $B/tools/test-manifest.py $MAIN/AndroidManifest.xml $T/test-manifest/AndroidManifest.xml

aapt package -f -m --auto-add-overlay ${AAPT_FLAGS:-} \
  -M $T/test-manifest/AndroidManifest.xml -S $APPRES "${RES[@]}" \
  -I $FW \
  -J $T/generated-sources/r -F $T/resources.ap_ $([ -d $MAIN/assets ] && echo -A $MAIN/assets)

RJ=$T/generated-sources/r/${PKG//.//}/R.java
ANDROID_ALL=$(find $M2/org/robolectric/android-all/ -name 'android-all-15-robolectric-14663667-2.jar' | head -1)
if [ ${#NAVS[@]} -gt 0 ]; then
  python3 - "$RJ" "${NAVS[@]}" <<'PY'
import re, sys
path, names = sys.argv[1], sys.argv[2:]
src = open(path).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S).group(1)
fields = [l for l in xml.splitlines() if re.search(r'int (%s)=' % '|'.join(map(re.escape, names)), l)]
src = src.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n' + '\n'.join(fields) + '\n    }', 1)
open(path, 'w').write(src)
PY
fi
# project modules whose code reads their own R (one resource set for all)
EXTRA="$EXTRA:com.syvinor.shake:com.soltezo.mapcard:com.soltezo.app.ui:com.soltezo.app.core.ui:com.soltezo.app.profile.accounts"
python3 $B/tools/thin-r.py $PKG $T/generated-sources/r "$EXTRA"
python3 $B/tools/hilt-viewmodels.py $T/src $T/generated-sources/r/${PKG//.//}/RouteApp_HiltViewModels.java
# BuildConfig, from the manifest's version
VN=$(grep -o 'android:versionName="[^"]*"' $MAIN/AndroidManifest.xml | cut -d'"' -f2); VC=$(grep -o 'android:versionCode="[^"]*"' $MAIN/AndroidManifest.xml | cut -d'"' -f2)
printf 'package %s;\npublic final class BuildConfig {\n  public static final int VERSION_CODE = %s;\n  public static final String VERSION_NAME = "%s";\n}\n' $PKG "$VC" "$VN" > $T/generated-sources/r/${PKG//.//}/BuildConfig.java
# data binding's BR: one id per bindable name that the sources use (_all is 0)
{ grep -rhoE '\bBR\.[A-Za-z_]+' $T/src || true; } | grep -vx 'BR.class' | LC_ALL=C sort -u | awk -F. -v p=$PKG 'BEGIN{print "package " p ";\npublic class BR {"} {print "  public static final int " $2 " = " n++ ";"} END{print "}"}' > $T/generated-sources/r/${PKG//.//}/BR.java
python3 $B/tools/fix-r-styleables.py $REMOVED_ATTRS "$ANDROID_ALL" $RJ
rm -rf $T/merged-assets; mkdir -p $T/merged-assets; [ -d $MAIN/assets ] && cp -r $MAIN/assets/. $T/merged-assets/
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$T/test-manifest/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=$PKG
P
