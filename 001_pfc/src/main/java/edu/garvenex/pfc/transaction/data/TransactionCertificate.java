/*
 * Carries the four parts of a transaction certificate as plain strings: the query, the source
 * user, the destination user and a timestamp. Nothing is parsed or checked, and every field starts
 * as null.
 */
package edu.garvenex.pfc.transaction.data;

/**
 * Transaction Certificate data: query, source user, destination user and timestamp.
 *
 */
public class TransactionCertificate {

	private String q;
	private String userSrc;
	private String userDst;
	private String timestamp;

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}

	public String getUserSrc() {
		return userSrc;
	}

	public void setUserSrc(String userSrc) {
		this.userSrc = userSrc;
	}

	public String getUserDst() {
		return userDst;
	}

	public void setUserDst(String userDst) {
		this.userDst = userDst;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
