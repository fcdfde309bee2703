/*
 * Turns the string replies of the GEMET web client into typed SKOS objects. Each method passes its
 * arguments to the shared IGEMETWebThesaurus, giving URIs as raw strings, and converts the reply
 * with GEMETThesaurusUtil.stringToObject for the expected class. List results are copied into
 * typed arrays, while getAvailableLanguages and getConcept cast the converted object directly.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.remote;

import java.util.ArrayList;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETObjectThesaurus;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETWebThesaurus;
import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.LanguageString;
import org.w3.y2001.sw.Europe.skos.Mapping;
import org.w3.y2001.sw.Europe.skos.Thesaurus;
import org.w3.y2001.sw.Europe.skos.URI;

public class GEMETObjectThesaurusRemote implements IGEMETObjectThesaurus{

	/**
	 * Shared by all instances; the first constructor call creates a GEMETWebThesaurusRemote, which
	 * then builds every request URL.
	 */
	private static IGEMETWebThesaurus GEMETWeb = null;
	
	public GEMETObjectThesaurusRemote() {
		
		if (GEMETWeb == null){
			GEMETWeb = new GEMETWebThesaurusRemote();
		}
	}
	
	@Override
	public Concept[] fetchGroups(String language) {
		// stringToObject is asked for Concept[], but its result is treated as an ArrayList, and
		// toArray with a zero-length array yields a correctly typed Concept[]; the list-returning
		// methods below repeat this pattern.
		ArrayList<Concept> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.fetchGroups(language), Concept[].class);
		return list.toArray(new Concept[0]);
	}

	@Override
	public Concept[] fetchThemes(String lang) {
		ArrayList<Concept> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.fetchThemes(lang), Concept[].class);
		return list.toArray(new Concept[0]);
	}

	@Override
	public Concept[] fetchInspireThemes(String lang) {
		ArrayList<Concept> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.fetchInspireThemes(lang), Concept[].class);
		return list.toArray(new Concept[0]);
	}

	@Override
	public Mapping[] getAllConceptRelatives(URI concept_uri,
			URI target_thesaurus_uri, URI relation_uri) {
		// Only concept_uri is required here; a null target thesaurus or relation becomes empty and
		// is left out of the request.
		ArrayList<Mapping> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getAllConceptRelatives(concept_uri.getUri(), 
						URItoString(target_thesaurus_uri),
						URItoString(relation_uri)), Mapping[].class);
		return list.toArray(new Mapping[0]);
	}

	/**
	 * Maps null to an empty string so that optional URIs can be passed straight on; the web
	 * client's addParameter skips empty values.
	 */
	private String URItoString(URI uri) {
		return uri != null?uri.getUri():"";
	}

	@Override
	public LanguageString[] getAllTranslationsForConcept(URI concept_uri,
			String property_uri) {
		
		ArrayList<LanguageString> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getAllTranslationsForConcept(concept_uri.getUri(), property_uri), 
				LanguageString[].class);
		return list.toArray(new LanguageString[0]);
	}

	@Override
	public String[] getAvailableLanguages(URI concept_uri) {
		// The converted result is cast directly to String[] rather than going through a list.
		return (String[])GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getAvailableLanguages(concept_uri.getUri()), 
				String[].class);
	}

	@Override
	public Thesaurus[] getAvailableThesauri() {
		ArrayList<Thesaurus> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getAvailableThesauri(), Thesaurus[].class);
		return list.toArray(new Thesaurus[0]);
	}

	@Override
	public Concept getConcept(URI concept_uri, String language) {
		return (Concept)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getConcept(concept_uri.getUri(), language), 
				Concept.class);
	}

	@Override
	public Concept[] getConceptsMatchingKeyword(String keyword, int search_mode,
			URI thesaurus_uri, String language) {
		ArrayList<Concept> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getConceptsMatchingKeyword(keyword, search_mode, 
						URItoString(thesaurus_uri), language), Concept[].class);
		return list.toArray(new Concept[0]);
	}

	@Override
	public Concept[] getConceptsMatchingRegexByThesaurus(String regex,
			URI thesaurus_uri, String language) {
		ArrayList<Concept> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getConceptsMatchingRegexByThesaurus(regex,
						URItoString(thesaurus_uri), language), Concept[].class);
		return list.toArray(new Concept[0]);
	}

	@Override
	public Concept[] getRelatedConcepts(URI concept_uri, URI relation_uri, String language) {
		
		// Both URIs are dereferenced, so neither may be null; relation_uri must use the %23 form
		// for the web client's narrower and broader handling to apply.
		ArrayList<Concept> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getRelatedConcepts(concept_uri.getUri(), relation_uri.getUri(), language), 
				Concept[].class);
		return list.toArray(new Concept[0]);
	}

	@Override
	public Concept[] getTopmostConcepts(URI thesaurus_uri, String language) {
		// Unlike the keyword and regex searches, thesaurus_uri is required here, so a null
		// thesaurus URI is not allowed.
		ArrayList<Concept> list =(ArrayList)GEMETThesaurusUtil.stringToObject(
				GEMETWeb.getTopmostConcepts(thesaurus_uri.getUri(),language), 
				Concept[].class);
		return list.toArray(new Concept[0]);
	}

}
