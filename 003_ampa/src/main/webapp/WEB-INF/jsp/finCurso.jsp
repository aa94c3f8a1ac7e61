<h1>Fin de curso</h1>
<c:if test="${model.resultado}"><p>Fichas de socio invalidadas: <span id="invalidados">${model.numSociosInvalidados}</span></p></c:if>
<c:if test="${not model.resultado}"><p class="error">No se han podido invalidar las fichas.</p></c:if>
<p><a href="socios.do">Volver a socios</a></p>
</body></html>
