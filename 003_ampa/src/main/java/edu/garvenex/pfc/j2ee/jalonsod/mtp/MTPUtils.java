package edu.garvenex.pfc.j2ee.jalonsod.mtp;

public class MTPUtils {

	/**
	 * The framework's package name, used as the name of the shared logger.
	 */
	public static String getPackageName() {
		return MTPUtils.class.getPackage().getName();
	}
}
