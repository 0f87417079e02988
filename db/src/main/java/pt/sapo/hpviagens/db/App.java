/*
 * Keeps a news database file built and pushed to frontend servers, and warms a remote destinations
 * cache. main subscribes to a broker topic whose messages can trigger rebuilds, then schedules a
 * cache pass and a build pass. buildAndUpload is reached from both the scheduler and broker worker
 * threads, so it and populateCache each hold their own lock. getNewsDb reads the serialized
 * database back for readers.
 */
package pt.sapo.hpviagens.db;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.caudexorigo.ErrorAnalyser;
import org.caudexorigo.concurrent.CustomExecutors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.com.broker.types.NetAction;
import pt.sapo.hpviagens.api.NewsDb;
import pt.sapo.hpviagens.db.tools.UploadTo;
import pt.sapo.hpviagens.tools.HttpClient;

public class App {

	private static Logger log = LoggerFactory.getLogger(App.class);
	/**
	 * With a pool size of 1, the two scheduled tasks queue behind each other rather than run at
	 * the same time.
	 */
	private static final ScheduledExecutorService shed_exec = CustomExecutors.newScheduledThreadPool(1,
			"sched-exec");

	/**
	 * Built during class initialisation, so loading App already connects to the broker.
	 */
	private static Broker broker = new Broker();

	static List<String> frontends = new ArrayList<>();

	static final String environment;


	static {
		String _env = System.getProperty("environment");
		environment = _env == null ? "staging" : _env;
		System.out.println("loading settings for " + environment);

		// Entries are separated by ';', so "a:80;b:80" yields two frontends. A missing property
		// makes split throw, and App fails to initialise.
		String[] _servers = Constants.properties.getProperty("server.frontends.tosendnewsdb").split(";");
		for (int i = 0; i < _servers.length; i++) {
			System.out.println("AddServer " + _servers[i]);
			frontends.add(_servers[i]);
		}
	}

	/**
	 * buildLock serialises buildAndUpload and cacheLock serialises populateCache.
	 */
	public static Object buildLock = new int[1];

	public static Object cacheLock = new int[1];
	private static final String QUEUE_DB = Constants.properties.getProperty("server.broker.topic");



	public static void main(String[] args) {

		Runnable db_builder;

		// Both runnables use a fixed delay with an initial delay of 0. Each runs at startup, then
		// waits its full period after every run ends.
		db_builder = new Runnable() {
			public void run() {

				long start = System.currentTimeMillis();

				log.info("#1Inicio do updatedb");

				buildAndUpload();

				log.info("#1Fim do updatedb");
				log.info("Total time: {}s", (System.currentTimeMillis() - start) / 1000);

			}
		};


		// A failed subscription is only printed and scheduling still goes ahead, leaving only the
		// timed rebuilds.
		try {
			broker.consume(NetAction.DestinationType.TOPIC, QUEUE_DB);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		Runnable create_cache;

		create_cache = new Runnable() {
			public void run() {

				long start = System.currentTimeMillis();

				log.info("#1Inicio do pre-cache destinations");

				populateCache();

				log.info("#1Fim do pre-cache destinations");
				log.info("Total time: {}s", (System.currentTimeMillis() - start) / 1000);

			}
		};


		// Pre schedule cache populate every 15 days
		shed_exec.scheduleWithFixedDelay(create_cache, 0, 15, TimeUnit.DAYS);

		// Pre schedule db builder every 2 hours
		shed_exec.scheduleWithFixedDelay(db_builder, 0, 2, TimeUnit.HOURS);
	}

	/**
	 * Builds news.db, loads it with NewsDb.build, then posts the file to each frontend's
	 * /updatedb. Any error outside the per-upload catch, including an interrupted sleep, is logged
	 * by its root cause and skips the remaining frontends.
	 */
	public static void buildAndUpload() {
		File toUpload = null;
		try {
			synchronized (App.buildLock) {

				NewsDbBuilder.build();

				Path path = Paths.get("./news.db");

				Files.readAllBytes(path);

				NewsDb.build(new FileInputStream("./news.db"));

				toUpload = new File(path.toUri());

				// Uploaded under buildLock, so a rebuild cannot replace news.db while it is sent.
				for (String host : frontends) {

					// Up to 3 upload attempts per frontend
					for (int i = 3; i > 0; i--) {
						try {

							// A non-200 reply that throws nothing moves straight to the next
							// attempt with no pause. After three attempts the frontend is left as
							// is.
							int responsecode = UploadTo.chunked(String.format("http://%s/updatedb", host),
									toUpload);

							if (responsecode == 200)
								break;

						} catch (Throwable t) {
							log.error(t.toString());

							// The pause shrinks as attempts run out: i=3 gives 3000-333=2667 ms,
							// i=2 gives 2500 ms and i=1 gives 2000 ms.
							log.error("Sleeping {} milliseconds", 3000 - (1000 / i));

							Thread.sleep(3000 - (1000 / i));
						}
					}
				}
			}

		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);

			log.error(r.getMessage(), r);
		}


	}
	
	/**
	 * Sends one GET per line of destinations.txt to the travel API's /destinations/ path, with the
	 * line appended as is. An empty file sends nothing. A missing file or a failing request stops
	 * the pass, which is logged by its root cause.
	 */
	public static void populateCache() {

		try {
			synchronized (App.cacheLock) {

				try (BufferedReader br = new BufferedReader(new FileReader("./destinations.txt"))) {
					StringBuilder sb = new StringBuilder();
					String line = br.readLine();
					
					HttpClient ht = new HttpClient();

					
					while (line != null) {
					    sb.append(line);
					    sb.append(System.lineSeparator());
					    
						String _urlGetTripLocal = Constants.properties.getProperty("api.travel.proto")
								+ Constants.properties.getProperty("api.travel.host") + "/destinations/" + line;

						log.info("GET TRAVEL_API: " + _urlGetTripLocal);

						ht.doHttpGetTripAdvAPI(_urlGetTripLocal);

					    line = br.readLine();
					}
					
				}

			}

		} catch (Throwable t) {
			Throwable r = ErrorAnalyser.findRootCause(t);

			log.error(r.getMessage(), r);
		}


	}

	/**
	 * Deserializes news.db as a NewsDb object and returns null when the file is absent or reading
	 * fails. It synchronizes on App.class, a different monitor from buildLock.
	 */
	public static synchronized NewsDb getNewsDb() {
		NewsDb db = null;
		File adbFile = new File("./news.db");
		if (adbFile.exists()) {
			try {

				try (FileInputStream fis = new FileInputStream(adbFile); ObjectInputStream in = new ObjectInputStream(fis)) {

					db = (NewsDb) in.readObject();
				}
			} catch (Throwable t) {
				t.printStackTrace();
				return null;
			}
		}
		return db;
	}


}
