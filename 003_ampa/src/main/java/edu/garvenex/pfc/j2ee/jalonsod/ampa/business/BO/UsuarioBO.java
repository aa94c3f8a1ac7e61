/*
 * Checks a login by loading the stored user with the same usuario and turning the result into one
 * of the login codes in ConstantesNegocio.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;

public class UsuarioBO extends BusinessObject {

  /**
   * Codigos devueltos: 1 administrador, 0 socio, 4 otro tipo de usuario,
   * 3 password incorrecta, 2 usuario inexistente.
   */
  public int comprobarUsuario(Usuario usuarioCheck) {
    int codError;
    // A missing user is detected before any password check, so an unknown name never reaches the
    // comparison.
    Usuario usuarioBD = getUsuario(usuarioCheck.getUsuario());

    if (usuarioBD != null) {
      // Plain string equality against the stored value; a null password in usuarioCheck throws
      // NullPointerException.
      if (usuarioCheck.getPassword().equals(usuarioBD.getPassword())) {
        // Only the exact types "A" and "S" map to a role. Any other value, even with a correct
        // password, gives LOGIN_ERROR.
        if (usuarioBD.getTipo().equals("A")) {
          codError = ConstantesNegocio.LOGIN_ADMIN;
        } else if (usuarioBD.getTipo().equals("S")) {
          codError = ConstantesNegocio.LOGIN_SOCIO;
        } else {
          codError = ConstantesNegocio.LOGIN_ERROR;
        }
      } else {
        codError = ConstantesNegocio.LOGIN_BADPASSWORD;
      }
    } else {
      codError = ConstantesNegocio.LOGIN_BADUSER;
    }

    return codError;
  }

  public Usuario getUsuario(String usuario) {
    return session.get(Usuario.class, usuario);
  }

}
