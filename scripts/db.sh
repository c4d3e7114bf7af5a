#!/usr/bin/env bash
# Installs PostgreSQL from Debian's packages if it is missing, starts it, and creates the role
# and database named in src/main/resources/database.properties when they are absent.
set -euo pipefail
cd "$(dirname "$0")/.."
. src/main/resources/database.properties
if [ "$(id -u)" = 0 ]; then SUDO=""; AS_PG="runuser -u postgres --"; else SUDO="sudo"; AS_PG="sudo -u postgres"; fi
if ! ls /usr/lib/postgresql/*/bin/postgres >/dev/null 2>&1; then
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq postgresql >/dev/null
fi
if ! pg_lsclusters -h | grep -q online; then
  cluster=$(pg_lsclusters -h | head -n 1 | awk '{print $1" "$2}')
  if [ -z "$cluster" ]; then
    ver=$(ls /usr/lib/postgresql | sort -n | tail -n 1)
    $SUDO pg_createcluster "$ver" main >/dev/null
    cluster="$ver main"
  fi
  $SUDO pg_ctlcluster $cluster start
fi
psql_admin() { $AS_PG psql -v ON_ERROR_STOP=1 -qtA -p "$DB_PORT" "$@"; }
for i in $(seq 1 30); do psql_admin -c 'select 1' >/dev/null 2>&1 && break; sleep 1; done
if [ "$(psql_admin -c "select 1 from pg_roles where rolname='$DB_USER'")" != 1 ]; then
  psql_admin -c "create role $DB_USER login password '$DB_PASSWORD'"
fi
if [ "$(psql_admin -c "select 1 from pg_database where datname='$DB_NAME'")" != 1 ]; then
  psql_admin -c "create database $DB_NAME owner $DB_USER"
fi
