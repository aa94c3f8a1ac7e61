<h1>Administración del AMPA</h1>
<p>Solicitudes de alta pendientes: <span id="pendientes">${model.numeroSolicitudesPendientes}</span>
 (<a href="solicitudes.do">ver</a>)</p>
<p><a href="socios.do">Socios</a></p>
</body></html>
