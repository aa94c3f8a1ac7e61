<%@ include file="cap.jspf" %>
<c:set var="f" value="${seleccioVolForm}"/>
<c:set var="r" value="${catwings_consulta_vols}"/>
<h2>Vols triats</h2>
<c:set var="vols" value="${r.volsAnada}"/><c:set var="camp" value=""/>
<%@ include file="taulaVols.jspf" %>
<c:if test="${f.tipusViatge == 2}"><c:set var="vols" value="${r.volsTornada}"/><%@ include file="taulaVols.jspf" %></c:if>
<c:choose>
<c:when test="${empty r.volsAnada or (f.tipusViatge == 2 and empty r.volsTornada)}">
<p>No s'han pogut recuperar els vols triats. <a href="Inici.do">Nova cerca</a></p>
</c:when>
<c:otherwise>
<c:set var="preuFinal" value="${(r.volsAnada[0].preuVol + (f.tipusViatge == 2 ? r.volsTornada[0].preuVol : 0)) * (f.adults + f.nens)}"/>
<p>Preu total: ${preuFinal} &euro; (${f.adults + f.nens} passatgers; els infants no paguen)</p>
<form action="DadesPagament.do" method="post">
<%@ include file="cerca.jspf" %>
<input type="hidden" name="svolan" value="${f.svolan}">
<input type="hidden" name="svoltor" value="${f.svoltor}">
<input type="hidden" name="preuFinal" value="${preuFinal}">
<h2>Passatgers</h2>
<c:forEach var="i" begin="1" end="${f.adults}">
<fieldset><legend>Adult ${i}</legend>
T&iacute;tol <select name="titoladult${i}"><option>Sr.</option><option>Sra.</option></select>
Nom <input name="nomadult${i}" required> Cognoms <input name="cognomsadult${i}" required>
Data de naixement <input name="dianaixadult${i}" size="2" placeholder="dd">/<input name="mesnaixadult${i}" size="2" placeholder="mm">/<input name="anynaixadult${i}" size="4" placeholder="aaaa">
</fieldset>
</c:forEach>
<c:forEach var="i" begin="1" end="${f.nens}">
<fieldset><legend>Nen ${i}</legend>
Nom <input name="nomnen${i}" required> Cognoms <input name="cognomsnen${i}" required>
Data de naixement <input name="dianaixnen${i}" size="2" placeholder="dd">/<input name="mesnaixnen${i}" size="2" placeholder="mm">/<input name="anynaixnen${i}" size="4" placeholder="aaaa">
</fieldset>
</c:forEach>
<c:forEach var="i" begin="1" end="${f.infants}">
<fieldset><legend>Infant ${i}</legend>
Nom <input name="nominfant${i}" required> Cognoms <input name="cognomsinfant${i}" required>
Data de naixement <input name="dianaixinfant${i}" size="2" placeholder="dd">/<input name="mesnaixinfant${i}" size="2" placeholder="mm">/<input name="anynaixinfant${i}" size="4" placeholder="aaaa">
Viatja amb <select name="viatgeamb${i}"><c:forEach var="j" begin="1" end="${f.adults}"><option>Adult ${j}</option></c:forEach></select>
</fieldset>
</c:forEach>
<h2>Dades de contacte</h2>
<p>T&iacute;tol <select name="titolcontacte"><option>Sr.</option><option>Sra.</option></select>
Nom <input name="nomcontacte" required> Cognoms <input name="cognomscontacte" required></p>
<p>Adre&ccedil;a <input name="adrecacontacte"> Poblaci&oacute; <input name="poblaciocontacte">
Prov&iacute;ncia <input name="provinciacontacte" required> Codi postal <input name="cpcontacte" size="5"> Pa&iacute;s <input name="paiscontacte"></p>
<p>Tel&egrave;fon <input name="telfcontacte" size="9" pattern="[0-9]*"> Tel&egrave;fon 2 <input name="telfcontacte2" size="9" pattern="[0-9]*">
Email <input name="emailcontacte" type="email" required></p>
<p><input type="submit" value="Continuar amb el pagament"></p>
</form>
</c:otherwise>
</c:choose>
</body>
</html>
