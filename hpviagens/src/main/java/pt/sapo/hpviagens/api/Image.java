package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * An image of a post or block. No field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Image implements Serializable {
	private static final long serialVersionUID = -7928662745282322041L;
}
