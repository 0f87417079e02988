/*
 * Maps a compact JSON event whose keys are single letters (e, t, c, u, s, z, n, m, i) onto named
 * properties through @JsonProperty on setters, with unknown keys skipped. Links is the element
 * type of the i array and uses the same letters z, n, u and s for its own fields.
 */
package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Arrays;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EventKpi {

	public static class Links {
		
		private String _zonetype;
		private String _url;
		private String _zone;
		private String _slug;

		@Override
		public String toString() {
			return "Links [_source=" + _zonetype + ", _url=" + _url + ", _zone=" + _zone + ", _slug="
					+ _slug + "]";
		}

		/**
		 * Ignored on the getter only, so u is still read through setUrl but, like s, is left out
		 * when a Links is written to JSON.
		 */
		@JsonIgnore
		public String getUrl() {
			return _url;
		}
		@JsonIgnore
		public String getSlug() {
			return _slug;
		}
		public String getZone() {
			return _zone;
		}
		/**
		 * Returns the same field as getZoneType. Ignoring it keeps that value from being written
		 * twice, leaving only the z key.
		 */
		@JsonIgnore(true)
		public String getSource() {
			return _zonetype;
		}
		@JsonProperty("z")
		public String getZoneType() {
			return _zonetype;
		}

		@JsonProperty("z")
		public void setZoneType(String s) {
			_zonetype = s;
		}

		@JsonProperty("n")
		public void setZone(String z) {
			_zone = z;
		}

		@JsonProperty("u")
		public void setUrl(String s) {
			_url = s;
		}
		@JsonProperty("s")
		public void setSlug(String s) {
			_slug = s;
		}
	}

	/**
	 * String fields start as "", so a missing key reads as empty, but an explicit JSON null passes
	 * through the setter and leaves null. _timestamp, _links and _elementype have no default and
	 * stay null when absent.
	 */
	private String _event_type = "";
	private Long _timestamp;
	private String _swauv = "";
	private String _ab = "";
	private String _targetUrl = "";
	private String _slug = "";
	private String _zonetype = "";
	private String _zone = "";
	private Links[] _links;
	private String _elementype; 

	public String getZone() {
		return _zone;
	}

	@JsonProperty("n")
	public void setZone(String _zone) {
		this._zone = _zone;
	}
	@JsonProperty("m")
	public void setElementType(String _elementType){
		_elementype = _elementType;
	}
	public String getElementType(){
		return _elementype;
	}
	public String getZoneType() {
		return _zonetype;
	}
	@JsonProperty("z")
	public void setZoneType(String _zonetype) {
		this._zonetype = _zonetype;
	}
	public String getSlug() {
		return _slug;
	}
	@JsonProperty("s")
	public void setSlug(String _slug) {
		this._slug = _slug;
	}


	public String getTargetUrl() {
		return _targetUrl;
	}
	@JsonProperty("u")
	public void setTargetUrl(String _targetUrl) {
		this._targetUrl = _targetUrl;
	}

	@JsonProperty("i")
	public void setLinks(Links[] _links) {
		this._links = _links;
	}

	@JsonProperty("c")
	public void setSwauv(String s) {
		_swauv = s;
	}

	@JsonProperty("e")
	public void setEventType(String _event_type) {
		this._event_type = _event_type;
	}

	@JsonProperty("t")
	public void setTimestamp(Long _timestamp) {
		this._timestamp = _timestamp;
	}

	public Links[] getLinks() {
		return _links;
	}

	public String getAb() {
		return _ab;
	}

	public void setAb(String ab) {
		if(ab!=null)
			this._ab = ab;
	}


	public String getSwauv() {
		return _swauv;
	}

	public String getEventType() {
		return _event_type;
	}

	public Long getTimestamp() {
		return _timestamp;
	}

	@Override
	public String toString() {
		return "EventKpi [_event_type=" + _event_type + ", _timestamp="
				+ _timestamp + ", _swauv=" + _swauv + ", _ab=" + _ab
				+ ", _targetUrl=" + _targetUrl + ", _slug=" + _slug
				+ ", _zonetype=" + _zonetype + ", _zone=" + _zone + ", _links="
				+ Arrays.toString(_links) + ", _elementype=" + _elementype + "]";
	}
}
