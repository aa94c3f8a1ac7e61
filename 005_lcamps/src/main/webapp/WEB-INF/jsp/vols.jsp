<%@ include file="cap.jspf" %>
<c:set var="f" value="${buscadorForm}"/>
<c:set var="r" value="${catwings_consulta_vols}"/>
<form action="SeleccionarVols.do" method="post">
<%@ include file="cerca.jspf" %>
<h2>Vols d'anada: <c:out value="${f.origen}"/> - <c:out value="${f.desti}"/>, <c:out value="${f.dataSortida}"/></h2>
<c:set var="vols" value="${r.volsAnada}"/><c:set var="camp" value="svolan"/>
<c:choose>
<c:when test="${empty vols}"><p>No hi ha vols d'anada per a aquesta cerca.</p></c:when>
<c:otherwise><%@ include file="taulaVols.jspf" %></c:otherwise>
</c:choose>
<c:if test="${f.tipusViatge == 2}">
<h2>Vols de tornada: <c:out value="${f.desti}"/> - <c:out value="${f.origen}"/>, <c:out value="${f.dataTornada}"/></h2>
<c:set var="vols" value="${r.volsTornada}"/><c:set var="camp" value="svoltor"/>
<c:choose>
<c:when test="${empty vols}"><p>No hi ha vols de tornada per a aquesta cerca.</p></c:when>
<c:otherwise><%@ include file="taulaVols.jspf" %></c:otherwise>
</c:choose>
</c:if>
<c:if test="${not empty r.volsAnada and (f.tipusViatge != 2 or not empty r.volsTornada)}">
<p><input type="submit" value="Continuar"></p>
</c:if>
</form>
<p><a href="Inici.do">Nova cerca</a></p>
</body>
</html>
