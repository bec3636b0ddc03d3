#!/bin/bash
set -e
t=target c=node_modules/@capacitor/android/capacitor/src/main
npm ci -s
mkdir -p $t/aar $t/gen $t/classes/com/android/tools
printf '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>%s</dependencies></project>' "$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
	androidx.appcompat appcompat 1.4.2 aar \
	androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
	androidx.webkit webkit 1.12.1 aar \
	org.apache.cordova framework 10.1.1 aar \
	org.robolectric android-all 14-robolectric-10818077 jar \
	org.robolectric robolectric 4.18.1 jar \
	junit junit 4.13.2 jar)" > $t/pom.xml
mvn -q -f $t/pom.xml dependency:copy-dependencies -DoutputDirectory=lib
for a in $t/lib/*.aar; do unzip -qo $a -d $t/aar/$(basename $a .aar); done
sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/' $t/aar/*/res/values/values.xml
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -S $c/res $(printf -- '-S %s ' $t/aar/*/res) \
	--auto-add-overlay -I $t/lib/android-all-*.jar -A src/main/assets -A $c/assets -F $t/res.apk -J $t/gen \
	--extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/*/AndroidManifest.xml | paste -sd:) \
	--custom-package com.getcapacitor.android
cp=$(ls $t/lib/*.jar $t/aar/*/classes.jar | paste -sd:)
javac -d $t/classes -cp $cp $(find src/main/java src/test/java $c/java $t/gen -name '*.java')
echo android_resource_apk=$PWD/$t/res.apk > $t/classes/com/android/tools/test_config.properties
java -cp $t/classes:$cp org.junit.runner.JUnitCore com.solvovio.cinema.MainActivityTest
