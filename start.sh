#!/usr/bin/env bash
# The app's start: the stand-in server of stubs/, then the LAUNCHER activity under Robolectric
# (StartApp), which prints the first screen's texts and saves target/start.png.
set -e
cd "$(dirname "$0")"
bash stubs/start-server.sh
start() { mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$1; }
# Where the machine's native runtime lacks graphics, the texts still print (the picture stays blank).
start NATIVE || start LEGACY
