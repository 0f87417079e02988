/*
 * Jackson fills the id fields from their snake_case keys and parses highlighted_post as a complete
 * nested item, so an item can contain other items. The full* fields have no JSON key names of
 * their own. Because the class is Serializable, all of it, including the resolved full* objects,
 * is written into news.db along with the item that holds it.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The metadata of a content API item. The full* fields are not sent by the API: the db builder
 * fills them with the items that the ids name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Metadata implements Serializable {
	/**
	 * A class whose serialVersionUID no longer matches the one in a stored news.db fails to read
	 * that file with an InvalidClassException, so the value must stay the same while old files are
	 * still in use.
	 */
	private static final long serialVersionUID = -4417362043118452967L;

	@JsonProperty("partner_id")
	private String partnerId;

	@JsonProperty("location_id")
	private String locationId;

	@JsonProperty("destination_id")
	private String destinationId;

	@JsonProperty("photo_gallery_id")
	private String photoGalleryId;

	/**
	 * This list keeps the JSON order of the ids and is null when the key is absent.
	 */
	@JsonProperty("related_articles_ids")
	private List<String> relatedArticlesIds;

	@JsonProperty("highlighted_post")
	private CanaisAPI highlightedPost;

	/**
	 * After a build, this is the same object as the matching entry of NewsDb's partners map, not a
	 * copy.
	 */
	private CanaisAPI fullPartner;
	private CanaisAPI fullPhotoGallery;
	/**
	 * This stays null for a partner that has no last articles.
	 */
	private List<CanaisAPI> fullPartenerLastArticles;
	private List<CanaisAPI> fullEspecialArticles;
	/**
	 * The list starts with the chosen related articles and then adds search results. It is null
	 * when an item has neither.
	 */
	private List<CanaisAPI> fullRelatedArticles;

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getLocationId() {
		return locationId;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	public String getPhotoGalleryId() {
		return photoGalleryId;
	}

	public void setPhotoGalleryId(String photoGalleryId) {
		this.photoGalleryId = photoGalleryId;
	}

	public List<String> getRelatedArticlesIds() {
		return relatedArticlesIds;
	}

	public void setRelatedArticlesIds(List<String> relatedArticlesIds) {
		this.relatedArticlesIds = relatedArticlesIds;
	}

	public CanaisAPI getHighlightedPost() {
		return highlightedPost;
	}

	public void setHighlightedPost(CanaisAPI highlightedPost) {
		this.highlightedPost = highlightedPost;
	}

	public CanaisAPI getFullPartner() {
		return fullPartner;
	}

	public void setFullPartner(CanaisAPI fullPartner) {
		this.fullPartner = fullPartner;
	}

	public CanaisAPI getFullPhotoGallery() {
		return fullPhotoGallery;
	}

	public void setFullPhotoGallery(CanaisAPI fullPhotoGallery) {
		this.fullPhotoGallery = fullPhotoGallery;
	}

	public List<CanaisAPI> getFullPartenerLastArticles() {
		return fullPartenerLastArticles;
	}

	public void setFullPartenerLastArticles(List<CanaisAPI> fullPartenerLastArticles) {
		this.fullPartenerLastArticles = fullPartenerLastArticles;
	}

	public List<CanaisAPI> getFullEspecialArticles() {
		return fullEspecialArticles;
	}

	public void setFullEspecialArticles(List<CanaisAPI> fullEspecialArticles) {
		this.fullEspecialArticles = fullEspecialArticles;
	}

	public List<CanaisAPI> getFullRelatedArticles() {
		return fullRelatedArticles;
	}

	public void setFullRelatedArticles(List<CanaisAPI> fullRelatedArticles) {
		this.fullRelatedArticles = fullRelatedArticles;
	}
}
