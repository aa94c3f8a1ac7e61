<%@ include file="cap.jspf" %>
<c:set var="f" value="${informacioPassatgersForm}"/>
<c:set var="r" value="${catwings_consulta_vols}"/>
<h2>Vols triats</h2>
<c:set var="vols" value="${r.volsAnada}"/><c:set var="camp" value=""/>
<%@ include file="taulaVols.jspf" %>
<c:if test="${f.tipusViatge == 2}"><c:set var="vols" value="${r.volsTornada}"/><%@ include file="taulaVols.jspf" %></c:if>
<p>Preu total: ${f.preuFinal} &euro;</p>
<h2>Pagament</h2>
<form action="ConfirmarVol.do" method="post">
<p>Targeta <select name="tipopagamenttarjeta"><option>VISA</option><option>MasterCard</option></select>
Titular <input name="nomtitulartarjeta" required></p>
<p>N&uacute;mero <input name="numtarjeta" size="16" required> CVV <input name="cvvtarjeta" size="3" required>
Caducitat <input name="mesexpiracio" size="2" placeholder="mm" required>/<input name="anyexpiracio" size="4" placeholder="aaaa" required></p>
<p><input type="submit" value="Continuar"></p>
</form>
</body>
</html>
