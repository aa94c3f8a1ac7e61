/*
 * Runs the query client once from the command line. It opens the database and security property
 * files and builds the user profile through ProfileFactory, using this host's IP address and the
 * given port. It then sends the query through AnonymousQueriesClient and writes the answer to an
 * HTML file. Every failure is logged rather than thrown, and the finally block closes whatever
 * streams were opened.
 */
package edu.garvenex.pfc.anonymous;

import edu.garvenex.pfc.anonymous.msg.ErrorMessages;
import edu.garvenex.pfc.profile.ProfileFactory;
import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.service.AnonymousQueriesClient;
import edu.garvenex.pfc.social.data.SocialNetworkProfileXMLHelper;
import edu.garvenex.pfc.social.exception.SocialNetworkException;
import edu.garvenex.pfc.transaction.TransactionCertificateHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the client {@link AnonymousQueriesClient}
 */
public class AnonymousQueriesClientStart {
    
    /** Logger */
    private static final Logger LOGGER = LoggerFactory.getLogger(AnonymousQueriesClientStart.class);

    /**
     * Relative path resolved against the working directory. If ./logs does not exist, opening the
     * file throws FileNotFoundException, which is logged as ERROR_INPUT.
     */
    private static String RESULT_FILE = "./logs/queryresult.html";
    /**
     * Main. Starts the client with the command line parameters.
     * 
     * @param args - database properties file, security properties file, port, query
     */
    public static void main(final String[] args) {
        
        // Declared outside the try so the finally block can close them; null means the stream was
        // never opened.
        InputStream dbProperties = null;
        InputStream secProperties = null;
        FileOutputStream fos = null;

        try {
            // Argument order is database file, security file, port, query; any other count only
            // logs the usage text.
            if (args.length == 4) {
                dbProperties = new FileInputStream(args[0]);
                secProperties = new FileInputStream(args[1]);
                String port = args[2];
                String query = args[3];
                // Can throw UnknownHostException, logged as ERROR_HOST; the address and port are
                // handed to ProfileFactory together.
                InetAddress addr = InetAddress.getLocalHost();
                String ipAddress = addr.getHostAddress();

                // Get a social network XML profile helper
                ProfileXMLHelper xmlHelper = new SocialNetworkProfileXMLHelper(dbProperties);
                // Create the profile factory to configure the user profile
                ProfileFactory factory = new ProfileFactory(xmlHelper, secProperties, ipAddress, port);
                // A null profile ends the run early, but the finally block still closes both
                // property streams.
                Profile profile = factory.getProfile();
                if (profile == null) {
                    LOGGER.error(ErrorMessages.USER_NOT_FOUND.getValue());
                    return;
                }
                
                // Create the transaction certificate helper
                TransactionCertificateHelper transHelper = new TransactionCertificateHelper(profile.getUser(), profile.getContactList());

                // Start a client with the user profile and the query
                AnonymousQueriesClient client = new AnonymousQueriesClient(profile, transHelper);
                String answer = client.sendQueryToContact(profile.getUser(), query);
                
                // Save the query result in an HTML file
                File file = new File(RESULT_FILE);
                // Deleting before the null check means a result from an earlier run never
                // survives, even when this run writes nothing.
                if (file.exists()) {
                    file.delete();
                }
                // No answer (the failure is already logged): nothing to write
                if (answer == null) {
                    return;
                }
                fos = new FileOutputStream(file);
                // The answer is encoded with the platform default charset.
                fos.write(answer.getBytes());
                fos.flush();
                
            } else {
                // Reached for any argument count other than four, including none.
                LOGGER.error(ErrorMessages.USAGE_CLIENT.getValue());
            }

        } catch (FileNotFoundException e) {
            // This catch must stay before IOException, which it extends. It covers the two input
            // files and the result file alike.
            LOGGER.error(ErrorMessages.ERROR_INPUT.getValue(), e);
        } catch (SocialNetworkException e) {
            LOGGER.error(ErrorMessages.ERROR_SOCIAL.getValue(), e);
        } catch (ProfileException e) {
            LOGGER.error(ErrorMessages.ERROR_PROFILE.getValue(), e);
        } catch (UnknownHostException e) {
            LOGGER.error(ErrorMessages.ERROR_HOST.getValue(), e);
        } catch (IOException e) {
            // Catches the remaining I/O failures, such as a failed write of the answer.
            LOGGER.error(ErrorMessages.ERROR_QUERY_RESULT.getValue(), e);
        } finally {
            if (dbProperties != null) {
                IOUtils.closeQuietly(dbProperties);
            }
            if (secProperties != null) {
                IOUtils.closeQuietly(secProperties);
            }
            if (fos != null) {
                IOUtils.closeQuietly(fos);
            }
        }
    }

}
