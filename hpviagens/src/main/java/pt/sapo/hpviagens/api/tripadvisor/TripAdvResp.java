package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One travel API entry (a location or a destination), stored in news.db by its path. No field of it
 * is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TripAdvResp implements Serializable {
	private static final long serialVersionUID = 7645195501497780021L;
}
