// Stand-in for the outside broker client library: only the members that the project calls.
package pt.com.broker.types;

public class NetAction {

	public enum DestinationType {
		TOPIC
	}
}
