<%@ include file="cap.jspf" %>
<c:set var="info" value="${catwings_info_reserva}"/>
<h2>Reserva ${info.codiReserva}</h2>
<c:set var="vols" value="${info.volTornada == null ? [info.volAnada] : [info.volAnada, info.volTornada]}"/><c:set var="camp" value=""/>
<%@ include file="taulaVols.jspf" %>
<h3>Passatgers</h3>
<ul><c:forEach var="nom" items="${info.nomsPassatgers}"><li><c:out value="${nom}"/></li></c:forEach></ul>
<h3>Contacte</h3>
<p><c:out value="${info.contacte.titol} ${info.contacte.nom} ${info.contacte.cognoms}"/><br>
<c:out value="${info.contacte.adreca}, ${info.contacte.codiPostal} ${info.contacte.poblacio} (${info.contacte.provincia}), ${info.contacte.pais}"/><br>
<c:out value="${info.contacte.email}, ${info.contacte.telf}"/></p>
<form action="CancelarReserva.do" method="post">
<input type="hidden" name="nconfirmacio" value="${info.codiReserva}">
<p><input type="submit" value="Cancel&middot;lar la reserva"></p>
</form>
</body>
</html>
