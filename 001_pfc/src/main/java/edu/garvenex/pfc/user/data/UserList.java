/*
 * Keeps users in a HashMap keyed by the identifier passed to add, which need not equal the user's
 * own userId. getSortedList returns a new list ordered by t, highest first, and getCopy builds a
 * second map holding the same User objects.
 */
package edu.garvenex.pfc.user.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserList {

	private Map<String, User>	userList	= new HashMap<String, User>();

	public User get(String userId) {
		return userList.get(userId);
	}

	public void add(String userId, User user) {
		userList.put(userId, user);
	}

	/**
	 * User does not override equals, so this scans every value and matches only the same object.
	 */
	public boolean contains(User user) {
		return userList.containsValue(user);
	}

	public boolean contains(String userId) {
		return userList.containsKey(userId);
	}

	public void remove(String userId) {
		userList.remove(userId);
	}

	public void remove(User user) {
		// Looks up by the user's own userId, so an entry added under a different key is not
		// removed.
		userList.remove(user.getUserId());
	}

	public boolean isEmpty() {
		return userList.isEmpty();
	}

	public int size() {
		return userList.size();
	}

	public void clear() {
		userList.clear();
	}

	public List<User> getSortedList() {
		UserSorter sorter = new UserSorter();
		List<User> listUsers = new ArrayList<User>( userList.values() );
		sorter.descSort( listUsers );
		return listUsers;
	}
	
	public UserList getCopy() {
		UserList copyList = new UserList();
		for( String key : userList.keySet() ) {
			User copyUser = userList.get( key );
			copyList.add( key, copyUser );
		}
		return copyList;
	}
	
}
