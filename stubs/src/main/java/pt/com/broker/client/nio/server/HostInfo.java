// Stand-in for the outside broker client library: the broker host a message came from.
package pt.com.broker.client.nio.server;

public class HostInfo {

	private final String hostname;
	private final int port;

	public HostInfo(String hostname, int port) {
		this.hostname = hostname;
		this.port = port;
	}
}
