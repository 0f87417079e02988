/*
 * Gathers the parts of a search response: the list bound from the JSON key results, four lists of
 * TripAdvResp for destinations, restaurants, attractions and hotels, and a list of CanaisAPI
 * articles. Only searchResults has an explicit JSON name; the other lists map by their field names
 * when the object is decoded, or are filled through their setters. Any list that is neither
 * present in the JSON nor set stays null.
 */
package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import pt.sapo.hpviagens.api.CanaisAPI;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvSearchResp implements Serializable {
	private static final long serialVersionUID = -5965976019734420555L;

	/**
	 * This uses the same key mapping as TripAdvFastSearchResp, so one results array decodes into
	 * either class.
	 */
	@JsonProperty("results")
	private List<SearchItemTripAdv> searchResults;

	/**
	 * The four TripAdvResp lists share one element type, so only the field a list is stored in
	 * tells them apart.
	 */
	private List<TripAdvResp> listDestinations;
	private List<TripAdvResp> listRestaurants;
	private List<TripAdvResp> listAttractions;
	private List<TripAdvResp> listHotels;
	private List<CanaisAPI> listArticles;

	public List<SearchItemTripAdv> getSearchResults() {
		return searchResults;
	}

	public void setSearchResults(List<SearchItemTripAdv> searchResults) {
		this.searchResults = searchResults;
	}

	public List<TripAdvResp> getListDestinations() {
		return listDestinations;
	}

	public void setListDestinations(List<TripAdvResp> listDestinations) {
		this.listDestinations = listDestinations;
	}

	public List<TripAdvResp> getListRestaurants() {
		return listRestaurants;
	}

	public void setListRestaurants(List<TripAdvResp> listRestaurants) {
		this.listRestaurants = listRestaurants;
	}

	public List<TripAdvResp> getListAttractions() {
		return listAttractions;
	}

	public void setListAttractions(List<TripAdvResp> listAttractions) {
		this.listAttractions = listAttractions;
	}

	public List<TripAdvResp> getListHotels() {
		return listHotels;
	}

	public void setListHotels(List<TripAdvResp> listHotels) {
		this.listHotels = listHotels;
	}

	public List<CanaisAPI> getListArticles() {
		return listArticles;
	}

	public void setListArticles(List<CanaisAPI> listArticles) {
		this.listArticles = listArticles;
	}

	@Override
	public String toString() {
		return "TripAdvSearchResp [searchResults=" + searchResults
				+ ", listDestinations=" + listDestinations
				+ ", listRestaurants=" + listRestaurants
				+ ", listAttractions=" + listAttractions + ", listHotels="
				+ listHotels + ", listArticles=" + listArticles + "]";
	}

}
