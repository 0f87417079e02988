package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A category with its subcategories. The class slug is not sent by the API: the db builder sets it
 * to the slug of the top-level category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Categories implements Serializable {
	private static final long serialVersionUID = 8129570473962205184L;
	private String slug;

	@JsonProperty("class_slug")
	private String classSlug;

	/**
	 * Empty, not null, when the JSON has no children.
	 */
	private List<Categories> children = new ArrayList<Categories>();

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getClassSlug() {
		return classSlug;
	}

	public void setClassSlug(String classSlug) {
		this.classSlug = classSlug;
	}

	public List<Categories> getChildren() {
		return children;
	}

	public void setChildren(List<Categories> children) {
		this.children = children;
	}
}
