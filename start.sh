#!/usr/bin/env bash
# The app's start: the stand-in server of stubs/, then the LAUNCHER activity under Robolectric
# (StartApp), which prints the first screen's texts and saves target/start.png.
set -e
cd "$(dirname "$0")"
bash stubs/start-server.sh
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
