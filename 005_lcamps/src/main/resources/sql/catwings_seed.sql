-- Files inicials de catwings: aeroports i vols en unes quantes dates perque les cerques
-- trobin resultats. Es carrega despres de catwings.sql. Dates dd/mm/aaaa, com les entra el buscador.
USE catwings;

INSERT INTO AEROPORT (CODI_IATA, NOM, CIUTAT) VALUES
  ('BCN', 'Barcelona-El Prat', 'Barcelona'),
  ('MAD', 'Adolfo Suarez Madrid-Barajas', 'Madrid'),
  ('PMI', 'Palma de Mallorca', 'Palma'),
  ('LHR', 'London Heathrow', 'Londres');

INSERT INTO VOL (NUM_VOL, ORIGEN, DESTI, HORA_SORTIDA, DATA_SORTIDA, HORA_ARRIBADA, DATA_ARRIBADA, NUM_PLACES, PREU_VOL) VALUES
  (1001, 'BCN', 'MAD', '08:00', '15/06/2027', '09:15', '15/06/2027', 150, 60),
  (1002, 'BCN', 'MAD', '18:30', '15/06/2027', '19:45', '15/06/2027', 150, 75),
  (1003, 'MAD', 'BCN', '10:00', '22/06/2027', '11:15', '22/06/2027', 150, 65),
  (1004, 'MAD', 'BCN', '20:00', '22/06/2027', '21:15', '22/06/2027', 150, 80),
  (1005, 'BCN', 'PMI', '09:00', '16/06/2027', '09:50', '16/06/2027', 120, 45),
  (1006, 'PMI', 'BCN', '19:00', '23/06/2027', '19:50', '23/06/2027', 120, 50),
  (1007, 'BCN', 'LHR', '07:30', '15/06/2027', '09:00', '15/06/2027', 180, 120),
  (1008, 'LHR', 'BCN', '17:00', '22/06/2027', '20:15', '22/06/2027', 180, 110);
