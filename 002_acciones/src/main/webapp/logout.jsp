<%@ include file="/WEB-INF/cabecera.jspf" %>
<h2>Hasta pronto, <c:out value="${modelo.mapaItems.nombre}"/></h2>
<p><a href="login.jsp">Volver a entrar</a></p>
</body>
</html>
