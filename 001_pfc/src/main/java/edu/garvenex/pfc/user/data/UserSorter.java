/*
 * Sorts a list of users in place by t through UserComparator, ascending or descending; a null list
 * is left alone.
 */
package edu.garvenex.pfc.user.data;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserSorter {
	
	
	public void ascSort( List<User> userList ) {
		if( userList != null ) {
			UserComparator comp = new UserComparator();
			Collections.sort( userList, comp );
		}
	}
	
	public void descSort( List<User> userList ) {
		if( userList != null ) {
			UserComparator comp = new UserComparator();
			// Collections.sort is stable, so users with equal t keep their relative order in
			// either direction.
			Comparator<User> reverseComp = Collections.reverseOrder( comp ); 
			Collections.sort( userList, reverseComp );
		}
	}
}
