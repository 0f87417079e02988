/*
 * Checks how a default ObjectMapper, configured like HttpClient's, maps the API model classes. The
 * cases cover attribute slots, embed keys, one-letter KPI keys, snake_case names, travel responses
 * and list subclasses. Each test parses a small JSON literal and compares getters or output
 * against it.
 */
package pt.sapo.hpviagens.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import pt.sapo.hpviagens.api.tripadvisor.TripAdvFastSearchResp;
import pt.sapo.hpviagens.api.tripadvisor.TripUser;

class ModelsTest {

	private static final ObjectMapper mapper = new ObjectMapper();

	@Test
	void atributesListsSlotsWithNamesInJsonOrder() throws Exception {
		// The unknown key "zz" is ignored and the null slot "second" is left out. The expected
		// "fourth,first" shows that the slots stay in JSON order, not in slot order, and that each
		// slot takes its key as its name.
		Atributes a = mapper.readValue("{\"fourth\":{},\"second\":null,\"first\":{},\"num_items\":3,\"link_to\":\"/x\",\"zz\":1}", Atributes.class);
		assertEquals("fourth,first", a.getLstRet().stream().map(Attribute::get_name).collect(Collectors.joining(",")));
		assertEquals("first", a.getFirst().get_name());
		assertNull(a.getSecond());
		assertEquals(3, a.getNumItems());
		assertEquals("/x", a.getLinkTo());
	}

	@Test
	@SuppressWarnings("unchecked")
	void embedsKeepsKnownKeysInLstEmbed() throws Exception {
		Embeds e = mapper.readValue("{\"video\":{},\"caption-12\":{},\"primetag-5\":{},\"caption-31\":{}}", Embeds.class);
		// lstEmbed is private, so reflection reads it. caption-31 is not kept, while caption-12
		// and primetag-5 are.
		Field f = Embeds.class.getDeclaredField("lstEmbed");
		f.setAccessible(true);
		assertEquals(Set.of("video", "caption-12", "primetag-5"), ((Map<String, Embed>) f.get(e)).keySet());
	}

	@Test
	void eventKpiReadsOneLetterKeysAndLinks() throws Exception {
		EventKpi k = mapper.readValue("{\"e\":\"click\",\"t\":7,\"u\":\"/a\",\"s\":\"a\",\"z\":\"zt\",\"n\":\"zn\",\"m\":\"img\",\"c\":\"sw\","
				+ "\"i\":[{\"z\":\"lz\",\"n\":\"ln\",\"u\":\"/l\",\"s\":\"ls\"}],\"q\":0}", EventKpi.class);
		// getAb() is appended last, and the expected text ends with an empty field after the final
		// '|'. So getAb() returns an empty string, because a null would print as "null".
		assertEquals("click|7|/a|a|zt|zn|img|sw|", k.getEventType() + "|" + k.getTimestamp() + "|" + k.getTargetUrl() + "|" + k.getSlug() + "|"
				+ k.getZoneType() + "|" + k.getZone() + "|" + k.getElementType() + "|" + k.getSwauv() + "|" + k.getAb());
		EventKpi.Links l = k.getLinks()[0];
		// getSource() gives the same value as getZoneType(). Serializing writes only the n and z
		// keys, in that order.
		assertEquals("lz|lz|ln|/l|ls", l.getZoneType() + "|" + l.getSource() + "|" + l.getZone() + "|" + l.getUrl() + "|" + l.getSlug());
		assertEquals("{\"n\":\"ln\",\"z\":\"lz\"}", mapper.writeValueAsString(l));
	}

	@Test
	void snakeCaseKeysAndTravelResponses() throws Exception {
		Options o = mapper.readValue("{\"css_class\":\"c\",\"link_style\":\"l\",\"zz\":1}", Options.class);
		assertEquals("c/l", o.getCssClass() + "/" + o.getLinkStyle());
		Sizes s = mapper.readValue("{\"thumbnail\":{},\"ratio_2_1\":{},\"ratio_7_2\":{}}", Sizes.class);
		assertNotNull(s.getThumbnail());
		assertNotNull(s.getRatio21());
		// ratio_1_2 is not in the JSON, so its getter returns null while the three keys that are
		// present are filled.
		assertNull(s.getRatio12());
		assertNotNull(s.getRatio72());
		// The JSON key "results" fills getSearchResults, and each empty object becomes one
		// element, so the size is 2.
		assertEquals(2, mapper.readValue("{\"results\":[{},{}]}", TripAdvFastSearchResp.class).getSearchResults().size());
		assertNotNull(mapper.readValue("{\"user_location\":{},\"username\":\"u\"}", TripUser.class).getUserLocation());
	}

	@Test
	void listTypesKeepTheirElementType() throws Exception {
		// A top-level JSON array maps straight onto CanaisApiList, and its elements come out as
		// CanaisAPI objects whose nested metadata is mapped too.
		CanaisApiList items = mapper.readValue("[{\"slug\":\"a\",\"metadata\":{\"related_articles_ids\":[\"1\"]}}]", CanaisApiList.class);
		assertEquals("1", items.get(0).getMetadata().getRelatedArticlesIds().get(0));
		CategoriesList cats = mapper.readValue("[{\"slug\":\"c\"}]", CategoriesList.class);
		// A category without a children key keeps its initial empty list, not null.
		assertEquals(0, cats.get(0).getChildren().size());
	}
}
