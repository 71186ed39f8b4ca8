#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aars-*.txt), puts their classes on the class path
# and runs Debian's aapt once: R for the app and every library package, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; mkdir -p $t/aars $t/classes $t/test-classes $t/generated-sources/aapt
compile=$(tr ':' '\n' < $t/aars-compile.txt | grep . || true)
res=(); pkgs=()
for list in compile test; do
  for aar in $(tr ':' '\n' < $t/aars-$list.txt | grep . || true); do
    [ $list = test ] && grep -qxF "$aar" <<<"$compile" && continue
    d=$t/aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")-$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -q -o "$aar" -d "$d"; fi
    out=$t/classes; [ $list = test ] && out=$t/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d $out || [ $? -eq 11 ]; }
    done
    [ $list = compile ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    [ -f "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J $t/generated-sources/aapt --extra-packages "$extra" -F $t/resources.ap_
