/*
 * Initializes the GEMET helper, creates a ThesaurusServiceImpl and calls each ThesaurusService
 * query with fixed GEMET URIs or words. Each result is formatted by
 * GEMETThesaurusUtil.toStringObjFormat with the "JSON" argument and then logged. There is no try
 * block, so an exception from any call ends main and skips the calls after it.
 */
package test;

import de.ingrid.external.ThesaurusService;

import java.util.Locale;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.ThesaurusServiceImpl;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusHelper;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;

public class TestThesaurusService {

	public static void main(String[] args) {

		//Init
		GEMETThesaurusHelper.init();
		
		//Services
		ThesaurusService thesaurusService = new ThesaurusServiceImpl();
		
		//Params
		String connMod = GEMETThesaurusHelper.CONNECTION_MODE;
		String lang = GEMETThesaurusHelper.DEFAULT_LANG;
		String urlToUse = "http://www.eionet.europa.eu/gemet/";
		// This one locale, built from the helper's default language, is passed to every service
		// call.
		Locale localLang = new Locale(lang);
		
		//Print Mode
		EdiLog.info("THESAURUS WEB ACCESS MODE --> " + connMod + "\n");

		//Calls Print
		
		EdiLog.info("getTerm -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.getTerm(urlToUse + "supergroup/5499", localLang), "JSON"));
		
		// The label names "wald", but the call passes the two names "water" and "soil" with the
		// flag set to true.
		EdiLog.info("getRelatedNamesFromName(wald) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.getSimilarTermsFromNames(new String[]{"water","soil"}, true, localLang), "JSON"));
		
		// Passes the text "soil water sun" with a limit of 10 and the flag false, not the words
		// named in the label.
		EdiLog.info("getTermsFromText(wald wasser forst) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.getTermsFromText("soil water sun", 10, false, localLang), "JSON"));
		
		EdiLog.info("getRelatedTermsFromTerm(supergroup/5499) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.getRelatedTermsFromTerm(urlToUse + "supergroup/5499", localLang), "JSON"));

		EdiLog.info("getHierarchyNextLevel(supergroup/5499) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.getHierarchyNextLevel(urlToUse + "supergroup/5499", localLang), "JSON"));
		
		// Passes null in place of a term URI.
		EdiLog.info("getHierarchyNextLevel(NULL) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.getHierarchyNextLevel(null, localLang), "JSON"));
		
		EdiLog.info("getHierarchyPathToTop(concept/11007) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.getHierarchyPathToTop(urlToUse + "concept/11007", localLang), "JSON"));
		
		// Uses MatchingType.CONTAINS with the phrase "animal husbandry" and the flag false.
		EdiLog.info("findTermsFromQueryTerm(animal husbandry) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				thesaurusService.findTermsFromQueryTerm("animal husbandry", ThesaurusService.MatchingType.CONTAINS, false, localLang), "JSON"));
	}

}
