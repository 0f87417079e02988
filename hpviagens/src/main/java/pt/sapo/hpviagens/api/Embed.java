package pt.sapo.hpviagens.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One embed of a post (primetag, video or caption). No field of it is read here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Embed implements Serializable {
	private static final long serialVersionUID = 3125063350268526713L;
}
