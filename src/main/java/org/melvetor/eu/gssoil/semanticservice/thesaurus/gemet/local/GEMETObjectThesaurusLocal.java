/*
 * Answers SKOS-style thesaurus queries (concepts, groups, themes, relations, translations and
 * keyword searches) from a locally loaded copy of the GEMET thesaurus instead of a remote service.
 * One `ThesaurusData` instance is held in a static field shared by every instance; the first
 * construction loads it, and all methods read it. Remote relation and property URIs (written with
 * `%23` in place of `#`) are turned into short local codes through index-aligned array pairs, then
 * used as relation keys on terms. Matched terms are turned into `Concept` or `Mapping` objects by
 * `fillConcept` and `fillMappingObject`, and are often filtered by comparing their URI prefix with
 * a requested thesaurus URI.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.local;

import java.util.ArrayList;
import java.util.List;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETObjectThesaurus;
import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.LanguageString;
import org.w3.y2001.sw.Europe.skos.Mapping;
import org.w3.y2001.sw.Europe.skos.Thesaurus;
import org.w3.y2001.sw.Europe.skos.URI;

import thesaurus.model.persistence.IF_ThesaurusProperties;
import thesaurus.model.persistence.ThesaurusFile.ThesaurusData;
import thesaurus.model.persistence.ThesaurusTerm;

public class GEMETObjectThesaurusLocal implements IGEMETObjectThesaurus {
	
	/**
	 * Shared by all instances and set only in the constructor, so no query method may run before
	 * one object has been built.
	 */
	protected static ThesaurusData tsData = null; 
	
	/**
	 * Paired index by index with equivLocalRelations, so both arrays must keep the same length and
	 * order; for example entry 1 (skos narrower) maps to "NT" and entry 5 (group) maps to "BTG". A
	 * length mismatch makes findStrInArrayReturnEquiv return "" for every lookup.
	 */
	private static final String[] knowenRemoteRelations = 
 {
			"http://www.w3.org/2004/02/skos/core%23broader", 
			"http://www.w3.org/2004/02/skos/core%23narrower", 
			"http://www.w3.org/2004/02/skos/core%23related", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23theme", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23hasConcept", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23group", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroupOf", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroup", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23groupMember", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23themeMember"
	};
	
	
	private static final String[] equivLocalRelations = 
 {
			"BT", "NT","RT","BTI", "NTI","BTG", "BTP", "NTG","NTP", "NTT"
		};
	
	/**
	 * The downward and upward subsets of the known relations, kept in the same `%23` form as the
	 * lookup table.
	 */
	protected static final String[] narrowRelations = 
 {
			"http://www.w3.org/2004/02/skos/core%23narrower", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23hasConcept", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroup", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23groupMember", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23themeMember"
	};
	
	protected static final String[] broaderRelations = 
 {
			"http://www.w3.org/2004/02/skos/core%23broader", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23theme", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23group", 
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroupOf"
	};
	
	/**
	 * Paired index by index with localequivprop; each local code is a prefix to which a language
	 * code is appended, so "TRA_" plus "en" gives the key "TRA_en".
	 */
	private static final String[] remoteknowenprop = 
 {
			"http://www.w3.org/2004/02/skos/core%23definition", 
			"http://www.w3.org/2004/02/skos/core%23prefLabel", 
			"http://www.w3.org/2004/02/skos/core%23scopeNote", 
			"http://www.w3.org/2004/02/skos/core%23altLabel",
			"http://www.w3.org/2004/02/skos/core%23example"
	};
	
	private static final String[] localequivprop = 
 {
			"DEF",  "TRA_",  "SN" , "SYN", "EX"
};
	

	public GEMETObjectThesaurusLocal()
 {
		// Loads only when no earlier instance has loaded the data; later instances reuse the same
		// object.
		if (tsData == null) {
			
			tsData = new ThesaurusData();
			tsData.loadThesaurus("GEMET", "en");
		}
		
	}

	@Override
	public Concept[] fetchGroups( String language )
 {
		EdiLog.info("fetchGroups lang: " + language);

		// Top terms are the supergroups; one narrower step below them gives the groups.
		List<ThesaurusTerm> listOfSuperGroups = tsData.getTopTerms();
		
		List<ThesaurusTerm> listOfGroups = new ArrayList<>();
		List<Concept> listOfGroupsFinal = new ArrayList<>();
		
		for (ThesaurusTerm superTerm : listOfSuperGroups) {
			
			// For a supergroup URI, getListOfRelations falls through to the generic NT lookup, so
			// each call returns that supergroup's narrower terms.
			List<ThesaurusTerm> listOfGroupsAux = getListOfRelations(superTerm, new URI("http://www.w3.org/2004/02/skos/core%23narrower"));
			if (listOfGroupsAux != null) {
				
				listOfGroups.addAll(listOfGroupsAux);
			}
		}
		
		for (ThesaurusTerm thesaurusTerm : listOfGroups) {
			
			listOfGroupsFinal.add(fillConcept(thesaurusTerm, language));
			
		}
		return listOfGroupsFinal.toArray(new Concept[0]);
		
	}

	/**
	 * Cuts the URI after its last slash, so ".../gemet/concept/123" yields ".../gemet/concept/".
	 * Null or empty input yields "", which equals no thesaurus URI.
	 */
	private String getThesaurusPath( String conceptPath )
 {
		
		if ((conceptPath != null) && (!conceptPath.equals(""))){
			return conceptPath.substring(0, conceptPath.lastIndexOf("/"))+"/";
		}
		return "";
	}

	/**
	 * Each property is read with the language code appended to its prefix, for example "DEFen" or
	 * "SYNen". Missing single values come back as null labels, and missing synonyms as a null
	 * array rather than an empty one.
	 */
	private Concept fillConcept( ThesaurusTerm thesaurusTerm, String language )
 {
		Concept concept = new Concept();
		concept.setPreferredLabel(getLanguageString(thesaurusTerm, "TRA_", language));	
		concept.setDefinition(getLanguageString(thesaurusTerm, "DEF", language));
		concept.setScopeNote(getLanguageString(thesaurusTerm, "SN", language));
		concept.setNonPreferredLabels(getAllRelations(thesaurusTerm, "SYN"+language, language));
		concept.setExample(getLanguageString(thesaurusTerm, "EX", language));
		concept.setUri(new URI(thesaurusTerm.getName()));
		concept.setThesaurus(new URI(getThesaurusPath(thesaurusTerm.getName())));
		return concept;
	}

	/**
	 * Returns null instead of an empty LanguageString when the term has no value for the key,
	 * because getOneRelation reports a missing value as "".
	 */
	private LanguageString getLanguageString( ThesaurusTerm thesaurusTerm, String propValue, String language )
 {
		LanguageString langStr = null;

		String propertyValue = getOneRelation(thesaurusTerm, propValue+language);

		if ((propertyValue != null) && (!propertyValue.equals(""))){
			langStr= new LanguageString(propertyValue, language);
		}

		return langStr;
	}

	/**
	 * Only the first related term counts; any further values under the same key are ignored. The
	 * result is never null, which lets callers compare with "" directly.
	 */
	private String getOneRelation( ThesaurusTerm thesaurusTerm, String relation )
 {
		List listRelations = tsData.getRelatedTerms(thesaurusTerm, relation);
		if ((listRelations != null) && (listRelations.size() > 0)) {
			
			ThesaurusTerm termRelation = (ThesaurusTerm)listRelations.get(0);
			return termRelation.getNamePure();
		}
		return "";
	}

	/**
	 * Keeps the order given by getRelatedTerms and tags every entry with the requested language.
	 * It returns null, not an empty array, when nothing is found.
	 */
	private LanguageString[] getAllRelations( ThesaurusTerm thesaurusTerm, String relation, String language )
 {
		List listRelations = tsData.getRelatedTerms(thesaurusTerm, relation);
		LanguageString[] langStrArray = null;
		if ((listRelations != null) && (listRelations.size() > 0)) {
		
			langStrArray = new LanguageString[listRelations.size()];
			for (int i = 0; i < listRelations.size(); i++) {
				ThesaurusTerm termRelation = (ThesaurusTerm)listRelations.get(i);
				langStrArray[i] = new LanguageString(termRelation.getNamePure(), language);

			}
			return langStrArray;
		}
		return langStrArray;
	}

	@Override
	public Concept[] fetchThemes( String lang )
 {
		EdiLog.info("fetchThemes lang: " + lang);
		List<ThesaurusTerm> listOfThemes = tsData.getThemes();
		List<Concept> listOfThemesFinal = new ArrayList<>();
		
		for (ThesaurusTerm thesaurusTerm : listOfThemes) {
			
			listOfThemesFinal.add(fillConcept(thesaurusTerm, lang));
			
		}
		return listOfThemesFinal.toArray(new Concept[0]);

	}
	
	@Override
	public Concept[] fetchInspireThemes( String lang )
 {
		EdiLog.info("fetchInspireThemes lang: " + lang);
		List<ThesaurusTerm> listOfThemes = tsData.getInspireThemes();
		List<Concept> listOfThemesFinal = new ArrayList<>();
		
		for (ThesaurusTerm thesaurusTerm : listOfThemes) {
			
			listOfThemesFinal.add(fillConcept(thesaurusTerm, lang));
			
		}
		return listOfThemesFinal.toArray(new Concept[0]);

	}
	

	/**
	 * Adds two special cases to the plain relation-code lookup. Narrower from a group uses the
	 * groupMember relation, keeping only members with no broader term. Broader from a concept that
	 * has no BT entry falls back to its group relation. The `changed` flag tells the final generic
	 * lookup not to overwrite a special-case result.
	 */
	private List<ThesaurusTerm> getListOfRelations( ThesaurusTerm term, URI remoteRelation )
 {
		List<ThesaurusTerm> listOfTermsRelations = new ArrayList<>();
		boolean changed = false;
		if (remoteRelation.getUri().equals("http://www.w3.org/2004/02/skos/core%23narrower")){
			// The group check uses the term's pure name, while result filtering elsewhere uses the
			// full name.
			if (validateConceptOfThesaurus(term.getNamePure(), new URI("http://www.eionet.europa.eu/gemet/group/"))){
				changed = true;
				List listOfRelationsAux =  tsData.getRelatedTerms(term, convertURIRelationToSymRelation(
					new URI("http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23groupMember")));
				listOfTermsRelations = keepOnlyTopTerms(listOfRelationsAux);
			}
		}else if (remoteRelation.getUri().equals("http://www.w3.org/2004/02/skos/core%23broader")){
			if (validateConceptOfThesaurus(term.getNamePure(), new URI("http://www.eionet.europa.eu/gemet/concept/"))){
				listOfTermsRelations = tsData.getRelatedTerms(term, convertURIRelationToSymRelation(remoteRelation));	
				// If a BT entry exists, `changed` stays false, so the generic lookup below
				// supplies the BT list.
				if (listOfTermsRelations.size() == 0){
					listOfTermsRelations = tsData.getRelatedTerms(term, convertURIRelationToSymRelation(
						new URI("http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23group")));
					changed = true;	
				}	    	
			}
		}
		if (!changed){
			listOfTermsRelations =  tsData.getRelatedTerms(term, convertURIRelationToSymRelation(remoteRelation));
		}
		
		return listOfTermsRelations;
	}

	/**
	 * Keeps members with no BT relation. For example, if a group holds A with no broader term and
	 * B whose broader term is A, only A remains, so a group's narrower list shows just the top of
	 * its hierarchy.
	 */
	private List<ThesaurusTerm> keepOnlyTopTerms( List<ThesaurusTerm> listOfRelationsAux )
 {
		List<ThesaurusTerm> listOfFinalRelationsAux = new ArrayList<>();
		List<ThesaurusTerm> listOfBroaders;
		for (ThesaurusTerm thesaurusTerm : listOfRelationsAux) {
			
			listOfBroaders = tsData.getRelatedTerms(thesaurusTerm, convertURIRelationToSymRelation(new URI(
				"http://www.w3.org/2004/02/skos/core%23broader")));
			if ((listOfBroaders == null)||(listOfBroaders.size() == 0)){
				listOfFinalRelationsAux.add(thesaurusTerm);
			}
		}
		return listOfFinalRelationsAux;
	}

	@Override
	public Mapping[] getAllConceptRelatives( URI concept_uri, URI target_thesaurus_uri, URI relation_uri )
 {
		EdiLog.info("getAllConceptRelatives concept_uri: " + concept_uri + 
		",target_thesaurus_uri :" + target_thesaurus_uri + ", relation_uri:" + relation_uri);

		ThesaurusTerm term = new ThesaurusTerm(concept_uri.getUri());
		ArrayList<Mapping> listOfRelatives = new ArrayList<>();

		// With no relation given, all ten known relations are queried, each local code paired with
		// the remote URI at the same index. With a relation given, the lookup goes through
		// getListOfRelations, so the group and concept special cases apply.
		if ((relation_uri == null) || (relation_uri.getUri().equals(""))){
			
			for (int i = 0; i < knowenRemoteRelations.length; i++) {
				List<ThesaurusTerm> listOfRelations = tsData.getRelatedTerms(term, equivLocalRelations[i]);
				listOfRelatives.addAll(fillMappingObject(concept_uri, new URI(knowenRemoteRelations[i]), 
					target_thesaurus_uri, listOfRelations));
			
			}
			
		}else{
			
			List<ThesaurusTerm> listOfRelations = getListOfRelations(term, relation_uri);
			listOfRelatives.addAll(fillMappingObject(concept_uri, relation_uri, target_thesaurus_uri, listOfRelations));
		}
		return listOfRelatives.toArray(new Mapping[0]);
	}
	
	/**
	 * Drops related terms outside the target thesaurus, unless the target is null, which accepts
	 * all. A null relation list gives an empty result instead of failing.
	 */
	private ArrayList<Mapping> fillMappingObject( URI concept_uri, URI relation_uri, URI thesaurus_uri, 
		List<ThesaurusTerm> listOfRelations )
 {
		ArrayList<Mapping> listOfRel = new ArrayList<>();
		if (listOfRelations != null){
			for (ThesaurusTerm thesaurusTerm : listOfRelations) {
				
				if (validateConceptOfThesaurus(thesaurusTerm.getName(), thesaurus_uri)){
					listOfRel.add(new Mapping(concept_uri, relation_uri, new URI(thesaurusTerm.getName())));
				}
			
			}
			
			return listOfRel;	
		}
		return listOfRel;
	}
	
	/**
	 * Replaces "#" with "%23" so both spellings match the table; for example ".../core#broader"
	 * becomes ".../core%23broader" and maps to "BT". Unknown relations map to "", which is then
	 * used as the relation key.
	 */
	protected String convertURIRelationToSymRelation( URI relation_uri )
 {
		String valueToFind = relation_uri.getUri();
		if (valueToFind != null && valueToFind.indexOf("#")!= -1)
			valueToFind = valueToFind.replaceAll("#", "%23");
		 
		return findStrInArrayReturnEquiv(valueToFind, knowenRemoteRelations, equivLocalRelations);
	}
	
	/**
	 * Unlike relation URIs, property URIs are not rewritten, so they must already use `%23` to
	 * match.
	 */
	private String convertRemotePropToEquivLocalProp( String property_uri )
 {
		return findStrInArrayReturnEquiv(property_uri, remoteknowenprop, localequivprop);
	}
	
	/**
	 * Linear scan of the first array; the value at the same index in the second array is returned.
	 * Any mismatch or bad input gives "".
	 */
	private String findStrInArrayReturnEquiv( String valueToFind, String[] arrayToFind, String[] arrayEquiv )
 {
		  
		if ((arrayToFind == null)|| (arrayEquiv == null) || (arrayToFind.length != arrayEquiv.length)){
			  return "";
		  }
		  
		  for (int i = 0; i < arrayToFind.length; i++) {
			  if (arrayToFind[i].equals(valueToFind))
				  return arrayEquiv[i];
		}
		  return "";
	}

	/**
	 * A language counts as available when the concept has a non-empty "TRA_" value in it. The
	 * order of the result follows getThesaurusLanguages.
	 */
	@Override
	public String[] getAvailableLanguages( URI concept_uri )
 {
		EdiLog.info("getAvailableLanguages concept_uri: " + concept_uri);

		String[] langs = tsData.getThesaurusLanguages();
		
		ArrayList<String> termTranslations = new ArrayList<>();
		if (langs != null){
			
			// The term is built only from the URI string; its relations come from tsData lookups,
			// not from the object itself.
			ThesaurusTerm term = new ThesaurusTerm(concept_uri.getUri());
			String termTrans;
			for (String lang : langs) {
				
				termTrans = getOneRelation(term, "TRA_" + lang);
				if (!termTrans.equals("")){
					termTranslations.add(lang);
				}
			}
		}
		return termTranslations.toArray(new String[0]);
	}

	/**
	 * The property URI picks the local prefix, for example skos `%23definition` gives "DEF" and
	 * then "DEFde" for German. Only languages with a non-empty value are returned.
	 */
	@Override
	public LanguageString[] getAllTranslationsForConcept( URI concept_uri, String property_uri )
 {
		EdiLog.info("getAllTranslationsForConcept concept_uri: " + concept_uri + ",property_uri:" + property_uri);

		String[] langs = tsData.getThesaurusLanguages();
		
		ArrayList<LanguageString> listAllTranslations = new ArrayList<>();
		if (langs != null){
			
			ThesaurusTerm term = new ThesaurusTerm(concept_uri.getUri());
			String termTrans;
			for (String lang : langs) {
				
				termTrans = getOneRelation(term, convertRemotePropToEquivLocalProp(property_uri) + lang);
				if (!termTrans.equals("")){
					listAllTranslations.add(new LanguageString(termTrans, lang));
				}
			}
		}
		return listAllTranslations.toArray(new LanguageString[0]);
	}
	

	/**
	 * A fixed list of five thesauri, each identified by a URI prefix ending in a slash, the same
	 * form getThesaurusPath produces for matching.
	 */
	@Override
	public Thesaurus[] getAvailableThesauri()
 {
		EdiLog.info("getAvailableThesauri ");
		String gemetVersion = "GEMET , version 2.1, 2008-06-13";

		return new Thesaurus[]{
			    new Thesaurus(gemetVersion, new URI("http://www.eionet.europa.eu/gemet/concept/"), "Concepts", null), 
			    new Thesaurus(gemetVersion, new URI("http://www.eionet.europa.eu/gemet/supergroup/"), "Super groups", null), 
			    new Thesaurus(gemetVersion, new URI("http://www.eionet.europa.eu/gemet/group/"), "Groups", null), 
			    new Thesaurus(gemetVersion, new URI("http://www.eionet.europa.eu/gemet/theme/"), "Themes", null), 
			    new Thesaurus(gemetVersion, new URI("http://inspire.jrc.it/theme/"), "Inspire themes", null)
	};
	}

	/**
	 * Does no existence check, so an unknown URI gives a Concept with null labels and only the URI
	 * fields filled.
	 */
	@Override
	public Concept getConcept( URI concept_uri, String language )
 {
		return fillConcept(new ThesaurusTerm(concept_uri.getUri()), language);
	}

	@Override
	public Concept[] getConceptsMatchingKeyword( String keyword, int search_mode, URI thesaurus_uri, String language )
 {
		EdiLog.info("getConceptsMatchingKeyword  keyword: " + keyword + ", search_mode : " + search_mode + 
		", thesaurus_uri : " + thesaurus_uri + "  lang :" + language );
		
		String type = "";
		List<ThesaurusTerm> listOfTerms = null;
		
		// Each mode is turned into the search-type string that searchTerms expects. Note that
		// STARTS_WITH_SEARCH sends "START_WITH_SEARCH", and unknown modes fall back to an exact
		// match.
		switch (search_mode) {
			case EXACT_MATCH_SEARCH:
				type = "EXACT_MATCH_SEARCH";
				break;
			case STARTS_WITH_SEARCH:
				type = "START_WITH_SEARCH";
				break;
			case ENDS_WITH_SEARCH:
				type = "ENDS_WITH_SEARCH";
				break;
			case CONTAINS_SEARCH:
				type = "CONTAINS_SEARCH";
				break;
			case AUTO_SEARCH:
				// try every search type in turn until one of them yields results
				listOfTerms = tsData.searchTerms(keyword, language, "ENDS_WITH_SEARCH");
				if (listOfTerms != null) { 
					if (listOfTerms.size() == 0) {
						for (int i = 0; i < IF_ThesaurusProperties.SEARCH_TYPES.length; i++ ) {
							
							listOfTerms = tsData.searchTerms(keyword, language, IF_ThesaurusProperties.SEARCH_TYPES[i]);
							if (listOfTerms != null) {
								if (listOfTerms.size() != 0){
									break;
								}
								
							}
							
						}
						
					}
					
				}
				break;
			default:
				type = "EXACT_MATCH_SEARCH";
				break;
		}
		// AUTO_SEARCH has already filled listOfTerms, so only the other modes search here.
		if (search_mode != AUTO_SEARCH)
			listOfTerms = tsData.searchTerms(keyword, language, type);
		
		List<Concept> listOfConcepts = new ArrayList<>();
		if ((listOfTerms != null) && (listOfTerms.size() != 0)) {
			
			for (ThesaurusTerm term : listOfTerms) {
				// A null thesaurus URI keeps every hit; otherwise a term's URI prefix must exactly
				// equal it, including the trailing slash.
				if (validateConceptOfThesaurus(term.getName(), thesaurus_uri))
					listOfConcepts.add(fillConcept(term, language));
			
			}
		
		}
		return listOfConcepts.toArray(new Concept[0]);
	}

	
	@Override
	public Concept[] getConceptsMatchingRegexByThesaurus( String regex, URI thesaurus_uri, String language )
 {
		EdiLog.info("getConceptsMatchingRegexByThesaurus  regex: " + regex + 
		", thesaurus_uri : " + thesaurus_uri + "  lang :" + language );
			
		// The regular expression is passed to the thesaurus search unchanged, with the "REG_EXPR"
		// search type.
		List<ThesaurusTerm> listOfTerms = tsData.searchTerms(regex, language, "REG_EXPR" );

		List<Concept> listOfConcepts = new ArrayList<>();
		if ((listOfTerms != null) && (listOfTerms.size() != 0)) {
			
			for (ThesaurusTerm term : listOfTerms) {
				if (validateConceptOfThesaurus(term.getName(), thesaurus_uri))
					listOfConcepts.add(fillConcept(term, language));
			
			}
		
		}
		return listOfConcepts.toArray(new Concept[0]);
	}
	/**
	 * Exact string comparison of prefixes, so "…/concept" without the trailing slash would match
	 * nothing.
	 */
	private boolean validateConceptOfThesaurus( String termUri, URI thesaurus_uri )
 {
		boolean valid = true;
		if (thesaurus_uri != null){
			String thesaurus = getThesaurusPath(termUri);
			valid = (thesaurus_uri.getUri().equals(thesaurus));
		}
		return valid;
	}


	@Override
	public Concept[] getRelatedConcepts( URI concept_uri, URI relation_uri, String language )
 {
		EdiLog.info("getRelatedConcepts  concept_uri: " + concept_uri + ", relation : " + relation_uri + "  lang :" + language );
		List<Concept> listOfRelatedConcepts = new ArrayList<>();
		
		ThesaurusTerm term = new ThesaurusTerm( concept_uri.getUri());
		
		// The relation URI goes through getListOfRelations, so the group-member and
		// concept-to-group special cases apply here too.
		List<ThesaurusTerm> listOfRelations = getListOfRelations(term, relation_uri);
		
		for (ThesaurusTerm relatedTerm : listOfRelations) {
			listOfRelatedConcepts.add(fillConcept(relatedTerm, language));
		}
		
		return listOfRelatedConcepts.toArray(new Concept[0]);
	}

	@Override
	public Concept[] getTopmostConcepts( URI thesaurus_uri, String language )
 {
		EdiLog.info("getTopmostConcepts  uri: " + thesaurus_uri + "  lang :" + language );
		
		List<Concept> listOfTopMostConcepts = new ArrayList<>();
		
		List<ThesaurusTerm> listOfTopTerms = tsData.getTopTerms();
		
		// Top terms are supergroups; the thesaurus URI picks how far down to go. Null or an
		// unlisted URI, such as the supergroup one, returns the supergroups themselves.
		if (listOfTopTerms != null){
			
			if (thesaurus_uri != null){
				
				if (thesaurus_uri.getUri().equals("http://www.eionet.europa.eu/gemet/group/")){
					
					List<ThesaurusTerm> listOfGroups = new ArrayList<>();

					for (ThesaurusTerm superTerm : listOfTopTerms) {

						List<ThesaurusTerm> listOfGroupsAux = getListOfRelations(superTerm, 
							new URI("http://www.w3.org/2004/02/skos/core%23narrower"));
						if (listOfGroupsAux != null) {

							listOfGroups.addAll(listOfGroupsAux);
						}
					}
					listOfTopTerms = listOfGroups;
					
				}else if (thesaurus_uri.getUri().equals("http://www.eionet.europa.eu/gemet/concept/")){
					
					List<ThesaurusTerm> listOfConcepts = new ArrayList<>();
					
					for (ThesaurusTerm superTerm : listOfTopTerms) {

						// Two narrower steps are taken: supergroup to groups, then each group to
						// its members that have no broader term, which are the highest concepts
						// within each group.
						List<ThesaurusTerm> listOfGroupsAux = getListOfRelations(superTerm, new URI("http://www.w3.org/2004/02/skos/core%23narrower"));
						
						if (listOfGroupsAux != null) {

							for (ThesaurusTerm groupTerm : listOfGroupsAux) {
								
								List<ThesaurusTerm> listOfConceptsAux = getListOfRelations(groupTerm, new URI("http://www.w3.org/2004/02/skos/core%23narrower"));
								
								if (listOfConceptsAux != null) {
									
									listOfConcepts.addAll(listOfConceptsAux);
								}
								
							}
							
						}
					}
					listOfTopTerms = listOfConcepts;
					
				} else if (thesaurus_uri.getUri().equals("http://www.eionet.europa.eu/gemet/theme/")){
					
					// Themes and INSPIRE themes come from their own lists and do not go through
					// the supergroup hierarchy.
					listOfTopTerms = tsData.getThemes();
				} else if (thesaurus_uri.getUri().equals("http://inspire.jrc.it/theme/")){
					
					listOfTopTerms = tsData.getInspireThemes();
				}
				
			}
			
			for (ThesaurusTerm superTerm : listOfTopTerms) {
				listOfTopMostConcepts.add(fillConcept(superTerm, language));
			
			}
			
		}
		return listOfTopMostConcepts.toArray(new Concept[0]);
		
	}

}
