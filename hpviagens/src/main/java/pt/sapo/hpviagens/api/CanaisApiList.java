/*
 * Names a concrete ArrayList of CanaisAPI so Jackson can bind a JSON array to CanaisAPI elements.
 * The int constructor sets initial capacity, not size.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Collection;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CanaisApiList extends ArrayList<CanaisAPI> {

	private static final long serialVersionUID = 3683810039835915253L;

	public CanaisApiList() {
		super();
	}
	
	public CanaisApiList(Collection<? extends CanaisAPI> c) {
		super(c);
	}
	
	public CanaisApiList(int c) {
		super(c);
	}
}
