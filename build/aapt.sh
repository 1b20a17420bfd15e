#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin). Needs Debian's aapt + android-framework-res.
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files/ into
#     target/aars/<name>/ (and target/test-aar-files/ into target/test-aars/<name>/)
#  2. extracts each main AAR's classes.jar (and libs/*.jar) into target/classes, the one
#     class-path entry that both javac and surefire use and that the build can fill
#  3. aapt: R.java for the manifest package, for own extra packages and for every AAR's
#     package, plus the resources APK (binary manifest + resources.arsc + compiled XML)
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Usage: build/aapt.sh BASEDIR BUILD_DIR "own:extra:packages"
set -euo pipefail
base=$1; out=$2; own_extra=${3:-}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
jar=${JAR:-jar}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() {  # unpack DIR_OF_AARS INTO
  mkdir -p "$2"
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$jar" xf "$f")
  done
}
unpack "$out/aar-files" "$out/aars"
unpack "$out/test-aar-files" "$out/test-aars"

classes=$out/classes
mkdir -p "$classes"
aars=()
for f in "$out"/aar-files/*.aar; do [ -e "$f" ] && aars+=("$out/aars/$(basename "$f" .aar)"); done
for j in "${aars[@]/%//classes.jar}" "$out"/aars/*/libs/*.jar; do
  [ -e "$j" ] || continue
  (cd "$classes" && "$jar" xf "$j")
done
rm -rf "$classes/META-INF"

args=(-S "$base/src/main/res")          # first -S wins: the app overrides its libraries
pkgs=()
[ -n "$own_extra" ] && pkgs+=("$own_extra")
for aar in "${aars[@]}"; do
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  [ -d "$aar/assets" ] && args+=(-A "$aar/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && pkgs+=("$p")
done
[ -d "$base/src/main/assets" ] && args=(-A "$base/src/main/assets" "${args[@]}")
extra=$(printf '%s\n' "${pkgs[@]}" | tr ':' '\n' | awk 'NF && !seen[$0]++' | paste -sd: -)

gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${args[@]}" \
  -J "$gen" --extra-packages "$extra" \
  -F "$out/resources.ap_"

cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n1)
PROPS
echo "aapt: R.java for $(find "$gen" -name R.java | wc -l) packages, $out/resources.ap_"
