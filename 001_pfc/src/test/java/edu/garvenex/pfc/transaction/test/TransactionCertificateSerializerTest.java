/*
 * Tests TransactionCertificateSerializer in both directions against one fixed sample. Setup builds
 * a TransactionCertificate, its flat form joined with "||", and the Base64 text of that flat form.
 * The OK tests require exact equality with these constants. The error tests use other values and
 * require inequality, and one expects null for input with no separators. All fixtures are static,
 * built once and only read by the tests.
 */
package edu.garvenex.pfc.transaction.test;

import edu.garvenex.pfc.transaction.data.TransactionCertificate;
import edu.garvenex.pfc.transaction.data.TransactionCertificateSerializer;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JUnit Test class for Transaction Certificate serialization and deserialization.
 * 
 *
 */

public class TransactionCertificateSerializerTest {
	
	private static TransactionCertificateSerializer serializer;
	private static TransactionCertificate tc;
	/**
	 * Must follow serialize's order exactly: query, source, destination, timestamp, each joined by
	 * SEPARATOR.
	 */
	private static String tcSerialDecoded;
	private static String tcSerial;
	
	@BeforeClass
	public static void setUpBeforeClass () {
		serializer = new TransactionCertificateSerializer();
		tc = new TransactionCertificate();
		tc.setQ("Query");
		tc.setUserSrc("user1");
		tc.setUserDst("user2");
		tc.setTimestamp("1319985033608");	
		tcSerialDecoded = "Query||user1||user2||1319985033608";
		// This must stay the Base64 form of tcSerialDecoded, which testEncodeOK and testDecodeOK
		// check in both directions. The flat text is 34 bytes: 11 full groups of 3 give 44
		// characters, and the 1 leftover byte adds 4 more ending in "==", for 48 characters in
		// all.
		tcSerial = "UXVlcnl8fHVzZXIxfHx1c2VyMnx8MTMxOTk4NTAzMzYwOA==";
		
	}

	@Test
	public void testSerializeOK() {
		
		byte[] serial = serializer.serialize(tc);
		// serialize returns Base64 bytes, which are ASCII, so converting them to a String gives
		// text that can be compared with tcSerial.
		String serialStr = new String(serial);
		
		Assert.assertEquals("Check if Serialization is OK: ", tcSerial, serialStr);
		
	}
	
	@Test
	public void testSerializeSerializationError() {
		
		String wrongSerialStr = "V3JvbmcgUXVlcnl8fHVzZXI0fHx1c2VyNXx8MTMxOTk4NTAzMzYxNQ==";
		Assert.assertFalse("Check if Serialization is wrong: ", tcSerial.equals(wrongSerialStr));
		
	}
	
	@Test
	public void testSerializeError() {
		
		// Set wrong object
		TransactionCertificate tcWrong = new TransactionCertificate();
		tcWrong = new TransactionCertificate();
		tcWrong.setQ("Wrong Query");
		tcWrong.setUserSrc("user4");
		tcWrong.setUserDst("user5");
		tcWrong.setTimestamp("1319985033615");		
		
		byte[] wrongSerial = serializer.serialize(tcWrong);
		String wrongSerialStr = new String(wrongSerial);
		
		Assert.assertFalse("Check if data objecte is wrong: ", tcSerial.equals(wrongSerialStr));
		
	}
	
	@Test
	public void testDeserializeOK() {
		
		// deserialize decodes the Base64, splits the text on each run of '|' characters, and
		// assigns fields 0 to 3 in serialize's order.
		TransactionCertificate tcDeserial = serializer.deserialize(tcSerial.getBytes());
		
		Assert.assertEquals("Check if Query is OK: ", tc.getQ(), tcDeserial.getQ());
		Assert.assertEquals("Check if UserSrc is OK: ", tc.getUserSrc(), tcDeserial.getUserSrc());
		Assert.assertEquals("Check if UserDst is OK: ", tc.getUserDst(), tcDeserial.getUserDst());
		Assert.assertEquals("Check if Timestamp is OK: ", tc.getTimestamp(), tcDeserial.getTimestamp());
		
	}
	
	@Test
	public void testDeserializeError() {
		
		// Set wrong object
		String wrongSerialStr = "V3JvbmcgUXVlcnl8fHVzZXI0fHx1c2VyNXx8MTMxOTk4NTAzMzYxNQ==";
		// The assertions below call getters on the result, so this input must decode to at least
		// four fields. A null result would end the test with an exception instead of an assertion
		// failure.
		TransactionCertificate tcDeserial = serializer.deserialize(wrongSerialStr.getBytes());
		
		Assert.assertFalse("Check if Query is wrong: ", tc.getQ().equals(tcDeserial.getQ()));
		Assert.assertFalse("Check if UserSrc is wrong: ", tc.getUserSrc().equals(tcDeserial.getUserSrc()));
		Assert.assertFalse("Check if UserDst is wrong: ", tc.getUserDst().equals(tcDeserial.getUserDst()));
		Assert.assertFalse("Check if Timestamp is wrong: ", tc.getTimestamp().equals(tcDeserial.getTimestamp()));

		
	}
	
	@Test
	public void testDeserializeNullError() {
		
		// Data without separators deserializes to null
		String wrongSerialStr = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
		// deserialize catches the ArrayIndexOutOfBoundsException thrown when fewer than four
		// fields are present, and returns null instead.
		TransactionCertificate tcDeserial = serializer.deserialize(wrongSerialStr.getBytes());
		
		Assert.assertNull("Check if Deserialization is wrong: ", tcDeserial);
		
	}
	
	@Test
	public void testEncodeOK() {
		
		// Tests the Base64 step alone, apart from the joining of fields that serialize also does.
		byte[] encoded = serializer.encode(tcSerialDecoded.getBytes());
		String encodedStr = new String(encoded);
		
		Assert.assertEquals("Check if encoding is OK: ", tcSerial, encodedStr);
		
	}
	
	@Test
	public void testEncodeError() {
		
		String tcSerialDecodedWrong = "Wrong Query||user3||user4||1319985033615";
		byte[] wrongEncoded = serializer.encode(tcSerialDecodedWrong.getBytes());
		String wrongEncodedStr = new String(wrongEncoded);
		
		Assert.assertFalse("Check if encoding is wrong: ", tcSerial.equals(wrongEncodedStr));
		
	}
	
	@Test
	public void testDecodeOK() {
		
		// decode reverses encode byte for byte, so the result must equal the flat form exactly.
		byte[] decoded = serializer.decode(tcSerial.getBytes());
		String decodedStr = new String(decoded);
		
		Assert.assertEquals("Check if decoding is OK: ", tcSerialDecoded, decodedStr);
		
	}
	
	@Test
	public void testDecodeError() {
		
		String wrongSerialStr = "V3JvbmcgUXVlcnl8fHVzZXI0fHx1c2VyNXx8MTMxOTk4NTAzMzYxNQ==";
		byte[] wrongDecoded = serializer.decode(wrongSerialStr.getBytes());
		String wrongDecodedStr = new String(wrongDecoded);
		
		Assert.assertFalse("Check if decoding is wrong: ", tcSerialDecoded.equals(wrongDecodedStr));
		
	}
}
