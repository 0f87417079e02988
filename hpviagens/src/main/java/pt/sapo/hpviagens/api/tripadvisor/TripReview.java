package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One review of the travel API. No field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripReview implements Serializable {
	private static final long serialVersionUID = -4247544154068040219L;
}
