<%@ include file="cap.jspf" %>
<h2>Cerca de vols</h2>
<form action="BuscarVols.do" method="post">
<p><label><input type="radio" name="tipusViatge" value="1" checked> Nom&eacute;s anada</label>
<label><input type="radio" name="tipusViatge" value="2"> Anada i tornada</label></p>
<p>Origen (codi IATA) <input name="origen" size="3" maxlength="3" required>
Dest&iacute; (codi IATA) <input name="desti" size="3" maxlength="3" required></p>
<p>Data de sortida <input name="dataSortida" placeholder="dd/mm/aaaa" size="10" required>
Data de tornada <input name="dataTornada" placeholder="dd/mm/aaaa" size="10"></p>
<p>Adults <select name="adults"><c:forEach var="i" begin="1" end="5"><option>${i}</option></c:forEach></select>
Nens (2 a 11 anys) <select name="nens"><c:forEach var="i" begin="0" end="5"><option>${i}</option></c:forEach></select>
Infants (menys de 2 anys) <select name="infants"><c:forEach var="i" begin="0" end="3"><option>${i}</option></c:forEach></select></p>
<p><input type="submit" value="Cercar vols"></p>
</form>
<h2>Consulta la teva reserva</h2>
<form action="ConsultarReserva.do" method="post">
<p>Codi de reserva <input name="nconfirmacio" size="8" required>
Email de contacte <input name="nmail" type="email" required>
<input type="submit" value="Consultar"></p>
</form>
</body>
</html>
