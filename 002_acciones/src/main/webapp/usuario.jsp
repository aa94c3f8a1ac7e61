<%@ include file="/WEB-INF/cabecera.jspf" %>
<%-- Alta de un Usuario, o edición si llega su idUsuario (desde la lista, o de vuelta tras un error) --%>
<c:set var="edicion" value="${not empty param.idUsuario}"/>
<h2>${edicion ? 'Editar usuario' : 'Nuevo usuario'}</h2>
<form method="post" action="${edicion ? 'actualizarUsuario.do' : 'anyadirUsuario.do'}">
  <c:if test="${edicion}"><input type="hidden" name="idUsuario" value="<c:out value='${param.idUsuario}'/>"></c:if>
  <p>Login: <input name="login" value="<c:out value='${param.login}'/>"></p>
  <p>Contraseña: <input type="password" name="password" value="<c:out value='${param.password}'/>"></p>
  <p>Nombre: <input name="nombre" value="<c:out value='${param.nombre}'/>"></p>
  <p>Apellido: <input name="apellido" value="<c:out value='${param.apellido}'/>"></p>
  <p>E-mail: <input name="email" value="<c:out value='${param.email}'/>"></p>
  <p>Trofeos: <input name="numTrofeos" value="<c:out value='${param.numTrofeos}'/>"></p>
  <p><input type="submit" value="Guardar"></p>
</form>
</body>
</html>
