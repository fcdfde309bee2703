/*
 * Calls GEMETThesaurusHelper.init before the helper's constants are read and the web thesaurus is
 * obtained. It then runs each IGEMETWebThesaurus query against fixed GEMET URIs and logs each
 * result. All the calls share one try block, so one failure skips the rest and prints a stack
 * trace.
 */
package test;

import java.util.Arrays;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusHelper;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETWebThesaurus;

public class TestGEMETThesaurus {

	public static void main(String[] args) {

		try {
			
			GEMETThesaurusHelper.init();

			String urlToUse = "http://www.eionet.europa.eu/gemet/";

			// The connection mode is passed to getGemetWebThesaurus and is also logged.
			String connMod = GEMETThesaurusHelper.CONNECTION_MODE;

			String lang = GEMETThesaurusHelper.DEFAULT_LANG;

			IGEMETWebThesaurus gemetWeb = GEMETThesaurusHelper.getGemetWebThesaurus(connMod);

			EdiLog.info("THESAURUS WEB ACCESS MODE --> " + connMod + "\n");
			
			
			EdiLog.info("fetchGroups -->\n" + gemetWeb.fetchGroups(lang));
			
			EdiLog.info("fetchInspireThemes-->\n" + gemetWeb.fetchInspireThemes(lang));
			
			EdiLog.info("fetchThemes -->\n" + gemetWeb.fetchThemes(lang));
			
			// The base URI is joined with "supergroup/", "group/" and "concept/" to form the three
			// namespace prefixes queried here.
			EdiLog.info("getTopmostConcepts supergroups -->\n" + gemetWeb.getTopmostConcepts(urlToUse + "supergroup/", lang));

			EdiLog.info("getTopmostConcepts groups -->\n" + gemetWeb.getTopmostConcepts(urlToUse + "group/", lang));
			
			EdiLog.info("getTopmostConcepts concepts -->\n" + gemetWeb.getTopmostConcepts(urlToUse + "concept/", lang));

			EdiLog.info("getConcept -->\n" + gemetWeb.getConcept(urlToUse + "supergroup/5499", lang));
			

			EdiLog.info("getAvailableThesauri -->\n" + gemetWeb.getAvailableThesauri());

			EdiLog.info("getAvailableLanguages -->\n" + gemetWeb.getAvailableLanguages(urlToUse + "supergroup/5499"));
			
			// The third argument, null, is passed in place of a language.
			EdiLog.info("getAllConceptRelatives -->\n" + gemetWeb.getAllConceptRelatives(urlToUse + "supergroup/5499", urlToUse + "group/", null));
			
			// "%23" is the URL-encoded '#', so this is the SKOS narrower property URI in escaped
			// form.
			EdiLog.info("getRelatedConcepts -->\n" + gemetWeb.getRelatedConcepts(urlToUse + "supergroup/5499", "http://www.w3.org/2004/02/skos/core%23narrower", lang));
			
			EdiLog.info("getAllTranslationsForConcept -->\n" + gemetWeb.getAllTranslationsForConcept(urlToUse + "supergroup/5499", "http://www.w3.org/2004/02/skos/core%23prefLabel"));

			// Searches with CONTAINS_SEARCH for the Portuguese word "área" in the concept
			// namespace with language "pt", not for the word in the log label.
			EdiLog.info("getConceptsMatchingKeyword forest 3 -->\n" + gemetWeb.getConceptsMatchingKeyword("área", IGEMETWebThesaurus.CONTAINS_SEARCH, "http://www.eionet.europa.eu/gemet/concept/", "pt"));

			// The pattern needs at least one character on each side of "forest", so a label such
			// as "forest" alone or "forest fire" does not match.
			EdiLog.info("getConceptsMatchingRegexByThesaurus forest 4 "
					+ "-->\n" + gemetWeb.getConceptsMatchingRegexByThesaurus("^.+forest.+$", "http://www.eionet.europa.eu/gemet/concept/", lang));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "" for null. For an object array it returns "size of array :" plus the length plus
	 * Arrays.toString, so a two-element array gives "size of array :2[a, b]". For any other object
	 * it returns toString().
	 */
	private static String toStringObjFormat(Object obj) {
		String str = "";

		if (obj != null) {
			if (obj.getClass().isArray()) {
				str += "size of array :" + (((Object[]) obj).length)
						+ Arrays.toString((Object[]) obj);
			} else {
				str += obj.toString();
			}
		}

		return str;
	}

}
