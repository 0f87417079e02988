package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One photo entry of the travel API. No field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvPhotosResp implements Serializable {
	private static final long serialVersionUID = 552886366641974001L;
}
