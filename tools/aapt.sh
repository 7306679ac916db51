#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class paths, and links the app's and the libraries' res with
# Debian's aapt into target/resources.ap_ and the R classes under target/generated-sources/r.
# Usage: aapt.sh <basedir> <build dir> <framework-res.apk>
set -euo pipefail
base=$1 out=$2 fw=$3
x=$out/aar-x gen=$out/generated-sources/r app=$out/res-app
rm -rf "$x" "$gen" "$app"
mkdir -p "$x" "$gen" "$out/classes" "$out/test-classes"

res=() pkgs=()
for kind in main test; do
  dest=$out/classes
  [ "$kind" = test ] && dest=$out/test-classes
  for aar in "$out"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    [ "$kind" = test ] && [ -e "$out/aars/main/$(basename "$aar")" ] && continue
    d=$x/$kind/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x "META-INF/*" 2>/dev/null || true
    done
    [ "$kind" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # What aapt 10 can't read in newer library res, rewritten to forms it can.
      find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
        s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
        s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
        s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
        s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
        s#<dimen name="([^"]+)">\s*(-?[0-9.]+%)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
      ' {} +
      find "$d/res" -name '*.xml' -exec perl -pi -e 's#="\@id/#="\@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

# aapt 10 has no navigation resource type: the graphs go in as xml, and R gets a navigation class below.
cp -r "$base/src/main/res" "$app"
for n in "$app"/navigation*; do
  [ -d "$n" ] && mv "$n" "$app/xml${n#"$app"/navigation}"
done
find "$app" -name '*.xml' -exec perl -pi -e 's#\@navigation/#\@xml/#g' {} +

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --max-res-version 30 -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" -S "$app" "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$gen" -F "$out/resources.ap_" --output-text-symbols "$out"

# R.navigation: the ids the graphs got as R.xml entries.
r=$gen/com/gs/ic7/R.java
names=$(ls "$base/src/main/res/navigation" 2>/dev/null | sed 's/\.xml$//' | paste -sd '|' || true)
if [ -n "$names" ]; then
  perl -0pi -e '
    my $names = "'"$names"'";
    my ($xml) = /public static final class xml \{(.*?)\n    \}/s;
    my $body = join("", map { "\n        $_" } grep { /int ($names)=/ } split(/\n\s*/, $xml));
    s#(public final class R \{)#$1\n    public static final class navigation {$body\n    }#;
  ' "$r"
fi
