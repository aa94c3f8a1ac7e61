package edu.garvenex.pfc.search;

import edu.garvenex.pfc.search.exception.SearchGeneratorException;
import edu.garvenex.pfc.search.msg.ErrorMessages;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Implementation of the SearchGenerator for Google.
 */
public class GoogleSearchGenerator extends SearchGenerator {

	/** Domain string identifier */
	public static String DOMAIN = "google";

	/** Google root URL */
	private static String GOOGLE = "http://www.google.com/search?q=";

	/** Property key to add the agent identification on google query */
	private static String AGENT_PROP_KEY = "User-Agent";

	/** Property value to add the agent identification on google query */
	private static String AGENT_PROP_VALUE = "Browser";

	/**
	 * Queries Google with the given search query.
	 * @param query search query to be performed.
	 * @return String with the result of the overall query
	 * @throws SearchGeneratorException error generating the search
	 */
	@Override
	public String getQueryResult(String query) throws SearchGeneratorException {
		String answer = null;
		
		try {
			// Encoding turns the single spaces into '+' and escapes reserved characters
			String formattedQuery = URLEncoder.encode(query.trim().replaceAll("\\s+", " "), "UTF-8");
			// The encoded query is appended after "q=". For example, "  foo   bar " is trimmed and
			// collapsed to "foo bar", which is sent as "foo+bar".
			String urlStr = GOOGLE + formattedQuery;

			URL url = new URL(urlStr);
			URLConnection conn = url.openConnection();
			// Request properties must be set before sendQuery opens the input stream.
			// URLConnection rejects them once connected.
			conn.setRequestProperty(AGENT_PROP_KEY, AGENT_PROP_VALUE);

			answer = this.sendQuery(conn);

		} catch (MalformedURLException e) {
			throw new SearchGeneratorException(ErrorMessages.ERROR_URL_FORMAT.getValue(), e);

		} catch (IOException e) {
			// Errors while opening the connection are reported as ERROR_SERVER. Errors while
			// reading the answer are reported as ERROR_COMMUNICATION inside sendQuery.
			throw new SearchGeneratorException(ErrorMessages.ERROR_SERVER.getValue(), e);
		}

		return answer;
	}
}
