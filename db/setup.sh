#!/usr/bin/env bash
# Installs MariaDB when it is missing, starts it and loads the schema; safe to run again.
set -e
cd "$(dirname "$0")"
if ! command -v mariadbd >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mysqladmin ping >/dev/null 2>&1 || service mariadb start
mysql < onwireless.sql
