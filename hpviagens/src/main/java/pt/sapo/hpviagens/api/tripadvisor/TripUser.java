/*
 * Holds a username and a TripUserLocation decoded by Jackson from JSON, and unknown keys are
 * ignored.
 */
package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TripUser implements Serializable {

	private static final long serialVersionUID = -6034531630932288174L;

	private String username;

	/**
	 * The JSON key is the snake-case user_location, so it is mapped explicitly onto the camel-case
	 * field. Under default naming, without this annotation, the key would be silently ignored.
	 */
	@JsonProperty(value = "user_location")
	private TripUserLocation userLocation;

	public TripUser() {
		super();
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public TripUserLocation getUserLocation() {
		return userLocation;
	}

	public void setUserLocation(TripUserLocation userLocation) {
		this.userLocation = userLocation;
	}

	@Override
	public String toString() {
		return "TripUser [username=" + username + ", userLocation="
				+ userLocation + "]";
	}

}
