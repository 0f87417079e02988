/*
 * Jackson bean for broker messages: the setters fill content, method and domain from JSON, other
 * fields are ignored, and an absent field stays null, which IndexerConsumer checks before use.
 */
package pt.sapo.hpviagens.db;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgIndexer {

	private MsgContentIndexer content;
	private String method;
	private String domain;

	public MsgContentIndexer getContent() {
		return content;
	}

	public String getMethod() {
		return method;
	}

	public String getDomain() {
		return domain;
	}

	public void setContent(MsgContentIndexer content) {
		this.content = content;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	@Override
	public String toString() {
		return "MsgIndexer [content=" + content + ", method=" + method + ", domain=" + domain + "]";
	}
	
	
}
