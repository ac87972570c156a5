#!/usr/bin/env bash
# Run by Maven at generate-sources: puts each AAR's classes into target/classes (so they are on the
# compile and test class paths) and makes R for the app and every library package with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/generated-sources/r"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
    d="${aar%.aar}"
    rm -rf "$d"
    unzip -qo "$aar" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
    # The old support library is there for Glide's classes alone: its resources stay out.
    case "$(basename "$d")" in com.android.support.*|android.arch.*) continue ;; esac
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
