#!/usr/bin/env bash
# Runs in generate-sources: copies the sources that are in the build (less build.excludes), unpacks
# the AARs onto the class paths (jetifying the support-library ones), builds the resource table with
# Debian's aapt and writes Robolectric's test_config.properties.
# Usage: prepare.sh <build dir> "<excludes relative to src/main/java/com/bridalix/app>"
set -euo pipefail
B="$1"; EXCLUDES="${2:-}"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
cd "$ROOT"

# 1. Sources: src/main/java and stubs/java, less the excluded files.
rm -rf "$B/src"; mkdir -p "$B/src" "$B/classes" "$B/test-classes"
cp -r src/main/java/. "$B/src/"
[ -d stubs/java ] && cp -r stubs/java/. "$B/src/"
for e in $EXCLUDES; do rm -rf "$B/src/com/bridalix/app/$e"; done

# 2. AARs: classes.jar and libs/*.jar into the class folders.
JET="$B/jetifier"; JET_CP=$(ls "$JET"/*.jar | tr '\n' ':')
unpack() { # $1 = aar, $2 = class folder
  local aar="$1" name dir
  name=$(basename "$aar" .aar); dir="$B/aars/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    case "$aar" in
      */io/github/scwang90/*) java -cp "$JET_CP" build/Jetify.java "$aar" "$dir.jetified.aar" 2>/dev/null
                               aar="$dir.jetified.aar" ;;
    esac
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then # aapt 1 can't read three aapt2-only forms
      find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -pi -e 's/<id name=/<item type="id" name=/g;
        s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g; s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec perl -0pi -e \
        's/"\@id\//"\@+id\//g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -f "$dir/classes.jar" ]; then (cd "$2" && unzip -q -o "$dir/classes.jar"); fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && unzip -q -o "$j"); done
  rm -f "$2/module-info.class" "$2/META-INF/MANIFEST.MF"
}
MAIN_AARS=$(tr ':' '\n' < "$B/aars-main.txt")
for a in $MAIN_AARS; do unpack "$a" "$B/classes"; done
for a in $(tr ':' '\n' < "$B/aars-test.txt"); do
  grep -qxF "$a" <<< "$MAIN_AARS" || unpack "$a" "$B/test-classes"
done

# 3. Resources: the app's res first (the first -S wins a clash), then each AAR's.
if [ -f src/main/AndroidManifest.xml ]; then
  RES=(-S src/main/res); PKGS=()
  for a in $MAIN_AARS; do
    dir="$B/aars/$(basename "$a" .aar)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES+=(-S "$dir/res")
      PKGS+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
  done
  rm -rf "$B/generated-sources/aapt"; mkdir -p "$B/generated-sources/aapt"
  aapt package -f --no-crunch --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" \
    -F "$B/resources.ap_" -m -J "$B/generated-sources/aapt" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
  rm -f "$B/generated-sources/aapt/com/bridalix/app/R.java" # the checked-in R.java stays
  mkdir -p "$B/test-classes/com/android/tools"
  cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.bridalix.app
EOF
fi
