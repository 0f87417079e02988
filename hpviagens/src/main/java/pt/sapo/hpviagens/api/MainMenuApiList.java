/*
 * A concrete list subclass so Jackson can read a JSON array into MainMenuAPI elements. The int
 * constructor only reserves capacity.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.Collection;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MainMenuApiList extends ArrayList<MainMenuAPI> {

	private static final long serialVersionUID = 7345586038862378794L;

	public MainMenuApiList() {
		super();
	}
	
	public MainMenuApiList(Collection<? extends MainMenuAPI> c) {
		super(c);
	}
	
	public MainMenuApiList(int c) {
		super(c);
	}
}
