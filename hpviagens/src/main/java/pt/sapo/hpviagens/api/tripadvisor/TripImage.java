package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One size of a travel API photo. No field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripImage implements Serializable {
	private static final long serialVersionUID = -3368069670902671296L;
}
