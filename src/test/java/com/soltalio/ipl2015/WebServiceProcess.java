/*
 * Makes sure a stub web service listens on the SiteName host and port before a test needs it. A
 * plain TCP connect decides whether one already answers. Otherwise the stub is launched as a
 * single-file Java program, and the code waits up to 30 s (150 × 200 ms) for it to answer.
 */
package com.soltalio.ipl2015;

import java.io.IOException;
import java.net.Socket;
import java.net.URL;

/** Starts the web-service replacement from stubs/ on the port that SiteName names, unless it runs. */
final class WebServiceProcess {
	static void start() throws Exception {
		URL site = new URL(System.getProperty("SiteName"));
		if (answers(site)) {
			return;
		}
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/webservice/WebService.java", String.valueOf(site.getPort())).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		for (int i = 0; i < 150 && !answers(site); i++) {
			Thread.sleep(200);
		}
	}

	private static boolean answers(URL site) {
		try (Socket socket = new Socket(site.getHost(), site.getPort())) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
