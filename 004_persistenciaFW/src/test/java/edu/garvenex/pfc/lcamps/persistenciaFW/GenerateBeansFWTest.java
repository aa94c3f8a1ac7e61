/*
 * Checks the bean generator against a live database whose connection and output settings come from
 * the framework's factories. The first test runs the generator and compiles the four written
 * sources with the system Java compiler into a temporary directory. It loads the results and
 * compares each class's @Column and @Id name and type pairs with the JDBC metadata of its table.
 * The other tests check the Java type that the column parser picks for each JDBC type, and the
 * provider class chosen from a driver name.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.ConnectionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.config.PropertiesConfigFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GenerateBeansFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.impl.GeneratorColumnDBFWImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.mysql.TableDBMysqlImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.oracle.TableDBOracleImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.FileUtils;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.GeneratorUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.tools.ToolProvider;

import org.junit.Test;

/** La generació de beans a partir de les taules de catwings: un bean per taula, que compila i té una columna per getter. */
public class GenerateBeansFWTest {

	@Test
	public void writesOneCompilableBeanPerTableMatchingItsColumns() throws Exception {
		// The generator writes its files under beansBaseDir plus the package path.
		// FileUtils.getFolderBase gives the same folder back, so base "src" and package "a.b" give
		// "src/a/b", joined with the platform separator.
		GenerateBeansFW.getInstance().generateDBBeans();

		String pkg = PropertiesConfigFactory.getInstance().getBeansPackage();
		File folder = new File(FileUtils.getFolderBase(PropertiesConfigFactory.getInstance().getBeansBaseDir(), pkg));
		// These are parallel arrays: index i pairs a table name with the class expected for it, so
		// the two must stay the same length and in the same order.
		String[] tables = {"AEROPORT", "VOL", "RESERVA", "PASSATGER"};
		String[] classes = {"AeroportVO", "VolVO", "ReservaVO", "PassatgerVO"};

		File out = Files.createTempDirectory("beans").toFile();
		// Four slots hold the options "-d out" and "-cp path", and one slot follows for each
		// source file. For four tables that makes 8 arguments.
		String[] args = new String[tables.length + 4];
		args[0] = "-d";
		args[1] = out.getPath();
		args[2] = "-cp";
		// This is the jar or directory the annotation classes were loaded from. It is put on the
		// compile classpath so the generated imports of Column, Id and the rest resolve.
		args[3] = new File(Column.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		for (int i = 0; i < tables.length; i++) {
			args[i + 4] = new File(folder, classes[i] + ".java").getPath();
		}
		// With null streams the compiler uses System.in, System.out and System.err. It returns 0
		// only when every listed file compiled.
		assertEquals("the written beans compile", 0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));

		try (Connection con = ConnectionFWFactory.getInstance().getConnection();
				URLClassLoader loader = new URLClassLoader(new java.net.URL[] {out.toURI().toURL()}, Column.class.getClassLoader())) {
			for (int i = 0; i < tables.length; i++) {
				Map<String, String> expected = new TreeMap<>();
				// Catalog and schema are null and the column pattern is "%", so every column of
				// the named table comes back. The table name must match the case the database
				// stores.
				try (ResultSet rs = con.getMetaData().getColumns(null, null, tables[i], "%")) {
					while (rs.next()) {
						expected.put(rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME"));
					}
				}
				// getMethods also returns inherited public methods, but only those annotated with
				// Column or Id go into the map. Both maps become TreeMaps, so a failure lists the
				// columns in the same order.
				Map<String, String> mapped = new HashMap<>();
				Class<?> bean = loader.loadClass(pkg + "." + classes[i]);
				for (Method m : bean.getMethods()) {
					if (m.isAnnotationPresent(Column.class)) {
						mapped.put(m.getAnnotation(Column.class).name(), m.getAnnotation(Column.class).type());
					} else if (m.isAnnotationPresent(Id.class)) {
						mapped.put(m.getAnnotation(Id.class).name(), m.getAnnotation(Id.class).type());
					}
				}
				// This guards against an empty metadata result. A table name in the wrong case
				// would give zero columns, and an empty bean map would then compare equal.
				assertTrue(expected.size() > 3);
				assertEquals(tables[i], expected, new TreeMap<>(mapped));
				// Each generated class declares one field per column plus two more. A table with 5
				// columns needs 7 declared fields.
				assertEquals(expected.size(), bean.getDeclaredFields().length - 2);
				assertEquals("ID", bean.getMethod("getId").getAnnotation(Id.class).name());
			}
		}
	}

	@Test
	public void metadataColumnsGetTheJavaTypeOfTheirJdbcType() throws Exception {
		Map<String, String> types = new HashMap<>();
		try (Connection con = ConnectionFWFactory.getInstance().getConnection();
				ResultSet rs = con.getMetaData().getColumns(null, null, "PASSATGER", "%")) {
			while (rs.next()) {
				// parseResult reads the current metadata row. The result is cast back because the
				// method returns a wider type than GeneratorColumnDBFWImpl.
				GeneratorColumnDBFWImpl column = (GeneratorColumnDBFWImpl) new GeneratorColumnDBFWImpl().parseResult(rs);
				types.put(column.getName(), column.getJavaType());
			}
		}
		assertEquals("String", types.get("NOM"));
		assertEquals("String", types.get("TIPUS"));
		// CPOSTAL is expected as the primitive int, while NOM and TIPUS come out as String.
		assertEquals("int", types.get("CPOSTAL"));
		// This builds a column by hand from a name, a java.sql.Types code and a third number, so
		// the DECIMAL to BigDecimal case is checked without a table that has such a column.
		assertEquals("java.math.BigDecimal", new GeneratorColumnDBFWImpl("PREU", Types.DECIMAL, 8).getJavaType());
	}

	@Test
	public void driverTypeNamesItsProviderClass() {
		// The driver name matches whatever its case, since both "MYSQL" and "oracle" resolve to
		// their provider classes.
		assertEquals(TableDBMysqlImpl.class.getName(), GeneratorUtils.getClassNameFromDriver("MYSQL"));
		assertEquals(TableDBOracleImpl.class.getName(), GeneratorUtils.getClassNameFromDriver("oracle"));
	}
}
