package pt.sapo.hpviagens.api.tripadvisor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One result of a travel API search. No field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchItemTripAdv implements Serializable {
	private static final long serialVersionUID = -2813016553017318849L;
}
