<h1>Solicitudes de alta pendientes</h1>
<c:if test="${model.operacion == 'INSERT'}"><p>${model.resultado ? 'Solicitud aceptada: ya es socio.' : 'No se ha podido aceptar la solicitud.'}</p></c:if>
<c:if test="${model.operacion == 'DELETE'}"><p>${model.resultado ? 'Solicitud rechazada.' : 'No se ha podido rechazar la solicitud.'}</p></c:if>
<table border="1">
 <tr><th>Usuario</th><th>Dirección</th><th>Padres</th><th>Alumnos</th><th></th></tr>
 <c:forEach var="s" items="${model.solicitudesSocio}">
  <tr><td><c:out value="${s.usuario}"/></td><td><c:out value="${s.direccion}"/></td>
   <td><c:forEach var="p" items="${s.padres}"><c:out value="${p.nombre} ${p.apellidos} (${p.documento})"/><br></c:forEach></td>
   <td><c:forEach var="a" items="${s.alumnos}"><c:out value="${a.nombre} ${a.apellidos}, ${a.curso}"/><br></c:forEach></td>
   <td><form method="post" action="solicitudValidar.do"><input type="hidden" name="usuario" value="<c:out value="${s.usuario}"/>"><button type="submit">Aceptar</button></form>
    <form method="post" action="solicitudAnular.do"><input type="hidden" name="usuario" value="<c:out value="${s.usuario}"/>"><button type="submit">Rechazar</button></form></td></tr>
 </c:forEach>
</table>
</body></html>
