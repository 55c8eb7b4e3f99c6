#!/usr/bin/env bash
# aar-prep.sh BASEDIR TARGETDIR  -- run by exec-maven-plugin in generate-sources.
# 1. explodes the AARs listed by dependency:build-classpath (target/aar-main.txt, target/aar-test.txt)
#    and unpacks their classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes);
# 2. patches AAR res for aapt v1 and links app res + AAR res against API 29 framework-res.apk:
#    target/resources.ap_ (for Robolectric) and the app's R.java;
# 3. writes an R for each AAR package whose nested classes extend the app's (one R, no 30 copies).
set -euo pipefail
B=$1; T=$2
JAR=${JAR:-jar}; AAPT=${AAPT:-aapt}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
X=$T/aar; GEN=$T/generated-sources/r
command -v "$AAPT" >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi; }
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
main=$(tr ':' '\n' < "$T/aar-main.txt")
res=(); pkgs=()
for aar in $(tr ':' '\n' < "$T/aar-test.txt"); do        # pom order = overlay priority
  d=$X/$(basename "$aar" .aar); mkdir -p "$d"; unz "$aar" "$d"
  out=$T/test-classes; if grep -qxF "$aar" <<<"$main"; then out=$T/classes; fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unz "$j" "$out"; fi; done
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  if [ -d "$d/res" ]; then
    # aapt2-only syntax: <id name=".."/>, format= on android: attrs, fractions in <dimen>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # declare every id of R.txt up front: aapt v1 has no forward @id references
    mkdir -p "$d/res/values"
    { echo '<resources>'; awk '$2=="id" {print "<item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"; echo '</resources>'; } > "$d/res/values/aar-ids.xml"
    res+=(-S "$d/res")
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
assets=(); if [ -d "$B/src/main/assets" ]; then assets=(-A "$B/src/main/assets"); fi
"$AAPT" package -f -m --auto-add-overlay --max-res-version 29 -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res[@]}" \
  "${assets[@]}" -I "$FW" -J "$GEN" -F "$T/resources.ap_"
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/src/main/AndroidManifest.xml" | head -1)
appR=$GEN/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$appR")
# com.talletor.R: the code's second R package (styleables of its own custom views)
for p in $(printf '%s\n' "${pkgs[@]}" com.talletor | sort -u); do
  [ "$p" = "$app" ] && continue
  # under libs/, so that the compiler's exclude of the decompiled androidx/cardview/R.java in src/main/java
  # does not match these (javac does not need a file's folder to match its package)
  mkdir -p "$GEN/libs/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app.R.$t {}"; done; echo "}"; } > "$GEN/libs/${p//.//}/R.java"
done
