/*
 * Sends a local file as the body of an HTTP POST and returns the response status code. The
 * connection is disconnected in the finally block, whether the upload succeeds or throws.
 */
package pt.sapo.hpviagens.db.tools;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class UploadTo {

	/**
	 * POSTs the file with chunked transfer encoding and returns the HTTP status code.
	 */
	public static int chunked(String url, File file) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// A chunk length of 0 tells HttpURLConnection to use its default chunk size, so the
			// file is streamed as it is read and needs no Content-Length.
			conn.setChunkedStreamingMode(0);
			try (OutputStream out = conn.getOutputStream()) {
				Files.copy(file.toPath(), out);
			}
			return conn.getResponseCode();
		} finally {
			conn.disconnect();
		}
	}
}
