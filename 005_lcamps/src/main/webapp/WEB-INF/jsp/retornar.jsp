<%@ include file="cap.jspf" %>
<h2>Cancel&middot;laci&oacute; de la reserva <c:out value="${reservaForm.nconfirmacio}"/></h2>
<p>Si cancel&middot;leu la reserva se us retornaran <strong id="dinersretornar">${reservaForm.dinersretornar}</strong> &euro; (el 70% del preu dels passatgers que paguen).</p>
<form action="EliminarReserva.do" method="post">
<input type="hidden" name="nconfirmacio" value="<c:out value='${reservaForm.nconfirmacio}'/>">
<p><input type="submit" value="Eliminar la reserva"></p>
</form>
<p><a href="Inici.do">No la cancel&middot;lis</a></p>
</body>
</html>
