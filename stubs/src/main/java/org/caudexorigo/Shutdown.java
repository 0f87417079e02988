// Stand-in for the outside library org.caudexorigo: only the members that the project calls.
package org.caudexorigo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Shutdown {

	private static final Logger log = LoggerFactory.getLogger(Shutdown.class);

	/**
	 * Ends the JVM normally.
	 */
	public static void now() {
		log.info("Shutdown");
		System.exit(0);
	}

	/**
	 * Logs the error and ends the JVM with a non-zero status.
	 */
	public static void now(Throwable t) {
		log.error("Shutdown: " + t, ErrorAnalyser.findRootCause(t));
		System.exit(1);
	}
}
