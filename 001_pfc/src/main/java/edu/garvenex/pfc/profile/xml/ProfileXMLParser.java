package edu.garvenex.pfc.profile.xml;

import edu.garvenex.pfc.commons.security.CertificateHelper;
import edu.garvenex.pfc.commons.security.exception.CertificateHelperException;
import edu.garvenex.pfc.commons.xml.XMLParser;
import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;
import edu.garvenex.pfc.profile.msg.ErrorMessages;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Utility class that transforms profile data to XML and from the XML file
 * format.
 */
public class ProfileXMLParser {

	/**
	 * Helper that has all the methods needed for transforming the objects into a 	 
	 * XML file.
	 */
	private XMLParser parser;

	/**
	 * Default class constructor.
	 * @throws ProfileException a profile exception
	 */
	public ProfileXMLParser() throws ProfileException {
		// A configuration failure is reported as ERROR_XML_CONFIG, unlike the read and write
		// errors of this class.
		try {
			this.parser = new XMLParser();

		} catch (ParserConfigurationException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_CONFIG.getValue(), e);
		}
	}

	/**
	 * Transforms the agent profile data writes it into a XML File. The XML
	 * file is located specified as a parameter.
	 * @param profile agent profile data.
	 * @param xmlProfile location of the XML file
	 * @throws ProfileException error generating the profile XML file.
	 */
	public void profileToXMLFile(Profile profile, File xmlProfile) 
			throws ProfileException {
		FileOutputStream os = null;
		
		try {
			// The file is opened, and so truncated, before the user and contact list are checked.
			// If either is null, the file is left empty.
			os = new FileOutputStream(xmlProfile);
			
			User user = profile.getUser();
			UserList contactList = profile.getContactList();
			
			// Both the user and the contact list are required; otherwise no XML is written.
			if (user != null && contactList != null) {
				// Create the document
				Document doc = parser.createDocument();
				
				// Create user root node
				Element userNode = this.createUserNode(doc, user);
				// The owner's User element is the document root. Its Certificate comes first, then
				// the ContactList, which holds one User element per contact.
				parser.addRootNode(doc, userNode);
		
				// Create ContactList nodes
				Element contactsNode = this.createContactsNode(doc, contactList);
				parser.addSubnode(userNode, contactsNode);
	
				// Create XML file
				parser.writeDocument(doc, os);
			}
			
		} catch (TransformerException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_PROFILE.getValue(), e);
		
		} catch (CertificateHelperException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_PROFILE.getValue(), e);
		
		} catch (FileNotFoundException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_PROFILE.getValue(), e);
			
		} finally {
			if (os != null) {
				// The stream is closed on success and on failure, and errors while closing are
				// ignored.
				IOUtils.closeQuietly(os);
			}
		}
	}

	/**
	 * Generates the profile data contained in the file specified as a
	 * parameter.
	 * @param xmlFile XML profile.
	 * @return Profile A <code>Profile</code> object.
	 */
	public Profile profileFromXMLFile(File xmlFile) throws ProfileException {
		InputStream is = null;
		Profile profile = null;
				
		try {
			is = new FileInputStream(xmlFile);

			// The root element must be the owner's User element, matching what profileToXMLFile
			// writes.
			Document profileXML = parser.getDocumentFromInputStream(is);
			Element userNode = parser.getRootNode(profileXML);
			
			User user = this.getUserFromUserNode(userNode);
			UserList contactList = this.getUserListFromUserNode(userNode);
			
			profile = new Profile();
			profile.setUser(user);
			profile.setContactList(contactList);

		} catch (FileNotFoundException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_PROFILE.getValue(), e);

		} catch (SAXException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_PROFILE.getValue(), e);

		} catch (IOException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_PROFILE.getValue(), e);

		} catch (XPathExpressionException e) {
			throw new ProfileException(ErrorMessages.ERROR_SEARCH_ELEMENT.getValue(), e);

		} catch (CertificateHelperException e) {
			throw new ProfileException(ErrorMessages.ERROR_XML_PROFILE.getValue(), e);

		} finally {
			if (is != null) {
				IOUtils.closeQuietly(is);
			}
		}

		// Only the user and contact list come from the file. The keystore, alias and password are
		// set afterwards by ProfileFactory.
		return profile;
	}

	/**
	 * Generates a XML node containing all the contacts of a user.
	 * @param doc XML document.
	 * @param contactList user contact list.
	 * @return XML node object containing all the user contacts.
	 */
	private Element createContactsNode(Document doc, UserList contactList) 
			throws CertificateHelperException {
		Element contactsNode = 
			parser.createNode(doc, ProfileXMLTags.CONTACTLIST_NODE.getValue());

		// Writing the sorted list keeps the order of contacts in the file stable between saves.
		List<User> userList = contactList.getSortedList();

		for (User user : userList) {
			Element userNode = this.createUserNode(doc, user);
			parser.addSubnode(contactsNode, userNode);
		}

		return contactsNode;
	}

	/**
	 * Generates a XML node containing a user.
	 * @param doc XML document.
	 * @param user A <code>User</code> object.
	 * @return XML node object containing the user.
	 */
	private Element createUserNode(Document doc, User user) 
			throws CertificateHelperException {
		//Create the User Node
		Element userNode = parser.createNode(doc, ProfileXMLTags.USER_NODE.getValue());
		// These values are written as decimal text and read back with Long.parseLong and
		// Double.parseDouble, so both sides must keep the same formats. For example, a p of 0.5 is
		// stored as "0.5".
		parser.addAttribute(userNode, ProfileXMLTags.ID.getValue(), user.getUserId());
		parser.addAttribute(userNode, ProfileXMLTags.T.getValue(), Long.toString(user.getT()));
		parser.addAttribute(userNode, ProfileXMLTags.TAU.getValue(), Long.toString(user.getTau()));
		parser.addAttribute(userNode, ProfileXMLTags.P.getValue(), Double.toString(user.getP()));

		//Create node for the certificate
		Element certNode = parser.createNode(doc, ProfileXMLTags.CERTIFICATE_NODE.getValue());
		
		CertificateHelper certHelper = new CertificateHelper();
		// The certificate is stored as Base64 text inside its own element and decoded again by
		// getUserFromUserNode.
		String certStr = certHelper.getCertificateB64Format(user.getCert());
		
		parser.addTextContent(certNode, certStr);
		parser.addSubnode(userNode, certNode);

		return userNode;
	}

	/**
	 * Parses and generates the user data from a user XML node.
	 * @param userNode XML node containing a user.
	 * @return User object.
	 */
	private User getUserFromUserNode(Element userNode) throws XPathExpressionException, 
		CertificateHelperException {

		User user = new User();
		user.setUserId(userNode.getAttribute(ProfileXMLTags.ID.getValue()));
		// A missing or non-numeric t, tau or p attribute throws NumberFormatException. It is
		// unchecked, so it is not turned into a ProfileException.
		user.setT(Long.parseLong(userNode.getAttribute(ProfileXMLTags.T.getValue())));
		user.setTau(Long.parseLong(userNode.getAttribute(ProfileXMLTags.TAU.getValue())));
		user.setP(Double.parseDouble(userNode.getAttribute(ProfileXMLTags.P.getValue())));
		
		// The expression is relative to the given user node, so each user gets its own Certificate
		// child.
		Element certNode = 
			(Element) parser.getNodeFromExpression(userNode, ProfileXPathExpr.CERTIFICATE.getValue());
		
		String b64Cert = certNode.getTextContent();
		
		CertificateHelper certHelper = new CertificateHelper();
		Certificate cert = certHelper.getCertificateFromB64Format(b64Cert);
		user.setCert(cert);

		return user;
	}

	/**
	 * Parses and generates the list of contacts of a user (user list) from a 
	 * user node.
	 * @param userNode XML element containing the list of contacts of a user
	 * @return UserList A <code>UserList</code> object.
	 */
	private UserList getUserListFromUserNode(Element userNode)
			throws XPathExpressionException, CertificateHelperException {

		UserList contactList = new UserList();

		Element contactListNode = 
			(Element) parser.getNodeFromExpression(userNode, ProfileXPathExpr.CONTACT_LIST.getValue());

		NodeList contactNodeList = 
			parser.getNodeListFromExpression(contactListNode, ProfileXPathExpr.PROFILE_USER.getValue());

		for(int j = 0 ; j < contactNodeList.getLength() ; j++) {
			// The cast assumes the expression only matches elements.
			Element contactNode = (Element) contactNodeList.item(j);
			User user = this.getUserFromUserNode(contactNode);
			
			// Contacts are keyed by the user id read from their id attribute.
			contactList.add(user.getUserId(), user);
		}

		return contactList;
	}
}
