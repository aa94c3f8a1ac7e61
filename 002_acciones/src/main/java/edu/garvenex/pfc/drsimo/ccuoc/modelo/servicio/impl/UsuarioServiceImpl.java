/*
 * Implements the user service over the 'usuarios' table with plain JDBC. A static block loads
 * /jdbc.properties once and registers the driver class. Each call then opens its own connection,
 * runs one prepared statement and closes everything through try-with-resources. leer turns rows
 * into Usuario objects, and asignar turns a Usuario into the six data parameters, so both must
 * follow the same columns. Any SQLException becomes a FUOCExcepcion whose message names the
 * operation, and the contexto argument is never read.
 */
package edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.impl;

import edu.garvenex.pfc.drsimo.ccuoc.modelo.dominio.Usuario;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.UsuarioService;
import edu.garvenex.pfc.drsimo.fuoc.core.CreadorContextos;
import edu.garvenex.pfc.drsimo.fuoc.exceptions.FUOCExcepcion;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Servicio de Usuarios sobre la tabla 'usuarios' de la BBDD, por JDBC (ver jdbc.properties).
 * 
 */
public class UsuarioServiceImpl implements UsuarioService {
	/**
	 * Shared by both SELECTs; leer reads these same columns by name.
	 */
	private static final String COLUMNAS = "idUsuario, login, password, nombre, apellido, email, numTrofeos";
	private static final Properties jdbc = new Properties();

	static {
		try (InputStream in = UsuarioServiceImpl.class.getResourceAsStream("/jdbc.properties")) {
			jdbc.load(in);
			Class.forName(jdbc.getProperty("jdbc.driver"));
		} catch (IOException | ClassNotFoundException e) {
			// If the properties can't be read or the driver class isn't found, the class fails to
			// initialize and cannot be used.
			throw new ExceptionInInitializerError(e);
		}
	}

	private Connection conectar() throws SQLException {
		// The user name is read from the key jdbc.usuario.
		return DriverManager.getConnection(jdbc.getProperty("jdbc.url"), jdbc.getProperty("jdbc.usuario"),
				jdbc.getProperty("jdbc.password"));
	}

	/**
	 * Only the SQL error's message is kept, not the exception itself as a cause.
	 */
	private FUOCExcepcion error(String operacion, SQLException e) {
		return new FUOCExcepcion("UsuarioServiceImpl -> '" + operacion + "': Error de BBDD: " + e.getMessage());
	}

	public Usuario getUsuario(CreadorContextos contexto, String login, String password) throws FUOCExcepcion {
		try (Connection con = conectar();
				PreparedStatement ps = con.prepareStatement("SELECT " + COLUMNAS + " FROM usuarios WHERE login = ? AND password = ?")) {
			ps.setString(1, login);
			ps.setString(2, password);
			try (ResultSet rs = ps.executeQuery()) {
				// Only the first matching row is used; null means no row matched both login and
				// password.
				return rs.next() ? leer(rs) : null;
			}
		} catch (SQLException e) {
			throw error("getUsuario", e);
		}
	}

	public Usuario crearUsuario(CreadorContextos contexto, String login, String password, String nombre,
			String apellido, String email, Integer numTrofeos) {
		Usuario usuario = new Usuario();
		usuario.setLogin(login);
		usuario.setPassword(password);
		usuario.setNombre(nombre);
		usuario.setApellido(apellido);
		usuario.setEmail(email);
		usuario.setNumTrofeos(numTrofeos);
		return usuario;
	}

	public Usuario guardarUsuario(CreadorContextos contexto, Usuario usuario) throws FUOCExcepcion {
		try (Connection con = conectar();
				PreparedStatement ps = con.prepareStatement("INSERT INTO usuarios (login, password, nombre, apellido, email, numTrofeos) VALUES (?, ?, ?, ?, ?, ?)",
						Statement.RETURN_GENERATED_KEYS)) {
			asignar(ps, usuario);
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				// If the driver gives back no generated key, null is returned even though the row
				// was inserted.
				if (!rs.next())
					return null;
				// The new id is the first column of the generated-keys row; the same object that
				// was passed in is returned with it set.
				usuario.setIdUsuario(rs.getInt(1));
			}
			return usuario;
		} catch (SQLException e) {
			throw error("guardarUsuario", e);
		}
	}

	public Usuario actualizarUsuario(CreadorContextos contexto, Integer idUsuario, Usuario usuario) throws FUOCExcepcion {
		try (Connection con = conectar();
				PreparedStatement ps = con.prepareStatement("UPDATE usuarios SET login = ?, password = ?, nombre = ?, apellido = ?, email = ?, numTrofeos = ? WHERE idUsuario = ?")) {
			asignar(ps, usuario);
			// Parameter 7 is the WHERE id, after the six set by asignar. A null id binds SQL NULL,
			// which matches no row, so executeUpdate gives 0 and null is returned.
			ps.setObject(7, idUsuario, Types.INTEGER);
			if (ps.executeUpdate() == 0)
				return null;
			usuario.setIdUsuario(idUsuario);
			return usuario;
		} catch (SQLException e) {
			throw error("actualizarUsuario", e);
		}
	}

	public boolean eliminarUsuario(CreadorContextos contexto, Integer idUsuario) throws FUOCExcepcion {
		try (Connection con = conectar();
				PreparedStatement ps = con.prepareStatement("DELETE FROM usuarios WHERE idUsuario = ?")) {
			ps.setObject(1, idUsuario, Types.INTEGER);
			return ps.executeUpdate() > 0;
		} catch (SQLException e) {
			throw error("eliminarUsuario", e);
		}
	}

	public List<Usuario> getListaUsuarios(CreadorContextos contexto) throws FUOCExcepcion {
		List<Usuario> lista = new ArrayList<>();
		// Rows come back ordered by id, and an empty table gives an empty list, not null.
		try (Connection con = conectar();
				PreparedStatement ps = con.prepareStatement("SELECT " + COLUMNAS + " FROM usuarios ORDER BY idUsuario");
				ResultSet rs = ps.executeQuery()) {
			while (rs.next())
				lista.add(leer(rs));
			return lista;
		} catch (SQLException e) {
			throw error("getListaUsuarios", e);
		}
	}

	// Parámetros 1 a 6: los datos del Usuario, en el orden de COLUMNAS sin el Id
	private void asignar(PreparedStatement ps, Usuario u) throws SQLException {
		ps.setString(1, u.getLogin());
		ps.setString(2, u.getPassword());
		ps.setString(3, u.getNombre());
		ps.setString(4, u.getApellido());
		ps.setString(5, u.getEmail());
		// setObject with Types.INTEGER lets a null count bind as SQL NULL.
		ps.setObject(6, u.getNumTrofeos(), Types.INTEGER);
	}

	private Usuario leer(ResultSet rs) throws SQLException {
		// Built through crearUsuario, like a new user, and then the id is set, since crearUsuario
		// leaves it unset.
		Usuario u = crearUsuario(null, rs.getString("login"), rs.getString("password"), rs.getString("nombre"),
				rs.getString("apellido"), rs.getString("email"), rs.getObject("numTrofeos", Integer.class));
		u.setIdUsuario(rs.getInt("idUsuario"));
		return u;
	}
}
