#!/bin/sh
# Android step of the Maven build; exec-maven-plugin runs it in generate-sources, cwd = ${basedir},
# with the build folder (${project.build.directory}) as its one argument.
# In : target/android/aar-main.txt, aar-test.txt  (':'-separated AAR paths, dependency order,
#      written by dependency:build-classpath)
# Out: classes.jar of compile-scope AARs -> target/classes       (javac + surefire see them)
#      classes.jar of test-only AARs     -> target/test-classes  (androidx.test:monitor for Robolectric)
#      target/android/resources.ap_  (compiled resources, read by Robolectric via test_config.properties)
#      target/generated-sources/r/**/R.java  (app package + every AAR package that has resources)
set -eu
T=${1:-target}
OUT=$T/android
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "aar.sh: needs Debian packages aapt and android-framework-res" >&2; exit 1; }
rm -rf "$OUT/aar" "$T/generated-sources/r"
mkdir -p "$OUT/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

aars() { tr ':' '\n' < "$1" | grep '\.aar$' || true; }

RES="" PKGS=""
for f in $(aars "$OUT/aar-main.txt"); do             # dependents before dependencies
  d="$OUT/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  unzip -q -o "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && RES="$RES -S $d/res"           # first -S wins: app, then libraries
  if [ -s "$d/R.txt" ]; then                          # its classes use <package>.R -> generate it
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
for f in $(aars "$OUT/aar-test.txt"); do
  grep -qF "$f" "$OUT/aar-main.txt" && continue
  d="$OUT/aar/test-$(basename "$f" .aar)"
  unzip -q -o "$f" classes.jar -d "$d"
  unzip -q -o "$d/classes.jar" -d "$T/test-classes"
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"

set -- aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$OUT/resources.ap_" \
  --extra-packages "${PKGS#:}:butterknife:top.lanreno.wzm_sdk"
echo "$@" > "$OUT/aapt-command.txt"
"$@"
