<h1>Inscripción en <c:out value="${model.actividad.nombre}"/></h1>
<p><c:out value="${model.actividad.descripcionLarga}"/></p>
<p>Periodos:</p>
<ul><c:forEach var="p" items="${model.periodos}">
 <li><fmt:formatDate value="${p.inicio}" pattern="dd/MM/yyyy"/> - <fmt:formatDate value="${p.fin}" pattern="dd/MM/yyyy"/></li>
</c:forEach></ul>
<form method="post" action="inscripcionAltaConfirm.do">
 <input type="hidden" name="idActividad" value="${model.actividad.idActividad}">
 <c:if test="${model.actividad.paraPadres == 'S'}"><c:forEach var="p" items="${model.padres}" varStatus="n">
  <p><label><input type="checkbox" name="idPadre${n.count}" value="${p.idPadre}"> <c:out value="${p.nombre} ${p.apellidos}"/></label></p>
 </c:forEach></c:if>
 <c:if test="${model.actividad.paraAlumnos == 'S'}"><c:forEach var="a" items="${model.alumnos}" varStatus="n">
  <p><label><input type="checkbox" name="idAlumno${n.count}" value="${a.idAlumno}"> <c:out value="${a.nombre} ${a.apellidos}"/></label></p>
 </c:forEach></c:if>
 <p><button type="submit" name="Submit" value="Confirm">Inscribir</button>
  <button type="submit" name="Submit" value="Cancel">Cancelar</button></p>
</form>
</body></html>
