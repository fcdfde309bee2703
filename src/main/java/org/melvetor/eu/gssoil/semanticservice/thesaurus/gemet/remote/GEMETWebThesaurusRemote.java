/*
 * Builds GEMET web-service query URLs from a base address and returns each raw reply as a string.
 * Most methods join an endpoint name and its parameters and pass the URL to callToGEMET; keyword
 * and regex values are URL-encoded, and an optional thesaurus or relation URI is added only when
 * it is non-empty. getRelatedConcepts treats narrower and broader relations specially. It uses
 * validateConceptOfThesaurus to tell groups from concepts, keepOnlyTopTerms with a per-language
 * cache of top concepts, and GEMETThesaurusUtil to turn replies into Concept lists and back into
 * JSON.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.remote;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETWebThesaurus;
import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.URI;

public class GEMETWebThesaurusRemote implements IGEMETWebThesaurus {
	
	private static final String URL_GEMET = "http://www.eionet.europa.eu/gemet/";
	/**
	 * Endpoint names are appended directly after this value, so a base URL set through gemet.url
	 * or the constructor must end with a slash.
	 */
	private String urlToGEMET = System.getProperty("gemet.url", URL_GEMET);
	/**
	 * Holds the top concepts of the GEMET concept thesaurus, keyed by language. It is shared by
	 * all instances, created on first use in keepOnlyTopTerms, and never cleared.
	 */
	private static Map<String, List<Concept>> mapTopConcepts = null;
	

    public  GEMETWebThesaurusRemote() {
	}
    
	public  GEMETWebThesaurusRemote(String urlToGEMET) {
		this.urlToGEMET = urlToGEMET;
	}



	public String fetchGroups(String language) {
		return callToGEMET( urlToGEMET + "fetchGroups?language=" + language);
	}

	public String fetchThemes(String lang){
		return callToGEMET( urlToGEMET + "fetchThemes?language=" + lang);	
	}

	public String fetchInspireThemes(String lang){
		// INSPIRE themes are read as the top concepts of the INSPIRE theme thesaurus, not from a
		// separate endpoint.
		return getTopmostConcepts("http://inspire.jrc.it/theme/", lang);
	}
	
	public String getAllConceptRelatives(String concept_uri,String target_thesaurus_uri, String relation_uri){
		return callToGEMET( urlToGEMET 
				+ "getAllConceptRelatives?concept_uri=" + concept_uri
				+ addParameter("thesaurus_uri", target_thesaurus_uri)
				+ addParameter("relation_uri", relation_uri) );	
	}
		
	public String getAvailableLanguages(String concept_uri){
		return callToGEMET( urlToGEMET + "getAvailableLanguages?concept_uri=" + concept_uri );	
	}
	
	public String getAvailableThesauri(){
		return callToGEMET( urlToGEMET + "getAvailableThesauri");	
	}

    public String getConcept(String concept_uri, String language){
		return callToGEMET( urlToGEMET 
				+ "getConcept?concept_uri=" + concept_uri
				+ "&language=" + language );	
	}

	public String getConceptsMatchingKeyword(String keyword, int search_mode, String thesaurus_uri, 
			String language){
		// Only the keyword is URL-encoded; the thesaurus URI and the language go in as given.
		return callToGEMET( urlToGEMET 
				+ "getConceptsMatchingKeyword?keyword=" + encodeValue(keyword)
				+ "&search_mode=" + search_mode
				+ addParameter("thesaurus_uri", thesaurus_uri)
 				+ "&language=" + language);	
	}
	
	public String getConceptsMatchingRegexByThesaurus(String regex, String thesaurus_uri, String language){
		return callToGEMET( urlToGEMET 
				+ "getConceptsMatchingRegexByThesaurus?regex=" + encodeValue(regex)
				+ addParameter("thesaurus_uri", thesaurus_uri)
 				+ "&language=" + language);	
	}
		
    public String getRelatedConcepts(String concept_uri, String relation_uri, String language){
		String resultFinal = "";
		boolean changed = false;
		//For a group, the narrower terms are its members that are also top concepts.
	    if(relation_uri.equals("http://www.w3.org/2004/02/skos/core%23narrower") ){
	    	// Takes this branch only when the thesaurus path of the URI is exactly the group
	    	// namespace, as for a URI ending in /gemet/group/96; narrower requests for other URIs
	    	// get the plain request.
	    	if(validateConceptOfThesaurus(concept_uri, new URI("http://www.eionet.europa.eu/gemet/group/"))){
	    		changed = true;
			    String result = callToGEMET( urlToGEMET 
						+ "getRelatedConcepts?concept_uri=" + concept_uri
						+ "&relation_uri=" + "http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23groupMember"
		 				+ "&language=" + language);	
			    ArrayList<Concept> listOfRelationsAux =(ArrayList)GEMETThesaurusUtil.stringToObject(
						result, Concept[].class);
			    List listOfRelations = keepOnlyTopTerms(listOfRelationsAux, language);
			    if(listOfRelations.size() > 0){
			    	resultFinal = GEMETThesaurusUtil.toStringObjFormat(listOfRelations, "JSON");
			    	// CRLF pairs are removed so the JSON has no line breaks, like the text from
			    	// callToGEMET. If filtering leaves no members, the result stays empty and
			    	// changed still blocks the plain request.
			    	resultFinal = resultFinal.replaceAll("\r\n", "");
			    }
		   }
		}
	    else if(relation_uri.equals("http://www.w3.org/2004/02/skos/core%23broader")
	    		&& validateConceptOfThesaurus(concept_uri, new URI("http://www.eionet.europa.eu/gemet/concept/"))){
            resultFinal = callToGEMET( urlToGEMET
					+ "getRelatedConcepts?concept_uri=" + concept_uri
					+ "&relation_uri=" + relation_uri
	 				+ "&language=" + language);	
        	ArrayList<Concept> listOfRelationsAux =(ArrayList)GEMETThesaurusUtil.stringToObject(
        			resultFinal, Concept[].class);
        	// changed is set even when no broader terms come back; if the group lookup also finds
        	// none, the original broader reply is returned.
        	changed = true;
        	//A concept without broader terms falls back to its groups.
        	if(listOfRelationsAux.size() == 0){
				String result = callToGEMET( urlToGEMET
						+ "getRelatedConcepts?concept_uri=" + concept_uri
						+ "&relation_uri=" + "http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23group"
		 				+ "&language=" + language);	
				ArrayList<Concept> listOfRelations = (ArrayList)GEMETThesaurusUtil.stringToObject(
						result, Concept[].class);
				if(listOfRelations.size() > 0 ){
					resultFinal = GEMETThesaurusUtil.toStringObjFormat(listOfRelations, "JSON");
					resultFinal = resultFinal.replaceAll("\r\n", "");
				}
			}
        }
	    // Reached for any other relation, and for narrower or broader requests whose concept is
	    // outside the namespace checked for that relation.
	    if(!changed){
	    	resultFinal = callToGEMET( urlToGEMET
					+ "getRelatedConcepts?concept_uri=" + concept_uri
					+ "&relation_uri=" + relation_uri
	 				+ "&language=" + language);
	    }
		return resultFinal;
	}
    
    private List<Concept> keepOnlyTopTerms(List<Concept> listOfRelationsAux, String language){
    	List<Concept> listTopConcepts = null;
    	// The cache is filled lazily, one web call per language; a later call with the same
    	// language reuses the stored list, even when that list is null.
    	if(mapTopConcepts == null){
    		mapTopConcepts = new HashMap<String, List<Concept>>();
    	}
    	if(!mapTopConcepts.containsKey(language)){
    		String topConcepts = getTopmostConcepts("http://www.eionet.europa.eu/gemet/concept/", language);
    		listTopConcepts = (ArrayList)GEMETThesaurusUtil.stringToObject(
					topConcepts, Concept[].class);
    		mapTopConcepts.put(language, listTopConcepts);
    	}
    	else{
    		listTopConcepts = mapTopConcepts.get(language);
    	}
    	List<Concept> listOfFinalRelationsAux = new ArrayList<Concept>();
    		
    	if(listTopConcepts != null){
    		for(int j =0; j < listOfRelationsAux.size(); j++){
    			Concept thesaurusConcept = listOfRelationsAux.get(j);
    			// List.contains is used here, so Concept.equals decides which group members count
    			// as top concepts.
    			if(listTopConcepts.contains(thesaurusConcept)){
	    			listOfFinalRelationsAux.add(thesaurusConcept);
				}
    		}
    		return listOfFinalRelationsAux;
    	}
    	// With no top-concept list for the language, all members are kept without filtering.
    	listOfFinalRelationsAux.addAll(listOfRelationsAux);
    	return listOfFinalRelationsAux;
    
    }
    
    
    /**
    * Checks whether the term URI lies directly under the given thesaurus namespace.
    */
   private boolean validateConceptOfThesaurus(String termUri, URI thesaurus_uri) {
  
           boolean valid = true;
           // A null thesaurus accepts any term.
           if(thesaurus_uri != null){
        	String thesaurus = getThesaurusPath(termUri);
           valid = thesaurus_uri.getUri().equals(thesaurus);
           }

          return valid;
   }

   private String getThesaurusPath(String conceptPath){
           if(conceptPath != null && !conceptPath.equals("")){
                   return  conceptPath.substring(0
                                   , conceptPath.lastIndexOf("/")) + "/";
           }
           return "";

   }
    

    
    public String getAllTranslationsForConcept(String concept_uri, String property_uri){
		return callToGEMET( urlToGEMET 
				+ "getAllTranslationsForConcept?concept_uri=" + concept_uri
				+ "&property_uri=" + property_uri);	
	}
    
	public String getTopmostConcepts(String thesaurus_uri, String language){
		return callToGEMET( urlToGEMET + "getTopmostConcepts?thesaurus_uri=" 
	                + thesaurus_uri + "&language=" + language);	
	}

	private String addParameter(String paramName, String value){
		// Values are appended without encoding, and a null or empty value is dropped together with
		// its name.
		return value != null && !value.equals("")?"&" 
				+ paramName + "=" + value : "";
	}
	
	
	private String encodeValue(String value){
		
		 String encodedValue = value;
		
		try{
			 if(value != null){
		        // A null value stays null; if encoding throws, the error is logged and the raw
		        // value is returned.
		        encodedValue = URLEncoder.encode(value,"UTF-8");
			 }
		}
		catch(Exception e){
			
			EdiLog.error("encodeValue value: " + value, e);
		}
		
		return encodedValue;
		
		
	}
	
	private String callToGEMET( String urlToExecute){
		
		StringBuffer sb = new StringBuffer();
		
        try {
        	EdiLog.info("callToGEMET url: " + urlToExecute);
        	 URL urlc = new URL( urlToExecute );
        	 BufferedReader bufRead = new BufferedReader(new InputStreamReader(urlc.openStream(), "UTF-8"));
        	 
	         String line = null;
 
	         // Lines are joined with no separator, so the returned text has all line breaks
	         // removed.
	         while((line=bufRead.readLine()) != null){
	        	 
	               sb.append(line);
	         }
	         bufRead.close();
        } catch (Exception e) {
        	
           // On any exception, such as a bad URL or a failed connection, the error is logged and
           // whatever was read so far is returned, which may be an empty string.
           EdiLog.error("callToGEMET url: " + urlToExecute, e);
           
        }
        return sb.toString();
        
	}

}
