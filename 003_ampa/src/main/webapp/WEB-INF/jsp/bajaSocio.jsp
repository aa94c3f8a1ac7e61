<h1>Baja en el AMPA</h1>
<p>Se ha dado de baja como socio. Gracias por su participación.</p>
</body></html>
