<%@ include file="cap.jspf" %>
<c:set var="f" value="${informacioPassatgersForm}"/>
<h2>Confirmaci&oacute; de la reserva</h2>
<p>Vol d'anada ${f.svolan}: <c:out value="${f.origen}"/> - <c:out value="${f.desti}"/>, <c:out value="${f.dataSortida}"/></p>
<c:if test="${f.tipusViatge == 2}"><p>Vol de tornada ${f.svoltor}: <c:out value="${f.desti}"/> - <c:out value="${f.origen}"/>, <c:out value="${f.dataTornada}"/></p></c:if>
<h3>Passatgers</h3>
<ul>
<c:forEach var="i" begin="1" end="${f.adults}"><li><c:out value="${f['nomadult'+=i]} ${f['cognomsadult'+=i]}"/> (adult)</li></c:forEach>
<c:forEach var="i" begin="1" end="${f.nens}"><li><c:out value="${f['nomnen'+=i]} ${f['cognomsnen'+=i]}"/> (nen)</li></c:forEach>
<c:forEach var="i" begin="1" end="${f.infants}"><li><c:out value="${f['nominfant'+=i]} ${f['cognomsinfant'+=i]}"/> (infant)</li></c:forEach>
</ul>
<h3>Contacte</h3>
<p><c:out value="${f.titolcontacte} ${f.nomcontacte} ${f.cognomscontacte}, ${f.emailcontacte}"/></p>
<h3>Pagament</h3>
<p><c:out value="${f.tipopagamenttarjeta}, ${f.nomtitulartarjeta}"/>. Preu total: ${f.preuFinal} &euro;</p>
<form action="CrearReserva.do" method="post">
<p><input type="submit" value="Confirmar la reserva"></p>
</form>
</body>
</html>
