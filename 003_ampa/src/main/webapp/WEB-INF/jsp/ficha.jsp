<h1>Mi ficha</h1>
<c:if test="${model.operacion == 'UPDATE'}"><p>${model.resultado ? 'Ficha guardada.' : 'No se ha podido guardar la ficha.'}</p></c:if>
<form method="post" action="fichaConfirm.do">
 <input type="hidden" name="usuario" value="<c:out value="${model.socio.usuario}"/>">
 <p>Usuario: <c:out value="${model.socio.usuario}"/></p>
 <p>Contraseña <input type="password" name="password" value="<c:out value="${model.socio.password}"/>"></p>
 <p>Dirección <input name="direccion" size="50" value="<c:out value="${model.socio.direccion}"/>"></p>
 <c:forEach var="p" items="${model.padres}" varStatus="n">
  <fieldset><legend>Padre o madre ${n.count}</legend>
   <input type="hidden" name="idPadre${n.count}" value="${p.idPadre}">
   Nombre <input name="nombrePadre${n.count}" value="<c:out value="${p.nombre}"/>">
   Apellidos <input name="apellidosPadre${n.count}" value="<c:out value="${p.apellidos}"/>">
   Documento <input name="documentoPadre${n.count}" value="<c:out value="${p.documento}"/>">
   Email <input name="emailPadre${n.count}" value="<c:out value="${p.email}"/>">
   Teléfonos <input name="telefonosPadre${n.count}" value="<c:out value="${p.telefonos}"/>">
  </fieldset>
 </c:forEach>
 <c:forEach var="a" items="${model.alumnos}" varStatus="n">
  <fieldset><legend>Alumno ${n.count}</legend>
   <input type="hidden" name="idAlumno${n.count}" value="${a.idAlumno}">
   Nombre <input name="nombreAlumno${n.count}" value="<c:out value="${a.nombre}"/>">
   Apellidos <input name="apellidosAlumno${n.count}" value="<c:out value="${a.apellidos}"/>">
   Curso <input name="cursoAlumno${n.count}" value="<c:out value="${a.curso}"/>">
   Nacimiento <input type="date" name="fechaNacimientoAlumno${n.count}" value="<fmt:formatDate value="${a.fechaNacimiento}" pattern="yyyy-MM-dd"/>">
  </fieldset>
 </c:forEach>
 <p><button type="submit" name="Submit" value="Confirm">Guardar</button>
  <button type="submit" name="Submit" value="Cancel">Cancelar</button></p>
</form>
</body></html>
