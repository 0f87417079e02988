package pt.sapo.hpviagens.tools;

import java.io.IOException;
import java.net.URL;

import com.fasterxml.jackson.databind.ObjectMapper;

import pt.sapo.hpviagens.api.CanaisAPI;
import pt.sapo.hpviagens.api.CanaisListAPI;
import pt.sapo.hpviagens.api.CategoriesList;
import pt.sapo.hpviagens.api.MainMenuApiList;
import pt.sapo.hpviagens.api.tripadvisor.TripAdvResp;

/**
 * GETs a URL of the content API or the travel API and maps its JSON body. A body that is JSON null
 * gives null; a failed request throws.
 */
public class HttpClient {

	private static final ObjectMapper mapper = new ObjectMapper();

	public MainMenuApiList doHttpGetMainMenuAPI(String url) throws IOException {
		return get(url, MainMenuApiList.class);
	}

	public CategoriesList doHttpGetCategoriesAPI(String url) throws IOException {
		return get(url, CategoriesList.class);
	}

	public CanaisListAPI doHttpGetCanaisListAPI(String url) throws IOException {
		return get(url, CanaisListAPI.class);
	}

	public CanaisAPI doHttpGetCanaisAPI(String url) throws IOException {
		return get(url, CanaisAPI.class);
	}

	public TripAdvResp doHttpGetTripAdvAPI(String url) throws IOException {
		return get(url, TripAdvResp.class);
	}

	private static <T> T get(String url, Class<T> type) throws IOException {
		return mapper.readValue(new URL(url), type);
	}
}
