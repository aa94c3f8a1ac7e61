/*
 * Holds the agent's profile as plain mutable state: its user, its contact list, and the keystore
 * with the alias and password that are passed on for signing. Each field has its own getter and
 * setter, with no checks.
 */
package edu.garvenex.pfc.profile.data;

import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.security.KeyStore;

/**
 * Profile of the agent: its user, its contact list and the keystore data it signs with.
 */
public class Profile {

	private User user;
	private UserList contactList;
	private KeyStore keystore;
	private String alias;
	/**
	 * The setter keeps the given array and the getter returns that same array, so a caller that
	 * clears it also clears it here.
	 */
	private char[] password;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public UserList getContactList() {
		return contactList;
	}

	public void setContactList(UserList contactList) {
		this.contactList = contactList;
	}

	public KeyStore getKeystore() {
		return keystore;
	}

	public void setKeystore(KeyStore keystore) {
		this.keystore = keystore;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public char[] getPassword() {
		return password;
	}

	public void setPassword(char[] password) {
		this.password = password;
	}
}
