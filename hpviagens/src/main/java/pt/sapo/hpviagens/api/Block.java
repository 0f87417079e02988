package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One block of a block page, such as a list of highlights.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Block implements Serializable {
	private static final long serialVersionUID = -6880734716617460283L;
	private String type;
	private Atributes attributes;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Atributes getAttributes() {
		return attributes;
	}

	public void setAttributes(Atributes attributes) {
		this.attributes = attributes;
	}
}
