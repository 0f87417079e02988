/*
 * Parses one broker message as JSON and, for a published post on the configured domain, rebuilds
 * and uploads the news database.
 */
package pt.sapo.hpviagens.db;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndexerConsumer implements Runnable {

	static final Logger log = LoggerFactory.getLogger(IndexerConsumer.class);

	protected static final ObjectMapper mapper = new ObjectMapper();

	String message;

	public IndexerConsumer(String msg) {
		this.message = msg;
	}

	/**
	 * Only an IOException is caught. A message without domain, method, content or status does
	 * nothing.
	 */
	public void run() {
		try {

			MsgIndexer msgIndexer = mapper.readValue(message, MsgIndexer.class);

			// Domain must equal server.broker.domain, method must be save_post, and content must
			// have status publish. So {"method":"save_post","content":{"status":"publish"}} with
			// the right domain rebuilds; a draft status does not.
			if (msgIndexer.getDomain() != null && msgIndexer.getDomain().equals(Constants.properties.get("server.broker.domain"))
					&& "save_post".equals(msgIndexer.getMethod())) {

				if (msgIndexer.getContent() != null && "publish".equals(msgIndexer.getContent().getStatus())) {

					log.info("############################### NOVO ARTIGO ###############################");

					long start = System.currentTimeMillis();

					log.info("#1Inicio do updatedb");

					// Runs on a broker worker thread and waits on App.buildLock while another
					// build is running.
					App.buildAndUpload();

					log.info("#1Fim do updatedb");
					log.info("Total time: {}s", (System.currentTimeMillis() - start) / 1000);

				}
			}

		} catch (IOException e) {
			log.error("error: {}", e.toString());
			e.printStackTrace();
		}
	}
}
