<h1>Solicitud enviada</h1>
<p>La solicitud de <c:out value="${model.usuario}"/> queda pendiente de que la acepte el administrador.
 Podrá entrar con su usuario y contraseña cuando sea aceptada.</p>
</body></html>
