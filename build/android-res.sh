#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that Maven copied (the app's classes into
# target/classes, those of target/test-aars into target/test-lib for the tests alone), then links
# the app's and its libraries' res/ with Debian's aapt: R.java for javac, and target/resources.apk
# with the test_config.properties that tells Robolectric where it is.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-lib $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for a in $t/aars/*.aar $t/test-aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [[ $a == $t/test-aars/* ]]; then
    unzip -qo "$d/classes.jar" -d $t/test-lib
    continue
  fi
  unzip -qo "$d/classes.jar" -d $t/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.apk
printf '%s\n' "android_resource_apk=$PWD/$t/resources.apk" \
  "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" \
  "android_custom_package=com.dormenia.beatboxpad" > $t/test-classes/com/android/tools/test_config.properties
