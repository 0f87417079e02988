/*
 * A concrete list type that lets Jackson read a JSON array straight into Categories elements. The
 * int argument is only a starting capacity.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Collection;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoriesList extends ArrayList<Categories> {

	private static final long serialVersionUID = 130752764950879461L;

	public CategoriesList() {
		super();
	}
	
	public CategoriesList(Collection<? extends Categories> c) {
		super(c);
	}
	
	public CategoriesList(int c) {
		super(c);
	}
}
