/*
 * Holds one search result as a plain bean: a title, four thumbnail strings, two flags, a link and
 * two category strings. Jackson can fill it from JSON through the no-argument constructor and the
 * setters, and it can be serialized because it implements Serializable. No field is checked or
 * derived, so each value is whatever was last set, or null or false if nothing was.
 */
package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * JSON properties with no matching field are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchItemSorl implements Serializable {
	private static final long serialVersionUID = 3237069518023719978L;
	private String title;
	private String thumbOrig;
	private String thumbLarge;
	private String thumbMedium;
	private String thumbSmall;
	private boolean haveGallery;
	private boolean haveVideo;
	private String url;
	private String categoryClass;
	private String categoryTitle;

	public SearchItemSorl() {
		super();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbOrig() {
		return thumbOrig;
	}

	public void setThumbOrig(String thumbOrig) {
		this.thumbOrig = thumbOrig;
	}

	public String getThumbLarge() {
		return thumbLarge;
	}

	public void setThumbLarge(String thumbLarge) {
		this.thumbLarge = thumbLarge;
	}

	public String getThumbMedium() {
		return thumbMedium;
	}

	public void setThumbMedium(String thumbMedium) {
		this.thumbMedium = thumbMedium;
	}

	public String getThumbSmall() {
		return thumbSmall;
	}

	public void setThumbSmall(String thumbSmall) {
		this.thumbSmall = thumbSmall;
	}

	/**
	 * Because of the is-prefix, Jackson reads and writes this flag as the property haveGallery,
	 * the same name the setter below uses.
	 */
	public boolean isHaveGallery() {
		return haveGallery;
	}

	public boolean isHaveVideo() {
		return haveVideo;
	}

	public void setHaveGallery(boolean haveGallery) {
		this.haveGallery = haveGallery;
	}

	public void setHaveVideo(boolean haveVideo) {
		this.haveVideo = haveVideo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCategoryClass() {
		return categoryClass;
	}

	public void setCategoryClass(String categoryClass) {
		this.categoryClass = categoryClass;
	}

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	@Override
	public String toString() {
		// Only the string fields appear in this text; the two boolean flags are left out of it.
		return "SearchItemSorl [title=" + title + ", thumbOrig=" + thumbOrig
				+ ", thumbLarge=" + thumbLarge + ", thumbMedium="
				+ thumbMedium + ", thumbSmall=" + thumbSmall + ", url=" + url
				+ ", categoryClass=" + categoryClass + ", categoryTitle="
				+ categoryTitle + "]";
	}

}
