/*
 * Runs NewsDbBuilder.build once and checks every NewsDb map, together with the links the builder
 * resolves between items. The expected slugs, counts and orders all follow from the fixed content
 * under stubs/api/.
 */
package pt.sapo.hpviagens.db;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import pt.sapo.hpviagens.api.CanaisAPI;
import pt.sapo.hpviagens.api.NewsDb;

/**
 * Builds news.db from the content that stubs/api/ serves.
 */
class NewsDbBuilderTest {

	private static String slugs(List<CanaisAPI> items) {
		return items.stream().map(CanaisAPI::getSlug).collect(joining(" "));
	}

	@Test
	void buildsEveryPartOfNewsDb() {
		NewsDbBuilder.build();

		assertEquals(2, NewsDb.getMenus().size());
		// Each category's class slug is the slug of its top-level ancestor. Portugal and lisboa
		// sit under europa, so all three read "europa".
		assertEquals("europa europa europa asia",
				Stream.of("europa", "portugal", "lisboa", "asia").map(s -> NewsDb.getCategories().get(s).getClassSlug()).collect(joining(" ")));
		assertEquals(Set.of("s1", "s2"), NewsDb.getSponsors().keySet());
		assertEquals("last-one last-two", slugs(NewsDb.getPartners().get("partner-one").getMetadata().getFullPartenerLastArticles()));
		// A partner with no last articles gets null, not an empty list.
		assertNull(NewsDb.getPartners().get("partner-two").getMetadata().getFullPartenerLastArticles());
		assertEquals("one two", slugs(NewsDb.getEspecials().get("/especiais/dossier-one").getMetadata().getFullEspecialArticles()));

		CanaisAPI home = NewsDb.getItemByUrl("/");
		// The item found by URL "/" and the item found by slug "home" are the same object, so the
		// two maps share instances.
		assertSame(home, NewsDb.getItemBySlug("home"));
		assertSame(NewsDb.getPartners().get("partner-one"),
				home.getBlocks().get(0).getAttributes().getHighlights().get(0).getMetadata().getHighlightedPost().getMetadata().getFullPartner());
		List<CanaisAPI> partners = home.getBlocks().get(1).getAttributes().getHighlights();
		assertEquals(Set.of("partner-one", "partner-two"), Set.of(slugs(partners).split(" ")));
		// A highlight that is itself a partner points to itself as its highlighted post, which
		// gives a cycle in the object graph.
		assertSame(partners.get(0), partners.get(0).getMetadata().getHighlightedPost());

		CanaisAPI one = NewsDb.getItemBySlug("one");
		assertEquals("gallery-one", one.getMetadata().getFullPhotoGallery().getSlug());
		// In the expected order, the chosen related articles come first and the search results
		// follow. Item three has only a search result, item four has only chosen articles, and
		// item two has neither, so its list is null.
		assertEquals("chosen-two chosen-one search-one search-two", slugs(one.getMetadata().getFullRelatedArticles()));
		assertEquals("search-one", slugs(NewsDb.getItemBySlug("three").getMetadata().getFullRelatedArticles()));
		assertNull(NewsDb.getItemBySlug("two").getMetadata().getFullRelatedArticles());
		assertEquals("chosen-two chosen-one", slugs(NewsDb.getItemBySlug("four").getMetadata().getFullRelatedArticles()));
		assertNull(NewsDb.getItemBySlug("gone"));

		// Travel entries are stored under their API paths. Destination 202 is not in the db at
		// all.
		for (String path : List.of("/locations/101", "/locations/102", "/destinations/201"))
			assertNotNull(NewsDb.getItemTravelApiBySlug(path), path);
		assertNull(NewsDb.getItemTravelApiBySlug("/destinations/202"));
	}
}
