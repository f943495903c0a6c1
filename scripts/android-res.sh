#!/bin/sh
# Unpacks the served AARs (classes onto the class path, resources into the R build) and runs Debian's aapt.
# Usage: scripts/android-res.sh <build directory>
set -e
T=${1:-target}
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"
res=""; pkgs=""
for a in "$T"/aar/*.aar; do
  d="$T/aar-x/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  fi
  # androidx.core: its classes (flexbox calls them) get an R, but its resources, the support library's under new
  # names, clash with the support library's own
  case "$d" in */androidx.core.*) pkgs="$pkgs:androidx.core"; continue ;; */androidx.*) continue ;; esac
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S stubs/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "${pkgs#:}"
