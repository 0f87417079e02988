/*
 * Wraps the data array of a JSON response as a list of TripAdvPhotosResp. Jackson binds it by the
 * property name data and ignores any other keys.
 */
package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvPhotosListResp implements Serializable {

	private static final long serialVersionUID = -1601366370117184994L;
	private List<TripAdvPhotosResp> data;

	public List<TripAdvPhotosResp> getData() {
		return data;
	}

	public void setData(List<TripAdvPhotosResp> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "TripAdvPhotosResp [data=" + data + "]";
	}
}
