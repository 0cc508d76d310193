#!/bin/bash
# Called by app/pom.xml (phase generate-sources).
# usage: stage-sources.sh ROOT_DIR OUT_DIR
# Copies ROOT_DIR/src/main/java to OUT_DIR, leaving out each file that README.md lists between the
# "not-built:start" and "not-built:end" markers (one `src/main/java/...` path per line), so the
# list in the README is the one the build follows.
set -euo pipefail
ROOT=$(cd "$1" && pwd); OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$ROOT/src/main/java/." "$OUT/"
n=0
while read -r f; do
  [ -e "$OUT/${f#src/main/java/}" ] || { echo "stage-sources: $f is listed but not present" >&2; exit 1; }
  rm -f "$OUT/${f#src/main/java/}"; n=$((n+1))
done < <(sed -n '/not-built:start/,/not-built:end/p' "$ROOT/README.md" | grep -o '`src/main/java/[^`]*`' | tr -d '`')
echo "stage-sources: $n files left out (README.md), the rest staged in $OUT"
