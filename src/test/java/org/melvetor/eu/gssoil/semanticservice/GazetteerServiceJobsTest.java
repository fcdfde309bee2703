/*
 * Runs each GazetteerServiceImpl query form over HTTP against the gateway named by egn.url and
 * compares location names in result order. names turns an array into a list, so one toString
 * comparison checks the order and any null padding slots. The unreachable-gateway test points
 * egn.url at a closed port, so it only works if the URL is read again after the change. It
 * restores the property in finally so later tests still reach the gateway.
 */
package org.melvetor.eu.gssoil.semanticservice;

import de.ingrid.external.GazetteerService;
import de.ingrid.external.om.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import junit.framework.TestCase;

/**
 * The gazetteer jobs against the EuroGeoNames gateway stand-in that the test run starts.
 */
public class GazetteerServiceJobsTest extends TestCase {

	/**
	 * A German locale with language only and no country, used by every query that doesn't need
	 * another.
	 */
	static final Locale DE = new Locale("de");

	GazetteerServiceImpl gazetteer = new GazetteerServiceImpl();

	static List<String> names(Location[] locations) {
		List<String> names = new ArrayList<String>();
		for (Location location : locations) {
			// A null slot stays null in the list, so padding shows up as "null" in toString.
			names.add(location == null ? null : location.getName());
		}
		return names;
	}

	@SuppressWarnings("deprecation")
	public void testLocationsFromTextDropStopwordsAndPunctuationAndPad() {
		// Asks for five slots with padding. Only Berlin, Potsdam and Fürth come back: the comma
		// and the period are stripped before the lookup, the other words give nothing, and the two
		// unfilled slots are null.
		Location[] locations = gazetteer.getLocationsFromText("Soil in Berlin, Potsdam. and Fürth", 5, true, DE);
		assertEquals("[Berlin, Potsdam, Fürth, null, null]", names(locations).toString());
		assertEquals("DE-12054000", locations[1].getNativeKey());
		// Three names match but a limit of 2 gives an array of length 2.
		assertEquals(2, gazetteer.getLocationsFromText("Berlin Potsdam Fürth", 2, true, DE).length);
		// The two-argument overload returns only the locations found, with no null padding.
		assertEquals("[Berlin, Potsdam, Fürth]", names(gazetteer.getLocationsFromText("Soil in Berlin, Potsdam. and Fürth", DE)).toString());
	}

	@SuppressWarnings("deprecation")
	public void testRelatedLocationsAndLocation() {
		Location[] locations = gazetteer.getRelatedLocationsFromLocation("München", true, DE);
		assertEquals("[München]", names(locations).toString());
		// Float assertEquals compares exactly; index 0 is the first coordinate of the lower corner
		// of the box.
		assertEquals(11.3608f, locations[0].getBoundingBox()[0]);
		assertEquals("[Bayern]", names(gazetteer.getRelatedLocationsFromLocation("Bayern", DE)).toString());
		assertEquals("Berlin", gazetteer.getLocation("Berlin", DE).getName());
		// nothing matches: an empty answer, and no location
		assertEquals(0, gazetteer.getRelatedLocationsFromLocation("Nowhere", true, DE).length);
		assertNull(gazetteer.getLocation("Nowhere", DE));
	}

	public void testFindLocationsFromQueryTerm() {
		GazetteerService.QueryType all = GazetteerService.QueryType.ALL_LOCATIONS;
		// EXACT needs the whole name, so the prefix "Brem" finds nothing while "Bremen" does.
		assertEquals("[Bremen]", names(gazetteer.findLocationsFromQueryTerm("Bremen", all, GazetteerService.MatchingType.EXACT, DE)).toString());
		assertEquals(0, gazetteer.findLocationsFromQueryTerm("Brem", all, GazetteerService.MatchingType.EXACT, DE).length);
		// CONTAINS finds the hyphenated name from its second part.
		assertEquals("[Baden-Württemberg]", names(gazetteer.findLocationsFromQueryTerm("Württemberg", all,
				GazetteerService.MatchingType.CONTAINS, DE)).toString());
		assertEquals("[Potsdam]", names(gazetteer.findLocationsFromQueryTerm("Pots", all, GazetteerService.MatchingType.BEGINS_WITH, DE)).toString());
	}

	public void testSearchTypes() {
		Properties props = new Properties();
		// The value goes in as a String because Properties.getProperty returns null for values
		// that are not Strings. "0" is the exact search by language, "1" below is a contains
		// search and "2" a sounds-like search.
		props.put("search.type", "0");
		assertEquals("[Munich]", names(gazetteer.getLocationsFromTextWithProps("Munich", Locale.ENGLISH, props)).toString());
		// the name must be in the language asked for
		assertEquals(0, gazetteer.getLocationsFromTextWithProps("Munich", DE, props).length);
		props.put("search.type", "1");
		assertEquals("[Frankfurt am Main]", names(gazetteer.getLocationsFromTextWithProps("furt", DE, props)).toString());
		props.put("search.type", "2");
		assertEquals("[Berlin]", names(gazetteer.getLocationsFromTextWithProps("Berlien", DE, props)).toString());
		// getResponseWfsStr holds the raw XML of the last call, here the sounds-like answer with
		// its metaphone element.
		assertTrue(gazetteer.getResponseWfsStr().contains("<egn:metaphone>BRLN</egn:metaphone>"));
		// no search.type: the exact search; a German locale with a country still asks for German names
		assertEquals("[Bremen]", names(gazetteer.getLocationsFromTextWithProps("Bremen", DE, new Properties())).toString());
		// props still holds search.type "2" from above, so this is a sounds-like query made with
		// Locale.GERMANY.
		assertEquals("[Berlin]", names(gazetteer.getLocationsFromTextWithProps("Berlin", Locale.GERMANY, props)).toString());
	}

	public void testUnreachableGatewayGivesNoLocations() {
		// The old value is kept so that finally can put it back; port 1 on localhost is used as an
		// address with no gateway.
		String url = System.getProperty("egn.url");
		System.setProperty("egn.url", "http://localhost:1/gateway");
		try {
			// A failed post returns an empty string instead of throwing.
			assertEquals("", new EgnPostCaller().postEGN(new EgnRequestBinder().getFeatureStr("Berlin")));
			// The service turns that empty answer into an empty array.
			assertEquals(0, gazetteer.getRelatedLocationsFromLocation("Berlin", true, DE).length);
		} finally {
			// System.setProperty throws on a null value, so egn.url must already be set when the
			// test starts.
			System.setProperty("egn.url", url);
		}
	}
}
