/*
 * Jackson maps one page of a list or search response into this class and drops any keys it does
 * not know.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a content API list or search.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanaisListAPI implements Serializable {
	private static final long serialVersionUID = -1318694930427765382L;
	/**
	 * This stays null when the JSON has no items key.
	 */
	private List<CanaisAPI> items;

	@JsonProperty("items_per_page")
	private int itemsPerPage;

	public List<CanaisAPI> getItems() {
		return items;
	}

	public void setItems(List<CanaisAPI> items) {
		this.items = items;
	}

	public int getItemsPerPage() {
		return itemsPerPage;
	}

	public void setItemsPerPage(int itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}
}
