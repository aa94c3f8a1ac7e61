package edu.garvenex.pfc.commons.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Utility class that builds, writes, reads and searches (XPath) DOM documents.
 */
public class XMLParser {

	private DocumentBuilder builder;
	private XPath xpath;

	/**
	 * Default class constructor.
	 * @throws ParserConfigurationException error configuring the DOM parser
	 */
	public XMLParser() throws ParserConfigurationException {
		this.builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		this.xpath = XPathFactory.newInstance().newXPath();
	}

	/**
	 * Creates an empty document.
	 * @return the new document
	 */
	public Document createDocument() {
		return builder.newDocument();
	}

	/**
	 * Sets the root node of a document.
	 * @param doc XML document
	 * @param root root element
	 */
	public void addRootNode(Document doc, Element root) {
		doc.appendChild(root);
	}

	/**
	 * Creates an element of the document.
	 * @param doc XML document
	 * @param name element name
	 * @return the new element
	 */
	public Element createNode(Document doc, String name) {
		return doc.createElement(name);
	}

	/**
	 * Adds a child element to an element.
	 * @param parent parent element
	 * @param child child element
	 */
	public void addSubnode(Element parent, Element child) {
		parent.appendChild(child);
	}

	/**
	 * Sets an attribute of an element.
	 * @param node element
	 * @param name attribute name
	 * @param value attribute value
	 */
	public void addAttribute(Element node, String name, String value) {
		node.setAttribute(name, value);
	}

	/**
	 * Sets the text content of an element.
	 * @param node element
	 * @param text text content
	 */
	public void addTextContent(Element node, String text) {
		node.setTextContent(text);
	}

	/**
	 * Writes a document to an output stream.
	 * @param doc XML document
	 * @param os output stream
	 * @throws TransformerException error writing the document
	 */
	public void writeDocument(Document doc, OutputStream os) throws TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(doc), new StreamResult(os));
	}

	/**
	 * Parses a document from an input stream.
	 * @param is input stream with the XML data
	 * @return the parsed document
	 * @throws SAXException XML format error
	 * @throws IOException error reading the stream
	 */
	public Document getDocumentFromInputStream(InputStream is) throws SAXException, IOException {
		return builder.parse(is);
	}

	/**
	 * Returns the root element of a document.
	 * @param doc XML document
	 * @return the root element
	 */
	public Element getRootNode(Document doc) {
		return doc.getDocumentElement();
	}

	/**
	 * Returns the first node that matches an XPath expression from a node.
	 * @param node context node
	 * @param expression XPath expression
	 * @return the first matching node or null
	 * @throws XPathExpressionException wrong expression
	 */
	public Node getNodeFromExpression(Node node, String expression) throws XPathExpressionException {
		return (Node) xpath.evaluate(expression, node, XPathConstants.NODE);
	}

	/**
	 * Returns the nodes that match an XPath expression from a node.
	 * @param node context node
	 * @param expression XPath expression
	 * @return the matching nodes
	 * @throws XPathExpressionException wrong expression
	 */
	public NodeList getNodeListFromExpression(Node node, String expression) throws XPathExpressionException {
		return (NodeList) xpath.evaluate(expression, node, XPathConstants.NODESET);
	}
}
