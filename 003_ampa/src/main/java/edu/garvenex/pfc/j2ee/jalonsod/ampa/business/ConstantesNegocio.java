package edu.garvenex.pfc.j2ee.jalonsod.ampa.business;

/**
 * The LOGIN codes run from 0 to 5 and must stay distinct. Values coincide across groups, such as
 * USUARIO_SOCIO and SOCIO_VALIDO_SI both being "S", so compare only within one group.
 */
public class ConstantesNegocio {
	
	// Valores de retorno del servicio de autenticación de usuarios
	public final static int LOGIN_SOCIO = 0;
	public final static int LOGIN_ADMIN = 1;
	public final static int LOGIN_BADUSER = 2;
	public final static int LOGIN_BADPASSWORD = 3;
	public final static int LOGIN_ERROR = 4;
	public final static int LOGIN_LOGOUT = 5;
	
	// Constantes para tipos de usuario
	public final static String USUARIO_ADMINISTRADOR = "A";
	public final static String USUARIO_SOCIO = "S";
	
	// Constantes para roles
	public final static String ROL_ADMINISTRADOR = "ADMINISTRADOR";
	public final static String ROL_SOCIO = "SOCIO";
	
	// Constantes para validez de socio
	public final static String SOCIO_VALIDO_SI = "S";
	public final static String SOCIO_VALIDO_NO = "N";
	
	// Constantes para requiereValidar
	public final static String ACTIVIDAD_SI_REQUIERE_VALIDAR = "S";
	public final static String ACTIVIDAD_NO_REQUIERE_VALIDAR = "N";
	
	// Constantes para inscripción confirmada
	public final static String INSCRIPCION_CONFIRMADA = "S";
	public final static String INSCRIPCION_NO_CONFIRMADA = "N";

}
