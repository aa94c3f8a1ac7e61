#!/usr/bin/env bash
# Starts the project's MariaDB on 127.0.0.1:3306 (data under $PFC_DB_DIR) and loads
# every part's schema and seed rows: each part ships src/main/resources/sql/*.sql,
# which drops and creates its own database. The programs log in as pfc/pfc.
set -euo pipefail
cd "$(dirname "$0")/.."
dir=${PFC_DB_DIR:-/tmp/pfc-mariadb}
sock=$dir/mysqld.sock
client() { mariadb --socket="$sock" -u root "$@"; }

if ! client -e 'select 1' >/dev/null 2>&1; then
  if [ ! -d "$dir/data/mysql" ]; then
    mkdir -p "$dir/data"
    mariadb-install-db --user=root --datadir="$dir/data" --auth-root-authentication-method=socket >"$dir/install.log" 2>&1
  fi
  nohup mariadbd --user=root --datadir="$dir/data" --socket="$sock" --pid-file="$dir/mysqld.pid" \
    --bind-address=127.0.0.1 --port=3306 --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci \
    --lower-case-table-names=0 >"$dir/mysqld.log" 2>&1 &
  for _ in $(seq 60); do client -e 'select 1' >/dev/null 2>&1 && break; sleep 1; done
  client -e 'select 1' >/dev/null || { cat "$dir/mysqld.log"; exit 1; }
fi

client -e "CREATE USER IF NOT EXISTS 'pfc'@'localhost' IDENTIFIED BY 'pfc';
           CREATE USER IF NOT EXISTS 'pfc'@'127.0.0.1' IDENTIFIED BY 'pfc';
           GRANT ALL ON *.* TO 'pfc'@'localhost'; GRANT ALL ON *.* TO 'pfc'@'127.0.0.1';"
for f in 0*/src/main/resources/sql/*.sql; do
  [ -e "$f" ] || continue
  echo "loading $f"
  client < "$f"
done
