/*
 * Declares thesaurus queries that take URI objects and return SKOS objects such as Concept,
 * Mapping, LanguageString and Thesaurus. GEMETThesaurusHelper returns a local or remote
 * implementation of it depending on the connection mode. It inherits the shared URI and
 * search-code constants.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.LanguageString;
import org.w3.y2001.sw.Europe.skos.Mapping;
import org.w3.y2001.sw.Europe.skos.Thesaurus;
import org.w3.y2001.sw.Europe.skos.URI;

public interface IGEMETObjectThesaurus extends IGEMETThesaurus {
	
	
	public abstract Concept[] getConceptsMatchingRegexByThesaurus(
			String keywordRegex, URI thesaurus, String lang);

	/**
	 * property_uri is a plain string, so it pairs with the property constants such as
	 * PREFLABEL_PROP rather than a URI object.
	 */
	public abstract LanguageString[] getAllTranslationsForConcept(
			URI concept_uri, String property_uri);

	public abstract Concept getConcept(URI concept, String lang);

	public abstract Mapping[] getAllConceptRelatives(URI concept_uri,
			URI target_thesaurus_uri, URI relation_uri);

	public abstract Concept[] getRelatedConcepts(URI concept_uri,
			URI relation_uri, String lang);

	public abstract Concept[] getTopmostConcepts(URI thesaurus, String lang);

	public abstract String[] getAvailableLanguages(URI concept_uri);

	public abstract Thesaurus[] getAvailableThesauri();

	/**
	 * search_type pairs with the int codes 0 to 4 declared in IGEMETThesaurus.
	 */
	public abstract Concept[] getConceptsMatchingKeyword(String keyword,
			int search_type, URI thesaurus, String lang);

	public abstract Concept[] fetchThemes(String lang);

	public abstract Concept[] fetchInspireThemes(String lang);

	public abstract Concept[] fetchGroups(String lang);

}
