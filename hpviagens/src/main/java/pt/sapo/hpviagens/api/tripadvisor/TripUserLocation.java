package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Where a travel API reviewer lives. No field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripUserLocation implements Serializable {
	private static final long serialVersionUID = 4428375739105974340L;
}
