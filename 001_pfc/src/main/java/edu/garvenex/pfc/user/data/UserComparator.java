/*
 * Orders users by their t value, smallest first, by boxing and comparing the two longs.
 */
package edu.garvenex.pfc.user.data;

import java.util.Comparator;

public class UserComparator implements Comparator<User> {

	@Override
	public int compare(User user1, User user2) {
		return new Long( user1.getT() ).compareTo( new Long( user2.getT() ) );
	}
	
}
