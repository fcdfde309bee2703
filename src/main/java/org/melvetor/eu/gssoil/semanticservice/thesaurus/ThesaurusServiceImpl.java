/*
 * Adapts a GEMET thesaurus client to the ThesaurusService interface by turning its SKOS concepts
 * into Term, TreeTerm and RelatedTerm objects. Each public method first resolves the locale to a
 * language code, then queries the shared static gemetThesaurus by URI, keyword or relation. It
 * converts every returned Concept through fillTerm and returns an array, logging start, end and
 * the result as JSON. Most methods skip a term that List.contains reports as already collected.
 * Tree results are built by recursing over broader and narrower relations, and text analysis
 * splits on spaces and drops stopwords before searching by keyword.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus;

import de.ingrid.external.ThesaurusService;
import de.ingrid.external.om.RelatedTerm;
import de.ingrid.external.om.Term;
import de.ingrid.external.om.TreeTerm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.melvetor.eu.gssoil.semanticservice.stopwords.Stopwords;
import org.melvetor.eu.gssoil.semanticservice.stopwords.StopwordsUtil;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusHelper;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETObjectThesaurus;
import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.LanguageString;
import org.w3.y2001.sw.Europe.skos.Mapping;
import org.w3.y2001.sw.Europe.skos.URI;

public class ThesaurusServiceImpl implements ThesaurusService{

	/**
	 * Client shared by every instance; it stays null until the first constructor call fills it.
	 */
	private static IGEMETObjectThesaurus gemetThesaurus = null;

	/**
	 * Relation URIs queried in this order by getRelatedTermsFromTerm, with '#' written as %23.
	 * Because a term already in the list is not added again, the earlier relation decides its
	 * type: a concept found as both broader and related keeps PARENT.
	 */
	private static final String knowenRelations[] = { "http://www.w3.org/2004/02/skos/core%23broader" ,
			"http://www.w3.org/2004/02/skos/core%23narrower" ,
			"http://www.w3.org/2004/02/skos/core%23related" ,
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23theme" ,
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23hasConcept" ,
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23group" ,
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroupOf" ,
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroup" ,
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23groupMember" ,
			"http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23themeMember"
	};


	/**
	 * Only a constructor that finds the client still null runs GEMETThesaurusHelper.init and then
	 * fetches the client with CONNECTION_MODE; later instances reuse it.
	 */
	public ThesaurusServiceImpl(){
		//check if it is already instantiated
		if(gemetThesaurus==null){
			EdiLog.info("ThesaurusServiceImpl Constructor");							
			GEMETThesaurusHelper.init();
			gemetThesaurus = GEMETThesaurusHelper.getGemetObjThesaurus(GEMETThesaurusHelper.CONNECTION_MODE);
		}
	
	}

	/**
	 * Queries broader concepts when parent is true and narrower ones otherwise, converts each to a
	 * TreeTermImpl and attaches it to term. With parent and getRelatedParent both true, each
	 * parent is expanded again with its own parents and children, so the chain climbs until a
	 * concept has no broader concept. For example, with C broader B and B broader A, C gets parent
	 * B, and B gets parent A plus its children.
	 */
	private void getParentOrChild( boolean parent, boolean getRelatedParent, TreeTerm term, Concept termConcept, String lang ){

		
		String relation = "http://www.w3.org/2004/02/skos/core%23narrower";
		if (parent)
			relation = "http://www.w3.org/2004/02/skos/core%23broader"; 
		
		Concept[] listOfRel = gemetThesaurus.getRelatedConcepts(termConcept.getUri(), new URI(relation), lang);		
				
		for (int j = 0 ; j<listOfRel.length; j++ ){				
			// The cast holds because fillTerm returns the same object it was given, here a
			// TreeTermImpl.
			TreeTerm termRel =(TreeTermImpl)fillTerm(listOfRel[j],new TreeTermImpl(),lang);

			if(parent){				
				if(getRelatedParent){
					term.addParent(termRel);
					getParentOrChild(true, getRelatedParent, termRel, listOfRel[j], lang); //get all the parents
					getParentOrChild(false, getRelatedParent, termRel, listOfRel[j], lang);
				}
				else{
					term.addParent(termRel);
				}
			}
			else
				term.addChild(termRel);
		}
		
	}

	/**
	 * With allParents false the tree is one level deep both ways; with true the whole ancestor
	 * chain is attached, each ancestor with its direct children.
	 */
	private TreeTerm fillTreeTerm( Concept termConcept, String lang, boolean allParents ){
		
		TreeTerm term =(TreeTermImpl)fillTerm(termConcept,new TreeTermImpl(),lang);

		//get Parent from this
		getParentOrChild(true, allParents, term, termConcept, lang);
		//get Child from this
		getParentOrChild(false, allParents, term, termConcept, lang);

		return term;
	}

	
	@Override
	public TreeTerm[] getHierarchyNextLevel(String termId, Locale language) {

		EdiLog.info("getHierarchyNextLevel start");		
		EdiLog.debug("getHierarchyNextLevel termID-->"+termId+"locale ->"+language);

		ArrayList<TreeTerm> listOfTree = new ArrayList<TreeTerm>();

		Concept[] listOfConceptTree = null;

		// A null locale falls back to the default language.
		String lang = getDefaultLocale(language).getLanguage();

		// A null or empty id asks for the root level, the topmost concepts under the supergroup
		// namespace; otherwise the narrower concepts of termId form the next level.
		if(termId==null || termId.equals("")){
			listOfConceptTree = gemetThesaurus.getTopmostConcepts(new URI("http://www.eionet.europa.eu/gemet/supergroup/"), getDefaultLocale(language).getLanguage());
		}else{			
			listOfConceptTree = gemetThesaurus.getRelatedConcepts(new URI(termId), new URI("http://www.w3.org/2004/02/skos/core%23narrower"), lang);			
		}


		if(listOfConceptTree!=null && listOfConceptTree.length>0){

			for (int i = 0 ; i<listOfConceptTree.length; i++ ){				
				// Each node gets its direct parents and children, but no deeper levels.
				listOfTree.add(fillTreeTerm(listOfConceptTree[i], lang, false));
			}
		}

		// Returns an empty array when nothing was found.
		TreeTerm result[] = listOfTree.toArray(new TreeTerm[0]);
		EdiLog.info("getHierarchyNextLevel end");		
		EdiLog.debug("getHierarchyNextLevel result-->"+GEMETThesaurusUtil.toStringObjFormat(result,"JSON"));
		return result;
	}

	@Override
	public TreeTerm getHierarchyPathToTop(String termId, Locale language) {

		EdiLog.info("getHierarchyPathToTop start");		
		EdiLog.debug("getHierarchyPathToTop termID-->"+termId+"locale ->"+language);

		String lang = getDefaultLocale(language).getLanguage();

		// Returns null when the URI resolves to no concept.
		Concept termConcept = gemetThesaurus.getConcept(new URI(termId), lang);
		TreeTerm result = null;

		if(termConcept!=null){
			
			// Passing true builds the full path to the top rather than a single level.
			result =  fillTreeTerm(termConcept, lang, true);
		}

		EdiLog.info("getHierarchyPathToTop end");
		EdiLog.debug("getHierarchyPathToTop result-->"+GEMETThesaurusUtil.toStringObjFormat(result,"JSON"));
		return result;
	}

	@Override
	public Term[] getSimilarTermsFromNames(String[] names, boolean ignoreCase, Locale language) {
		
		EdiLog.info("getSimilarTermsFromNames start");

		ArrayList<Term> listRelatedNames = new ArrayList<Term>();

		String lang = getDefaultLocale(language).getLanguage();

		for(int i = 0 ; i<names.length; i++ ){
			//search for concepts containing the name
			Concept listOfConcepts[] = gemetThesaurus.getConceptsMatchingKeyword(names[i], IGEMETObjectThesaurus.CONTAINS_SEARCH , null, lang);

			if(listOfConcepts!=null && listOfConcepts.length>0){

				for(int x = 0 ; x< listOfConcepts.length; x++){
					// With ignoreCase true every keyword match is kept; otherwise the preferred
					// label must contain the name in exact case, since indexOf is case-sensitive.
					// For example, the name "soil" drops a concept labelled "Soil erosion". A
					// missing label counts as "".
					if(ignoreCase || Objects.toString(getStringFromLanguageString(listOfConcepts[x].getPreferredLabel()), "").indexOf(names[i])!=-1){

						// Each accepted match and then its skos related concepts are collected.
						Term theTerm = fillTerm(listOfConcepts[x],new TermImpl(),lang);
						if(!listRelatedNames.contains(theTerm))
							listRelatedNames.add(theTerm);


						//get all related terms to this one
						Concept  listOfRel[] =  gemetThesaurus.getRelatedConcepts(listOfConcepts[x].getUri(), new URI ("http://www.w3.org/2004/02/skos/core%23related"), getDefaultLocale(language).getLanguage());

						if(listOfRel!= null && listOfRel.length>0){
							for (int j = 0 ; j<listOfRel.length; j++ ){
								Term theTermRel = fillTerm(listOfRel[j],new TermImpl(),lang);
								if(!listRelatedNames.contains(theTermRel))
									listRelatedNames.add(theTermRel);
							}				
						}
					}
				}
			}
		}

		Term result[] = listRelatedNames.toArray(new Term[0]);
		
		EdiLog.info("getSimilarTermsFromNames end");
		EdiLog.debug("getSimilarTermsFromNames result-->"+GEMETThesaurusUtil.toStringObjFormat(result,"JSON"));

		return result;
	}

	
	@Override
	public RelatedTerm[] getRelatedTermsFromTerm(String termId, Locale language) {
	
		EdiLog.info("getRelatedTermsFromTerm start");		
		EdiLog.debug("getRelatedTermsFromTerm termId-->"+termId+"locale ->"+language);

		// The id is used directly as the concept URI for every relation query.
		URI concept_uri = new URI(termId);
		
		ArrayList<RelatedTerm> listOfRelateds = new ArrayList<RelatedTerm>();
		
		String lang = getDefaultLocale(language).getLanguage();
		// One query per known relation, so a term may be returned by several relations.
		for (int i = 0; i< knowenRelations.length; i++){

			Concept[] listOfRelatedTerms = gemetThesaurus.getRelatedConcepts(concept_uri, new URI(knowenRelations[i]), lang);
			if(listOfRelatedTerms!=null && listOfRelatedTerms.length>0){

				for(Concept concept : listOfRelatedTerms)
				{
					RelatedTerm termRel =  (RelatedTermImpl)fillTerm(concept,new RelatedTermImpl(),lang);

					if(!listOfRelateds.contains(termRel)){
						// The relation type is set only when the term is first added.
						termRel.setRelationType(getRelationType(knowenRelations[i]));	
						listOfRelateds.add(termRel);
					}
				}						
			}
		}

		// The typed array works because every element was created as a RelatedTermImpl.
		RelatedTermImpl[] result = listOfRelateds.toArray(new RelatedTermImpl[0]);
		EdiLog.info("getRelatedTermsFromTerm end");
		EdiLog.debug("getRelatedTermsFromTerm result-->"+GEMETThesaurusUtil.toStringObjFormat(result,"JSON"));
		return result;
	}

	@Override
	public Term getTerm(String termId, Locale language) {

		EdiLog.info("getTerm start");

		EdiLog.debug("getTerm termId-->"+termId+"locale ->"+language);

		String lang = getDefaultLocale(language).getLanguage();

		// Yields null when the concept is unknown.
		Concept termConcept = gemetThesaurus.getConcept(new URI(termId), lang);

		Term thesaurusTerm = null; 

		if(termConcept!=null)
			thesaurusTerm = fillTerm(termConcept, new TermImpl(), lang);

		EdiLog.info("getTerm end");
		EdiLog.debug("getTerm result-->"+GEMETThesaurusUtil.toStringObjFormat(thesaurusTerm,"JSON"));

		return thesaurusTerm;
	}

	@Override
	public Term[] getTermsFromText(String text, int analyzeMaxWords, boolean ignoreCase, Locale language) {

		EdiLog.info("getTermsFromText start");
		EdiLog.debug("getTermsFromText text-->"+text+"locale ->"+language);

		// Null for null or empty text, in which case no search runs and an empty array is
		// returned.
		String words[] = getListOfWords(text,analyzeMaxWords,language);			

		ArrayList<Term> listOfTerms = new ArrayList<Term>();

		String lang = getDefaultLocale(language).getLanguage();

		EdiLog.debug("words -->"+GEMETThesaurusUtil.toStringObjFormat(words,"JSON"));
		
		if(words!=null && words.length>0){

			for(int i = 0 ; i<words.length ; i++){
				//search for concepts containing the word
				Concept listOfConcepts[] = gemetThesaurus.getConceptsMatchingKeyword(words[i], IGEMETObjectThesaurus.CONTAINS_SEARCH , null, lang);

				if(listOfConcepts!=null && listOfConcepts.length>0){
					for(int x = 0 ; x< listOfConcepts.length; x++){

						// Same case-sensitive label check as in getSimilarTermsFromNames, so
						// matches with ignoreCase false must contain the word exactly.
						if(ignoreCase || Objects.toString(getStringFromLanguageString(listOfConcepts[x].getPreferredLabel()), "").indexOf(words[i])!=-1){
							Term term = fillTerm(listOfConcepts[x],new TermImpl(),lang);
							if(!listOfTerms.contains(term))
								listOfTerms.add(term);						
						}
					}
				}				
			}
		}

		Term result[] = listOfTerms.toArray(new Term[0]);
		EdiLog.info("getTermsFromText end");
		EdiLog.debug("getTermsFromText result-->"+GEMETThesaurusUtil.toStringObjFormat(result,"JSON"));
		return result;
	}

	@Override
	public Term[] findTermsFromQueryTerm(String queryTerm, MatchingType matching, boolean addDescriptors,
			Locale language) {

		EdiLog.info("findTermsFromQueryTerm start");
		EdiLog.debug("findTermsFromQueryTerm text-->"+queryTerm+",matching-> "+matching+", locale ->"+language);

		ArrayList<Term> listOfTerms = new ArrayList<Term>();

		String lang = getDefaultLocale(language).getLanguage();

		// The MatchingType is mapped to a GEMET search mode; unlike the text methods, results are
		// not filtered by label.
		Concept listOfConcepts[] = gemetThesaurus.getConceptsMatchingKeyword(queryTerm, getSearchMode(matching) , null, lang);

		if(listOfConcepts!=null && listOfConcepts.length>0){
			for(int x = 0 ; x< listOfConcepts.length; x++){

				Term term = fillTerm(listOfConcepts[x],new TermImpl(),lang);
				if(!listOfTerms.contains(term))
					listOfTerms.add(term);	
			}
		}


		Term result[] = listOfTerms.toArray(new Term[0]);
		EdiLog.info("findTermsFromQueryTerm end");
		EdiLog.debug("findTermsFromQueryTerm result-->"+GEMETThesaurusUtil.toStringObjFormat(result,"JSON"));

		return result;
	}

	/**
	 * BEGINS_WITH maps to starts-with, CONTAINS to contains, and any other value, including null,
	 * to exact match.
	 */
	private int getSearchMode( MatchingType matching	){
		//search modes of the GEMET thesaurus
		int result = IGEMETObjectThesaurus.EXACT_MATCH_SEARCH;

		if(matching == MatchingType.BEGINS_WITH)
			result=IGEMETObjectThesaurus.STARTS_WITH_SEARCH;
		else if(matching== MatchingType.CONTAINS)
			result=IGEMETObjectThesaurus.CONTAINS_SEARCH;
		//exact match by default		

		return result;
	}

	/**
	 * broader gives PARENT and narrower gives CHILD; every other URI, including the GEMET theme
	 * and group relations, and null give RELATIVE.
	 */
	private RelatedTerm.RelationType getRelationType( String uri_relation ){

		if (uri_relation != null){
			if(uri_relation.equals("http://www.w3.org/2004/02/skos/core%23broader"))
				return RelatedTerm.RelationType.PARENT;
			else if(uri_relation.equals("http://www.w3.org/2004/02/skos/core%23narrower"))
				return RelatedTerm.RelationType.CHILD;
			else
				return RelatedTerm.RelationType.RELATIVE;
		}
		return RelatedTerm.RelationType.RELATIVE;
	}

	private Term fillTerm(Concept termConcept, Term thesaurusTerm, String lang){

		// Looks up the concept's mappings into the INSPIRE theme namespace and resolves each
		// target to its preferred label in lang. Targets that are null or resolve to no concept
		// are skipped. The themes are set only when at least one mapping exists, so a concept
		// without mappings keeps whatever the new term object already holds.
		Mapping listOfMappRel[] = gemetThesaurus.getAllConceptRelatives(termConcept.getUri(), new URI("http://inspire.jrc.it/theme/"), null);

		if(listOfMappRel!=null && listOfMappRel.length>0 ){
			//collect the INSPIRE themes
			List<String> listInspireRel = new ArrayList<String>();
			for (int i = 0 ; i< listOfMappRel.length; i++){

				if(listOfMappRel[i].getTarget()!=null){

					Concept termConceptInsp = gemetThesaurus.getConcept(listOfMappRel[i].getTarget(), lang);

					if(termConceptInsp!=null){					
						listInspireRel.add (getStringFromLanguageString(termConceptInsp.getPreferredLabel()));					
					}
				}


			}

			thesaurusTerm.setInspireThemes(listInspireRel);
		}

		// The id is the concept URI string, the name is the decoded preferred label, and every
		// term is typed DESCRIPTOR.
		thesaurusTerm.setId(termConcept.getUri().getUri());
		thesaurusTerm.setName(getStringFromLanguageString(termConcept.getPreferredLabel()));		
		thesaurusTerm.setType(Term.TermType.DESCRIPTOR);

		return thesaurusTerm;
	}


	/**
	 * Splits on single spaces and keeps up to maxWords non-stopwords in their original order. For
	 * example, "the soil of Europe" with maxWords 2, where "the" and "of" are stopwords, gives
	 * ["soil", "Europe"]. A maxWords of zero or less gives an empty array, and consecutive spaces
	 * produce empty tokens that count like words.
	 */
	private String[] getListOfWords(String text, int maxWords, Locale language){

		if(text==null || text.equals(""))
			return null;

		String allWords[] = text.split(" ");
		// The stopword list depends on the requested locale, not on the default locale used for
		// searching.
		Stopwords stopWords =  StopwordsUtil.getStopWordsClass(language);
		int addedWord = 0;
		ArrayList<String> listValidWords = new ArrayList<String>();

		for(int i =0;  i<allWords.length && addedWord<maxWords; i++ ){				
			if(addedWord>=maxWords)
				continue;


			if(!stopWords.isStopword(allWords[i])){
				listValidWords.add(allWords[i]);
				addedWord++;
			}
		}
		return listValidWords.toArray(new String[0]);
	}

	private String getStringFromLanguageString(LanguageString langStr){

		// A missing or empty label becomes null, which callers either add as is or turn into ""
		// before matching.
		if(langStr == null ||(langStr.getString()==null) ||langStr.getString().equals(""))
			return null;
							
		// The raw string passes through hexToUTF and then charToJScript before it is used as a
		// name or for matching.
		return GEMETThesaurusUtil.charToJScript(GEMETThesaurusUtil.hexToUTF(langStr.getString()));

	}

	private Locale getDefaultLocale(Locale language){

		// Only null is replaced; any given locale is used as is, even if the thesaurus lacks that
		// language.
		if(language == null)
			return new Locale(GEMETThesaurusHelper.DEFAULT_LANG);

		return language;
	}
}
