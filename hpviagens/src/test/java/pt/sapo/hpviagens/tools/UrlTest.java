/*
 * Checks the static helpers of Url: encoding, decoding, query-string filtering, and building slugs
 * and destination URLs, each against fixed expected strings.
 */
package pt.sapo.hpviagens.tools;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UrlTest {

	@Test
	void encodesNonAsciiTwiceAndAsciiOnce() {
		// In UTF-8, é is the bytes C3 A9, which encode to %C3%A9, and each '%' is then encoded
		// again as %25. The space becomes '+', and '/' becomes %2F after a single pass.
		assertEquals("%25C3%25A9+b%2F", Url.enc("é b/"));
		assertEquals("%25C3%25A3", Url.encUri("ã"));
	}

	@Test
	void encodeURIComponentMatchesJavaScript() {
		assertEquals("a%20b%2Bc!'()~%C3%A9", Url.encodeURIComponent("a b+c!'()~é"));
	}

	@Test
	void decodesValuesAndParameters() {
		assertEquals("a b é", Url.dec("a+b%20%C3%A9"));
		// A parameter with a name but no value decodes to an empty string.
		assertEquals("", Url.dec(new String[] { "name" }));
		assertEquals("x y", Url.dec(Url.getUrlParameters("/p?q=x%20y&r")[0].split("=")));
		assertArrayEquals(new String[] { "q=1", "r" }, Url.getUrlParameters("/p?q=1&r"));
	}

	@Test
	void sanitizeKeepsOnlyListedNamesInOrder() {
		// Parameters that are not listed (c) are dropped. Kept ones stay in their original order,
		// duplicates included, and "x=y=z" comes out as a bare "x".
		assertEquals("/p?b=2&a=1&x&a", Url.sanitizeQSParameters("/p?c=3&b=2&a=1&x=y=z&a", "a", "b", "x"));
		// When no parameter is kept, the '?' remains. A path without a query is returned
		// unchanged.
		assertEquals("/p?", Url.sanitizeQSParameters("/p?c=3", "a"));
		assertEquals("/p", Url.sanitizeQSParameters("/p", "a"));
	}

	@Test
	void makesSlugsAndDestinationUrls() {
		// Accents are removed, letters are lowercased and spaces become hyphens.
		assertEquals("sao-paulo-cafe", Url.makeSlug("São Paulo Café"));
		assertEquals("/viajar/destinos/vila-real-de-santo-antonio-d123",
				Url.getGenerateDestinationUrl("Vila Real de Santo António", "123"));
	}
}
