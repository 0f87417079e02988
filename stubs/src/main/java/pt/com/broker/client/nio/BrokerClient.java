// Stand-in for the outside broker client library: only the members that the project calls. It hands
// publish and subscribe on to a Redis server through Jedis; a destination is a Redis channel.
package pt.com.broker.client.nio;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pt.com.broker.client.nio.events.NotificationListenerAdapter;
import pt.com.broker.client.nio.server.HostInfo;
import pt.com.broker.types.NetAction;
import pt.com.broker.types.NetNotification;
import redis.clients.jedis.BinaryJedisPubSub;
import redis.clients.jedis.Jedis;

public class BrokerClient {

	private final String host;
	private final int port;
	private Jedis jedis;

	public BrokerClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * Opens the connection used for publishing; fails when no broker answers.
	 */
	public void connect() {
		jedis = new Jedis(host, port);
		jedis.connect();
	}

	/**
	 * Subscribes on a connection of its own and returns once the broker has confirmed it; each
	 * message reaches the listener on that subscription's thread.
	 */
	public void subscribe(String destination, NetAction.DestinationType destinationType, final NotificationListenerAdapter listener) throws InterruptedException {
		final Jedis subscriber = new Jedis(host, port);
		subscriber.connect();
		final HostInfo hostInfo = new HostInfo(host, port);
		final CountDownLatch subscribed = new CountDownLatch(1);
		Thread t = new Thread(() -> subscriber.subscribe(new BinaryJedisPubSub() {
			@Override
			public void onSubscribe(byte[] channel, int subscribedChannels) {
				subscribed.countDown();
			}

			@Override
			public void onMessage(byte[] channel, byte[] message) {
				listener.onMessage(new NetNotification(message), hostInfo);
			}
		}, destination.getBytes(StandardCharsets.UTF_8)), "broker-" + destination);
		t.setDaemon(true);
		t.start();
		if (!subscribed.await(10, TimeUnit.SECONDS)) {
			throw new IllegalStateException("no answer to the subscription of " + destination);
		}
	}

	public synchronized void publish(String message, String destination, NetAction.DestinationType destinationType) {
		jedis.publish(destination, message);
	}
}
