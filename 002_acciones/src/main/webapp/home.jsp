<%@ include file="/WEB-INF/cabecera.jspf" %>
<c:set var="u" value="${modelo.mapaObjs.datosUsuario}"/>
<h2>Bienvenido, <c:out value="${usuarioLogado.nombre} ${usuarioLogado.apellido}"/></h2>
<c:if test="${not empty u}">
<p>Login: <c:out value="${u.login}"/> &mdash; E-mail: <c:out value="${u.email}"/> &mdash; Trofeos: <c:out value="${u.numTrofeos}"/></p>
</c:if>
</body>
</html>
