package edu.garvenex.pfc.social.test;

import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.profile.xml.ProfileXMLParser;
import edu.garvenex.pfc.social.SocialNetwork;
import edu.garvenex.pfc.social.SocialNetworkStart;
import edu.garvenex.pfc.social.data.SocialNetworkProfileMapper;
import edu.garvenex.pfc.social.data.SocialNetworkProfileXMLHelper;
import edu.garvenex.pfc.social.exception.SocialNetworkException;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * SocialNetwork testing
 */
public class SocialNetworkTest {
	/**
	 * Relative paths, so they resolve against the working directory the tests run from.
	 */
	static final String DB_FOLDER = "./resources/db/";
	static final String LOGS_FOLDER = "./logs/";
	
	/**
	 * Static, yet reassigned before and closed after every test, so each test gets fresh streams
	 * positioned at the start.
	 */
	private static InputStream socialNetworkXml;
	private static InputStream dbProperties;
	
    @Before
	public void setUpBeforeClass() throws Exception {
		String socialPath = DB_FOLDER + "socialnetwork_2.xml";
		String dbPropsPath = DB_FOLDER + "jdbc.oracle.properties";
		// Each test starts from the network loaded afresh, whatever ran before it.
		SocialNetworkCleaner.deleteUsers(socialPath, dbPropsPath);
		SocialNetworkStart.main(new String[] {socialPath, dbPropsPath});
		
		socialNetworkXml = new FileInputStream(socialPath);
		dbProperties = new FileInputStream(dbPropsPath);
	}
	
	@After
	public void tearDown() {
		// closeQuietly ignores null and swallows close errors, so a failing close cannot mask a
		// test failure.
		IOUtils.closeQuietly(socialNetworkXml);
		IOUtils.closeQuietly(dbProperties);
	}
	
	@Test
	public void testSocialNetworkInit() throws Exception {
		// Calls deleteUsers again after the setup load and before init. There are no assertions,
		// so the test passes unless construction, init or close throws.
		SocialNetworkCleaner.deleteUsers(DB_FOLDER + "socialnetwork_2.xml", DB_FOLDER + "jdbc.oracle.properties");
		SocialNetwork socialNetwork = new SocialNetwork(
			socialNetworkXml, dbProperties);
		
		socialNetwork.init();
		socialNetwork.close();
	}

	@Test
	public void testProfileMapper() throws SocialNetworkException {
		SocialNetworkProfileMapper mapper =
			new SocialNetworkProfileMapper(dbProperties);

		Profile profile = mapper.getProfileFromUserAddress(
		    "192.168.1.33", "5555");

		// Getting contact list
		UserList userList = profile.getContactList();
		List<User> contactList = userList.getSortedList();
		Assert.assertNotNull(
			"Check if contactList is not null",
			contactList);
		
		Assert.assertEquals(
			"Check if data is correct",
			"192.168.1.33:5555", profile.getUser().getUserId());

		showData(profile, contactList);
	}

	@Test
	public void testProfileDownloader()
		throws SocialNetworkException, ProfileException, IOException {
		ProfileXMLHelper helper =
			new SocialNetworkProfileXMLHelper(dbProperties);
		
		File file = new File(LOGS_FOLDER + "profile.xml");

		// Same address and port as testProfileMapper, plus a file under LOGS_FOLDER, with the same
		// checks afterwards.
		Profile profile = helper.downloadProfile(
		    "192.168.1.33", "5555", file);

		// Getting contact list
		UserList userList = profile.getContactList();
		List<User> contactList = userList.getSortedList();
		Assert.assertNotNull(
			"Check if contactList is not null",
			contactList);
		
		Assert.assertEquals(
			"Check if data is correct",
			"192.168.1.33:5555", profile.getUser().getUserId());

		showData(profile, contactList);
	}

	@Test
	public void testProfileUpdatedAfterDownload()
		throws SocialNetworkException, ProfileException {
		ProfileXMLHelper helper =
			new SocialNetworkProfileXMLHelper(dbProperties);
		File file = new File(LOGS_FOLDER + "profile.xml");

		// The second lookup on the same helper needs the connection again
		helper.downloadProfile("192.168.1.33", "5555", file);
		// The profile asserted is the one updateProfile returns, not the one from downloadProfile.
		Profile profile = helper.updateProfile("192.168.1.33", "5555", file);

		Assert.assertEquals(
			"Check if data is correct",
			"192.168.1.33:5555", profile.getUser().getUserId());
	}

	@Test
	public void testProfileUpdater()
		throws SocialNetworkException, ProfileException, IOException {
		ProfileXMLHelper helper =
			new SocialNetworkProfileXMLHelper(dbProperties);
		
		File file = new File(LOGS_FOLDER + "profile_values.xml");

		// Uses profile_values.xml, the same file testProfileFromXML reads.
		Profile profile = helper.updateProfile(
		    "192.168.1.33", "5555", file);

		// Getting contact list
		UserList userList = profile.getContactList();
		List<User> contactList = userList.getSortedList();
		Assert.assertNotNull(
			"Check if contactList is not null",
			contactList);
		
		Assert.assertEquals(
			"Check if data is correct",
			"192.168.1.33:5555", profile.getUser().getUserId());
		
		showData(profile, contactList);
	}

	@Test
	public void testProfileFromXML() throws ProfileException {
		ProfileXMLParser parser = new ProfileXMLParser();
		
		File file = new File(LOGS_FOLDER + "profile_values.xml");

		Profile profile = parser.profileFromXMLFile(file);

		// Getting contact list
		UserList userList = profile.getContactList();
		List<User> contactList = userList.getSortedList();
		Assert.assertNotNull(
			"Check if contactList is not null",
			contactList);
		
		Assert.assertEquals(
			"Check if data is correct",
			"192.168.1.33:5555", profile.getUser().getUserId());
		
		showData(profile, contactList);
	}

	@Test
	public void testProfileFromXMLOwnerNotContact() throws ProfileException {
		ProfileXMLParser parser = new ProfileXMLParser();
		Profile profile = parser.profileFromXMLFile(new File(LOGS_FOLDER + "profile_values.xml"));
		// The round trip is written under target rather than LOGS_FOLDER.
		File file = new File("target/profile_contacts.xml");

		// A profile whose contact list leaves out its owner reads back the same
		profile.getContactList().remove("192.168.1.33:5555");
		parser.profileToXMLFile(profile, file);

		// Rereads the written file with the same parser rather than checking the in-memory
		// profile.
		Assert.assertFalse(
			"Check if the owner is not a contact",
			parser.profileFromXMLFile(file).getContactList().contains("192.168.1.33:5555"));
	}

	/**
	 * Prints the contact ids, then the owner's id, certificate, getP, getT and getTau values to
	 * standard output; it asserts nothing.
	 */
	private void showData(Profile profile, List<User> contactList) {
		for (User user : contactList) {
			System.out.println(user.getUserId());
		}
		
		System.out.println(profile.getUser().getUserId());
		System.out.println(profile.getUser().getCert());
		System.out.println(profile.getUser().getP());
		System.out.println(profile.getUser().getT());
		System.out.println(profile.getUser().getTau());
	}
}
