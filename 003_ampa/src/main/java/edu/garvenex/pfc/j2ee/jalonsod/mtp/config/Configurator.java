package edu.garvenex.pfc.j2ee.jalonsod.mtp.config;

import java.util.Hashtable;
import java.util.Properties;

/**
 * The framework's configuration, read from a properties file: "roles" lists the role names,
 * separated by commas; the other keys describe the jobs (see FrontController).
 */
public class Configurator {

	private final Properties properties;
	private final Hashtable<String, Role> roles = new Hashtable<String, Role>();

	public Configurator(Properties properties) {
		this.properties = properties;
		for (String name : properties.getProperty("roles", "").split(",")) {
			if (!name.trim().isEmpty())
				roles.put(name.trim(), new Role(name.trim()));
		}
	}

	/**
	 * Null when no role has that name.
	 */
	public Role getRoleByKey(String key) {
		return roles.get(key);
	}

	/**
	 * Null when the key is not set.
	 */
	public String getProperty(String key) {
		return properties.getProperty(key);
	}
}
