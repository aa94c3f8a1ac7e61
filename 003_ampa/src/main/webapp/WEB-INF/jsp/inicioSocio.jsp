<h1>Socio <c:out value="${model.socio.usuario}"/></h1>
<p>Dirección: <c:out value="${model.socio.direccion}"/></p>
<p>Ficha válida este curso: ${model.socio.valido == 'S' ? 'sí' : 'no'}</p>
<p><a href="ficha.do">Mi ficha</a> | <a href="inscripciones.do">Inscripciones en actividades</a></p>
<form method="post" action="baja.do" onsubmit="return confirm('¿Darse de baja del AMPA?')">
 <button type="submit">Darme de baja del AMPA</button>
</form>
</body></html>
