/*
 * Tests NewsDb's static lookup state in three ways: building it from maps, replacing it from a
 * serialized stream, and reloading it when the class loads. The state is static, so each test
 * builds first, and the most recent build is what later lookups see.
 */
package pt.sapo.hpviagens.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import pt.sapo.hpviagens.api.tripadvisor.TripAdvResp;

class NewsDbTest {

	private static CanaisAPI item(String slug) {
		CanaisAPI c = new CanaisAPI();
		c.setSlug(slug);
		c.setUrl("/" + slug);
		return c;
	}

	private static void build(String slug) {
		MainMenuApiList menus = new MainMenuApiList();
		menus.add(new MainMenuAPI());
		// The arguments go in this order: menus, categories, sponsors, partners, especials, items
		// by slug, items by URL and travel entries. The last two lookups in buildServesEveryLookup
		// read from the map of travel entries.
		NewsDb.build(menus, Map.of("cat", new Categories()), Map.of("s1", item("sponsor")), Map.of("partner", item("partner")),
				Map.of("/dossier", item("dossier")), Map.of(slug, item(slug)), Map.of("/" + slug, item(slug)),
				Map.of("/locations/1", new TripAdvResp()));
	}

	@Test
	void buildServesEveryLookup() {
		build("a");
		assertEquals(1, NewsDb.getMenus().size());
		assertEquals(Set.of("cat"), NewsDb.getCategories().keySet());
		assertEquals("sponsor", NewsDb.getSponsors().get("s1").getSlug());
		assertEquals("partner", NewsDb.getPartners().get("partner").getSlug());
		assertEquals("dossier", NewsDb.getEspecials().get("/dossier").getSlug());
		assertEquals("/a", NewsDb.getItemBySlug("a").getUrl());
		assertEquals("a", NewsDb.getItemByUrl("/a").getSlug());
		// The article lookups return the very same objects as the item lookups, compared by
		// identity.
		assertSame(NewsDb.getItemBySlug("a"), NewsDb.getArticleBySlug("a"));
		assertSame(NewsDb.getItemByUrl("/a"), NewsDb.getArticleByUrl("/a"));
		assertSame(NewsDb.getTravelLocationByUrl("/locations/1"), NewsDb.getItemTravelApiBySlug("/locations/1"));
		assertNull(NewsDb.getItemBySlug("missing"));
	}

	@Test
	void buildFromStreamReplacesTheDb() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			// A NewsDb instance is serialized directly, with only the items-by-slug map filled.
			out.writeObject(new NewsDb(new MainMenuApiList(), Map.of(), Map.of(), Map.of(), Map.of(), Map.of("streamed", item("streamed")),
					Map.of(), Map.of()));
		}
		// Building "a" first gives the by-URL map an entry, so the check below can show that entry
		// is gone.
		build("a");
		NewsDb.build(new ByteArrayInputStream(bytes.toByteArray()));
		assertEquals(Set.of("streamed"), NewsDb.getAllItemBySlug().keySet());
		// The stream replaces every map instead of merging: "/a" from build("a") no longer
		// resolves, and only "streamed" remains.
		assertEquals(0, NewsDb.getAllItemByUrl().size());
	}

	@Test
	void classReloadsTheDumpedNewsDbWhenItLoads() throws Exception {
		build("dumped");
		String[] cp = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[cp.length];
		for (int i = 0; i < cp.length; i++)
			urls[i] = new File(cp[i]).toURI().toURL();
		// The fresh loader's parent is the platform loader, so NewsDb is defined again from the
		// class path and its static setup runs again. The test expects that setup to find the
		// items that build("dumped") just produced. Reflection is needed because the reloaded
		// class cannot be cast to this loader's NewsDb.
		try (URLClassLoader fresh = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())) {
			Map<?, ?> bySlug = (Map<?, ?>) fresh.loadClass(NewsDb.class.getName()).getMethod("getAllItemBySlug").invoke(null);
			assertEquals(Set.of("dumped"), bySlug.keySet());
		}
	}
}
