/*
 * Runs FullClassifyServiceImpl by hand against a fixed GEMET web address and a fixed word list,
 * and logs each result through EdiLog. The URL is classified four times, once with no filter and
 * once with each of ONLY_TERMS, ONLY_EVENTS and ONLY_LOCATIONS. The text is classified once with
 * no filter, in German. Every call sits in one try block, so the first exception skips the
 * remaining calls and is logged once.
 */
package test;

import de.ingrid.external.FullClassifyService;

import java.net.URL;
import java.util.Locale;

import org.melvetor.eu.gssoil.semanticservice.classify.FullClassifyServiceImpl;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusHelper;

public class TestFullClassifyService {

	public static void main(String[] args) {

		FullClassifyService fullClass = new FullClassifyServiceImpl();
		try {

			URL url = new URL("http://www.eionet.europa.eu/gemet/");
			// The same limit of 10 is passed to every classify call below.
			int maxWords = 10;
			// This locale comes from the helper's default language and is used for the URL calls;
			// the text call builds its own "de" locale.
			Locale language = new Locale(GEMETThesaurusHelper.DEFAULT_LANG);

			// The fourth argument is the filter; null is passed here, and the later calls pass
			// each FilterType in turn.
			EdiLog.info("autoClassifyURL (null) --->" + fullClass.autoClassifyURL(url, maxWords, true, null, language));

			EdiLog.info(
					"autoClassifyURL (FilterType.ONLY_TERMS) --->"
							+ fullClass.autoClassifyURL(url, maxWords, true,
									FullClassifyService.FilterType.ONLY_TERMS, language));
			EdiLog.info(
					"autoClassifyURL (FilterType.ONLY_EVENTS) --->"
							+ fullClass.autoClassifyURL(url, maxWords, true,
									FullClassifyService.FilterType.ONLY_EVENTS, language));
			EdiLog.info(
					"autoClassifyURL (FilterType.ONLY_LOCATIONS) --->"
							+ fullClass.autoClassifyURL(url, maxWords, true,
									FullClassifyService.FilterType.ONLY_LOCATIONS, language));

			EdiLog.info(
					"autoClassifyText (null)--->"
							+ fullClass
									.autoClassifyText(
											"Wasser Boden Fluss Baden-Württemberg berlin frankfurt Bavaria Rhineland-Palatinate Arzberg Thuringia Barmstedt Bremen Bernkastel-Kues Bitterfeld-Wolfen Delbrück Eisenhüttenstadt Flöha Fürth",
											maxWords, true, null,
											new Locale("de")));

		} catch (Exception e) {
			EdiLog.error("Error testing", e);
		}

	}

}
