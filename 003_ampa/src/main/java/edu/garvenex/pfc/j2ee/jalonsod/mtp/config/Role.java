package edu.garvenex.pfc.j2ee.jalonsod.mtp.config;

/**
 * A role named in the configuration. A job that names roles runs only for a session that holds
 * one of them.
 */
public class Role {

	private final String name;

	public Role(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
