/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external;

import de.ingrid.external.om.Location;

import java.util.Locale;

public interface GazetteerService {

	enum QueryType { ALL_LOCATIONS }

	enum MatchingType { EXACT, CONTAINS, BEGINS_WITH }

	Location getLocation(String locationId, Locale language);

	Location[] getLocationsFromText(String text, int analyzeMaxWords, boolean ignoreCase, Locale language);

	Location[] getRelatedLocationsFromLocation(String fromLocationId, boolean includeFrom, Locale language);

	Location[] findLocationsFromQueryTerm(String queryTerm, QueryType typeOfQuery, MatchingType matching,
			Locale language);
}
