/*
 * Carries a list of TripReview objects from the JSON property data, together with a numeric
 * lastUpdate; Jackson ignores unknown keys.
 */
package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvReviewsListResp implements Serializable {
	private static final long serialVersionUID = -4577516112054420250L;
	private List<TripReview> data;

	/**
	 * As a primitive long, lastUpdate reads as 0 when the JSON has no such key, so 0 cannot be
	 * told apart from a missing value.
	 */
	private long lastUpdate;

	public List<TripReview> getData() {
		return data;
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public void setData(List<TripReview> data) {
		this.data = data;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	@Override
	public String toString() {
		return "TripAdvReviewsListResp [data=" + data + ", lastUpdate="
				+ lastUpdate + "]";
	}

}
