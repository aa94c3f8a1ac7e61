/*
 * JUnit 4 tests that build five users whose tau, t and p rise together from 1 to 5 (p from 0.1 to
 * 0.5). Each ordering test inserts them into a UserList out of order, takes getSortedList and
 * sorts it again with UserSorter. The empty-list tests check that sorting an empty list leaves it
 * empty and raises nothing.
 */
package edu.garvenex.pfc.user.test;

import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;
import edu.garvenex.pfc.user.data.UserSorter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class UserSorterTest {

	private static User user1;
	private static User user2;
	private static User user3;
	private static User user4;
	private static User user5;
	
	/**
	 * Runs once before all tests; the fields are static, so every test reads the same five User
	 * objects, which works because no test modifies them.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		user1 = new User();
		user1.setUserId("user1");
		user1.setTau( 1 );
		user1.setT( 1 );
		user1.setP( 0.1 );
		user2 = new User();
		user2.setUserId("user2");
		user2.setTau( 2 );
		user2.setT( 2 );
		user2.setP( 0.2 );
		user3 = new User();
		user3.setUserId( "user3" );
		user3.setTau( 3 );
		user3.setT( 3 );
		user3.setP( 0.3 );
		user4 = new User();
		user4.setUserId( "user4" );
		user4.setTau( 4 );
		user4.setT( 4 );
		user4.setP( 0.4 );
		user5 = new User();
		user5.setUserId( "user5" );
		user5.setTau( 5 );
		user5.setT( 5 );
		user5.setP( 0.5 );
	}

	@Test
	public void testAscSortOK() {
		UserList userList = new UserList();
		userList.add( user1.getUserId(), user1 );
		userList.add( user5.getUserId(), user5 );
		userList.add( user2.getUserId(), user2 );
		userList.add( user4.getUserId(), user4 );
		userList.add( user3.getUserId(), user3 );
		// getSortedList already yields descending order (user5, user4, user3, user2, user1), so
		// ascSort must fully reverse it to reach user1 through user5.
		List<User> list = userList.getSortedList();
		UserSorter sorter = new UserSorter();
		sorter.ascSort( list );
		// User does not override equals, so these checks compare object identity.
		Assert.assertEquals( "Check correct position: ", user1, list.get( 0 ) );
		Assert.assertEquals( "Check correct position: ", user2, list.get( 1 ) );
		Assert.assertEquals( "Check correct position: ", user3, list.get( 2 ) );
		Assert.assertEquals( "Check correct position: ", user4, list.get( 3 ) );
		Assert.assertEquals( "Check correct position: ", user5, list.get( 4 ) );
	}
	
	@Test
	public void testAscSortEmptyList() {
		List<User> userList = new ArrayList<User>();
		UserSorter sorter = new UserSorter();
		sorter.ascSort( userList );
		Assert.assertTrue( "Check empty list: ", userList.size() == 0 );
	}
	
	@Test
	public void testDescSortOK() {
		UserList userList = new UserList();
		userList.add( user1.getUserId(), user1 );
		userList.add( user5.getUserId(), user5 );
		userList.add( user2.getUserId(), user2 );
		userList.add( user4.getUserId(), user4 );
		userList.add( user3.getUserId(), user3 );
		// The list is already descending by t, so this checks that descSort keeps that order
		// unchanged.
		List<User> list = userList.getSortedList();
		UserSorter sorter = new UserSorter();
		sorter.descSort( list );
		Assert.assertEquals( "Check correct position: ", user5, list.get( 0 ) );
		Assert.assertEquals( "Check correct position: ", user4, list.get( 1 ) );
		Assert.assertEquals( "Check correct position: ", user3, list.get( 2 ) );
		Assert.assertEquals( "Check correct position: ", user2, list.get( 3 ) );
		Assert.assertEquals( "Check correct position: ", user1, list.get( 4 ) );
	}
	
	@Test
	public void testDescSortEmptyList() {
		List<User> userList = new ArrayList<User>();
		UserSorter sorter = new UserSorter();
		sorter.descSort( userList );
		Assert.assertTrue( "Check empty list: ", userList.size() == 0 );
	}
}
