/*
 * Tests App's upload to the frontends, its cache warm-up and its reading of news.db, all against a
 * local HttpServer that records every request. serve clears the shared lists, and the handler then
 * fills them as requests arrive. Each test therefore calls serve before it acts on App, and reads
 * the lists once App returns. Tests that change App.frontends or the api.travel.host property
 * restore them in finally, because both are static state that other tests also use.
 */
package pt.sapo.hpviagens.db;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class AppTest {

	/**
	 * The handler runs on server threads while the test thread reads these lists, so all three are
	 * copy-on-write lists.
	 */
	private static final List<String> paths = new CopyOnWriteArrayList<>();
	private static final List<byte[]> bodies = new CopyOnWriteArrayList<>();
	private static final List<Boolean> uploadsUnderLock = new CopyOnWriteArrayList<>();

	/**
	 * A server on this machine that records each request, and whether buildLock stays held while it
	 * comes in, and answers with the given statuses in turn, the last one from then on.
	 */
	private static HttpServer serve(int... statuses) throws IOException {
		paths.clear();
		bodies.clear();
		uploadsUnderLock.clear();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", ex -> {
			paths.add(ex.getRequestURI().getPath());
			bodies.add(ex.getRequestBody().readAllBytes());
			// This thread probes the lock: it can only finish by entering App.buildLock. If it is
			// still alive after 200 ms, another thread held the lock while this request was being
			// handled.
			Thread rebuild = new Thread(() -> { synchronized (App.buildLock) {} });
			rebuild.start();
			try {
				rebuild.join(200);
			} catch (InterruptedException e) {
			}
			uploadsUnderLock.add(rebuild.isAlive());
			// The status index is capped at the last entry. For serve(500, 200), request 1 gets
			// min(1,2)-1=0, which is 500. Request 2 gets min(2,2)-1=1, which is 200, and so does
			// every later request. The length 2 matches the two-byte "{}" body.
			ex.sendResponseHeaders(statuses[Math.min(paths.size(), statuses.length) - 1], 2);
			ex.getResponseBody().write("{}".getBytes());
			ex.close();
		});
		server.start();
		return server;
	}

	private static String at(HttpServer server) {
		return "localhost:" + server.getAddress().getPort();
	}

	@Test
	void uploadSendsNewsDbUnderTheBuildLockAndTriesAgainUntil200AtMostThreeTimes() throws Exception {
		List<String> frontends = App.frontends;
		HttpServer server = serve(500, 200);
		try {
			App.frontends = List.of(at(server));
			App.buildAndUpload();
			// The first 500 caused one more attempt, and the 200 that followed ended the retries.
			assertEquals(List.of("/updatedb", "/updatedb"), paths);
			assertArrayEquals(Files.readAllBytes(Path.of("news.db")), bodies.get(1));
			assertEquals(List.of(true, true), uploadsUnderLock);
			server.stop(0);
			server = serve(503);
			App.frontends = List.of(at(server));
			App.buildAndUpload();
			// When every answer is 503, the upload gives up after exactly three attempts.
			assertEquals(3, paths.size());
		} finally {
			App.frontends = frontends;
			server.stop(0);
		}
	}

	@Test
	void cacheWarmUpGetsEachDestinationAndStopsAtAFailure() throws Exception {
		String host = Constants.properties.getProperty("api.travel.host");
		List<String> expected = Files.readAllLines(Path.of("destinations.txt")).stream().map(id -> "/destinations/" + id)
				.collect(Collectors.toList());
		HttpServer server = serve(200);
		try {
			Constants.properties.setProperty("api.travel.host", at(server));
			App.populateCache();
			assertEquals(expected, paths);
			server.stop(0);
			server = serve(404);
			Constants.properties.setProperty("api.travel.host", at(server));
			App.populateCache();
			// The 404 on the first destination stops the warm-up, so none of the others is
			// requested.
			assertEquals(expected.subList(0, 1), paths);
		} finally {
			Constants.properties.setProperty("api.travel.host", host);
			server.stop(0);
		}
	}

	@Test
	void getNewsDbReadsTheFileOrGivesNull() throws Exception {
		// Building first ensures that news.db exists, so its bytes can be saved and written back
		// after the corrupt-file and deleted-file cases.
		NewsDbBuilder.build();
		Path db = Path.of("news.db");
		byte[] saved = Files.readAllBytes(db);
		try {
			assertNotNull(App.getNewsDb());
			Files.write(db, "not a db".getBytes());
			assertNull(App.getNewsDb());
			Files.delete(db);
			assertNull(App.getNewsDb());
		} finally {
			Files.write(db, saved);
		}
	}
}
