/*
 * Stand-in for the web search engine (http://www.google.com/search?q=...) that
 * 001_pfc's edu.garvenex.pfc.search.GoogleSearchGenerator asks. There is no internet here,
 * so this small HTTP server takes its place: the JVM reaches it as an HTTP proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), and it answers
 * GET http://www.google.com/search?q=<words> by searching the text files under <dir>
 * for the query's words and returning an HTML page of the matching files, best first.
 *
 * Plain JDK code. Run: java stubs/SearchEngineStub.java <port> <dir>
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class SearchEngineStub {

	/** Most results on a page, as a search engine's first page. */
	private static final int MAX_RESULTS = 10;
	/** Files larger than this are not read. */
	private static final long MAX_FILE_SIZE = 1024 * 1024;

	private final Path root;

	/** One matching file: how many query words it holds, how often, and its first matching line. */
	private static class Hit {
		Path file;
		int words;
		int count;
		String snippet;
	}

	public SearchEngineStub(Path root) {
		this.root = root;
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("Usage: java stubs/SearchEngineStub.java <port> <dir>");
			System.exit(1);
		}
		SearchEngineStub stub = new SearchEngineStub(Paths.get(args[1]).toAbsolutePath().normalize());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/search", stub::handle);
		server.start();
		System.out.println("Search stand-in on 127.0.0.1:" + args[0] + ", searching " + stub.root);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String page;
		if (!"GET".equals(exchange.getRequestMethod())) {
			status = 405;
			page = "<html><body><p>Only GET is served.</p></body></html>";
		} else {
			String query = parameter(exchange.getRequestURI().getRawQuery(), "q");
			page = resultPage(query == null ? "" : query);
		}
		byte[] body = page.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}

	/** Returns the decoded value of a parameter of a raw query string, or null. */
	private static String parameter(String rawQuery, String name) {
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && pair.substring(0, eq).equals(name)) {
					return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	/** Searches the files for the query's words and renders the result page. */
	String resultPage(String query) throws IOException {
		Set<String> words = new LinkedHashSet<>();
		for (String word : query.toLowerCase(Locale.ROOT).split("\\W+")) {
			if (!word.isEmpty()) {
				words.add(word);
			}
		}
		List<Hit> hits = new ArrayList<>();
		if (!words.isEmpty()) {
			List<Path> files;
			try (Stream<Path> walk = Files.walk(root)) {
				files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
			}
			for (Path file : files) {
				Hit hit = search(file, words);
				if (hit != null) {
					hits.add(hit);
				}
			}
			hits.sort(Comparator.comparingInt((Hit h) -> -h.words).thenComparingInt(h -> -h.count));
		}
		StringBuilder html = new StringBuilder();
		html.append("<html><head><title>").append(escape(query)).append(" - Search</title></head><body>\n");
		html.append("<h1>Results for ").append(escape(query)).append("</h1>\n");
		html.append("<p>").append(hits.size()).append(" matching documents</p>\n<ol>\n");
		for (Hit hit : hits.subList(0, Math.min(MAX_RESULTS, hits.size()))) {
			String name = root.relativize(hit.file).toString();
			html.append("<li><a href=\"").append(escape(hit.file.toUri().toString())).append("\">")
					.append(escape(name)).append("</a>\n<p>").append(escape(hit.snippet)).append("</p></li>\n");
		}
		html.append("</ol>\n</body></html>\n");
		return html.toString();
	}

	/** Returns the file's hit for the words, or null when it holds none of them or is no text. */
	private static Hit search(Path file, Set<String> words) {
		String text;
		try {
			if (Files.size(file) > MAX_FILE_SIZE) {
				return null;
			}
			byte[] bytes = Files.readAllBytes(file);
			for (byte b : bytes) {
				if (b == 0) {
					return null;
				}
			}
			text = new String(bytes, StandardCharsets.UTF_8);
		} catch (IOException e) {
			return null;
		}
		Hit hit = new Hit();
		hit.file = file;
		Set<String> found = new LinkedHashSet<>();
		for (String line : text.split("\\R")) {
			boolean matched = false;
			for (String token : line.toLowerCase(Locale.ROOT).split("\\W+")) {
				if (words.contains(token)) {
					found.add(token);
					hit.count++;
					matched = true;
				}
			}
			if (matched && hit.snippet == null) {
				hit.snippet = line.trim();
			}
		}
		hit.words = found.size();
		return hit.words == 0 ? null : hit;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
