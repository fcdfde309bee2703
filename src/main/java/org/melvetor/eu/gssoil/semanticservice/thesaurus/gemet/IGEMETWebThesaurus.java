/*
 * Mirrors the object thesaurus queries with every URI passed as a String and every result returned
 * as a String, for callers that use text instead of SKOS objects. It inherits the shared
 * constants.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

public interface IGEMETWebThesaurus extends IGEMETThesaurus {

	/**
	 * Holds the format name "JSON" for use by implementations and callers.
	 */
	public final String JSON_FORMAT = "JSON";
	public abstract String getTopmostConcepts(String thesaurus, String lang);
	public abstract String getAllConceptRelatives(String concept_uri,
			String target_thesaurus_uri, String relation_uri);
	public abstract String getRelatedConcepts(String concept_uri,
			String relation_uri, String lang);
	public abstract String getAllTranslationsForConcept(String concept_uri,
			String property_uri);
	public abstract String getConcept(String concept, String lang);
	/**
	 * search_type pairs with the same inherited codes, from EXACT_MATCH_SEARCH (0) to AUTO_SEARCH
	 * (4).
	 */
	public abstract String getConceptsMatchingKeyword(String keyword,
			int search_type, String thesaurus, String lang);
	public abstract String getConceptsMatchingRegexByThesaurus(
			String keywordRegex, String thesaurus, String lang);
	public abstract String getAvailableLanguages(String concept_uri);
	public abstract String getAvailableThesauri();
	public abstract String fetchThemes(String lang);
	public abstract String fetchInspireThemes(String lang);
	public abstract String fetchGroups(String lang);

}
