/*
 * Tests Broker and its consumers against a broker at localhost:3323. A rebuild is detected when
 * NewsDb.getLastModified returns a different Date object, compared by identity. Each test that
 * subscribes uses a fresh topic built from nanoTime, so messages from other runs do not reach its
 * consumer.
 */
package pt.sapo.hpviagens.db;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import pt.com.broker.types.NetAction.DestinationType;
import pt.sapo.hpviagens.api.NewsDb;

/**
 * Runs against the broker stand-in that stubs/start starts on port 3323.
 */
class BrokerTest {

	private static final String DOMAIN = Constants.properties.getProperty("server.broker.domain");

	private static String message(String domain, String method, String status) {
		return String.format("{\"domain\":\"%s\",\"method\":\"%s\",\"content\":{\"status\":\"%s\"}}", domain, method, status);
	}

	private static Date lastBuild() {
		// Holding buildLock makes this read wait for any build that currently holds the lock.
		synchronized (App.buildLock) {
			return NewsDb.getLastModified();
		}
	}

	private static String topic() {
		return "/test/" + System.nanoTime();
	}

	@Test
	void publishedSavePostRebuildsNewsDb() throws Throwable {
		Date before = lastBuild();
		Broker broker = new Broker("localhost", 3323);
		String topic = topic();
		broker.consume(DestinationType.TOPIC, topic);
		broker.publish(DestinationType.TOPIC, topic, message(DOMAIN, "save_post", "publish"));
		// The loop polls at most 200 times with 100 ms between polls, about 20 s in all, and stops
		// as soon as the Date reference changes.
		for (int i = 0; i < 200 && lastBuild() == before; i++)
			Thread.sleep(100);
		assertNotSame(before, lastBuild());
	}

	@Test
	void otherMessagesDoNotRebuild() {
		Date before = lastBuild();
		// The four messages cover a foreign domain, a method other than save_post, a status other
		// than publish, and a body that is not JSON. Each one runs on the test thread, so all of
		// them have been handled before the check.
		for (String m : List.of(message("other.example", "save_post", "publish"), message(DOMAIN, "delete_post", "publish"),
				message(DOMAIN, "save_post", "draft"), "not json"))
			new IndexerConsumer(m).run();
		assertSame(before, lastBuild());
	}

	@Test
	void eachWarmerCacheMessageReadsNewsDbOnce() throws Throwable {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			Broker broker = new Broker("localhost", 3323);
			String topic = topic();
			broker.consumeWarmerCache(DestinationType.TOPIC, topic);
			broker.publish(DestinationType.TOPIC, topic, "a");
			broker.publish(DestinationType.TOPIC, topic, "b");
			for (int i = 0; i < 100 && count(log) < 2; i++)
				Thread.sleep(100);
			// The extra 300 ms gives a duplicate handling time to log a third marker before the
			// count is checked.
			Thread.sleep(300);
		} finally {
			System.setErr(err);
		}
		assertEquals(2, count(log));
	}

	private static int count(ByteArrayOutputStream log) {
		// The pattern matches one or more '#' before "Fim: CACHE". The limit -1 keeps trailing
		// empty pieces, so the number of pieces minus one equals the number of matches, even when
		// the log ends with a marker.
		return log.toString().split(CacherConsumer.class.getName() + " - #+Fim: CACHE", -1).length - 1;
	}

	@Test
	void publishFailuresAreNotThrown() throws Throwable {
		Broker broker = new Broker("localhost", 3323);
		// A null topic makes the publish fail inside Broker, and the test expects that failure to
		// be handled there rather than thrown.
		assertDoesNotThrow(() -> broker.publish(DestinationType.TOPIC, null, "lost"));
	}
}
