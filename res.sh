#!/bin/sh
# Unpacks the AAR dependencies (classes into target/classes, res for aapt) and runs Debian's aapt
# over src/main/res, src/main/assets and every AAR's res, writing each package's R and target/resources.ap_.
set -e
cd target/aars
S=""; X="com.lorvaria.base:com.zalrera.gtsanticip:com.zp.z_file:com.image.scanner"
for f in *.aar; do
  d=${f%.aar}
  unzip -qo "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d ../classes
  [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*values*" -exec sed -i "s|<id name=\"\([^\"]*\)\"/>|<item type=\"id\" name=\"\1\"/>|g" {} +
  if [ -d "$d/res" ]; then
    S="$S -S target/aars/$d/res"
    X="$X:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
cd ../..
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --extra-packages "$X" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
# These packages keep hand-written R$mipmap and R$raw classes in src/main/java; their generated R
# leaves out its own nested mipmap and raw classes, which would be duplicates of those.
for p in com/lorvaria/base com/zp/z_file; do
  sed -i '/^    public static final class \(mipmap\|raw\) {/,/^    }/d' "target/generated-sources/r/$p/R.java"
done
