<%@ include file="/WEB-INF/cabecera.jspf" %>
<h2>Usuarios</h2>
<table border="1">
  <tr><th>Id</th><th>Login</th><th>Nombre</th><th>Apellido</th><th>E-mail</th><th>Trofeos</th><th></th></tr>
  <c:forEach var="u" items="${modelo.mapaListObjs.listaUsuarios}">
  <c:url var="editar" value="usuario.jsp">
    <c:param name="idUsuario" value="${u.idUsuario}"/><c:param name="login" value="${u.login}"/>
    <c:param name="password" value="${u.password}"/><c:param name="nombre" value="${u.nombre}"/>
    <c:param name="apellido" value="${u.apellido}"/><c:param name="email" value="${u.email}"/>
    <c:param name="numTrofeos" value="${u.numTrofeos}"/>
  </c:url>
  <tr>
    <td>${u.idUsuario}</td><td><c:out value="${u.login}"/></td><td><c:out value="${u.nombre}"/></td>
    <td><c:out value="${u.apellido}"/></td><td><c:out value="${u.email}"/></td><td><c:out value="${u.numTrofeos}"/></td>
    <td><a href="<c:out value='${editar}'/>">Editar</a>
      <form method="post" action="borrarUsuario.do" style="display:inline">
        <input type="hidden" name="idUsuario" value="${u.idUsuario}"><input type="submit" value="Borrar">
      </form></td>
  </tr>
  </c:forEach>
</table>
</body>
</html>
