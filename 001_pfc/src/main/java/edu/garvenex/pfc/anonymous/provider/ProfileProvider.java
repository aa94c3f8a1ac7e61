/*
 * Turns the service's command-line arguments into a profile in two steps. getProfileXMLHelper maps
 * the network name in args[0] to a helper, built from the database file in args[3]. getProfile
 * uses that helper with the security file in args[1], the port in args[2] and this host's IP
 * address. Neither method throws checked exceptions: each logs and returns null, and getProfile
 * returns null straight away when given a null helper.
 */
package edu.garvenex.pfc.anonymous.provider;

import edu.garvenex.pfc.anonymous.msg.ErrorMessages;
import edu.garvenex.pfc.profile.ProfileFactory;
import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.social.data.SocialNetworkProfileXMLHelper;
import edu.garvenex.pfc.social.exception.SocialNetworkException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides user profile information from a social network.
 */
public class ProfileProvider {

    /** Logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(ProfileProvider.class);

    /**
     * Returns a profile XML helper plug in from the social network type.
     * 
     * @param args - command line arguments
     * @return a profile XML helper plug in
     */
    public ProfileXMLHelper getProfileXMLHelper(final String[] args) {
        ProfileXMLHelper xmlHelper = null;
        InputStream dbProperties = null;

        try {
            // Upper-casing lets "demo" match DEMO. The caller must supply at least one argument,
            // since args[0] is read unchecked.
            String socialNetwork = args[0].toUpperCase();
            if (socialNetwork.equals(SocialNetworkType.DEMO.toString())) {
                // DEMO needs all four arguments; with three, an error is logged and the helper
                // stays null.
                if (args.length == 4) {
                    dbProperties = new FileInputStream(args[3]);
                    xmlHelper = new SocialNetworkProfileXMLHelper(dbProperties);
                    
                } else {
                    LOGGER.error(ErrorMessages.ERROR_SOCIAL_PARAMETERS.getValue(), socialNetwork, 4);
                }
            } else {
                // Every other name, including FACEBOOK, TWITTER and TUENTI, is rejected here.
                LOGGER.error(ErrorMessages.SOCIAL_NOT_AVAILABLE.getValue(), socialNetwork);
            }
        } catch (SocialNetworkException e) {
            LOGGER.error(ErrorMessages.ERROR_SOCIAL.getValue());
        } catch (IOException e) {
            LOGGER.error(ErrorMessages.ERROR_INPUT.getValue());
        } finally {
            // The stream is closed before the helper is returned, so the helper cannot read from
            // it later.
            if (dbProperties != null) {
                IOUtils.closeQuietly(dbProperties);
            }
        }
        // Null after any rejection or caught error, which makes getProfile return null in turn.
        return xmlHelper;
    }

    /**
     * Returns a profile from a XML helper.
     * 
     * @param args - command line arguments
     * @param xmlHelper - XML helper
     * @return a profile
     */
    public Profile getProfile(final String[] args, final ProfileXMLHelper xmlHelper) {
        Profile profile = null;
        InputStream secProperties = null;
        try {
            // With a null helper nothing is read and null is returned without a further log entry.
            if (xmlHelper != null) {
                InetAddress addr = InetAddress.getLocalHost();
                String ipAddress = addr.getHostAddress();
                secProperties = new FileInputStream(args[1]);
                String port = args[2];

                // Create the profile factory to configure the user profile
                ProfileFactory factory = new ProfileFactory(xmlHelper, secProperties, ipAddress, port);
                profile = factory.getProfile();
                if (profile == null) {
                    LOGGER.error(ErrorMessages.USER_NOT_FOUND.getValue());
                }
            }

        } catch (UnknownHostException e) {
            LOGGER.error(ErrorMessages.ERROR_HOST.getValue());
        } catch (ProfileException e) {
            LOGGER.error(ErrorMessages.ERROR_PROFILE.getValue());
        } catch (IOException e) {
            LOGGER.error(ErrorMessages.ERROR_INPUT.getValue());
        } finally {
            if (secProperties != null) {
                IOUtils.closeQuietly(secProperties);
            }
        }

        // Null when the helper is missing, the user is not found, or an error was caught; the
        // cause of a caught exception is not logged.
        return profile;
    }

}
