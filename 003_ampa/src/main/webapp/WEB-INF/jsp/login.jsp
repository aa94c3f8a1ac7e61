<h1>AMPA: entrada</h1>
<c:choose>
 <c:when test="${model.respuesta == 2}"><p class="error">El usuario no existe.</p></c:when>
 <c:when test="${model.respuesta == 3}"><p class="error">Contraseña incorrecta.</p></c:when>
 <c:when test="${model.respuesta == 4}"><p class="error">No se ha podido comprobar el usuario.</p></c:when>
 <c:when test="${outcome == 'OK'}"><p>Sesión cerrada.</p></c:when>
</c:choose>
<form method="post" action="login.do">
 <p>Usuario <input name="usuario" value="<c:out value="${param.usuario}"/>"></p>
 <p>Contraseña <input type="password" name="password"></p>
 <p><button type="submit">Entrar</button></p>
</form>
<p>¿Aún no es socio? <a href="solicitud.do">Solicitar el alta</a></p>
</body></html>
