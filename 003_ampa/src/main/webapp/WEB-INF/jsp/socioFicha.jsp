<h1>Ficha del socio <c:out value="${model.socio.usuario}"/></h1>
<p>Dirección: <c:out value="${model.socio.direccion}"/></p>
<p>Fecha de solicitud: <fmt:formatDate value="${model.socio.fechaSolicitud}" pattern="dd/MM/yyyy"/></p>
<p>Válido: ${model.socio.valido}</p>
<h2>Padres</h2>
<ul><c:forEach var="p" items="${model.socio.padres}">
 <li><c:out value="${p.nombre} ${p.apellidos}, ${p.documento}, ${p.email}, ${p.telefonos}"/></li>
</c:forEach></ul>
<h2>Alumnos</h2>
<ul><c:forEach var="a" items="${model.socio.alumnos}">
 <li><c:out value="${a.nombre} ${a.apellidos}, ${a.curso}"/>, <fmt:formatDate value="${a.fechaNacimiento}" pattern="dd/MM/yyyy"/></li>
</c:forEach></ul>
<p><a href="socios.do">Volver a socios</a></p>
</body></html>
