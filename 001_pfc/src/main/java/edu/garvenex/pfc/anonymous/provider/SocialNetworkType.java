/*
 * Recognised social network names; ProfileProvider builds a helper only for DEMO.
 */
package edu.garvenex.pfc.anonymous.provider;

/**
 * Social network type.
 */
public enum SocialNetworkType {

    DEMO,
    FACEBOOK,
    TWITTER, 
    TUENTI;
    
}
