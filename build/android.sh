#!/bin/bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# - unpacks the AARs that the dependency plugin copied to target/aar: their classes go into
#   target/classes (Maven puts no AAR on a class path), their res/ is linked below;
# - links src/main/res with the AARs' resources by Debian's aapt against Debian's
#   framework-res.apk, writing R.java for the app, its libraries and each AAR's package, and
#   the resource APK that Robolectric loads;
# - writes com/android/tools/test_config.properties so Robolectric finds that APK, the
#   manifest and the assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/android
res_args=()
packages="com.vallavel.hdlhttp:com.vallavel.linkpm.sdk"
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        (cd $T/classes && unzip -qo "../aar-x/$name/classes.jar")
    fi
    if [ "${name%-*}" = material ]; then
        # Material's time-picker layouts name ids before defining them and use a
        # constraintlayout 2 attribute; aapt 1 refuses both, so they are declared in place and
        # the attribute is dropped.
        sed -i 's|"@id/|"@+id/|g; /barrierMargin/d' "$dir"/res/layout*/*.xml
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 knows ids declared as <item type="id">, not the newer <id> tag.
        sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$dir"/res/values*/*.xml
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_args[@]}" -A src/main/assets \
    --extra-packages "$packages" \
    -J $T/generated-sources/r -F $T/android/resources.ap_
root=$(pwd)
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$T/android/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.vallavel.debugtreasure
PROPS
