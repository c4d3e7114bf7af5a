#!/usr/bin/env bash
# Starts the web application on http://localhost:8080/ with its PostgreSQL database.
set -euo pipefail
cd "$(dirname "$0")"
bash scripts/db.sh
exec mvn -B jetty:run "$@"
