/*
 * Checks the SQL text built from annotated beans wrapped in RegisterDBVO, without any connection
 * to a database. The tests cover the shape of INSERT, UPDATE, DELETE and find-by-id, and the
 * quoting and escaping of literals. They also cover the check between a getter's Java type and its
 * declared column type, the error codes for rejected beans, and the mapping from SQL type names to
 * Java type names.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.pojo.RegisterDBVO;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** Construcció de les sentències SQL a partir de les anotacions dels beans (MySQL). */
public class SQLUtilsTest {

	/** Bean amb una columna declarada VARCHAR i un getter Integer. */
	@Entity
	public static class MalTipusVO {
		/**
		 * The column is declared VARCHAR but the getter returns an Integer, so building an INSERT
		 * from this bean must fail with code 17.
		 */
		@Column(name = "NOM", type = "VARCHAR")
		public Integer getNom() { return 1; }
	}

	/** Bean amb clau natural: @Id sense @Sequence. */
	@Entity
	@Table(name = "moneda")
	public static class MonedaVO {
		@Id(name = "CODI", type = "VARCHAR")
		public String getCodi() { return "EUR"; }
		@Column(name = "NOM", type = "VARCHAR")
		public String getNom() { return "Euro"; }
	}

	/** Bean sense @Table, amb una columna BLOB. */
	@Entity
	public static class Fitxer {
		@Column(name = "DADES", type = "BLOB")
		public byte[] getDades() { return new byte[] {10, (byte) 255}; }
	}

	@Test
	public void byteArrayColumnInATableNamedAfterItsClass() throws Exception {
		// Bytes are written as a lower-case hex literal. 10 gives "0a", and (byte) 255, which is
		// -1, gives "ff", so the value is X'0aff'.
		assertEquals("INSERT INTO FITXER ( DADES ) VALUES ( X'0aff' ) ", SQLUtils.getQueryInsert(new RegisterDBVO(new Fitxer())));
	}

	@Test
	public void insertLeavesOutTheAutoIncrementKeyAndPairsEachColumnWithItsValue() throws Exception {
		// The id 7 is given but must not appear, because the key is generated. The name holds a
		// quote and a backslash so that escaping can be checked.
		String query = SQLUtils.getQueryInsert(new RegisterDBVO(new AeroportTestVO(7, "BCN", "O'Hare \\ T1", null)));
		Matcher m = Pattern.compile("INSERT INTO AEROPORT \\( (.*) \\) VALUES \\( (.*) \\) ").matcher(query);
		assertTrue(query, m.matches());
		// Splitting on commas is safe here only because none of the test values contains a comma.
		// Columns and values are zipped into a map, since their order is not fixed.
		String[] cols = m.group(1).split(",");
		String[] vals = m.group(2).split(",");
		assertEquals(query, cols.length, vals.length);
		Map<String, String> values = new HashMap<>();
		for (int i = 0; i < cols.length; i++) {
			values.put(cols[i], vals[i]);
		}
		Map<String, String> expected = new HashMap<>();
		expected.put("CODI_IATA", "'BCN'");
		// The quote is doubled and the backslash is doubled. O'Hare \ T1 becomes 'O''Hare \\ T1',
		// which the Java literal shows with four backslashes.
		expected.put("NOM", "'O''Hare \\\\ T1'");
		// A null value is written as the bare word null, without quotes.
		expected.put("CIUTAT", "null");
		assertEquals(expected, values);

		String natural = SQLUtils.getQueryInsert(new RegisterDBVO(new MonedaVO()));
		// The regex accepts either column order. Whichever order is used, the value list must
		// follow the same order as the column list.
		assertTrue(natural, natural.matches("INSERT INTO MONEDA \\( (CODI,NOM \\) VALUES \\( 'EUR','Euro'|NOM,CODI \\) VALUES \\( 'Euro','EUR') \\) "));
	}

	@Test
	public void updateDeleteAndFindTakeTheKeyForTheWhereClause() throws Exception {
		RegisterDBVO register = new RegisterDBVO(new AeroportTestVO(5, null, "Reus", null));
		// Null properties are left out of SET, so only NOM is updated. The key appears only in
		// WHERE.
		assertEquals("UPDATE AEROPORT SET NOM='Reus' WHERE ID=5", SQLUtils.getQueryUpdate(register));
		assertEquals("DELETE FROM AEROPORT WHERE ID=5", SQLUtils.getQueryDelete(register));
		assertEquals("SELECT * FROM AEROPORT WHERE ID=5", SQLUtils.getQueryFindById(register));

		String update = SQLUtils.getQueryUpdate(new RegisterDBVO(new AeroportTestVO(5, "REU", "Reus", "Reus")));
		// All three non-key columns appear, in any order, and the key is never among the SET
		// pairs.
		assertTrue(update, update.matches("UPDATE AEROPORT SET [A-Z_]+='[A-Za-z]+',[A-Z_]+='[A-Za-z]+',[A-Z_]+='[A-Za-z]+' WHERE ID=5"));
		assertFalse(update, update.contains("SET ID"));
	}

	@Test
	public void valueOfAnotherTypeThanTheColumnIsRefused() throws Exception {
		try {
			SQLUtils.getQueryInsert(new RegisterDBVO(new MalTipusVO()));
			fail();
		} catch (DBException e) {
			// Code 17 is the error for a type mismatch between getter and column.
			assertEquals(17, e.getCodi());
		}
		try {
			// A plain String has no @Entity, so the RegisterDBVO constructor itself rejects it
			// with code 5, before any SQL is built.
			new RegisterDBVO("no entity");
			fail();
		} catch (DBException e) {
			assertEquals(5, e.getCodi());
		}
	}

	@Test
	public void javaTypesAndEscapes() {
		assertEquals("java.lang.Integer", SQLUtils.getJavaType("SMALLINT"));
		assertEquals("java.lang.Integer", SQLUtils.getJavaType("INT"));
		assertEquals("java.lang.Long", SQLUtils.getJavaType("BIGINT"));
		assertEquals("java.lang.Boolean", SQLUtils.getJavaType("BIT"));
		assertEquals("java.sql.Timestamp", SQLUtils.getJavaType("DATETIME"));
		assertEquals("java.math.BigDecimal", SQLUtils.getJavaType("DECIMAL"));
		assertEquals("byte[]", SQLUtils.getJavaType("LONGBLOB"));
		assertEquals("java.lang.String", SQLUtils.getJavaType("CHAR"));
		// The escapes are: a quote is doubled, a backslash is doubled, a newline becomes backslash
		// n, and a double quote becomes backslash quote.
		assertEquals("a''b\\\\c\\nd\\\"e", SQLUtils.escapeString("a'b\\c\nd\"e"));
		// formatString escapes its text and wraps it in single quotes. null gives the bare word
		// null.
		assertEquals("'l''aeroport'", SQLUtils.formatString("l'aeroport"));
		assertEquals("null", SQLUtils.formatString(null));
	}
}
