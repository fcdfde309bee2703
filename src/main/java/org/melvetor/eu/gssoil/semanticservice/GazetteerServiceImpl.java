/*
 * Implements the gazetteer service by splitting free text on spaces and dropping the language's
 * stop words. It strips punctuation from the remaining words and sends each word as a WFS
 * GetFeature query through EgnPostCaller. Each reply is bound to EMF objects by EgnResponseBinder
 * and turned into Locations by EgnTermsGsSoilExtractor, and all results are joined in word order.
 * The search mode comes from a search.type property, which is loaded from props.properties on the
 * classpath or derived from the matching type. Each query overwrites the request and reply fields,
 * so the getters show only the last word's strings.
 */
package org.melvetor.eu.gssoil.semanticservice;

import de.ingrid.external.GazetteerService;
import de.ingrid.external.om.Location;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.melvetor.eu.gssoil.semanticservice.stopwords.Stopwords;
import org.melvetor.eu.gssoil.semanticservice.stopwords.StopwordsUtil;

public class GazetteerServiceImpl implements GazetteerService {

	private static Log logger = LogFactory
			.getLog(GazetteerServiceImpl.class);
	/**
	 * Holds the GetFeature request built for the most recent word; it is replaced on every query.
	 */
	private String requestWfsStr;
	private String responseWfsStr;
	/**
	 * Only the keys are looked up: a character counts as punctuation when its one-character string
	 * is a key.
	 */
	static HashMap<String, String> pontuation =  new HashMap<String,String>();
	
	  static {
		  pontuation.put(",", ",");
		  pontuation.put(".", ",");
		  pontuation.put("?", ",");
		  pontuation.put("!", ",");
	  }
	  
	
	
	/**
	 * Returns Locations from Text able to find by props.properties search.type name.
	 */
	@Deprecated 
	public Location[] getLocationsFromText(String text, Locale language) {
		Properties props = new Properties();

		try {
			URL url = GazetteerServiceImpl.class.getClassLoader().getResource(
					"props.properties");
			// If props.properties is not on the classpath, props stays empty and no search.type is
			// set, so the exact search is used.
			if (url != null) {
				try (InputStream in = url.openStream()) {
					props.load(in);
				}
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return getLocationsFromTextWithProps(text, language, props);
	}

	public Location[] getLocationsFromTextWithProps(String text, Locale language, Properties props) {
		if (logger.isInfoEnabled()) {
			logger.info("#getLocationsFromText(" + text + "," + language + ")");
		}

		// Select from the GS-Text the Stop-Words possible Locations
		Stopwords stopWords = StopwordsUtil.getStopWordsClass(language);
		// Splits on the space character only, so tabs and line breaks stay inside tokens.
		StringTokenizer strToken = new StringTokenizer(text, " ");

		ArrayList<String> arrayStr = new ArrayList<String>();
		// When there is no stop-word list for the language, no word is kept and the method returns
		// an empty array.
		if (stopWords != null) {
			int countAllTokens = strToken.countTokens();
			for (int i = 0; i < countAllTokens; i++) {
				String token = (String) strToken.nextElement();
				// The stop-word test sees the token with any punctuation still attached.
				if (!stopWords.isStopword(token)) {
					// Remove Pontuations
					token = checkPontuation(token);
					// Append to Not stop words List
					arrayStr.add(token);
				}
			}
		}
		if (logger.isInfoEnabled()) {
			logger.info("#Non Stop Words List To Search:" + arrayStr);
		}

		// Retrieve the Locations from the Egn:Services
		ArrayList<Location> allLocations = new ArrayList<Location>();
		// Makes one full request, post and bind round trip for each kept word.
		for (int i = 0; i < arrayStr.size(); i++) {
			Location[] locations = getRelatedLocationsFromLocationWithProps(
					arrayStr.get(i), language, props);
			List<Location> arrayOfLocations = Arrays.asList(locations);
			allLocations.addAll(arrayOfLocations);
		}
		Location[] result = allLocations.toArray(new Location[0]);
		if (logger.isInfoEnabled()) {
			logger.info("#Locations:"+result+" size:"+result.length);
			for (int i = 0; i < result.length; i++) {
				logger.info("Location "+i+":"+result[i]);
			}
			return result;
		}
		return result;
	}

	/**
	 * Check if word has pontuation and removes it
	 * @param token
	 * @return
	 */
	private String checkPontuation(String token) {
		// Replaces every occurrence of each punctuation character with a space and then trims the
		// ends. For example, "Berlin," becomes "Berlin", but "St.Pauli" becomes "St Pauli" with an
		// inner space.
		for (int j = 0; j < token.length(); j++) {
			String valueOf = String.valueOf(token.charAt(j));
			if(pontuation.containsKey(valueOf)){
				char c = ' ';
				// replace the pontuation for white space and remover de spaces from extremies.
				token = token.replace(token.charAt(j), c);
			}
		}
		token = token.trim();
		return token;
	}

	@Deprecated
	public Location[] getRelatedLocationsFromLocation(
			String locationName, Locale language) {
		Properties props = new Properties();
		try {
			URL url = GazetteerServiceImpl.class.getClassLoader().getResource(
					"props.properties");
			if (url != null) {
				try (InputStream in = url.openStream()) {
					props.load(in);
				}
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return getRelatedLocationsFromLocationWithProps(locationName, language, props);
	}

	public Location[] getRelatedLocationsFromLocationWithProps(String locationName, Locale language, Properties props) {

		// Builds the WFS request text for the chosen search mode from the single word and the
		// locale.
		EgnRequestBinder req = new EgnRequestBinder();  
		
		// search.type 0 selects an exact search, 1 a fuzzy search and 2 a sounds-like search; an
		// unset search.type gives the exact search.
		if (props.getProperty("search.type", "0").equalsIgnoreCase("0")){
	    	this.requestWfsStr = req.getFeatureExactByLanguageStr(locationName,language);
	    }
	    else if (props.getProperty("search.type", "0").equalsIgnoreCase("1")){
	    	this.requestWfsStr = req.getFeatureFuzzyByLanguageStr(locationName,language);
	    }
	    if (props.getProperty("search.type", "0").equalsIgnoreCase("2")){
	    	this.requestWfsStr = req.getFeatureSoundsLikeByLanguageStr(locationName,language);
	    }
	    
	    EgnPostCaller call = new EgnPostCaller();
	    
	    // Posts the request and keeps the raw reply text, which getResponseWfsStr then returns.
	    this.responseWfsStr= call.postEGN (requestWfsStr);
	    
	    EgnResponseBinder response = new EgnResponseBinder();
	    
	    Resource resource = null;
		try {
			// ---------- Bind the Result with the ecore Objects ---------- 
			resource = response.bindWFSAndEGN(responseWfsStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed post or bind produces an empty array for this word, so the other words in the
		// text are still searched.
		if(resource==null){
			return new Location[0];
		}
		EgnTermsGsSoilExtractor egnExtractor = new EgnTermsGsSoilExtractor();	    
		    
		// Turns the bound feature collection into Locations.
		return egnExtractor.getLocations(resource);
	}

	/**
	 * @return the requestWfsStr
	 */
	public String getRequestWfsStr() {
		return requestWfsStr;
	}

	/**
	 * @return the responseWfsStr
	 */
	public String getResponseWfsStr() {
		return responseWfsStr;
	}

	public Location[] findLocationsFromQueryTerm(String queryTerm, QueryType typeOfQuery,
			MatchingType matching, Locale language) {
		Properties props = new Properties();
		// CONTAINS and BEGINS_WITH both map to the fuzzy search, and typeOfQuery is not used; any
		// other matching type leaves search.type unset, which gives the exact search.
		if(matching.equals(MatchingType.EXACT)){
			props.put("search.type", "0");
		}else if(matching.equals(MatchingType.CONTAINS)){
			props.put("search.type", "1");
		}else if(matching.equals(MatchingType.BEGINS_WITH)){
			props.put("search.type", "1");
		}
		// The query term goes through the same tokenising and stop-word path, so a term of several
		// words gives one search for each word.
		return this.getLocationsFromTextWithProps(queryTerm, language, props);
	}

	@Override
	public Location getLocation(String locationId, Locale language) {
		// Asks for at most one location and returns slot 0. When nothing is found, that slot is
		// null and so is the result.
		return getLocationsFromText(locationId, 1, true, language)[0];
	}

	@Override
	public Location[] getLocationsFromText(String text, int analyzeMaxWords,
			boolean ignoreCase, Locale language) {
		Properties props = new Properties();

		try {
			URL url = GazetteerServiceImpl.class.getClassLoader().getResource(
					"props.properties");
			if (url != null) {
				try (InputStream in = url.openStream()) {
					props.load(in);
				}
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Location[] temp = getLocationsFromTextWithProps(text, language, props);
		// The result always has exactly analyzeMaxWords slots, and missing ones stay null. For
		// example, a limit of 5 with 2 matches gives 2 locations followed by 3 nulls, and a
		// negative limit throws NegativeArraySizeException.
		Location[] result = new LocationImpl[analyzeMaxWords];
		for (int i = 0; i < temp.length && i<analyzeMaxWords ; i++) {
			result[i]= temp[i];
		}
		return result;
	}

	@Override
	public Location[] getRelatedLocationsFromLocation(String fromLocationId,
			boolean includeFrom, Locale language) {
		Properties props = new Properties();
		try {
			URL url = GazetteerServiceImpl.class.getClassLoader().getResource(
					"props.properties");
			if (url != null) {
				try (InputStream in = url.openStream()) {
					props.load(in);
				}
			} 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The location id is searched as a place name under the configured search type.
		return getRelatedLocationsFromLocationWithProps(fromLocationId, language, props);
	}
}
