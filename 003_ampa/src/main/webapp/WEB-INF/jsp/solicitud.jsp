<h1>Solicitud de alta en el AMPA</h1>
<c:if test="${outcome == 'INVALID'}"><p class="error">Hay un padre o alumno con datos incompletos: rellene nombre, apellidos y documento (padres) o nombre, apellidos, curso y fecha de nacimiento (alumnos), o deje vacíos todos sus campos.</p></c:if>
<c:if test="${outcome == 'ERROR'}"><p class="error">No se ha podido guardar la solicitud: revise los datos obligatorios o elija otro usuario.</p></c:if>
<form method="post" action="solicitudConfirm.do">
 <p>Usuario <input name="usuario" value="<c:out value="${model.usuario}"/>"></p>
 <p>Contraseña <input type="password" name="password"></p>
 <p>Dirección <input name="direccion" size="50" value="<c:out value="${model.direccion}"/>"></p>
 <c:forEach var="i" begin="1" end="2">
  <fieldset><legend>Padre o madre ${i}${i > 1 ? ' (opcional)' : ''}</legend>
   Nombre <input name="nombrePadre${i}" value="<c:out value="${model['nombrePadre' += i]}"/>">
   Apellidos <input name="apellidosPadre${i}" value="<c:out value="${model['apellidosPadre' += i]}"/>">
   Documento <input name="documentoPadre${i}" value="<c:out value="${model['documentoPadre' += i]}"/>">
   Email <input name="emailPadre${i}" value="<c:out value="${model['emailPadre' += i]}"/>">
   Teléfonos <input name="telefonosPadre${i}" value="<c:out value="${model['telefonosPadre' += i]}"/>">
  </fieldset>
 </c:forEach>
 <c:forEach var="i" begin="1" end="6">
  <fieldset><legend>Alumno ${i}${i > 1 ? ' (opcional)' : ''}</legend>
   Nombre <input name="nombreAlumno${i}" value="<c:out value="${model['nombreAlumno' += i]}"/>">
   Apellidos <input name="apellidosAlumno${i}" value="<c:out value="${model['apellidosAlumno' += i]}"/>">
   Curso <input name="cursoAlumno${i}" value="<c:out value="${model['cursoAlumno' += i]}"/>">
   Nacimiento <input type="date" name="fechaNacimientoAlumno${i}" value="<fmt:formatDate value="${model['fechaNacimientoAlumno' += i]}" pattern="yyyy-MM-dd"/>">
  </fieldset>
 </c:forEach>
 <p><button type="submit">Enviar solicitud</button></p>
</form>
</body></html>
