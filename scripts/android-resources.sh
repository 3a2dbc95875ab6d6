#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AAR libraries that Maven copied to target/aars,
# puts their classes on the compile and test class paths, and packages the app's resources
# together with the libraries' resources through Debian's aapt into target/resources.ap_; the
# R classes go to target/generated-sources/r.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
work="$target/aar"
rdir="$target/generated-sources/r"
gen="$target/generated-res"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$work" "$rdir" "$gen" "$target/aapt-r" "$target/aar-classes"
mkdir -p "$work/main" "$work/test" "$rdir" "$gen/values" "$target/aar-classes" "$target/classes" "$target/test-classes"

# unpack one AAR and extract its classes.jar and libs/*.jar into a class folder
unpack() { # aar dir classes
    mkdir -p "$2"
    (cd "$2" && jar xf "$1")
    for j in "$2/classes.jar" "$2"/libs/*.jar; do
        [ -f "$j" ] || continue
        (cd "$3" && jar xf "$j")
    done
    rm -f "$3/META-INF/MANIFEST.MF"
}
for aar in "$target"/aars/main/*.aar; do
    [ -f "$aar" ] || continue
    unpack "$aar" "$work/main/$(basename "$aar" .aar)" "$target/aar-classes"
done
# libraries built against the old support library get its AndroidX names (as the jetifier does)
python3 "$base/scripts/jetify.py" "$target/aar-classes"
# a library class that the app holds in its own source (photoeditor's TextStyleBuilder) is built from that source
(cd "$base/src/main/java" && find . -name '*.java') | while read -r f; do
    c="$target/aar-classes/${f%.java}"
    if [ -f "$c.class" ]; then rm -f "$c.class" "$c"\$*.class; fi
done
cp -r "$target/aar-classes/." "$target/classes/"
for aar in "$target"/aars/test/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ -d "$work/main/$name" ] && continue
    unpack "$aar" "$work/test/$name" "$target/test-classes"
done

# the libraries' resources, cleaned up for aapt v1, and the pinned ids
python3 "$base/scripts/resources.py" "$base" "$work/main" "$gen"

res_args=(-S "$base/src/main/res" -S "$gen")
for d in "$work"/main/*/res; do
    [ -d "$d" ] && [ -n "$(ls -A "$d")" ] && res_args+=(-S "$d")
done
asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
mkdir -p "$target/aapt-r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res_args[@]}" "${asset_args[@]}" \
    -J "$target/aapt-r" --output-text-symbols "$target" -F "$target/resources.ap_"
# R for the app's package and for each package whose R the code or a library names
python3 "$base/scripts/resources.py" r "$base" "$work/main" "$target/R.txt" "$rdir"
