/*
 * Wraps the list of SearchItemTripAdv entries decoded from a JSON response, and Jackson skips any
 * keys it does not know.
 */
package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvFastSearchResp implements Serializable {
	private static final long serialVersionUID = -6595556297148511411L;

	/**
	 * The JSON key results is bound to searchResults; if the key is absent, the list stays null
	 * rather than empty.
	 */
	@JsonProperty("results")
	private List<SearchItemTripAdv> searchResults;

	public List<SearchItemTripAdv> getSearchResults() {
		return searchResults;
	}

	public void setSearchResults(List<SearchItemTripAdv> searchResults) {
		this.searchResults = searchResults;
	}

	@Override
	public String toString() {
		return "TripAdvFastSearchResp [searchResults=" + searchResults + "]";
	}

}
