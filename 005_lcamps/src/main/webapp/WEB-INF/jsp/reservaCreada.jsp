<%@ include file="cap.jspf" %>
<c:set var="f" value="${informacioPassatgersForm}"/>
<c:set var="r" value="${catwings_consulta_vols}"/>
<h2>Reserva feta</h2>
<p>Codi de reserva: <strong id="numReserva">${f.numReserva}</strong>. Guardeu-lo per consultar o cancel&middot;lar la reserva.</p>
<c:set var="vols" value="${r.volsAnada}"/><c:set var="camp" value=""/>
<%@ include file="taulaVols.jspf" %>
<c:if test="${f.tipusViatge == 2}"><c:set var="vols" value="${r.volsTornada}"/><%@ include file="taulaVols.jspf" %></c:if>
<p><a href="Inici.do">Tornar a l'inici</a></p>
</body>
</html>
