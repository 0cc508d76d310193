#!/bin/bash
# Builds the app and runs its tests: bash build.sh [extra mvn args]
# Installs Debian's aapt and android-framework-res first when they are missing (as root).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "build.sh: sudo apt-get install -y aapt android-framework-res" >&2; exit 1
  fi
fi
exec mvn -B -ntp test "$@"
