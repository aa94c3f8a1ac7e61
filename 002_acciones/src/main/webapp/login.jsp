<%@ include file="/WEB-INF/cabecera.jspf" %>
<h2>Login</h2>
<form method="post" action="login.do">
  <p>Usuario: <input name="usuario" value="<c:out value='${param.usuario}'/>"></p>
  <p>Contraseña: <input type="password" name="password"></p>
  <p><input type="submit" value="Entrar"></p>
</form>
</body>
</html>
