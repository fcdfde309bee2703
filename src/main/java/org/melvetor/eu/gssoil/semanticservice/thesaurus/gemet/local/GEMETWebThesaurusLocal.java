package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.local;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETWebThesaurus;
import org.w3.y2001.sw.Europe.skos.URI;

/**
 * This class implements IGEMETWebThesaurus on top of the local GEMET data,
 * returning the results formatted as strings.
 */
public class GEMETWebThesaurusLocal implements IGEMETWebThesaurus {

	/**
	 * Each instance opens its own local thesaurus object. The format string is passed unchanged to
	 * GEMETThesaurusUtil.toStringObjFormat.
	 */
	private GEMETObjectThesaurusLocal localGEMET=new GEMETObjectThesaurusLocal();
	private String format = "JSON";

	public GEMETWebThesaurusLocal(){
	}

	/**
	 * The format is stored as given, without checks.
	 */
	public GEMETWebThesaurusLocal(String format) {
		this.format = format;
	}
	
	
	/**
	 * Return a list of groups.
	 * @param language : language in which the concepts shall be returned.
	 */
	@Override
	public String fetchGroups(String language) {
		// This method has no try block, so exceptions reach the caller. The methods that build
		// URIs instead log and return an empty string.
		return GEMETThesaurusUtil.toStringObjFormat(localGEMET.fetchGroups(language),format);
	}
	
	/**
	 * Return a list of themes. These are not part of GEMET thesaurus, but they inherit its functionalities.
	 * These values are required because all the concepts in GEMET can be associated with themes.
	 * @param lang : language in which the concepts shall be returned.
	 */
	@Override
	public String fetchThemes(String lang) {
		return GEMETThesaurusUtil.toStringObjFormat(localGEMET.fetchThemes(lang),format);
	}
	
	/**
	 * Return a list of INSPIRE themes.
	 * @param lang : language in which the concepts shall be returned.
	 */
	@Override
	public String fetchInspireThemes(String lang) {
		return GEMETThesaurusUtil.toStringObjFormat(localGEMET.fetchInspireThemes(lang),format);
	}
	
	/**
	 * Get all relationships (with concepts of this Thesaurus or of other thesauri) for the specified concept.
	 * @param concept_uri : the URI of the concept for which the relative concepts shall be retrieved.
	 * @param target_thesaurus_uri : the target Thesaurus the related concepts must belong to. NULL means no restrictions.
	 * @param relation_uri : the URI of the relations to be used. NULL means no restrictions.
	 */
	@Override
	public String getAllConceptRelatives(String concept_uri,String target_thesaurus_uri,String relation_uri) {
		// Any exception, including one from building the URI, is logged and answered with an empty
		// string.
		try {
			// concept_uri is wrapped directly. The filters go through StringToURI, so null or
			// empty values become null, meaning no restriction.
			return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getAllConceptRelatives(new URI(concept_uri),
					StringToURI(target_thesaurus_uri),StringToURI(relation_uri)),format);
		} catch (Exception e) {
			EdiLog.error("getAllConceptRelatives",e);
		}
		return "";
	}

	/**
	 * Get the list of languages available for the specified concept.
	 * @param concept_uri: the URI of the concept for which the available translations shall be retrieved
	 */
	@Override
	public String getAvailableLanguages(String concept_uri) {
		try {
			return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getAvailableLanguages(new URI(concept_uri)),format);
		} catch (Exception e) {
			EdiLog.error("getAvailableLanguages",e);
		}
		return "";
	}
	
	/**
	 * Get the list of the available Thesauri.
	 */
	@Override
	public String getAvailableThesauri() {
		return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getAvailableThesauri(),format);
	}

	
	/** Functions with parameters */ 
	
	/**
	 * Get all the possible information related to the specified concept. Only attributes for the specified language
	 * are returned: any other attributes expressed in different languages are not included in the result.
	 * @param concept_uri: the URI of the concept to be retrieved.
	 * @param language: the language code of the concept translations to be retrieved.
	 */
	@Override
	public String getConcept(String concept_uri, String language) {
		try {
			return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getConcept(new URI(concept_uri),language),format);
		} catch (Exception e) {
			EdiLog.error("getConcept",e);
		}
		return "";
	}
	
	
	/**
	 * Get the concepts matching the specified keyword.
	 * @param keyword : the keyword for which the concepts will be searched (according to the search_mode).
	 * @param search_mode : search mode.
	 * @param thesaurus_uri : the URI of the Thesaurus where to search for concepts: NULL for any Thesaurus.
	 * @param language : the language code of the concept translations to be retrieved.
	 */
	@Override
	public String getConceptsMatchingKeyword(String keyword,int search_mode,String thesaurus_uri, String language){
		try {
			// An empty or null thesaurus_uri becomes null, which searches every thesaurus. The
			// keyword and search_mode are passed unchanged.
			return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getConceptsMatchingKeyword(keyword, search_mode, StringToURI(thesaurus_uri),language),format);
		} catch (Exception e) {
			EdiLog.error("getConceptsMatchingKeyword",e);
		}
		return "";
	}
	
	/**
	 * Get the concepts matching the specified regular expression.
	 * @param regex : the regular expression for which the concepts will be searched.
	 * @param thesaurus_uri : the URI of the Thesaurus where to search for concepts: NULL for any Thesaurus.
	 * @param language : the language code of the concept translations to be retrieved.
	 */
	@Override
	public String getConceptsMatchingRegexByThesaurus(String regex,String thesaurus_uri, String language){
		try {
			return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getConceptsMatchingRegexByThesaurus(regex, StringToURI(thesaurus_uri),language),format);
		} catch (Exception e) {
			EdiLog.error("getConceptsMatchingRegexByThesaurus",e);
		}
		return "";
	}
	
	
	/**
	 * Get the list of all concepts which are related to the specified concept with the specified relationship.
	 * @param concept_uri : the URI of the concept for which the related concepts shall be retrieved.
	 * @param relation_uri : the URI of the relationship property.
	 * @param language : the language code of the concept translations to be retrieved.
	 */
	@Override
	public String getRelatedConcepts(String concept_uri, String relation_uri, String language){
		try{
			return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getRelatedConcepts(new URI(concept_uri), StringToURI(relation_uri),language),format);
		} catch (Exception e) {
			EdiLog.error("getRelatedConcepts",e);
		}
		return "";
	}
	
	/**
	 * Get all the translations for the specified concept.
	 * @param concept_uri: the URI of the concept for which the translations are retrieved.
	 * @param property_uri: the property associated with the translations to be retrieved.
	 */
	@Override
	public String getAllTranslationsForConcept(String concept_uri, String property_uri){
		// An empty concept_uri reaches the local store as a null URI. Nothing is caught here.
		return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getAllTranslationsForConcept(StringToURI(concept_uri),property_uri),format);
	}
		
	/**
	 * Get the list of top-most concepts (i.e. concepts which have no broader terms above them).
	 * @param thesaurus_uri : the URI of the Thesaurus for which the top-most concepts shall be retrieved.
	 * @param language : the language code of the concept translations to be retrieved.
	 */
	@Override
	public String getTopmostConcepts(String thesaurus_uri, String language){
		try {
			return GEMETThesaurusUtil.toStringObjFormat(localGEMET.getTopmostConcepts(StringToURI(thesaurus_uri),language),format);
		} catch (Exception e) {
			EdiLog.error("getTopmostConcepts",e);
		}
		return "";
	}

	/** Returns null if String empty */
	private URI StringToURI(String value) {
		URI result= null;
		if (value!=null && !value.equals("")) result = new URI(value);
		return result;
	}
}
