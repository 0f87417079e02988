/*
 * Builds the news database in one batch run: it downloads the main menu, categories, sponsors,
 * partners, special pages with their articles, and block pages from the channels API. It then
 * fetches each article collected along the way, then the travel-API entries, and hands the keyed
 * maps to NewsDb.build. The static lists lstSlugs, lstTripApiByUrl and lstTripApiByUrlRequest are
 * shared between build and the helper methods, which append slugs and travel paths found in page
 * blocks. Order matters: block pages must be read before the article loop, because that loop
 * iterates over the slugs those pages add. Travel entries are fetched only after all pages and
 * articles have been scanned.
 */
package pt.sapo.hpviagens.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.caudexorigo.Shutdown;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pt.sapo.hpviagens.api.Block;
import pt.sapo.hpviagens.api.CanaisAPI;
import pt.sapo.hpviagens.api.CanaisListAPI;
import pt.sapo.hpviagens.api.Categories;
import pt.sapo.hpviagens.api.CategoriesList;
import pt.sapo.hpviagens.api.MainMenuApiList;
import pt.sapo.hpviagens.api.NewsDb;
import pt.sapo.hpviagens.api.tripadvisor.TripAdvResp;
import pt.sapo.hpviagens.tools.HttpClient;

public class NewsDbBuilder
{
	private static final Logger log = LoggerFactory.getLogger(NewsDbBuilder.class);

	/**
	 * Created anew at the start of each build and shared by every request in it.
	 */
	private static HttpClient ht;

	/**
	 * Article slugs to fetch, filled from special pages and block-page highlights, then iterated
	 * in the article loop. Null until build runs, so the helpers below must not be called before
	 * it.
	 */
	public static List<String> lstSlugs;
	/**
	 * Travel-API paths found in block-page highlights, fetched and stored for the database when
	 * the travel switch is on.
	 */
	public static List<String> lstTripApiByUrl;
	/**
	 * Destination paths found in articles, requested only after the database is built, with the
	 * responses not kept.
	 */
	public static List<String> lstTripApiByUrlRequest;
	/**
	 * Only the exact string true enables travel lookups; any other value, including TRUE, leaves
	 * them off.
	 */
	static final boolean TRAVEL_ON = Constants.properties.getProperty("tripadv.on").equals("true");
	/**
	 * Base URLs are the protocol and host properties joined with no separator, so the protocol
	 * value must end with whatever separates it from the host.
	 */
	static final String CANAIS_API_URL = Constants.properties.getProperty("api.canais.proto") + Constants.properties.getProperty("api.canais.host");
	static final String CANAIS_API_KEY = Constants.properties.getProperty("api.canais.key");
	static final String TRAVEL_API_URL = Constants.properties.getProperty("api.travel.proto") + Constants.properties.getProperty("api.travel.host");
					
	/**
	 * Runs one build; the finally block logs the end and calls Shutdown.now whether build returned
	 * or threw.
	 */
	public static void main(String[] args)
	{
		try
		{
			build();
		}
		catch (Throwable t)
		{
			Shutdown.now(t);
		}
		finally
		{
			log.info("End processing.");
			Shutdown.now();
		}
	}
	
	/**
	 * Any Throwable from the steps below is caught and passed to Shutdown.now, so NewsDb.build is
	 * reached only if no earlier step threw.
	 */
	public static void build() {		
		try {			
			
			// Reset the shared lists so a repeated call starts empty instead of appending to a
			// previous run.
			lstSlugs = new ArrayList<>();
			lstTripApiByUrl = new ArrayList<>();
			lstTripApiByUrlRequest = new ArrayList<>();
			
			Map<String, Categories> _lstCategories = new HashMap<String, Categories>();
			Map<String, CanaisAPI> _lstSponsors = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstPartners = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstPartnersById = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstEspecials = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstPagesBySlug = new HashMap<String, CanaisAPI>();
			Map<String, CanaisAPI> _lstPagesByUrl = new HashMap<String, CanaisAPI>();			
			Map<String, TripAdvResp> _lstTripApiByUrl = new HashMap<String, TripAdvResp>();
			
			// Each path property is a format pattern; these patterns take only the API key.
			String _urlGetMainMenu = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getmainmenu.path"), CANAIS_API_KEY);
			String _urlGetCategories = CANAIS_API_URL 
					+ String.format(Constants.properties.getProperty("api.canais.getcategories.path"), CANAIS_API_KEY);
			String _urlGetSponsors = CANAIS_API_URL 
					+ String.format(Constants.properties.getProperty("api.canais.getsponsors.path"), CANAIS_API_KEY);			
			String _urlGetBlockPages = CANAIS_API_URL 
					+ String.format(Constants.properties.getProperty("api.canais.getblockpages.path"), CANAIS_API_KEY);			
			String _urlGetEspecialPages = CANAIS_API_URL 
					+ String.format(Constants.properties.getProperty("api.canais.getdossier.path"), CANAIS_API_KEY);	

			String _urlGetBlockPage = new String();
			String _urlGetArtEspecial = new String();
			String _urlGetPage = new String();
			String _urlGetTripDest = new String();
			String _urlGetTripLocal = new String();
			String _urlGetGallery = new String();
			
			String _urlGetPartners = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getpartners.path"), CANAIS_API_KEY);
			
			Map<String, CanaisListAPI> _resultArticlesSolr = new HashMap<String, CanaisListAPI>();
					
			ht = new HttpClient();
					
			log.info("-----==== GET MENUS ====-----");
			log.info("GET CANAIS_API: " + _urlGetMainMenu);
			final MainMenuApiList _menus = ht.doHttpGetMainMenuAPI(_urlGetMainMenu);
			
			
			log.info("-----==== GET CATEGORIES ====-----");
			log.info("GET CANAIS_API: " + _urlGetCategories);
			final CategoriesList _categories = ht.doHttpGetCategoriesAPI(_urlGetCategories);
			// Flattens the category tree into one map keyed by slug.
			_lstCategories = getCategoriesToList(_categories);
			
			log.info("-----==== GET SPONSOR ====-----");
			log.info("GET CANAIS_API: " + _urlGetSponsors);
			final CanaisListAPI _sponsors = ht.doHttpGetCanaisListAPI(_urlGetSponsors);
			// Sponsors are keyed by id; a repeated id keeps the last item.
			for (CanaisAPI item : _sponsors.getItems()) {
				_lstSponsors.put(item.getId(), item);
			}	
						
			log.info("-----==== GET PARTNERS ====-----");
			log.info("GET CANAIS_API: " + _urlGetPartners);
			final CanaisListAPI _resultLstPartners = ht.doHttpGetCanaisListAPI(_urlGetPartners);			
			for(CanaisAPI item : _resultLstPartners.getItems()) {
				/**
				 * GET LAST PARTNER
				 */
				List<CanaisAPI> _lstPartnerLast = new ArrayList<>();
				
				// The page-size property is appended to the path before formatting, so the
				// combined pattern receives the key and then the partner id.
				String _urlGetPartnerLast = CANAIS_API_URL
						+ String.format(Constants.properties.getProperty("api.canais.getlastpartner.path")
								+ Constants.properties.getProperty("api.canais.pagesize.lastpartner"), 
						CANAIS_API_KEY, item.getId());
				
				log.info("GET LAST PARTNER CANAIS_API: " + _urlGetPartnerLast);
				
				final CanaisListAPI _resultCanaisPartnerLastSolr = ht.doHttpGetCanaisListAPI(_urlGetPartnerLast);
				
				// Latest articles are attached only when the response reports a positive page
				// size; otherwise the partner's metadata is left unchanged.
				if (_resultCanaisPartnerLastSolr.getItemsPerPage() > 0) {
					
					for (CanaisAPI _partner : _resultCanaisPartnerLastSolr.getItems()) {
						_lstPartnerLast.add(_partner);
					}
									
					item.getMetadata().setFullPartenerLastArticles(_lstPartnerLast);
				}					
				
				// Each partner is stored twice, under its id and under its slug.
				_lstPartnersById.put(item.getId(), item);
				_lstPartners.put(item.getSlug(), item);
			}			
			
			log.info("-----==== GET ESPECIAL PAGES ====-----");
			log.info("GET CANAIS_API: " + _urlGetEspecialPages);
			final CanaisListAPI _resultLstEspecial = ht.doHttpGetCanaisListAPI(_urlGetEspecialPages);
			
			for (CanaisAPI item : _resultLstEspecial.getItems()) {
				
				// This pattern takes the key, the special page id, then the key again.
				_urlGetArtEspecial = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlesfromdossier.path"), CANAIS_API_KEY, item.getId(), CANAIS_API_KEY);
								
				log.info("GET CANAIS_API: " + _urlGetArtEspecial);
				final CanaisListAPI _lstSolrArticles = ht.doHttpGetCanaisListAPI(_urlGetArtEspecial);
				
				item.getMetadata().setFullEspecialArticles(_lstSolrArticles.getItems());			
			
				// These slugs are appended with no duplicate check, unlike those added by
				// getSlugsFromPage, so a slug in two specials appears twice and is fetched once
				// for each.
				for (CanaisAPI post : _lstSolrArticles.getItems())
					lstSlugs.add(post.getSlug());
							
				// Specials are keyed by URL.
				_lstEspecials.put(item.getUrl(), item);
			}					
							
			
			log.info("-----==== GET BLOCK PAGES ====-----");
			log.info("GET CANAIS_API: " + _urlGetBlockPages);
			final CanaisListAPI _resultCanaisPages = ht.doHttpGetCanaisListAPI(_urlGetBlockPages);			
			
			for (CanaisAPI item : _resultCanaisPages.getItems()) {		
				
				// The block-page pattern takes the page slug, then the key.
				_urlGetBlockPage = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getblockpage.path"), item.getSlug(), CANAIS_API_KEY);
				
				log.info("GET CANAIS_API: " + _urlGetBlockPage);
				final CanaisAPI _resultCanaisPage = ht.doHttpGetCanaisAPI(_urlGetBlockPage);
					
				for (Block block : _resultCanaisPage.getBlocks()) {
													
					// Attach the full partner object to each highlighted post that names a partner
					// id, found by a linear scan over all partners; if several partners share the
					// id, the last one wins.
					if (block.getType().equals("partners_highlights")) {
						
						for (CanaisAPI highlight : block.getAttributes().getHighlights()) {					
							if (!StringUtils.isEmpty(highlight.getMetadata().getHighlightedPost().getMetadata().getPartnerId())) {
								for(CanaisAPI _item : _resultLstPartners.getItems()) {								
									if(_item.getId().equals(highlight.getMetadata().getHighlightedPost().getMetadata().getPartnerId())) {
										highlight.getMetadata().getHighlightedPost().getMetadata().setFullPartner(_item);
									}
								}							
							}	
						}
					}		
						
					if (block.getType().equals("partners_list_highlights")) {					
						
						// Copy before shuffling so the partner list used elsewhere keeps its
						// order; seeding from System.nanoTime gives a different order on each run.
						List<CanaisAPI> partnerHighlights = new ArrayList<>(_resultLstPartners.getItems());
						
						Collections.shuffle(partnerHighlights, new Random(System.nanoTime()));					
						
						Iterator<CanaisAPI> iter = partnerHighlights.listIterator();
						while (iter.hasNext()) {
							CanaisAPI partnerHighlight = iter.next();
							// The partner with slug sapo-viagens is dropped from this block, and
							// each partner in the copy is set as its own highlighted post.
							if ("sapo-viagens".equals(partnerHighlight.getSlug()))
								iter.remove();
							
							partnerHighlight.getMetadata().setHighlightedPost(partnerHighlight);
						}		
						
						block.getAttributes().setHighlights(partnerHighlights);
					}					
				}				
							
				// These scans run after the partner blocks are rewritten, so they see the shuffled
				// partner highlights too; they add travel paths and post slugs to the shared
				// lists.
				getTripAdvLocationId(_resultCanaisPage);
				getTripAdvDestinationId(_resultCanaisPage);
				getSlugsFromPage(_resultCanaisPage);
											
				// Block pages are stored under their own slug and URL; articles later go into the
				// same slug map.
				_lstPagesBySlug.put(_resultCanaisPage.getSlug(), _resultCanaisPage);
				_lstPagesByUrl.put(_resultCanaisPage.getUrl(), _resultCanaisPage);
			}				

			
			log.info("-----==== GET ARTICLES ====-----");			
			// The slug list is complete here, since special pages and block pages have both added
			// to it.
			for (String slug : lstSlugs) {					
				_urlGetPage = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticle.path"), slug, CANAIS_API_KEY);
				
				log.info("GET CANAIS_API: " + _urlGetPage);
				final CanaisAPI _resultCanaisPage = ht.doHttpGetCanaisAPI(_urlGetPage);
			
				// An article that comes back null is skipped and not stored.
				if (_resultCanaisPage == null)
					continue;
				
				// Destination paths from articles go to the request-only list, not to the list
				// fetched for the database, and each path is added once.
				if (!StringUtils.isEmpty(_resultCanaisPage.getMetadata().getDestinationId()) && TRAVEL_ON) {
					
					_urlGetTripDest = Constants.properties.getProperty("api.travel.dest.path") + _resultCanaisPage.getMetadata().getDestinationId();
									
					if (!lstTripApiByUrlRequest.contains(_urlGetTripDest))
						lstTripApiByUrlRequest.add(_urlGetTripDest);				
				}				
				
				// A gallery id triggers one more request, whose result is attached to the article
				// as its full gallery.
				if (!StringUtils.isEmpty(_resultCanaisPage.getMetadata().getPhotoGalleryId())) {
					
					_urlGetGallery = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getgallery.path"), _resultCanaisPage.getMetadata().getPhotoGalleryId(), CANAIS_API_KEY);
					
					log.info("GET CANAIS_API: " + _urlGetGallery);
					final CanaisAPI _resultGallery = ht.doHttpGetCanaisAPI(_urlGetGallery);				
						_resultCanaisPage.getMetadata().setFullPhotoGallery(_resultGallery);					
				}
				
				
				/**
				 * GET RELATED
				 */
				
				List<CanaisAPI> _lstRelated = new ArrayList<>();
				
				// The pattern, with the related page size appended, takes the key, the article
				// slug and the article id.
				String _urlGetRelated = CANAIS_API_URL
						+ String.format(Constants.properties.getProperty("api.canais.getrelated.path")
								+ Constants.properties.getProperty("api.canais.pagesize.related"), 
						CANAIS_API_KEY, _resultCanaisPage.getSlug(), _resultCanaisPage.getId());
				
				log.info("GET RELATED CANAIS_API: " + _urlGetRelated);
				final CanaisListAPI _resultCanaisRelatedSolr = ht.doHttpGetCanaisListAPI(_urlGetRelated);
				
				if (_resultCanaisRelatedSolr.getItemsPerPage() > 0) {
					
					for (CanaisAPI item : _resultCanaisRelatedSolr.getItems()) {
						_lstRelated.add(item);							
					}	
				}
				
				// articles chosen in the back office go first, each one replacing one of the last search results
				if (_resultCanaisPage.getMetadata().getRelatedArticlesIds() != null && _resultCanaisPage.getMetadata().getRelatedArticlesIds().size() > 0) {
					
					int count = 0;
					
					for (String postId : _resultCanaisPage.getMetadata().getRelatedArticlesIds()) {
						
						_urlGetPage = CANAIS_API_URL + String.format(Constants.properties.getProperty("api.canais.getarticlebyid.path"), postId, CANAIS_API_KEY);
						
						log.info("GET BO_RELATED CANAIS_API: " + _urlGetPage);
						final CanaisAPI _resultCanaisPageRelated = ht.doHttpGetCanaisAPI(_urlGetPage);
						_lstRelated.add(0, _resultCanaisPageRelated);
						++count;
						// Each insert at the front removes the last entry while that is still a search
						// result, so no back-office article is dropped and the list keeps the length the
						// search returned, or the number of ids if larger. With 4 results and ids b1, b2,
						// [s1,s2,s3,s4] becomes [b1,s1,s2,s3], then [b2,b1,s1,s2]; with none, [b2,b1].
						if (_lstRelated.size() > count)
							_lstRelated.remove(_lstRelated.size() - 1);					
					}
				}
				
				// An empty list leaves the related articles unset rather than setting an empty
				// list.
				if (_lstRelated.size() > 0)
					_resultCanaisPage.getMetadata().setFullRelatedArticles(_lstRelated);				
				
				// Stored under the requested slug, so an article whose slug matches a block page
				// replaces that page in the map.
				_lstPagesBySlug.put(slug, _resultCanaisPage);
			}
						
			
			if(TRAVEL_ON) {				
				
				log.info("-----==== GET DESTINATIONS ====-----");				
				// Each collected path is appended to the travel base URL, and the response is
				// stored under the path itself, which is the key NewsDb receives.
				for (String tripAdvUrl : lstTripApiByUrl) {
					
					_urlGetTripLocal = TRAVEL_API_URL + tripAdvUrl;
					
					log.info("GET TRAVEL_API: " + _urlGetTripLocal);				
					final TripAdvResp _travelLocal = ht.doHttpGetTripAdvAPI(_urlGetTripLocal);				
					
					_lstTripApiByUrl.put(tripAdvUrl, _travelLocal);
				}				
			}
			
							
			log.info("-----==== BUILD NEWS-DB ====-----");			
			// Everything gathered so far is handed over in one call; the travel map stays empty
			// when the switch is off.
			NewsDb.build(_menus, _lstCategories, _lstSponsors, _lstPartners, _lstEspecials, _lstPagesBySlug, _lstPagesByUrl, _lstTripApiByUrl);					
			
			
			if(TRAVEL_ON) {
				
				log.info("-----==== MAKE REQUEST TO TRAVEL-API ====-----");	
				// These requests run after the build and their responses are not kept, so they
				// have no effect on the database built above.
				for (String tripAdvUrl : lstTripApiByUrlRequest) {
					
					_urlGetTripLocal = TRAVEL_API_URL + tripAdvUrl;
					
					log.info("GET TRAVEL_API: " + _urlGetTripLocal);				
					ht.doHttpGetTripAdvAPI(_urlGetTripLocal);			
					
				}				
			}	
		
		}
		catch(Throwable t)
		{
			Shutdown.now(t);
		}				
	}		
	
	/**
	 * Each top-level category gets its own slug as class slug, and its descendants get it through
	 * getCategoriesFromChildren. All levels share one map keyed by slug, so a repeated slug keeps
	 * the category visited last. For a tree europa > portugal > lisboa, the map holds three
	 * entries, each with class slug europa.
	 */
	public static Map<String, Categories> getCategoriesToList(CategoriesList _categories) {
		
		Map<String, Categories> _listCategories = new HashMap<String, Categories>();
		
		for (Categories _category : _categories) {
			
			_category.setClassSlug(_category.getSlug());
			
			_listCategories.put(_category.getSlug(), _category);
			
			if (_category.getChildren().size() > 0)
				_listCategories = getCategoriesFromChildren(_listCategories, _category, _category.getSlug());
		}		
		return _listCategories;
	}
	
	/**
	 * Children take the slug passed in as class slug, and the recursion passes it on, so every
	 * level below gets the top-level category's slug.
	 */
	public static Map<String, Categories> getCategoriesFromChildren(Map<String, Categories> _listCategories, Categories _category, String classSlug) {
		
		for (Categories _cat : _category.getChildren()) {
				
			_cat.setClassSlug(classSlug);
				
			// The same map is passed down and returned, so the recursion adds to it in place.
			_listCategories.put(_cat.getSlug(), _cat);
			
			if (_category.getChildren().size() > 0) {
				_listCategories = getCategoriesFromChildren(_listCategories, _cat, classSlug);
			}				
		}
		return _listCategories;
	}	
		
	/**
	 * Collects travel local paths for highlighted restaurants, attractions and hotels that carry a
	 * location id, skipping blocks with no highlights and adding each path once; the type match is
	 * case-sensitive.
	 */
	public static void getTripAdvLocationId(CanaisAPI page) {
				
		for(Block block:page.getBlocks()){
			
			if (block.getAttributes().getHighlights() == null)
				continue;
			
			for (CanaisAPI highlights : block.getAttributes().getHighlights()) {				
				
				if (highlights.getMetadata().getHighlightedPost().getType().equals("restaurant") || highlights.getMetadata().getHighlightedPost().getType().equals("attraction") || highlights.getMetadata().getHighlightedPost().getType().equals("hotel")) {
					
					if (highlights.getMetadata().getHighlightedPost().getMetadata().getLocationId() != null) {
						
						String location = Constants.properties.getProperty("api.travel.local.path") + highlights.getMetadata().getHighlightedPost().getMetadata().getLocationId();					
						
						if (!lstTripApiByUrl.contains(location))
							lstTripApiByUrl.add(location);
					}
				}																
			}			
		}
	}
		
	/**
	 * Same scan as above for highlighted destinations, building each path from the destination
	 * path property and the destination id.
	 */
	public static void getTripAdvDestinationId(CanaisAPI page) {
		
		for(Block block:page.getBlocks()){
			
			if (block.getAttributes().getHighlights() == null)
				continue;
			
			for (CanaisAPI highlights : block.getAttributes().getHighlights()) {				
				
				if (highlights.getMetadata().getHighlightedPost().getType().equals("destination")) {
					
					if (highlights.getMetadata().getHighlightedPost().getMetadata().getDestinationId() != null) {
						
						String destination = Constants.properties.getProperty("api.travel.dest.path") + highlights.getMetadata().getHighlightedPost().getMetadata().getDestinationId();					
						
						if (!lstTripApiByUrl.contains(destination))
							lstTripApiByUrl.add(destination);
					}
				}																
			}			
		}		
	}
	
	/**
	 * Adds the slugs of highlighted posts of type post to lstSlugs, once each; unlike the travel
	 * scans, it accepts a page with null or empty blocks.
	 */
	public static void getSlugsFromPage(CanaisAPI page) {
		
		if (page.getBlocks() != null && page.getBlocks().size() > 0) {
			for (Block block : page.getBlocks()) {
			
				if (block.getAttributes().getHighlights() != null && block.getAttributes().getHighlights().size() > 0) {
				for (CanaisAPI highlight : block.getAttributes().getHighlights()) {
				
					if (highlight.getMetadata().getHighlightedPost().getType().equals("post") && !lstSlugs.contains(highlight.getMetadata().getHighlightedPost().getSlug())) {
						lstSlugs.add(highlight.getMetadata().getHighlightedPost().getSlug());
					}										
				}
				}
			}

		}		
	}	
	
}
