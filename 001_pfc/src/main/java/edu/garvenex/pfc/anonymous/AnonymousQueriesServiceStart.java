package edu.garvenex.pfc.anonymous;

import edu.garvenex.pfc.anonymous.msg.ErrorMessages;
import edu.garvenex.pfc.anonymous.msg.InfoMessages;
import edu.garvenex.pfc.anonymous.provider.ProfileProvider;
import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.search.GoogleSearchGenerator;
import edu.garvenex.pfc.search.SearchGenerator;
import edu.garvenex.pfc.service.AnonymousQueriesService;
import edu.garvenex.pfc.service.exception.AnonymousQueryServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the service {@link AnonymousQueriesService}
 */
public class AnonymousQueriesServiceStart {

    /** Logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(AnonymousQueriesServiceStart.class);

    /**
     * Main. Starts the service with the command line parameters.
     * 
     * @param args - social network type, security properties file, port, database properties file
     */
    public static void main(final String[] args) {

        try {
            // Three or four arguments pass this check, but DEMO, the only network the provider
            // accepts, needs all four.
            LOGGER.info(InfoMessages.PROCESS_START.getValue());
            
            // args: social network type, security properties file, port, database properties file
            if (args.length != 3 && args.length != 4) {
                LOGGER.error(ErrorMessages.USAGE_SERVICE.getValue());
            } else {
                // Create a profile provider to retrieve the service profile
                ProfileProvider provider = new ProfileProvider();
                // Retrieve the social network plug in
                ProfileXMLHelper xmlHelper = provider.getProfileXMLHelper(args);
                // Retrieve the profile
                Profile profile = provider.getProfile(args, xmlHelper);
                // Null when the network is unsupported, an argument or file is wrong, or the user
                // is not found. The provider has already logged the cause, so nothing more is
                // logged here.
                if (profile != null) {
                    LOGGER.info(InfoMessages.USER_FOUND.getValue(), profile.getUser().getUserId());
                    
                    // Create the search generator
                    SearchGenerator search = new GoogleSearchGenerator();
                    
                    // Start the AnonymousQueriesService
                    AnonymousQueriesService service = new AnonymousQueriesService();
                    // A non-null profile implies a non-null helper, since getProfile does nothing
                    // without one.
                    service.start(profile, search, xmlHelper);
                }
            }

        } catch (AnonymousQueryServiceException e) {
            // Only the fixed message is logged, not the exception.
            LOGGER.error(ErrorMessages.ERROR_SERVICE.getValue());
        }
    }

}
