/*
 * Groups five TripImage references for one photo, keyed by size name: small, thumbnail, original,
 * large and medium. Jackson fills each one from the JSON property of the same name and skips
 * unknown keys. A size missing from the JSON stays null, so callers must check it before use.
 */
package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripPhoto implements Serializable {

	private static final long serialVersionUID = -429792184397128276L;

	private TripImage small;
	private TripImage thumbnail;
	private TripImage original;
	private TripImage large;
	private TripImage medium;

	public TripPhoto() {
		super();
	}

	public TripImage getSmall() {
		return small;
	}

	public void setSmall(TripImage small) {
		this.small = small;
	}

	public TripImage getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(TripImage thumbnail) {
		this.thumbnail = thumbnail;
	}

	public TripImage getOriginal() {
		return original;
	}

	public void setOriginal(TripImage original) {
		this.original = original;
	}

	public TripImage getLarge() {
		return large;
	}

	public void setLarge(TripImage large) {
		this.large = large;
	}

	public TripImage getMedium() {
		return medium;
	}

	public void setMedium(TripImage medium) {
		this.medium = medium;
	}

	@Override
	public String toString() {
		// Each size is rendered through string concatenation, so a size that was never set prints
		// as null.
		return "TripPhoto [small=" + small + ", thumbnail=" + thumbnail
				+ ", original=" + original + ", large=" + large + ", medium="
				+ medium + "]";
	}

}
