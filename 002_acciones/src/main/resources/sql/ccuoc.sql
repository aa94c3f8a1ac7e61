-- ccuoc (002_acciones): tabla de Usuarios y un Usuario para entrar (admin / admin)
DROP DATABASE IF EXISTS ccuoc;
CREATE DATABASE ccuoc CHARACTER SET utf8mb4;
USE ccuoc;

CREATE TABLE usuarios (
  idUsuario INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  login VARCHAR(50) NOT NULL,
  password VARCHAR(50) NOT NULL,
  nombre VARCHAR(50) NOT NULL,
  apellido VARCHAR(50),
  email VARCHAR(100),
  numTrofeos INT
);

INSERT INTO usuarios (login, password, nombre, apellido, email, numTrofeos)
VALUES ('admin', 'admin', 'Administrador', 'ccuoc', 'admin@ccuoc.edu', 0);
