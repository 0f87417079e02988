/*
 * Connects to a message broker and turns topic or queue notifications into background work. Each
 * subscription decodes the payload as UTF-8 and hands it to a shared pool of five threads that
 * runs IndexerConsumer or CacherConsumer, so several messages can be processed at once.
 */
package pt.sapo.hpviagens.db;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.com.broker.client.nio.BrokerClient;
import pt.com.broker.client.nio.events.NotificationListenerAdapter;
import pt.com.broker.client.nio.server.HostInfo;
import pt.com.broker.types.NetAction;
import pt.com.broker.types.NetNotification;

public class Broker {

	static final Logger log = LoggerFactory.getLogger(Broker.class);

	/**
	 * Static, so every Broker instance shares these five workers.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(5);

	private static final String BROKER_HOST = "broker.travel.example";

	private static final Integer BROKER_PORT = 3323;

	private BrokerClient bClient;


	/**
	 * Connects at construction to the fixed host and port, and subscribe and publish rely on that
	 * connection.
	 */
	public Broker() {
		this.bClient = new BrokerClient(BROKER_HOST, BROKER_PORT);

		bClient.connect();
	}

	public Broker(String brokerHost, int brokerPort) throws Throwable {
		this.bClient = new BrokerClient(brokerHost, brokerPort);

		bClient.connect();
	}


	public void consume(final NetAction.DestinationType destinationType, final String destination) throws Throwable {

		bClient.subscribe(destination, destinationType, new NotificationListenerAdapter() {

			public boolean onMessage(NetNotification notification, HostInfo host) {
				try {

					String message = new String(notification.getMessage().getPayload(), "UTF-8");
					log.info("Received a message: {}", message);

					executor.execute(new IndexerConsumer(message));

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returns true even when decoding or dispatch throws; the exception is only
				// printed.
				return true;
			}
		});
	}
	
	public void consumeWarmerCache(final NetAction.DestinationType destinationType, final String destination) throws Throwable {

		bClient.subscribe(destination, destinationType, new NotificationListenerAdapter() {

			public boolean onMessage(NetNotification notification, HostInfo host) {
				try {
					String message = new String(notification.getMessage().getPayload(), "UTF-8");
					executor.execute(new CacherConsumer(message));

				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
	}

	/**
	 * A failure to publish is printed and not rethrown, so callers get no signal.
	 */
	public void publish(NetAction.DestinationType destinationType, String destination, String message) {
		try {
			log.debug("Producer generating message.");
			bClient.publish(message, destination, destinationType);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
