#!/usr/bin/env bash
# Starts the stand-in server (stubs/server/StubServer.java, ports 80 and 443) in the background unless it already answers; "stop" stops it.
# Usage: bash stubs/start-server.sh [stop]   (extra JVM options, e.g. -Dstub.version=2.0, through STUB_JAVA_OPTS)
set -u
cd "$(dirname "$0")/.." || exit 1
PID=target/stub-server.pid LOG=target/stub-server.log
answers() { (exec 3<>/dev/tcp/127.0.0.1/"$1") 2>/dev/null; }

if [ "${1:-}" = stop ]; then
  if [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; then
    kill "$(cat "$PID")"
    for _ in $(seq 1 50); do kill -0 "$(cat "$PID")" 2>/dev/null || break; sleep 0.2; done
    echo "stub server stopped"
  else
    echo "stub server not running (no live pid in $PID)"
  fi
  rm -f "$PID"
  exit 0
fi

if answers 80 && answers 443; then echo "stub server already answers on ports 80 and 443"; exit 0; fi
mkdir -p target
# shellcheck disable=SC2086
nohup java ${STUB_JAVA_OPTS:-} stubs/server/StubServer.java >"$LOG" 2>&1 &
echo $! >"$PID"
for _ in $(seq 1 120); do
  if grep -q "stub server ready" "$LOG" 2>/dev/null && answers 80; then head -n 1 "$LOG"; exit 0; fi
  if ! kill -0 "$(cat "$PID")" 2>/dev/null; then echo "stub server failed to start:"; cat "$LOG"; rm -f "$PID"; exit 1; fi
  sleep 0.5
done
echo "stub server not ready after 60 s, see $LOG"; exit 1
