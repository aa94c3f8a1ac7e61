-- ampa (003_ampa): una tabla por clase mapeada (columnas = propiedades), un Administrador
-- para entrar (admin / admin) y unas actividades con su periodo en curso.
-- Al borrar un Padre/Alumno o una inscripcion se borran con ella sus inscripciones y periodos.
DROP DATABASE IF EXISTS ampa;
CREATE DATABASE ampa CHARACTER SET utf8mb4;
USE ampa;

CREATE TABLE Usuario (
  usuario VARCHAR(50) NOT NULL PRIMARY KEY,
  password VARCHAR(50) NOT NULL,
  tipo CHAR(1) NOT NULL
);

CREATE TABLE Administrador (
  usuario VARCHAR(50) NOT NULL PRIMARY KEY,
  FOREIGN KEY (usuario) REFERENCES Usuario (usuario)
);

CREATE TABLE Socio (
  usuario VARCHAR(50) NOT NULL PRIMARY KEY,
  direccion VARCHAR(200),
  fechaSolicitud DATETIME,
  valido CHAR(1),
  FOREIGN KEY (usuario) REFERENCES Usuario (usuario)
);

CREATE TABLE Padre (
  idPadre INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(50) NOT NULL,
  nombre VARCHAR(50) NOT NULL,
  apellidos VARCHAR(100) NOT NULL,
  documento VARCHAR(20) NOT NULL,
  email VARCHAR(100),
  telefonos VARCHAR(100),
  FOREIGN KEY (usuario) REFERENCES Socio (usuario)
);

CREATE TABLE Alumno (
  idAlumno INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(50) NOT NULL,
  nombre VARCHAR(50) NOT NULL,
  apellidos VARCHAR(100) NOT NULL,
  curso VARCHAR(50) NOT NULL,
  fechaNacimiento DATE NOT NULL,
  FOREIGN KEY (usuario) REFERENCES Socio (usuario)
);

CREATE TABLE Actividad (
  idActividad INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  nombre VARCHAR(100) NOT NULL,
  descripcionLarga TEXT,
  requiereValidar CHAR(1),
  cuotaEstandar DOUBLE,
  plazasDisponibles INT,
  paraAlumnos CHAR(1),
  paraPadres CHAR(1)
);

CREATE TABLE PeriodoActividad (
  idPeriodo INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  idActividad INT NOT NULL,
  inicio DATE,
  fin DATE,
  FOREIGN KEY (idActividad) REFERENCES Actividad (idActividad)
);

CREATE TABLE PadreActividad (
  idPadre INT NOT NULL,
  idActividad INT NOT NULL,
  confirmado CHAR(1),
  PRIMARY KEY (idPadre, idActividad),
  FOREIGN KEY (idPadre) REFERENCES Padre (idPadre) ON DELETE CASCADE,
  FOREIGN KEY (idActividad) REFERENCES Actividad (idActividad)
);

CREATE TABLE PadreActividadPeriodo (
  idPadre INT NOT NULL,
  idActividad INT NOT NULL,
  idPeriodo INT NOT NULL,
  PRIMARY KEY (idPadre, idActividad, idPeriodo),
  FOREIGN KEY (idPadre, idActividad) REFERENCES PadreActividad (idPadre, idActividad) ON DELETE CASCADE,
  FOREIGN KEY (idPeriodo) REFERENCES PeriodoActividad (idPeriodo)
);

CREATE TABLE AlumnoActividad (
  idAlumno INT NOT NULL,
  idActividad INT NOT NULL,
  confirmado CHAR(1),
  PRIMARY KEY (idAlumno, idActividad),
  FOREIGN KEY (idAlumno) REFERENCES Alumno (idAlumno) ON DELETE CASCADE,
  FOREIGN KEY (idActividad) REFERENCES Actividad (idActividad)
);

CREATE TABLE AlumnoActividadPeriodo (
  idAlumno INT NOT NULL,
  idActividad INT NOT NULL,
  idPeriodo INT NOT NULL,
  PRIMARY KEY (idAlumno, idActividad, idPeriodo),
  FOREIGN KEY (idAlumno, idActividad) REFERENCES AlumnoActividad (idAlumno, idActividad) ON DELETE CASCADE,
  FOREIGN KEY (idPeriodo) REFERENCES PeriodoActividad (idPeriodo)
);

CREATE TABLE SolicitudSocio (
  usuario VARCHAR(50) NOT NULL PRIMARY KEY,
  password VARCHAR(50) NOT NULL,
  direccion VARCHAR(200),
  fechaSolicitud DATETIME
);

CREATE TABLE SolicitudPadre (
  idSolicitudPadre INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(50) NOT NULL,
  nombre VARCHAR(50) NOT NULL,
  apellidos VARCHAR(100) NOT NULL,
  documento VARCHAR(20) NOT NULL,
  email VARCHAR(100),
  telefonos VARCHAR(100),
  FOREIGN KEY (usuario) REFERENCES SolicitudSocio (usuario)
);

CREATE TABLE SolicitudAlumno (
  idSolicitudAlumno INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  usuario VARCHAR(50) NOT NULL,
  nombre VARCHAR(50) NOT NULL,
  apellidos VARCHAR(100) NOT NULL,
  curso VARCHAR(50) NOT NULL,
  fechaNacimiento DATE NOT NULL,
  FOREIGN KEY (usuario) REFERENCES SolicitudSocio (usuario)
);

INSERT INTO Usuario (usuario, password, tipo) VALUES ('admin', 'admin', 'A');
INSERT INTO Administrador (usuario) VALUES ('admin');

INSERT INTO Actividad (idActividad, nombre, descripcionLarga, requiereValidar, cuotaEstandar, plazasDisponibles, paraAlumnos, paraPadres) VALUES
  (1, 'Ajedrez', 'Clases de ajedrez por niveles, martes y jueves al salir de clase.', 'N', 15.0, 20, 'S', 'N'),
  (2, 'Teatro', 'Taller de teatro con representacion a final de curso.', 'S', 20.0, 15, 'S', 'N'),
  (3, 'Escuela de padres', 'Charlas mensuales para madres y padres.', 'N', 0.0, 40, 'N', 'S');

-- Periodos en curso, relativos al dia en que se carga la base de datos
INSERT INTO PeriodoActividad (idActividad, inicio, fin) VALUES
  (1, CURDATE() - INTERVAL 1 MONTH, CURDATE() + INTERVAL 1 YEAR),
  (2, CURDATE() - INTERVAL 1 MONTH, CURDATE() + INTERVAL 3 MONTH),
  (2, CURDATE() + INTERVAL 3 MONTH, CURDATE() + INTERVAL 1 YEAR),
  (3, CURDATE() - INTERVAL 1 MONTH, CURDATE() + INTERVAL 1 YEAR);
