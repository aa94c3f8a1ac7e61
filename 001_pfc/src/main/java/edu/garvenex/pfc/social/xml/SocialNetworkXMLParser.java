/*
 * Turns a social network XML stream into a map of user entities keyed by user id. parseXMLFile
 * selects each User node, and generateUserEntity builds one entity from it: getUserData reads the
 * attributes and Certificate text, then getContactIdList reads the contact ids. One XMLParser,
 * made in the constructor, serves every call. XPath, SAX and I/O failures are rethrown as
 * SocialNetworkXMLParseException with an ErrorMessages text and the original cause.
 */
package edu.garvenex.pfc.social.xml;

import edu.garvenex.pfc.commons.xml.XMLParser;
import edu.garvenex.pfc.social.data.UserEntity;
import edu.garvenex.pfc.social.exception.SocialNetworkXMLParseException;
import edu.garvenex.pfc.social.msg.ErrorMessages;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * SocialNetwork XML parser
 */
public class SocialNetworkXMLParser {
	/**
	 * Created once in the constructor and reused to read the document and for every XPath lookup.
	 */
	private XMLParser parser;

	/**
	 * Creates the SocialNetwork XML parser
	 * 
	 * @throws SocialNetworkXMLParseException
	 */
	public SocialNetworkXMLParser() throws SocialNetworkXMLParseException {
		try {
			parser = new XMLParser();
		} catch (ParserConfigurationException e) {
			// A parser configuration failure becomes the XML config message, with the cause kept.
			throw new SocialNetworkXMLParseException(
				ErrorMessages.ERROR_XML_CONFIG.getValue(),
				e);
		}
	}

	/**
	 * Returns a userList object from a XML input stream
	 * 
	 * @param is
	 * @return
	 * @throws SocialNetworkXMLParseException
	 */
	public Map<String, UserEntity> parseXMLFile(InputStream is)
        throws SocialNetworkXMLParseException {
		// Keyed by user id, so when two User nodes share an id, only the later one stays in the
		// map.
		Map<String, UserEntity> userList = new HashMap<String, UserEntity>();

		try {
			Document socialNetworkDoc = parser.getDocumentFromInputStream(is);
			// SOCIAL_USER is absolute, so evaluating it from the document element still finds
			// every User under SocialNetwork.
			NodeList userNodeList = parser.getNodeListFromExpression(
				socialNetworkDoc.getDocumentElement(),
				SocialNetworkXPathExpr.SOCIAL_USER.getValue());
			
			for (int i = 0; i < userNodeList.getLength(); i++) {
				Element userNode = (Element) userNodeList.item(i);
				UserEntity userEntity = generateUserEntity(userNode);
				userList.put(userEntity.getId(), userEntity);
			}

		} catch (XPathExpressionException e) {
			// This catch covers the lookup above and the per-user lookups. SAX and I/O errors
			// below both map to the document-format message.
			throw new SocialNetworkXMLParseException(
				ErrorMessages.ERROR_SEARCH_ELEMENT.getValue(),
				e);
			
		} catch (SAXException e) {
			throw new SocialNetworkXMLParseException(
				ErrorMessages.ERROR_XML_DOCUMENT.getValue(),
				e);
			
		} catch (IOException e) {			
			throw new SocialNetworkXMLParseException(
				ErrorMessages.ERROR_XML_DOCUMENT.getValue(),
				e);
		}

		// Input with no matching User nodes returns an empty map rather than failing.
		return userList;
	}

	/**
	 * Returns a UserEntity generated from a XML Element.
	 * 
	 * @param userNode
	 * @return
	 * @throws XPathExpressionException
	 */
	private UserEntity generateUserEntity(Element userNode)
		throws XPathExpressionException {
		UserEntity userEntity = getUserData(userNode);
		List<String> contactIdList = getContactIdList(userNode);

		userEntity.setContactIdList(contactIdList);
		
		return userEntity;
	}

	/**
	 * Returns a UserEntity from User XML node.
	 * 
	 * @param userNode
	 * @return
	 * @throws XPathExpressionException
	 */
	private UserEntity getUserData(Element userNode)
		throws XPathExpressionException {
		UserEntity userEntity = new UserEntity();

		// The three attributes are copied as strings; port is not converted to a number here.
		userEntity.setId(userNode.getAttribute(SocialNetworkXMLTags.ID.getValue()));
		userEntity.setIpAddress(userNode.getAttribute(SocialNetworkXMLTags.IP_ADDRESS.getValue()));
		userEntity.setPort(userNode.getAttribute(SocialNetworkXMLTags.PORT.getValue()));
		
		// The relative path finds this user's Certificate child, and its text content becomes the
		// certificate.
		Element certNode = (Element)parser.getNodeFromExpression(
			userNode,
			SocialNetworkXPathExpr.CERTIFICATE.getValue());
		
		userEntity.setCertificate(certNode.getTextContent());

		return userEntity;
	}

	/**
	 * Returns a String List with the user contacts IDs from XML node.
	 * 
	 * @param userNode
	 * @return
	 * @throws XPathExpressionException
	 */
	private List<String> getContactIdList(Element userNode)
		throws XPathExpressionException {
		// Contacts are found in two steps: the user's ContactList child, then the Contact children
		// of that list.
		Element contactListNode = (Element)parser.getNodeFromExpression(
			userNode,
			SocialNetworkXPathExpr.CONTACT_LIST.getValue());		
		NodeList contactNodeList = parser.getNodeListFromExpression(
			contactListNode,
			SocialNetworkXPathExpr.CONTACT.getValue());
		
		List<String> contactIdList = new ArrayList<String>();
		
		// Ids keep the node list's order, and duplicates are kept; for example, Contact ids a and
		// b give [a, b].
		for (int j = 0; j < contactNodeList.getLength(); j++) {
			Element contactNode = (Element) contactNodeList.item(j);
			String contactId = contactNode.getAttribute(
				SocialNetworkXMLTags.ID.getValue());
			contactIdList.add(contactId);
		}

		return contactIdList;
	}
}
