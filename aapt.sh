#!/usr/bin/env bash
# Called by the build (pom.xml) with the paths of the AAR dependencies: unpacks them, puts their classes into
# target/classes and links their resources and src/main/res with aapt2 into target/innc.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/res $T/generated-sources/r
mkdir -p $T/aar $T/res $T/classes $T/generated-sources/r
zips=() pkgs=()
for aar in "$@"; do
  name=$(basename "$aar" .aar); d=$T/aar/$name
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then aapt2 compile --dir "$d/res" -o $T/res/$name.zip; zips+=($T/res/$name.zip); fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # androidx.cardview.R is src/main/java/androidx/cardview/R.java, kept as given
  if [ -s "$d/R.txt" ] && [ "$package" != androidx.cardview ]; then pkgs+=("$package"); fi
done
aapt2 compile --dir src/main/res -o $T/res/app.zip
# The ids of androidx/cardview/R.java stay those of the table
awk '/static final class/ { type = $5 }
  /static final int [A-Za-z_]+ =/ && type != "styleable" {
    name = $5; if (type == "style") gsub("_", ".", name)
    printf "com.RenmeTro.Innc:%s/%s = 0x%x\n", type, name, $7 }' src/main/java/androidx/cardview/R.java > $T/stable-ids.txt
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${zips[@]}" $T/res/app.zip --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --stable-ids $T/stable-ids.txt -o $T/innc.ap_
