/*
 * Gives Jackson a concrete ArrayList of Embeds, so a JSON array binds to Embeds objects. The int
 * constructor sets capacity only.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Collection;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmbedsList extends ArrayList<Embeds> {

	private static final long serialVersionUID = -7838965299862742708L;

	public EmbedsList() {
		super();
	}

	public EmbedsList(Collection<? extends Embeds> c) {
		super(c);
	}

	public EmbedsList(int c) {
		super(c);
	}
}
