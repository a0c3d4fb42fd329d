#!/usr/bin/env bash
# Post-process the copied AARs: put their classes on the class path (by unpacking into
# target/classes or target/test-classes), run aapt over app+library resources (R for the app, its
# module packages and each library; R2 where the code names it), write the Robolectric
# test_config.properties.  Usage: build-res.sh <basedir> [clean]
set -euo pipefail
B="$(cd "${1:-.}" && pwd)"; cd "$B"
if [ "${2:-}" = clean ]; then rm -rf target/aars; exit 0; fi
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/res-out

unpack_classes() { # $1 = aar root dir, $2 = dest
  local d="$1" dest="$2"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$dest"
  if [ -d "$d/libs" ]; then for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done; fi
  return 0
}

# explode each copied .aar (maven-dependency-plugin cannot unpack type aar: "No such archiver: 'aar'")
for kind in main test; do
  [ -d $T/aars/$kind ] || continue
  while IFS= read -r a; do
    x="${a%.aar}-x"; [ -d "$x" ] && [ "$x" -nt "$a" ] || { rm -rf "$x"; mkdir -p "$x"; unzip -qo "$a" -d "$x"; [ -d "$x/res" ] && python3 "$B/scripts/fix-res.py" "$x/res"; }
  done < <(find $T/aars/$kind -name '*.aar' | sort)
done
RES_ARGS=(); PKGS=(); APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
if [ -d $T/aars/main ]; then
  while IFS= read -r m; do
    d=$(dirname "$m")
    unpack_classes "$d" $T/classes
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
    # this R is kept as source in src/main/java; aapt must not write a second one
    [ "$p" = androidx.lifecycle.viewmodel.savedstate ] && p=
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
    # every library gets its own R (also libraries without res may reference R of deps)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  done < <(find $T/aars/main -name AndroidManifest.xml -maxdepth 8 | sort)
fi
if [ -d $T/aars/test ]; then
  while IFS= read -r m; do unpack_classes "$(dirname "$m")" $T/test-classes; done < <(find $T/aars/test -name AndroidManifest.xml -maxdepth 8 | sort)
fi
# the app's own module packages that name R (their resources live in src/main/res)
PKGS+=(com.ds.datacolleciton com.norrenia.askpolicy com.norrenia.serviceaccounts com.norrenia.usercenter
       com.norrenia.tms com.norrenia.core)
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors
     -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}"
     -I "$FW" -J $T/generated-sources/r -F $T/res-out/resources.ap_)
[ -d src/main/assets ] && CMD+=(-A src/main/assets)
[ -n "$EXTRA" ] && CMD+=(--extra-packages "$EXTRA")
echo "${CMD[@]}" > $T/res-out/aapt-cmdline.txt
"${CMD[@]}"

# strip aapt's javadoc comments from the generated R files (smaller sources, faster javac)
python3 - "$T/generated-sources/r" <<'PY'
import os, re, sys
for d, _, fs in os.walk(sys.argv[1]):
    for f in fs:
        if f == 'R.java':
            p = os.path.join(d, f); s = open(p).read()
            open(p, 'w').write(re.sub(r'/\*.*?\*/\s*', '', s, flags=re.S))
PY

# R2: a copy of R for each package whose code names R2 (aapt emits public static final int, so
# the constants work in annotations)
for p in $(grep -rhoE 'import [a-z0-9_.]+\.R2;' src/main/java | sed -E 's/import (.*)\.R2;/\1/' | sort -u); do
  d=$T/generated-sources/r/${p//.//}
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

mkdir -p $T/test-classes/com/android/tools
A=$(cd $T/res-out && pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
P
