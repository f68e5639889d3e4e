#!/usr/bin/env bash
# Build step (run by Maven at generate-sources):
# 1. copies src/main/java to target/app-sources, less the files named in build/left-out.txt;
# 2. unpacks the AndroidX AARs that dependency:copy-dependencies put in target/aars (classes onto the class path);
# 3. runs aapt2 over the manifest, src/main/res and the AARs' res: R classes and target/resources.ap_;
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/app-sources" && mkdir -p "$T/app-sources" "$T/classes" "$T/test-classes"
cp -rp src/main/java/. "$T/app-sources/"
{ grep -v '^\s*\(#\|$\)' build/left-out.txt || true; } | while read -r f _; do rm -f "$T/app-sources/$f"; done

resdirs=() pkgs=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    dest="$T/classes"; case "$name" in androidx.test*) dest="$T/test-classes";; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'; unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
        -e 's#<attr format="[^"]*" name="android:\([^"]*\)"\s*/>#<attr name="android:\1"/>#g' {} +
      # this aapt knows no <macro> (material): put each macro's value where it is used
      macro=$(grep -rlE '<macro |@macro/' "$dir/res" || true)
      if [ -n "$macro" ]; then perl -e 'my (%m, %s); for (@ARGV) { local $/; open my $h, "<", $_; $s{$_} = <$h>;
        $m{$1} = $2 while $s{$_} =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g }
        for (@ARGV) { my $t = $s{$_}; $t =~ s/\s*<macro name="[^"]+">[^<]*<\/macro>//g; $t =~ s/\@macro\/([\w.]+)/$m{$1}/g;
        open my $h, ">", $_; print $h $t }' $macro; fi
      # nor API 31+ resource dirs (framework-res here is API 29), nor ids that a layout uses before another names them
      case "$name" in com.google.android.material*) rm -rf "$dir"/res/*-v3[1-9]*
        find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
        sed -i 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' "$dir/res/values/values.xml";; esac
    fi
  fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    resdirs=(-R "$dir/res.zip" "${resdirs[@]}")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# module R packages that the code imports
while read -r p; do pkgs+=("$p"); done < <(grep -rhoE '^import [a-zA-Z0-9_.]+\.R(\.|;|$)' src/main/java stubs 2>/dev/null \
  | sed -E 's/^import //; s/\.R(\.|;)?$//' | grep -v '^com\.calverex\.smart$' | sort -u)
# module R packages used without an import: written out in full, or the R of the file's own package
while read -r p; do pkgs+=("$p"); done < <({ grep -rhoE '\b[a-z][a-z0-9_]*(\.[a-z0-9_]+)+\.R\.[a-z]+\.' src/main/java stubs \
  | sed -E 's/\.R\.[a-z]+\.$//'; grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' src/main/java stubs | xargs grep -LE '^import [a-zA-Z0-9_.]+\.R(;|$)' \
  | xargs sed -n -E 's/^package ([a-zA-Z0-9_.]+);?.*/\1/p'; } | grep -v '^com\.calverex\.smart$' | sort -u)
pkgs=($(printf '%s\n' "${pkgs[@]}" | sort -u))

rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
# aapt2, not aapt (which wants attr as type 0x01, where the pinned anim ids sit); later -R win
aapt2 compile --dir src/main/res -o "$T/res.zip"
aapt2 link --auto-add-overlay --stable-ids build/stable-ids.txt --manifest src/main/AndroidManifest.xml "${resdirs[@]}" -R "$T/res.zip" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" --java "$T/generated-sources/r" -o "$T/resources.ap_"

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.calverex.smart
P
