package edu.garvenex.pfc.search.test;

import java.io.File;
import java.net.Socket;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the search stand-in (../stubs/SearchEngineStub.java, searching src/) on the port that
 * Surefire gives as http.proxyPort before the tests run, and stops it when the JVM ends. Its
 * output goes to target/search-stub.log.
 */
public class SearchEngineStubListener extends RunListener {

	@Override
	public void testRunStarted(Description description) throws Exception {
		String port = System.getProperty("http.proxyPort");
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		final Process stub = new ProcessBuilder(java, "../stubs/SearchEngineStub.java", port, "src")
				.redirectErrorStream(true).redirectOutput(new File("target/search-stub.log")).start();
		Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
		// Wait until the stand-in accepts connections
		for (int i = 0; i < 120 && stub.isAlive(); i++) {
			try (Socket socket = new Socket("127.0.0.1", Integer.parseInt(port))) {
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(250);
			}
		}
		throw new IllegalStateException("Search stand-in did not start on port " + port);
	}
}
