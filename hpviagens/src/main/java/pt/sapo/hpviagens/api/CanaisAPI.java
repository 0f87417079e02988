package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * One item of the content API: an article, a partner, a sponsor, a dossier, a gallery or a block
 * page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CanaisAPI implements Serializable {
	private static final long serialVersionUID = 5203361286447251630L;
	private String id;
	private String slug;
	private String url;
	private String type;
	private Metadata metadata;
	/**
	 * Only block pages have blocks; it stays null for other items.
	 */
	private List<Block> blocks;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	public List<Block> getBlocks() {
		return blocks;
	}

	public void setBlocks(List<Block> blocks) {
		this.blocks = blocks;
	}
}
