/*
 * Runs a fixed set of German queries through GazetteerServiceImpl and logs each answer, turned
 * into JSON by GEMETThesaurusUtil.toStringObjFormat, through EdiLog. Nothing is asserted, so the
 * output has to be read by eye. Each log line builds its label and makes its service call in one
 * expression, so an exception from any call ends main before the later calls run.
 */
package test;

import de.ingrid.external.GazetteerService;

import java.util.Locale;

import org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;

/**
 * Holds only a static main and keeps no state; each run makes its own GazetteerServiceImpl.
 */
public class TestGazetteerService {

	/**
	 * Calls each gazetteer service the portal uses, in German, and prints the locations found.
	 */
	@SuppressWarnings("deprecation")
	public static void main(String[] args) {
		//Services
		GazetteerServiceImpl gazetteerService = new GazetteerServiceImpl();
		//Params
		Locale localLang = new Locale("de");
		//Calls Print
		EdiLog.info("getLocationsFromText(Boden in Berlin, Potsdam und Fürth) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.getLocationsFromText("Boden in Berlin, Potsdam und Fürth", 5, true, localLang), "JSON"));
		// The two-argument overload gets only the text and locale, so the result count and flag of
		// the first call are left to the implementation.
		EdiLog.info("getLocationsFromText(Bremen) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.getLocationsFromText("Bremen", localLang), "JSON"));
		// Called with the boolean flag here and without it for Bayern below, so both overloads are
		// run.
		EdiLog.info("getRelatedLocationsFromLocation(München) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.getRelatedLocationsFromLocation("München", true, localLang), "JSON"));
		EdiLog.info("getRelatedLocationsFromLocation(Bayern) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.getRelatedLocationsFromLocation("Bayern", localLang), "JSON"));
		// getLocation gives a single location rather than an array, and toStringObjFormat renders
		// it the same way.
		EdiLog.info("getLocation(Berlin) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.getLocation("Berlin", localLang), "JSON"));
		// The three searches keep ALL_LOCATIONS and vary only the matching type: EXACT with a full
		// name, CONTAINS with part of a name, BEGINS_WITH with a prefix.
		EdiLog.info("findLocationsFromQueryTerm(Bremen, EXACT) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.findLocationsFromQueryTerm("Bremen", GazetteerService.QueryType.ALL_LOCATIONS,
						GazetteerService.MatchingType.EXACT, localLang), "JSON"));
		EdiLog.info("findLocationsFromQueryTerm(Württemberg, CONTAINS) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.findLocationsFromQueryTerm("Württemberg", GazetteerService.QueryType.ALL_LOCATIONS,
						GazetteerService.MatchingType.CONTAINS, localLang), "JSON"));
		EdiLog.info("findLocationsFromQueryTerm(Pots, BEGINS_WITH) -->\n" + GEMETThesaurusUtil.toStringObjFormat(
				gazetteerService.findLocationsFromQueryTerm("Pots", GazetteerService.QueryType.ALL_LOCATIONS,
						GazetteerService.MatchingType.BEGINS_WITH, localLang), "JSON"));
	}
}
