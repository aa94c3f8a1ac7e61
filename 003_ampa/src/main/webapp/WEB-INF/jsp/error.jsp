<h1>Error</h1>
<p class="error">No se ha podido completar la operación.</p>
</body></html>
