package pt.sapo.hpviagens.db;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The content of a broker message: the status of the article it tells of.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgContentIndexer {

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "MsgContentIndexer [status=" + status + "]";
	}
}
