/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external;

import de.ingrid.external.om.FullClassifyResult;

import java.net.URL;
import java.util.Locale;

public interface FullClassifyService {

	enum FilterType { ONLY_TERMS, ONLY_LOCATIONS, ONLY_EVENTS }

	FullClassifyResult autoClassifyURL(URL url, int analyzeMaxWords, boolean ignoreCase, FilterType filter,
			Locale language);

	FullClassifyResult autoClassifyText(String text, int analyzeMaxWords, boolean ignoreCase, FilterType filter,
			Locale language);
}
