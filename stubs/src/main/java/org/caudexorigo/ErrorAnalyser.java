// Stand-in for the outside library org.caudexorigo: only the member that the project calls.
package org.caudexorigo;

public class ErrorAnalyser {

	/**
	 * Follows the chain of causes to the innermost one.
	 */
	public static Throwable findRootCause(Throwable t) {
		Throwable root = t;
		while (root.getCause() != null) {
			root = root.getCause();
		}
		return root;
	}
}
