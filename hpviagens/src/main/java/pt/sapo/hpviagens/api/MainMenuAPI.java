package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One entry of the main menu. No field of it is read here; it is kept as the API sends it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainMenuAPI implements Serializable {
	private static final long serialVersionUID = -2995995257762000892L;
}
