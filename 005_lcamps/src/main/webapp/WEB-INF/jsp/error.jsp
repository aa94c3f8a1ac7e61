<%@ include file="cap.jspf" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<h2>Error</h2>
<p class="error"><html:errors/></p>
<p><a href="Inici.do">Tornar a l'inici</a></p>
</body>
</html>
