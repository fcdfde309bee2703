/*
 * Brings a local GEMET thesaurus store in line with a remote one, concept by concept. Each public
 * update method fetches a matching concept list from both sides (themes, supergroups, groups, or
 * concepts per starting letter). It hands both lists to syncLocalListWithRemote, which writes any
 * missing or differing remote concept, its relations and its other-language labels into the shared
 * tsData store of GEMETObjectThesaurusLocal. The remote and local thesaurus objects and the
 * language list are static and created lazily by initUpdateData, so every update entry point calls
 * it before using them. updateLocalData runs all passes in sequence and saves tsData only after
 * the last one.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.local;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusHelper;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETThesaurus;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.remote.GEMETObjectThesaurusRemote;
import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.LanguageString;
import org.w3.y2001.sw.Europe.skos.Mapping;
import org.w3.y2001.sw.Europe.skos.URI;

import thesaurus.model.persistence.ThesaurusTerm;

public class GEMETThesaurusLocalUpdate {

	/**
	 * Shared by all instances and null until initUpdateData runs, so a second updater reuses the
	 * same remote and local thesaurus objects.
	 */
	private static GEMETObjectThesaurusRemote thesaurusRemote = null;
	private static GEMETObjectThesaurusLocal thesaurusLocal = null;
    /**
     * Raw Vector of distinct language codes seen during the run; addLanguage silently ignores
     * calls while it is still null.
     */
    private static Vector listOfLanguages = null;  	


	
	private void addLanguages(String[] langs)
	{
		for (String lang: langs){
			addLanguage(lang);
		}
			
	}

	private void addLanguage(String lang)
	{
		if (listOfLanguages != null) {
			// Keeps the list duplicate-free: adding "en" twice leaves a single entry.
			if(!listOfLanguages.contains(lang))
			    listOfLanguages.add(lang);
		}
	}
	
	/**
	 * A null array becomes an empty ArrayList, so callers can use size() and iterate without null
	 * checks. A non-null array becomes a fixed-size Arrays.asList view, which cannot be added to
	 * or removed from.
	 */
	private List toList(Object[] array) {
	    List list = new ArrayList();
	    if(array != null)
	        list = Arrays.asList(array);
	    return list;
	}
	
	/**
	 * Idempotent: each field is created only on the first call, so every entry point can call it
	 * safely.
	 */
	private void initUpdateData(){
		
		if (thesaurusRemote == null) {
			thesaurusRemote = new GEMETObjectThesaurusRemote();
		}
		if (thesaurusLocal==null) {
			thesaurusLocal = new GEMETObjectThesaurusLocal();
		}
		if(listOfLanguages == null)
		    listOfLanguages = new Vector();
	}
	
	/**
	 *  All the thesaurus themes
	 */
	public void updateThemes(){
		EdiLog.info("updateThemes - start : "+new java.util.Date());
		initUpdateData();
		String lang = GEMETThesaurusHelper.DEFAULT_LANG;
		addLanguage(lang);
		// Both sides are queried in the default language, so the comparison in
		// syncLocalListWithRemote compares like with like.
		List<Concept> listLocalThemes = toList(thesaurusLocal.fetchThemes(lang));
		List<Concept> listRemoteThemes = toList(thesaurusRemote.fetchThemes(lang));
		syncLocalListWithRemote(listLocalThemes, listRemoteThemes, lang,
				"http://www.eionet.europa.eu/gemet/theme/");
		EdiLog.info("updateThemes - end : "+new java.util.Date());
	}
	
	/**
	 * All the thesaurus supergroup defined in the thesaurus
	 */
	public void updateSuperGroups(){
		EdiLog.info("updateSuperGroups - start : "+new java.util.Date());
		initUpdateData();
		String lang = GEMETThesaurusHelper.DEFAULT_LANG;
		addLanguage(lang);
		
		// Supergroups have no dedicated fetch call; they are read as the topmost concepts under
		// the supergroup namespace URI on each side.
		List<Concept> listLocalSuperGroups = toList(thesaurusLocal.getTopmostConcepts(new URI(
		        "http://www.eionet.europa.eu/gemet/supergroup/"),lang));
		List<Concept> listRemoteSuperGroups = toList(thesaurusRemote.getTopmostConcepts(new URI(
		        "http://www.eionet.europa.eu/gemet/supergroup/"), lang));
		syncLocalListWithRemote(listLocalSuperGroups, listRemoteSuperGroups,
				lang, "http://www.eionet.europa.eu/gemet/supergroup/");
		EdiLog.info("updateSuperGroups - end : "+new java.util.Date());
	}

	/**
	 * All the thesaurus groups defined in the thesaurus
	 */
	public void updateGroups(){
		EdiLog.info("updateGroups - start : "+new java.util.Date());
		initUpdateData();
		String lang = GEMETThesaurusHelper.DEFAULT_LANG;
		addLanguage(lang);
		List<Concept> listLocalGroups = toList(thesaurusLocal.fetchGroups(lang));
		List<Concept> listRemoteGroups = toList(thesaurusRemote.fetchGroups(lang));
		syncLocalListWithRemote(listLocalGroups, listRemoteGroups, lang,
				"http://www.eionet.europa.eu/gemet/group/");
         EdiLog.info("updateGroups - end : "+new java.util.Date());
		
	}
	
	/**
	 * All the thesaurus concepts
	 */
	public void updateAllConceptsAlfabetic(){
		EdiLog.info("updateAllConceptsAlfabetic - start : "+new java.util.Date());
	    updateAllTermsAlfabetic("http://www.eionet.europa.eu/gemet/concept/");
	    EdiLog.info("updateAllConceptsAlfabetic - end : "+new java.util.Date());
	}
	
	
	
	public void updateAllTermsAlfabetic(String thesaurusURI){
		EdiLog.info("updateAllTermsAlfabetic URI-->"+thesaurusURI+" - start : "+new java.util.Date());
		initUpdateData();
		String lang = GEMETThesaurusHelper.DEFAULT_LANG;
		addLanguage(lang);
		// Each letter drives one starts-with search. The whole namespace is therefore fetched in
		// 26 smaller batches rather than one large request.
		String ALPHABET[] = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
				"K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
				"W", "X", "Y", "Z" };
		for (int i = 0; i < ALPHABET.length; i++) {
			// The local and remote lists come from the same letter query, so a concept counts as
			// present locally only if the local search for that letter returns it.
			List<Concept> listLocalConcepts = toList(thesaurusLocal.getConceptsMatchingKeyword(
					ALPHABET[i], IGEMETThesaurus.STARTS_WITH_SEARCH, new URI(thesaurusURI), lang));
			List<Concept> listRemoteConcepts = toList(thesaurusRemote.getConceptsMatchingKeyword(
					ALPHABET[i], IGEMETThesaurus.STARTS_WITH_SEARCH, new URI(thesaurusURI), lang));
			EdiLog.info("updateAllConceptsAlfabetic letter: "+ALPHABET[i]);
			syncLocalListWithRemote(listLocalConcepts, listRemoteConcepts, lang,
					thesaurusURI);
		}
		EdiLog.info("updateAllTermsAlfabetic - end : "+new java.util.Date());
	}
	
	/**
	 * Synchronize local concept list using the remote concept list (for a thesaurus URI)
	 * @param listLocal
	 * @param listRemote
	 * @param lang
	 * @param urlThesaurus
	 */
	private void syncLocalListWithRemote(List<Concept> listLocal, List<Concept> listRemote, String lang, String urlThesaurus){
	
		Concept local, remote;
		int cont = 0;
		EdiLog.info("totalconcepts: "+listRemote.size());
		int sizeRemote = listRemote.size();
		int sizeLocal = listLocal.size();
		// Every remote concept is checked against the whole local list by a linear scan, so the
		// cost grows with remote size times local size.
		for (int i = 0; i < sizeRemote; i++) {
			remote = listRemote.get(i);
			//verify if remote is synchronized with local copy
			if(remote!=null){
				EdiLog.info("syncLocalListWithRemote n\u00ba:" + cont+"- start : "+new java.util.Date());
				boolean equals = false;
				// Matching is by URI first. Only the first local entry with the same URI is
				// compared, and if no URI matches, equals stays false and the concept is copied.
				for (int j = 0; j < sizeLocal; j++) {
					local = listLocal.get(j);
					if (local.getUri().equals(remote.getUri())) {
						// A local entry with the same URI but different content also counts as out
						// of date.
						equals = remote.equals(local);
						break;
					}
				}
				// Copies pass removeOldLocal true, which drops the older eu.int-namespace term for
				// the same concept.
				if (!equals) {
					//create local copy of this remote concept
					updateConcept(remote, true);
					//check if this concept is a supergroup or a theme
					if(urlThesaurus.equals(
							"http://www.eionet.europa.eu/gemet/theme/")){
						// Namespace-specific registration happens only for concepts that were just
						// copied; unchanged themes are not re-registered.
						GEMETObjectThesaurusLocal.tsData.addTheme(remote.getUri().getUri());
					}
					if(urlThesaurus.equals(
							"http://inspire.jrc.it/theme/")){
						GEMETObjectThesaurusLocal.tsData.addInspireTheme(remote.getUri().getUri());
					}
					if(urlThesaurus.equals(
							"http://www.eionet.europa.eu/gemet/supergroup/"))
					{
						String remoteURI = remote.getUri().getUri();
						GEMETObjectThesaurusLocal.tsData.setTopTerm(new ThesaurusTerm(remoteURI),true);
						remoteURI = remoteURI.replaceAll("http://www.eionet.europa.eu/gemet/", "http://www.eionet.eu.int/gemet/");
						GEMETObjectThesaurusLocal.tsData.setTopTerm(new ThesaurusTerm(remoteURI),false);
					}
				}
				 // synchronize concept's relations
	            updateConceptRelations(remote);
	            updateConceptFromAllLanguages(remote, lang);
			}
			// Counts null entries too, so the logged number always equals the list index.
			cont++;
		}
	 }

	/**
	 * @param remote
	 * @param lang
	 */
	private void updateConceptFromAllLanguages(Concept remote, String lang) {
		// Remote languages drive the loop and are recorded in listOfLanguages; the local list is
		// read only for the log line.
		String[] langs = thesaurusRemote.getAvailableLanguages(remote.getUri());
		String[] locallangs = thesaurusLocal.getAvailableLanguages(remote.getUri());
		addLanguages(langs);
		EdiLog.info("updateConceptFromAllLanguages langs:"+langs.length+"local:"+ locallangs.length);
		int i = 0;
		for (String langStr: langs) {
			EdiLog.info("lang n\u00ba"+i);
		 //exclude the default language already managed as primary lang 
            if (!langStr.equals(lang)) {
                updateConcept(remote.getUri(), langStr);
            }
            i++;
		}
	}
	
	/**
	 * Fetches one concept in one language from both sides. It copies the concept only when the
	 * remote exists and differs from the local copy; a null URI or a missing remote concept leaves
	 * the store untouched.
	 */
	public void updateConcept(URI concept_uri, String lang){
		EdiLog.info("updateConcept lang:"+lang);
		initUpdateData();
        if (concept_uri != null)
	    {
            Concept remoteConcept = thesaurusRemote.getConcept(concept_uri,
                    lang);
            if (remoteConcept != null)
             {
                  Concept localConcept = thesaurusLocal.getConcept(concept_uri,
                    lang);
                  if (!remoteConcept.equals(localConcept))
                  {
                     // removeOldLocal is false here, so extra-language updates never remove eu.int
                     // terms.
                     updateConcept(remoteConcept, false);
                  }
             }
         }
     }

	/**
	 * Copy this remote concept in the local thesaurus. If removeOldLocal is set, the old
	 * local copy of the concept in the eu.int name space is removed.
	 * 
	 * @param remote
	 * @param removeOldLocal
	 */
	private void updateConcept(Concept remote,boolean removeOldLocal){
		// Adds the concept term and then one relation per label. Each relation name is a prefix
		// plus the label's language code: an English preferred label gives "TRA_en", and a
		// definition gives "DEFen".
		EdiLog.info("perform updateConcept :");
		String remoteURI = remote.getUri().getUri();
		ThesaurusTerm remoteTerm = new ThesaurusTerm(remoteURI);
		GEMETObjectThesaurusLocal.tsData.addTerm(remoteTerm);
		if(removeOldLocal){
			// The eu.int lookup runs only for URIs in the europa.eu GEMET namespace; other
			// namespaces, such as INSPIRE themes, have nothing removed.
			if(remoteURI.indexOf("http://www.eionet.europa.eu/gemet/")!=-1){
				remoteURI = remoteURI.replaceAll("http://www.eionet.europa.eu/gemet/", "http://www.eionet.eu.int/gemet/");
				GEMETObjectThesaurusLocal.tsData.removeTerm(new ThesaurusTerm(remoteURI));
			}
		}	
		addRelationToLangStr(remoteTerm, remote.getPreferredLabel(), "TRA_");
		addRelationToLangStr(remoteTerm, remote.getDefinition(), "DEF");
		addRelationToLangStr(remoteTerm, remote.getExample(), "EX");
        addRelationToLangStr(remoteTerm, remote.getScopeNote(), "SN");
		
        LanguageString[] nonPref = remote.getNonPreferredLabels();
        // Each non-preferred label becomes its own "SYN" relation, so several synonyms in one
        // language all get stored.
        if (nonPref != null && nonPref.length > 0) {
            for (LanguageString nonPrefLang: nonPref) {
                addRelationToLangStr(remoteTerm, nonPrefLang, "SYN");
            }
        }
	}
	
	/**
	 * Create the relation relationName-lang,between remoteTerm and langStr
	 * 
	 * @param remoteTerm
	 * @param langStr
	 * @param localRelationURI
	 */
	private void addRelationToLangStr(ThesaurusTerm remoteTerm,
			LanguageString langStr, String localRelationURI) {
		// Labels with no text, empty text or an empty language code are skipped, so no relation is
		// created with a bare prefix as its name.
		if (langStr != null && langStr.getString()!=null && !langStr.getString().equals("")
				&& !langStr.getLanguage().equals("")) {
			// The target term is the label text itself, not a URI.
			GEMETObjectThesaurusLocal.tsData.addRelation(
					remoteTerm,
					new ThesaurusTerm(langStr.getString()),
					localRelationURI
							+ langStr.getLanguage());
		}
	}
	
	/**
	 *  summarize all relations associated to this remote concept and manage these symmetric relations to be stored in the local thesaurus
	 * @param remote
	 */
	private void updateConceptRelations(Concept remote){
		EdiLog.info("updateConceptRelations ");
	    ThesaurusTerm remoteTerm = new ThesaurusTerm(remote.getUri().getUri());
		// Both sides are queried with null filters to get every relative. A remote mapping that
		// equals one already in the local list is skipped.
		List<Mapping> listOfAllRelRemote = toList(thesaurusRemote.getAllConceptRelatives(remote
				.getUri(), null, null));
		List<Mapping> listOfAllRelLocal = toList(thesaurusLocal.getAllConceptRelatives(remote
				.getUri(), null, null));
		String localRelation;
		for (Mapping remoteRel: listOfAllRelRemote) {
			if (!listOfAllRelLocal.contains(remoteRel)) {
				// The remote relation URI is mapped to the local symmetric relation name. An empty
				// result means there is no local counterpart, and such mappings are dropped, as
				// are mappings without a target.
				localRelation = thesaurusLocal
						.convertURIRelationToSymRelation(remoteRel
								.getRelation());
				if (remoteRel.getTarget()!=null && !localRelation.equals("")) {
					GEMETObjectThesaurusLocal.tsData.addRelation(
							remoteTerm,new ThesaurusTerm(remoteRel.getTarget()
											.getUri()), localRelation);

				}
			}
		}
	}
	
	/**
	 * Update all the thesaurus themes,supergroups,groups and concepts
	 */
    public void updateLocalData(){

		// saveData runs only after all five passes, so if a pass throws, nothing from this run is
		// persisted.
		this.updateThemes();
		this.updateSuperGroups();
		this.updateGroups();
		this.updateAllConceptsAlfabetic();
		// The INSPIRE theme namespace reuses the letter-based pass, and its URI makes
		// syncLocalListWithRemote register copied concepts as INSPIRE themes.
		this.updateAllTermsAlfabetic("http://inspire.jrc.it/theme/");
		//save data
		GEMETObjectThesaurusLocal.tsData.saveData();
	}
    
    public static void main(String[] args) {
        // Runs the full update once with a fresh instance; the static fields are created by the
        // first pass.
        GEMETThesaurusLocalUpdate local = new GEMETThesaurusLocalUpdate();
        local.updateLocalData();
    }
}
