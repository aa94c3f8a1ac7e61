/*
 * Command-line entry point that opens the XML data file and the database properties file named by
 * its two arguments, then builds a SocialNetwork from them and runs init to load the data. Once
 * construction succeeds, the database connection is closed even if init throws.
 */
package edu.garvenex.pfc.social;

import edu.garvenex.pfc.social.exception.SocialNetworkException;
import edu.garvenex.pfc.social.msg.ErrorMessages;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SocialNetworkStart {

	private static final Logger LOGGER = LoggerFactory.getLogger(SocialNetworkStart.class);
	
	public static void main(String[] args) throws SocialNetworkException {
		InputStream socialNetworkXml=null;
		InputStream dbProperties=null;
		
		try {
			if(args.length == 2) {

                String socialPath = args[0];
				String dbPropsPath = args[1];
                				
				socialNetworkXml = new FileInputStream(socialPath);
				dbProperties = new FileInputStream(dbPropsPath);

				SocialNetwork socialNetwork = new SocialNetwork(socialNetworkXml, dbProperties);
				try {
					socialNetwork.init();
				} finally {
					// If both init and close throw, the exception from close replaces the one from
					// init.
					socialNetwork.close();
				}
			}
			else {
				LOGGER.error(ErrorMessages.USAGE.getValue());
			}
			
		} catch (IOException e) {
			LOGGER.error(ErrorMessages.ERROR_INPUT_FILES.getValue(), e);
		} finally {
			// Either stream may still be null if a FileInputStream constructor threw first.
			if(socialNetworkXml != null) {
				IOUtils.closeQuietly(socialNetworkXml);
			}
			if(dbProperties != null) {
				IOUtils.closeQuietly(dbProperties);
			}
		}
	}
}
