package edu.garvenex.pfc.transaction.data;

import org.bouncycastle.util.encoders.Base64;

/**
 * Transaction Certificate serialization and deserialization.  
 * 
 *
 */
public class TransactionCertificateSerializer {
	
	/**
	 * Splitting in deserialize treats every '|' character as a separator, so no field value may
	 * contain '|'. Both directions must use the same value.
	 */
	public static String SEPARATOR = "||"; 

	/**
	 * Serializes a Transaction Certificate object flattening the objects with fields separated by fixed separator.
	 * After serialization the result is stored Base64 encoded.
	 * @param tc Transaction Certificate object to serialize.
	 * @return Transaction Certificate serialized and Base64 encoded.
	 **/
	
	public byte[] serialize(TransactionCertificate tc){
		
		// Fields are joined in a fixed order: Q, source user, destination user, timestamp.
		// Deserialize reads them back by position. For example, Q "Query", users "user1" and
		// "user2" and timestamp "1319985033608" give "Query||user1||user2||1319985033608". A null
		// field throws NullPointerException from concat.
		String serialized =	tc.getQ().concat(SEPARATOR).
			concat(tc.getUserSrc()).concat(SEPARATOR).
			concat(tc.getUserDst()).concat(SEPARATOR).				
			concat(tc.getTimestamp()); 		

		// Uses the platform default charset, as deserialize does, so both ends must share it.
		return this.encode(serialized.getBytes());

	}
	
	/**
	 * Deserializes a flat Transaction Certificate after Base64 decoding it.
	 * @param tcSerial Transaction Certificate serialized and Base64 encoded.
	 * @return tc Transaction Certificate object deserialized, or null if fields are missing.
	 */
	
	public TransactionCertificate deserialize(byte[] tcSerial){
		
		TransactionCertificate tc = new TransactionCertificate(); 
		String serialized = new String(this.decode(tcSerial));
		// String expression with separator
		String[] serializedFields = serialized.split("[" + SEPARATOR + "]+");
		
		// Fewer than four fields makes an index throw, which is mapped to a null result. Any
		// fields past the fourth are ignored.
		try{
			tc.setQ(serializedFields[0]);
			tc.setUserSrc(serializedFields[1]);
			tc.setUserDst(serializedFields[2]);
			tc.setTimestamp(serializedFields[3]);
		}catch(ArrayIndexOutOfBoundsException e){
			tc = null;
		}
		
		return tc;
		
	}
	
	/** 
	 * Encodes the serialized Transaction Certificate using Base64 encoding 
	 * @param  data Transaction Certificate in byte array format (bytes)
	 * @return Transaction Certificate in byte array format (Base64)
	 */
	
	public byte[] encode(byte[] data){
		
		return Base64.encode(data);
	}
	
	/**
	 * Decodes the serialized Transaction Certificate using Base64 encoding 
	 * @param data Transaction Certificate in byte array format (Base64)
	 * @return Transaction Certificate in byte array format (bytes)
	 */
	
	public byte[] decode(byte[] data) {
		
		return Base64.decode(data);
		
	}

}
