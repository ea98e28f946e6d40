#!/usr/bin/env bash
# Android resource + AAR step for the Maven build (bash, unzip, awk, sed, aapt1).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# the AARs to target/aars/{main,test}.
#  1. unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or
#     target/test-classes (test scope), so javac, kotlinc and surefire see them;
#  2. merges app res + AAR res with aapt1 in two passes so that every resource named in the
#     hand-kept R.java files keeps its id (generated res/values/public.xml);
#  3. writes R.java for the library packages (not for the app's own packages) and
#     target/resources.apk + test_config.properties for Robolectric.
set -euo pipefail

BASE=${1:?basedir}
T="$BASE/target"
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
ASSETS="$BASE/src/main/assets"
# hand-kept R classes whose ids must be kept; their packages get no generated R.java
GIVEN_R=$(find "$BASE/src/main/java" -name R.java -print0 | xargs -0 grep -l '^public final class R' || true)

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

W="$T/android"            # scratch
rm -rf "$W"; mkdir -p "$W/aar" "$W/res" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
rm -rf "$T/generated-sources/r"/*

# aapt2-only syntax in AAR res -> what aapt1 understands
aapt1_compat() {
  local r=$1 vals
  vals=$(find "$r" -path '*/values*' -name '*.xml')
  [ -n "$vals" ] || return 0
  # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
  # <attr format=".." name="android:x"/> inside declare-styleable: aapt1 calls it a redefinition
  # <attr name="android:lStar"/> (API 31, androidx.core >= 1.7): unknown to the API-29 framework
  # <dimen name="x">30%</dimen> (material >= 1.8): aapt1 wants <item type="dimen" format="fraction">
  sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
         -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
         -e '/<attr name="android:lStar"\/>/d' \
         -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\?\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' $vals
  # ids used as @id/x before (or outside) the layout that says @+id/x: declare them up front
  local ids; ids=$(comm -23 <(grep -rhoE '"@\+?id/[A-Za-z0-9_.]+' "$r" | sed 's#.*id/##' | sort -u) \
                          <(grep -rhoE '<item type="id" name="[^"]*"' $vals | sed 's#.*name="##; s#"##' | sort -u))
  if [ -n "$ids" ]; then
    mkdir -p "$r/values"
    { echo '<resources>'; printf '  <item type="id" name="%s"/>\n' $ids; echo '</resources>'; } > "$r/values/aapt1_ids.xml"
  fi
  # <macro name="m">value</macro> (material >= 1.8): expand @macro/m everywhere, then drop the macros
  local macros; macros=$(cat $vals | sed -n 's#^\s*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_.]\\)|\2\\1|g#p')
  if [ -n "$macros" ]; then
    echo "$macros" > "$W/macros.sed"
    grep -rl '@macro/' "$r" | xargs -r sed -i -f "$W/macros.sed"
    sed -i '/<macro name=/d' $vals
  fi
}

# ---- 0. sources: src/main/java less the files not yet brought into the build ------------
rm -rf "$T/java-src"; cp -r "$BASE/src/main/java" "$T/java-src"
EXCL="$BASE/tools/excluded-sources.txt"
[ -f "$EXCL" ] && grep -v '^\s*\(#\|$\)' "$EXCL" | while read -r f; do rm -f "$T/java-src/$f"; done

# ---- 1. AARs: classes + res ------------------------------------------------------------
RES_ARGS=(); PKGS=()
for scope in main test; do
  dest="$T/classes"; [ $scope = test ] && dest="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d="$W/aar/$n"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$dest"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      r="$W/res/$n"; mkdir -p "$r"
      for q in "$d"/res/*/; do
        q=$(basename "$q")
        # aapt1 links against the API-29 framework: drop folders for API 30+ (-v30 ... -v39)
        [[ $q =~ -v(3[0-9]|[4-9][0-9])($|-) ]] && continue
        cp -r "$d/res/$q" "$r/"
      done
      aapt1_compat "$r"
      RES_ARGS+=(-S "$r")
    fi
    if [ -s "$d/R.txt" ]; then
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && PKGS+=("$p")
    fi
  done
done
rm -f "$T"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA} "$T"/test-classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA}
# kotlin_module files with the same name from two jars would overwrite each other
dups=$(for d in "$W"/aar/*/; do unzip -Z1 "$d/classes.jar" 2>/dev/null | grep '\.kotlin_module$' || true; done | sort | uniq -d)
[ -z "$dups" ] || { echo "duplicate kotlin_module in AARs: $dups" >&2; exit 1; }

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
OWN_PKGS=" $APP_PKG "
for f in $GIVEN_R; do OWN_PKGS+="$(sed -n 's/^package \([^;]*\);.*/\1/p' "$f" | head -1) "; done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | while read -r p; do [[ $OWN_PKGS == *" $p "* ]] || echo "$p"; done | paste -sd: -)

# app res first: the first -S wins over later ones (the AARs)
mkdir -p "$W/app-res/values"
[ -d "$APP_RES" ] && cp -r "$APP_RES"/. "$W/app-res/"
if [ -d "$W/app-res/navigation" ]; then   # res/navigation is newer than aapt1: not compiled
  echo "WARNING: res/navigation skipped (aapt1 does not know the navigation type)"; rm -rf "$W/app-res"/navigation*
fi
aapt1_compat "$W/app-res"   # also declares the app's @+id ids in values/ (aapt1 checks public.xml before layouts)
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
AAPT=(aapt package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FW" -S "$W/app-res" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}")

# ---- 2. pass 1: which resources exist, under which real names ----------------------------
"${AAPT[@]}" -F "$W/pass1.apk" > "$W/pass1.log" 2>&1 || { cat "$W/pass1.log" >&2; exit 1; }
aapt dump resources "$W/pass1.apk" | awk '/^ *spec resource 0x7f/{split($4,a,/[:\/]/); sub(/:$/,"",a[3]); print a[2], a[3]}' > "$W/defined.txt"

# given ids: "type field 0xid" from the hand-kept R.java files (styleable skipped)
awk '/public static final class/{t=$5} t!="styleable" && match($0, /int [A-Za-z0-9_]+ *= *[0-9]+;/) {
       split(substr($0, RSTART+4, RLENGTH-5), a, / *= */); printf "%s %s 0x%08x\n", t, a[1], a[2] }' $GIVEN_R | sort -u > "$W/given.txt"
# public.xml: for each defined resource whose R field name is in a given R.java.
# aapt1 aborts ("First type is not attr!") when type 0x01 holds anything but attr. It does not
# check an EMPTY type 0x01, so when the given R has attr elsewhere (aapt2 puts anim at 0x01),
# attr keeps its type, slot 0x01 stays empty (every other type gets a pinned slot) and only the
# type given at 0x01 (anim) moves: to the first free type slot, its entries keeping their index.
awk -v out="$W/app-res/values/public.xml" -v moved="$W/moved.txt" '
  FNR==NR { f=$2; gsub(/[.:-]/,"_",f); real[$1" "f]=$2; if (!($1 in first)) { first[$1]=$2; order[++nt]=$1 } next }
  { t=$1; b=substr($3,5,2); gslot[t]=b; used[b]=t; k=t" "$2
    if (!(k in real)) { missing++; next }
    if ((k in id) && id[k]!=$3) { print "conflicting ids for " k > "/dev/stderr"; bad=1 }
    id[k]=$3; pinned[t]=1 }
  function freeslot() { while (sprintf("%02x",next_slot) in used) next_slot++; used[sprintf("%02x",next_slot)]=1; return sprintf("%02x",next_slot) }
  END {
    next_slot=2; attr_moved=("attr" in gslot) && gslot["attr"]!="01"
    for (t in gslot) if (t!="attr" && gslot[t]=="01" && attr_moved) newslot[t]=freeslot()
    print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>" > out
    for (k in id) { split(k,a," "); v=id[k]
      if (a[1] in newslot) { v="0x7f" newslot[a[1]] substr(v,7,4); printf "%s %s %s %s\n", a[1], a[2], id[k], v > moved }
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", a[1], real[k], v > out; n++ }
    if (attr_moved)
      for (i=1; i<=nt; i++) { t=order[i]; if (t in pinned) continue
        s=(t in newslot) ? newslot[t] : ((t in gslot) ? gslot[t] : freeslot())
        printf "  <public type=\"%s\" name=\"%s\" id=\"0x7f%s0000\"/>\n", t, first[t], s > out; slots++ }
    print "</resources>" > out
    printf "public.xml: %d given ids pinned, %d type slots pinned, %d given R fields have no resource yet\n", n, slots, missing
    exit bad }' "$W/defined.txt" "$W/given.txt"
if [ -s "$W/moved.txt" ]; then
  echo "WARNING: aapt1 keeps type 0x01 for attr (or empty): these ids of the hand-kept R cannot be kept:"
  while read -r t f old new; do echo "  R.$t.$f = $((old)) in R.java, is $((new)) ($new) in the table"; done < "$W/moved.txt"
fi

# ---- 3. pass 2: the real resource table -------------------------------------------------
J="$W/r-java"; mkdir -p "$J"
"${AAPT[@]}" -m -J "$J" ${EXTRA:+--extra-packages "$EXTRA"} -F "$T/resources.apk" > "$W/pass2.log" 2>&1 || { cat "$W/pass2.log" >&2; exit 1; }
# check: every pinned id is what the table says
aapt dump resources "$T/resources.apk" | awk '/^ *spec resource 0x7f/{split($4,a,/[:\/]/); f=a[3]; gsub(/[.:-]/,"_",f); print a[2], f, $3}' > "$W/table.txt"
touch "$W/moved.txt"
awk 'FNR==NR{got[$1" "$2]=$3; next} FILENAME ~ /moved/ {if (got[$1" "$2]!=$4) {print "not moved as planned: " $0; bad=1} next}
     substr($3,5,2)=="01" && $1!="attr" {next}
     ($1" "$2) in got && got[$1" "$2]!=$3 {print "id not kept: " $0 " got " got[$1" "$2]; bad=1} END{exit bad}' \
  "$W/table.txt" "$W/given.txt" "$W/moved.txt" >&2

# library R classes only: the app's own packages keep their hand-kept R.java
for p in $OWN_PKGS; do rm -f "$J/${p//.//}/R.java"; done
# the android:lStar styleable entry dropped above: let it alias the app:lStar one
{ grep -rl 'ColorStateListItem_lStar' "$J" || true; } | xargs -r sed -i 's/^\(\s*public static final int ColorStateListItem_\)lStar\( = [0-9]*;\)/&\n\1android_lStar\2/'
cp -r "$J"/. "$T/generated-sources/r/"

# ---- 4. Robolectric: binary resources from the aapt-built APK ----------------------------
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_resource_apk=$T/resources.apk"
  echo "android_merged_manifest=$MANIFEST"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
  echo "android_custom_package=$APP_PKG"   # not needed for binary resources; harmless
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "android resources: $(wc -l < "$W/table.txt") entries, extra R packages: $(echo "$EXTRA" | tr ':' '\n' | grep -c .)"
