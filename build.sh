#!/bin/bash
# Builds the app, then starts MainActivity under Robolectric (the stand-in for a device) and runs its test.
set -e
command -v aapt2 || { apt-get update && apt-get install -y aapt; }
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
for a in target/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; cp $d/classes.jar $d.jar
  p=$p:$(grep -oP 'package="\K[^"]+' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile --dir $C/res -o target/lib/capacitor.zip
aapt2 compile --dir src/main/res -o target/lib/app.zip
aapt2 link -o target/app.ap_ -I target/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml target/lib/*.zip \
  -A src/main/assets -A $C/assets --java target/gen --custom-package com.getcapacitor.android --extra-packages ${p#:}
javac -d target/classes -cp 'target/lib/*' $(find src/*/java target/gen $C/java -name '*.java')
java -cp 'src/test/resources:target/classes:target/lib/*' org.junit.runner.JUnitCore id.telmetro.pod.MainActivityTest
