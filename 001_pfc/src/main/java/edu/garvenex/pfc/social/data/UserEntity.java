package edu.garvenex.pfc.social.data;

import java.util.List;

/**
 * User of the social network as stored in the database: id (ip:port), address, port, Base64
 * certificate and the ids of its contacts.
 */
public class UserEntity {

	private String id;
	private String ipAddress;
	private String port;
	private String certificate;
	private List<String> contactIdList;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public List<String> getContactIdList() {
		return contactIdList;
	}

	public void setContactIdList(List<String> contactIdList) {
		this.contactIdList = contactIdList;
	}
}
