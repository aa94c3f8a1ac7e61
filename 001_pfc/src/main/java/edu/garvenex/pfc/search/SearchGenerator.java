package edu.garvenex.pfc.search;

import edu.garvenex.pfc.search.exception.SearchGeneratorException;
import edu.garvenex.pfc.search.msg.ErrorMessages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

/**
 * Abstract class in charge of the generation of the searches to a concrete 
 * search engine.
 */
public abstract class SearchGenerator {

	/**
	 * Query a search engine and return the result of the query.
	 * @param query search query to be performed.
	 * @return String with the result of the overall query
	 * @throws SearchGeneratorException error generating the search
	 */
	public abstract String getQueryResult(String query) 
		throws SearchGeneratorException;

	/**
	 * Reads the answer of the search engine. The whole response is copied
	 * line by line into a single String.
	 * @param conn connection to the search engine.
	 * @return String with the result of the overall query.
	 */
	protected String sendQuery(URLConnection conn) throws SearchGeneratorException {
		String answer = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader rd = null;
		
		try {
			is = conn.getInputStream();
			// The answer is decoded with the platform default charset.
			isr = new InputStreamReader(is);
			rd = new BufferedReader(isr);
			StringBuffer sb = new StringBuffer();

			String line;
			while ((line = rd.readLine()) != null) {
				// readLine drops line terminators, so lines are joined with nothing between them.
				// For example, "a\nb" becomes "ab".
				sb.append(line);
			}

			answer = sb.toString();
			
		} catch (IOException e) {
			throw new SearchGeneratorException(ErrorMessages.ERROR_COMMUNICATION.getValue(), e);
			
		} finally {
			// Closing the reader also closes the streams it wraps. The later calls are then
			// redundant, and closeQuietly ignores any errors.
			if (rd != null) {
				IOUtils.closeQuietly(rd);
			}
			
			if (isr != null) {
				IOUtils.closeQuietly(isr);
			}
			
			if (is != null) {
				IOUtils.closeQuietly(is);
			}
		}
		
		// On a normal return the answer is never null; an empty body gives an empty string.
		return answer;
	}
}
