<h1>Inscripciones en actividades</h1>
<c:if test="${model.operacion == 'INSERT'}"><p>${model.resultado ? 'Inscripción hecha.' : 'No se ha podido hacer la inscripción.'}</p></c:if>
<c:if test="${model.operacion == 'DELETE'}"><p>${model.resultado ? 'Baja de la actividad hecha.' : 'No se ha podido dar de baja de la actividad.'}</p></c:if>
<h2>Inscritos</h2>
<table border="1">
 <tr><th>Actividad</th><th>Quién</th><th>Confirmada</th><th></th></tr>
 <c:forEach var="i" items="${model.inscripcionesPadres}">
  <tr><td><c:out value="${i.actividad.nombre}"/></td><td><c:out value="${i.padre.nombre} ${i.padre.apellidos}"/></td><td>${i.confirmado}</td>
   <td><form method="post" action="inscripcionBaja.do"><input type="hidden" name="idActividad" value="${i.idActividad}"><input type="hidden" name="idPadre" value="${i.idPadre}"><button type="submit">Dar de baja</button></form></td></tr>
 </c:forEach>
 <c:forEach var="i" items="${model.inscripcionesAlumnos}">
  <tr><td><c:out value="${i.actividad.nombre}"/></td><td><c:out value="${i.alumno.nombre} ${i.alumno.apellidos}"/></td><td>${i.confirmado}</td>
   <td><form method="post" action="inscripcionBaja.do"><input type="hidden" name="idActividad" value="${i.idActividad}"><input type="hidden" name="idAlumno" value="${i.idAlumno}"><button type="submit">Dar de baja</button></form></td></tr>
 </c:forEach>
</table>
<h2>Actividades abiertas</h2>
<table border="1">
 <tr><th>Actividad</th><th>Descripción</th><th>Cuota</th><th>Plazas</th><th></th></tr>
 <c:forEach var="a" items="${model.actividadesActivas}">
  <tr><td><c:out value="${a.nombre}"/></td><td><c:out value="${a.descripcionLarga}"/></td><td>${a.cuotaEstandar}</td><td>${a.plazasDisponibles}</td>
   <td><a href="inscripcionAlta.do?idActividad=${a.idActividad}">Inscribirse</a></td></tr>
 </c:forEach>
</table>
</body></html>
