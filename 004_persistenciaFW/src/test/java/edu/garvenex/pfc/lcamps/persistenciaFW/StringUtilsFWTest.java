package edu.garvenex.pfc.lcamps.persistenciaFW;

import static org.junit.Assert.assertEquals;

import edu.garvenex.pfc.lcamps.persistenciaFW.utils.StringUtilsFW;

import org.junit.Test;

/** Els noms de columna i de taula passats als noms Java dels beans generats. */
public class StringUtilsFWTest {

	@Test
	public void caseConversions() {
		assertEquals("numVol", StringUtilsFW.lowerCamelCase("NUM_VOL"));
		assertEquals("codiIata", StringUtilsFW.lowerCamelCase("codi_iata"));
		assertEquals("id", StringUtilsFW.lowerCamelCase("ID"));
		assertEquals("Vol", StringUtilsFW.upperCamelCase("vol"));
		assertEquals("Aeroport", StringUtilsFW.upperCamelCase("AEROPORT"));
		assertEquals("HoraSortida", StringUtilsFW.upperCamelCase("HORA_SORTIDA"));
	}
}
