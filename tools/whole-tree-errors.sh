#!/bin/bash
# Compiles src/main/java, stubs/ and src/pending/java together and writes the errors, grouped by file,
# for planning: OUT/kotlin.txt (kotlinc, which sees the Java files too), OUT/javac.txt (javac alone over
# every .java file: names declared in .kt files show as missing until the Kotlin compiles),
# OUT/summary.txt (files with errors, per part of shared/parts).
# usage: tools/whole-tree-errors.sh [OUT_DIR]    (default: target/whole-tree)
set -uo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
OUT=${1:-$ROOT/target/whole-tree}
mkdir -p "$OUT"
cd "$ROOT"
AAPT_LENIENT=1 mvn -B -Pwhole-tree compile > "$OUT/maven.log" 2>&1
find src/main/java src/pending/java stubs app/target/android-res/r -name '*.java' 2>/dev/null > "$OUT/java-files.txt"
javac -J-Xmx6g -proc:none -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -nowarn -encoding UTF-8 \
  -d "$OUT/javac-classes" -cp "$(cat app/target/classpath.txt)" @"$OUT/java-files.txt" > "$OUT/javac.log" 2>&1
python3 tools/group_errors.py "$OUT" "$ROOT/../shared/parts"
cat "$OUT/summary.txt"
