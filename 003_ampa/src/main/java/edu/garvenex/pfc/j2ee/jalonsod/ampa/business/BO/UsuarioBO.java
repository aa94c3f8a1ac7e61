package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;

public class UsuarioBO extends BusinessObject {

  /**
   * Codigos devueltos: 1 administrador, 0 socio, 4 otro tipo de usuario,
   * 3 password incorrecta, 2 usuario inexistente.
   */
  public int comprobarUsuario(Usuario usuarioCheck) {
    int codError;
    Usuario usuarioBD = getUsuario(usuarioCheck.getUsuario());

    if (usuarioBD != null) {
      if (usuarioCheck.getPassword().equals(usuarioBD.getPassword())) {
        if (usuarioBD.getTipo().equals("A")) {
          codError = 1;
        } else if (usuarioBD.getTipo().equals("S")) {
          codError = 0;
        } else {
          codError = 4;
        }
      } else {
        codError = 3;
      }
    } else {
      codError = 2;
    }

    return codError;
  }

  public Usuario getUsuario(String usuario) {
    return (Usuario) session.get(Usuario.class, usuario);
  }

}
