/*
 * Mutable bean holding one user's identifier, certificate and three numeric values; only setP does
 * more than store its argument.
 */
package edu.garvenex.pfc.user.data;

import java.security.cert.Certificate;

public class User {

	private String			userId;
	private Certificate		cert;
	private long			tau;
	private long			t;
	private double			p;

	public String getUserId() {
		return userId;
	}

	public void setUserId( String userId ) {
		this.userId = userId;
	}

	public Certificate getCert() {
		return cert;
	}

	public void setCert( Certificate cert ) {
		this.cert = cert;
	}

	public long getTau() {
		return tau;
	}

	public void setTau( long tau ) {
		this.tau = tau;
	}

	public long getT() {
		return t;
	}

	public void setT( long t ) {
		this.t = t;
	}

	public double getP() {
		return p;
	}

	/**
	 * Clamps into 0..1, so 1.7 is stored as 1 and -0.2 as 0; NaN fails both tests and is stored
	 * unchanged.
	 */
	public void setP( double p ) {
		if( p < 0 ) {
			this.p = 0;
		} else if( p > 1 ) {
			this.p = 1;
		} else {
			this.p = p;
		}
	}

}
