<h1>Socios</h1>
<c:if test="${model.operacion == 'DELETE'}"><p>${model.resultado ? 'Socio dado de baja.' : 'No se ha podido dar de baja al socio.'}</p></c:if>
<table border="1">
 <tr><th>Usuario</th><th>Dirección</th><th>Válido</th><th>Padres</th><th>Alumnos</th><th></th></tr>
 <c:forEach var="s" items="${model.socios}">
  <tr><td><a href="socioFicha.do?usuario=<c:out value="${s.usuario}"/>"><c:out value="${s.usuario}"/></a></td>
   <td><c:out value="${s.direccion}"/></td><td>${s.valido}</td><td>${s.padres.size()}</td><td>${s.alumnos.size()}</td>
   <td><form method="post" action="socioBaja.do" onsubmit="return confirm('¿Dar de baja al socio?')"><input type="hidden" name="usuario" value="<c:out value="${s.usuario}"/>"><button type="submit">Dar de baja</button></form></td></tr>
 </c:forEach>
</table>
<form method="post" action="finCurso.do" onsubmit="return confirm('¿Fin de curso: invalidar las fichas de todos los socios?')">
 <p><button type="submit">Fin de curso</button></p>
</form>
</body></html>
