package edu.garvenex.pfc.anonymous.test;

import edu.garvenex.pfc.anonymous.AnonymousQueriesClientStart;
import edu.garvenex.pfc.anonymous.AnonymousQueriesServiceStart;
import edu.garvenex.pfc.profile.ProfileFactory;
import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.service.AnonymousQueriesClient;
import edu.garvenex.pfc.service.rmi.AnonymousQueriesRemote;
import edu.garvenex.pfc.social.SocialNetworkStart;
import edu.garvenex.pfc.social.data.SocialNetworkProfileXMLHelper;
import edu.garvenex.pfc.social.db.DBConnectionManager;
import edu.garvenex.pfc.social.test.SocialNetworkCleaner;
import edu.garvenex.pfc.transaction.TransactionCertificateHelper;
import edu.garvenex.pfc.user.data.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.Naming;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The three programs run from their mains on the sample network of src/main/resources/sample,
 * moved to this machine's address and to test ports: network A (17111-17113, the three services
 * run) for the client, network B (17121-17123, only the first service runs) for the service, so
 * that the client's queries leave B's selfishness values untouched.
 */
public class AnonymousQueriesTest {

	static final String SAMPLE = "src/main/resources/sample/";
	static final String DB_PROPS = "src/main/resources/db.properties";
	static final String QUERY = "selfishness evaluation";

	private static String ip;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		ip = InetAddress.getLocalHost().getHostAddress();
		// Services start from the database's values, not from a profile left by an earlier run
		new File(ProfileXMLHelper.PROFILE_XML).delete();
		String sample = new String(Files.readAllBytes(Paths.get(SAMPLE + "socialnetwork.xml")), StandardCharsets.UTF_8);
		for (String net : new String[] {"2", "1"}) {
			String network = "target/socialnetwork-" + net + ".xml";
			Files.write(Paths.get(network), sample.replace("127.0.0.1", ip)
					.replaceAll("\\b1710(\\d)\\b", "171" + net + "$1").getBytes(StandardCharsets.UTF_8));
			SocialNetworkCleaner.deleteUsers(network, DB_PROPS);
			SocialNetworkStart.main(new String[] {network, DB_PROPS});
		}
		startService(1, "17111");
		startService(2, "17112");
		startService(3, "17113");
		startService(1, "17121");
	}

	private static void startService(int user, String port) {
		AnonymousQueriesServiceStart.main(new String[] {"DEMO", SAMPLE + "user" + user + "/security.properties", port, DB_PROPS});
	}

	private static Profile profile(int user, String port) throws Exception {
		try (InputStream db = new FileInputStream(DB_PROPS);
				InputStream sec = new FileInputStream(SAMPLE + "user" + user + "/security.properties")) {
			return new ProfileFactory(new SocialNetworkProfileXMLHelper(db), sec, ip, port).getProfile();
		}
	}

	@Test
	public void testLoaderStoresUsersAndContacts() throws Exception {
		Properties props = new Properties();
		try (InputStream db = new FileInputStream(DB_PROPS)) {
			props.load(db);
		}
		DBConnectionManager dbConnMng = new DBConnectionManager(props);
		try (PreparedStatement ps = dbConnMng.getConnection().prepareStatement(
				"SELECT COUNT(*) FROM users u JOIN contacts c ON c.user_id = u.id WHERE u.ip_address = ? AND u.port LIKE ?")) {
			ps.setString(1, ip);
			ps.setString(2, "1711_");
			ResultSet rs = ps.executeQuery();
			rs.next();
			// Three users, each a contact of the two others
			Assert.assertEquals(6, rs.getInt(1));
		} finally {
			dbConnMng.closeConnection();
		}
	}

	@Test
	public void testServiceAnswersContactsOnly() throws Exception {
		String serviceId = ip + ":17121";
		Profile contact = profile(2, "17122");
		AnonymousQueriesClient fromContact = new AnonymousQueriesClient(contact,
				new TransactionCertificateHelper(contact.getUser(), contact.getContactList()));
		String answer = fromContact.sendQueryToContact(contact.getContactList().get(serviceId), QUERY);
		Assert.assertTrue(answer, answer.contains("QuerySubmittingHelper.java"));

		// A certificate signed for another query is refused
		String transCert = new TransactionCertificateHelper(contact.getUser(), contact.getContactList())
				.generateTransactionCertificate("another query", serviceId, contact.getKeystore(), contact.getAlias(), contact.getPassword());
		AnonymousQueriesRemote service = (AnonymousQueriesRemote) Naming.lookup(
				AnonymousQueriesRemote.PROTOCOL + serviceId + AnonymousQueriesRemote.SERVICE);
		Assert.assertNull(service.getAnswer(QUERY, transCert, contact.getUser().getUserId()));

		// A user of another network, though it signs rightly, is no contact
		Profile stranger = profile(2, "17112");
		User dest = new User();
		dest.setUserId(serviceId);
		Assert.assertNull(new AnonymousQueriesClient(stranger,
				new TransactionCertificateHelper(stranger.getUser(), stranger.getContactList())).sendQueryToContact(dest, QUERY));
	}

	@Test
	public void testClientWritesAnswer() throws Exception {
		File result = new File("logs/queryresult.html");
		result.delete();
		AnonymousQueriesClientStart.main(new String[] {DB_PROPS, SAMPLE + "user1/security.properties", "17111", QUERY});
		String page = new String(Files.readAllBytes(result.toPath()), StandardCharsets.UTF_8);
		Assert.assertTrue(page, page.contains("<title>" + QUERY + " - Search</title>"));
		Assert.assertTrue(page, page.contains("QuerySubmittingHelper.java"));
	}

	@Test
	public void testClientUserNotInNetwork() throws Exception {
		File result = new File("logs/queryresult.html");
		result.delete();
		// No user of the network is on port 17119: an error is logged and no answer written
		AnonymousQueriesClientStart.main(new String[] {DB_PROPS, SAMPLE + "user1/security.properties", "17119", QUERY});
		Assert.assertFalse(result.exists());
		// The user's own service (network B, user 2) isn't running: no answer, nothing written
		AnonymousQueriesClientStart.main(new String[] {DB_PROPS, SAMPLE + "user2/security.properties", "17122", QUERY});
		Assert.assertFalse(result.exists());
	}
}
