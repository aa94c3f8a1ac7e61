<%@ include file="cap.jspf" %>
<h2>Reserva eliminada</h2>
<p>La reserva <c:out value="${reservaForm.nconfirmacio}"/> s'ha eliminat.</p>
<p><a href="Inici.do">Tornar a l'inici</a></p>
</body>
</html>
