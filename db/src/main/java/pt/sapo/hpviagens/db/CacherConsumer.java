/*
 * For one broker message, loads news.db through App.getNewsDb between start and end log lines;
 * that call yields null when the file is missing or unreadable.
 */
package pt.sapo.hpviagens.db;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacherConsumer implements Runnable {
	String message;
	static final Logger log = LoggerFactory.getLogger(CacherConsumer.class);

	protected static final ObjectMapper mapper = new ObjectMapper();


	public CacherConsumer(String msg) {
		this.message = msg;
	}

	public void run() {
		log.info("###############################Inicio: CACHE ###############################");
		App.getNewsDb();
		log.info("###############################Fim: CACHE ###############################");
	}
}
