package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One of the four attribute slots of a block. Its name is the JSON key of the slot it came from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Attribute implements Serializable {
	private static final long serialVersionUID = 2086914215383602795L;
	private String _name;

	public String get_name() {
		return _name;
	}

	public void set_name(String _name) {
		this._name = _name;
	}
}
