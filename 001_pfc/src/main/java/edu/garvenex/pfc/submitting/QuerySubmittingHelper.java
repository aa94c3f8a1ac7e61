package edu.garvenex.pfc.submitting;

import edu.garvenex.pfc.submitting.msg.ErrorMessages;
import edu.garvenex.pfc.submitting.msg.InfoMessages;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The logic of query submission is encapsulated in this class
 */
public class QuerySubmittingHelper {
    /**
     * Step for a user's acceptance probability p. The tests hard-code 0.02 and 0.04, so a new
     * value breaks them.
     */
    public static final double GAMMA = 0.02D;

    private static final Logger LOGGER = LoggerFactory.getLogger(QuerySubmittingHelper.class);

    /**
     * This method implements the CS technique to select the best user to send the remote query.
     * @param contacts List of contacts
     * @return User to send the query
     */
    public User profileExposureEstimation(UserList contacts) {
        User estimatedUser = null;
        // Starting at MAX_VALUE means the first contact always wins over the start value, so the
        // log line below never sees null.
        double alpha = Double.MAX_VALUE;
        int beta = 1;
        double currentAlpha;

        LOGGER.info(InfoMessages.START_PROFILE_EXPOSURE.getValue());

        if (!contacts.isEmpty()) {
            List<User> userList = contacts.getSortedList();
            // The sorted list is indexed up to contacts.size(), so both must hold the same number
            // of users.
            for (int i = 0; i < contacts.size(); i++) {
                User currentUser = userList.get(i);
                // The score is tau divided by the 1-based position. The lowest score wins and a
                // tie keeps the earlier user. E.g. tau 10 at position 1 scores 10, tau 12 at
                // position 3 scores 4.
                currentAlpha = (double) currentUser.getTau() / beta;
                if (currentAlpha < alpha) {
                    alpha = currentAlpha;
                    estimatedUser = currentUser;
                }
                beta++;
            }
            LOGGER.info(InfoMessages.USER_SEND.getValue() + estimatedUser.getUserId());
        } else {
            LOGGER.error(ErrorMessages.ERROR_CONTACT_LIST.getValue());
        }

        // Null when the contact list is empty.
        return estimatedUser;
    }

    /**
     * This method implements the SE technique to selfish evaluate the remote query.
     * @param userSrc Source user
     * @param contacts List of contacts
     * @return True if the user accepts the query
     */
    public boolean selfishnessEvaluation(User userSrc, UserList contacts) {
        boolean acceptQuery = false;
        double random;

        LOGGER.info(InfoMessages.START_SELFISHNESS_EVAL.getValue());

        if (contacts.contains(userSrc)) {
            // Math.random() is in [0,1), so p of 1 or more always accepts and p below 0 never
            // does.
            random = Math.random();
            if (random <= userSrc.getP()) {
                acceptQuery = true;
                userSrc.setP(userSrc.getP() - GAMMA);
                LOGGER.info(InfoMessages.QUERY_ACCEPTED.getValue(), userSrc.getUserId());
            } else {
                acceptQuery = false;
                LOGGER.info(InfoMessages.QUERY_REJECTED.getValue(), userSrc.getUserId());
            }
            // t counts every evaluation, whether accepted or not.
            userSrc.setT(userSrc.getT() + 1);
            contacts.add(userSrc.getUserId(), userSrc);
        } else {
            // If the user is not a contact, nothing is updated and false is returned.
            LOGGER.error(ErrorMessages.ERROR_CONTACT.getValue(), userSrc.getUserId());
        }
        return acceptQuery;
    }

    /**
     * This method updates the user after a query.
     * @param userSrc Source user
     * @param userDst Destination user
     * @param contacts List of contacts
     * @param accept True if the query was accepted
     */
    public void updateAfterQuery(User userSrc, User userDst, UserList contacts, boolean accept) {
        //Update user issuing the query
        userSrc.setT(userSrc.getT() + 1);

        //Update user answering the query
        if (accept) {
            userDst.setTau(userDst.getTau() + 1);
            // Acceptance raises p by twice GAMMA, e.g. 0.45 to 0.49. Refusal lowers it by GAMMA.
            userDst.setP(userDst.getP() + GAMMA*2);
        } else {
            userDst.setP(userDst.getP() - GAMMA);
        }
        contacts.add(userDst.getUserId(), userDst);
    }

}
