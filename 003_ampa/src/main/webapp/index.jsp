<% response.sendRedirect("home.do"); %>
