-- 001_pfc: the DEMO social network (users and their contacts), read and written by UsersDAO and ContactsDAO.
DROP DATABASE IF EXISTS pfc;
CREATE DATABASE pfc CHARACTER SET utf8mb4;
USE pfc;

CREATE TABLE users (
  id VARCHAR(64) NOT NULL PRIMARY KEY,
  ip_address VARCHAR(45) NOT NULL,
  port VARCHAR(10) NOT NULL,
  certificate TEXT NOT NULL
) ENGINE=InnoDB;

CREATE TABLE contacts (
  user_id VARCHAR(64) NOT NULL,
  contact_id VARCHAR(64) NOT NULL,
  PRIMARY KEY (user_id, contact_id),
  FOREIGN KEY (user_id) REFERENCES users (id),
  FOREIGN KEY (contact_id) REFERENCES users (id)
) ENGINE=InnoDB;
