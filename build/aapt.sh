#!/usr/bin/env bash
# Runs in a module's folder (Maven's generate-sources). Puts the classes of the AARs that Maven
# copied into target/aar (main/, and test/ for test-only ones) on the class path, and has Debian's
# aapt make R, with non-final ids, for com.beldeno.library and each AAR's package from this
# module's res/, those of the modules it depends on ($1) and the AARs' res/. Robolectric then
# finds the apk through test_config.properties.
set -euo pipefail; shopt -s nullglob
t=target; res=(); pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
  d=$t/aar/x/$(basename "$aar" .aar)
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  out=$t/classes; [[ $aar == $t/aar/test/* ]] && out=$t/test-classes
  mkdir -p $out
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [ -d "$d/res" ]; then
    # aapt 1 takes no <id name="x"/> in values
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id /<item type="id" /g; s/<\/id>/<\/item>/g' {} +
    res+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
m=src/main/AndroidManifest.xml; [ -f $m ] || exit 0 # stubs: classes only
[ -f src/test/AndroidManifest.xml ] && m=src/test/AndroidManifest.xml
deps=(); for r in ${1:-}; do deps+=(-S "$r"); done
own=(); [ -d src/main/res ] && own=(-S src/main/res)
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m -J $t/generated-sources/r -M $m "${own[@]}" "${deps[@]}" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ --auto-add-overlay \
  --non-constant-id --custom-package com.beldeno.library --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.beldeno.library\n' \
  "$PWD/$m" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
