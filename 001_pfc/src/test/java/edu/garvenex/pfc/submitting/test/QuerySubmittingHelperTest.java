/*
 * Tests drive the helper's three steps on five users rebuilt before each test: picking the contact
 * with the lowest tau divided by its one-based position in the sorted list, the random acceptance
 * check that changes p and t, and the update applied to both users after a query. Because the
 * acceptance check draws from Math.random, its test asserts whichever branch actually ran.
 */
package edu.garvenex.pfc.submitting.test;

import edu.garvenex.pfc.submitting.QuerySubmittingHelper;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests the Query Submitting Module
 */
public class QuerySubmittingHelperTest {

	/**
	 * These users are modified in place by the helper, so they are built afresh before each test:
	 * JUnit fixes no test order.
	 */
	private static User user1, user2, user3, user4, user5;

    @Before
    public void setUp() throws Exception {
        user1 = new User();
        user1.setUserId("user1");
        user1.setTau(67);
        user1.setT(34);
        user1.setP(0.45D);

        user2 = new User();
        user2.setUserId("user2");
        user2.setTau(56);
        user2.setT(78);
        user2.setP(0.34D);

        user3 = new User();
        user3.setUserId("user3");
        user3.setTau(63);
        user3.setT(23);
        user3.setP(0.35D);

        user4 = new User();
        user4.setUserId("user4");
        user4.setTau(45);
        user4.setT(35);
        user4.setP(0.23D);

        user5 = new User();
        user5.setUserId("user5");
        user5.setTau(42);
        user5.setT(54);
        user5.setP(0.34D);
    }

    @Test
    public void testProfileExposureEstimationOK() {
        UserList userList = new UserList();
        userList.add(user1.getUserId(), user1);
        userList.add(user5.getUserId(), user5);
        userList.add(user2.getUserId(), user2);
        userList.add(user4.getUserId(), user4);
        userList.add(user3.getUserId(), user3);

        QuerySubmittingHelper querySubmiting = new QuerySubmittingHelper();
        User selectedUser = querySubmiting.profileExposureEstimation(userList);
        // The expected user depends on the order getSortedList() returns and on tau values.
        Assert.assertEquals("Check if the selected user is the expected user", user3.getUserId(), selectedUser.getUserId());
    }

    @Test
    public void testProfileExposureEstimationEmptyList() {
        UserList userList = new UserList();

        QuerySubmittingHelper querySubmiting = new QuerySubmittingHelper();
        User selectedUser = querySubmiting.profileExposureEstimation(userList);
        // An empty list skips the loop entirely, so the helper returns its starting null rather
        // than throwing.
        Assert.assertNull("Check if the selected user is null", selectedUser);
    }

    @Test
    public void testSelfishnessEvaluationOK() {
        UserList userList = new UserList();
        userList.add(user1.getUserId(), user1);
        userList.add(user5.getUserId(), user5);
        userList.add(user2.getUserId(), user2);
        userList.add(user4.getUserId(), user4);
        userList.add(user3.getUserId(), user3);

        // The helper adds one to t on both the accept and reject paths, so the expected value is
        // 34 + 1 = 35 either way.
        Double expectedT = new Double(user1.getT() + 1);
        // On acceptance p drops by GAMMA: 0.45 - 0.02. The subtraction uses the same double
        // operands as the helper, so exact equality holds.
        Double acceptExpectedP = new Double(user1.getP()-0.02D);
        Double rejectExpectedP = new Double(user1.getP());
        QuerySubmittingHelper querySubmiting = new QuerySubmittingHelper();
        boolean accept = querySubmiting.selfishnessEvaluation(user1, userList);
        // The entry is read back from the list because the helper stores the updated user again
        // under the same id.
        User user = userList.get(user1.getUserId());

        // With p at 0.45, a random draw of 0.45 or less takes the accept branch, so either
        // assertion can run.
        if (accept) {
            Assert.assertEquals("Check if probability is the expected", acceptExpectedP, new Double(user.getP()));
        } else {
            Assert.assertEquals("Check if probability is the expected", rejectExpectedP, new Double(user.getP()));
        }

        Assert.assertEquals("Check if t is the expected", expectedT, new Double(user.getT()));
    }

    @Test
    public void testSelfishnessEvaluationEmptyList() {
        UserList userList = new UserList();

        QuerySubmittingHelper querySubmiting = new QuerySubmittingHelper();
        // user1 is not in the empty list, so the helper logs an error and returns false without
        // changing p or t.
        boolean accept = querySubmiting.selfishnessEvaluation(user1, userList);

        Assert.assertFalse("Check if t query is rejected", accept);
    }

    @Test
    public void testUpdateAcceptanceProbabilityTrueOK() {
        UserList userList = new UserList();
        userList.add(user1.getUserId(), user1);
        userList.add(user5.getUserId(), user5);
        userList.add(user2.getUserId(), user2);
        userList.add(user4.getUserId(), user4);
        userList.add(user3.getUserId(), user3);

        // Acceptance raises the answering user's p by twice GAMMA: 0.45 + 0.04.
        Double acceptExpectedP = new Double(user1.getP() + 0.04D);

        QuerySubmittingHelper querySubmiting = new QuerySubmittingHelper();
        // user1 is both issuer and answerer here, so it also gains one in t and one in tau, but
        // only p is checked.
        querySubmiting.updateAfterQuery(user1, user1, userList, true);
        User user = userList.get(user1.getUserId());

        Assert.assertEquals("Check if probability is the expected", acceptExpectedP, new Double(user.getP()));
    }

    @Test
    public void testUpdateAcceptanceProbabilityFalseOK() {
        UserList userList = new UserList();
        userList.add(user1.getUserId(), user1);
        userList.add(user5.getUserId(), user5);
        userList.add(user2.getUserId(), user2);
        userList.add(user4.getUserId(), user4);
        userList.add(user3.getUserId(), user3);

        // Rejection lowers the answering user's p by one GAMMA and leaves tau as it was.
        Double acceptExpectedP = new Double(user1.getP()-0.02D);

        QuerySubmittingHelper querySubmiting = new QuerySubmittingHelper();
        querySubmiting.updateAfterQuery(user1, user1, userList, false);
        User user = userList.get(user1.getUserId());

        Assert.assertEquals("Check if probability is the expected", acceptExpectedP, new Double(user.getP()));
    }

    @Test
    public void testUpdateAfterQueryIssuerT() {
        UserList userList = new UserList();
        userList.add(user1.getUserId(), user1);
        userList.add(user2.getUserId(), user2);

        QuerySubmittingHelper querySubmiting = new QuerySubmittingHelper();
        // user1 issues the query and user2 answers it
        querySubmiting.updateAfterQuery(user1, user2, userList, true);

        // user1 starts with t at 34, so one query it issued gives 35.
        Assert.assertEquals("Check if t is the expected", 35L, user1.getT());
    }

}
