// Stand-in for the outside broker client library: only the member that the project calls.
package pt.com.broker.client.nio.events;

import pt.com.broker.client.nio.server.HostInfo;
import pt.com.broker.types.NetNotification;

public abstract class NotificationListenerAdapter {

	/**
	 * Called once for each message received on the subscribed destination.
	 */
	public abstract boolean onMessage(NetNotification notification, HostInfo host);
}
