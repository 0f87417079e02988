// Stand-in for the outside broker client library: only the members that the project calls.
package pt.com.broker.types;

/**
 * A message received on a destination.
 */
public class NetNotification {

	public static class Message {
		private final byte[] payload;

		public Message(byte[] payload) {
			this.payload = payload;
		}

		public byte[] getPayload() {
			return payload;
		}
	}

	private final Message message;

	public NetNotification(byte[] payload) {
		this.message = new Message(payload);
	}

	public Message getMessage() {
		return message;
	}
}
