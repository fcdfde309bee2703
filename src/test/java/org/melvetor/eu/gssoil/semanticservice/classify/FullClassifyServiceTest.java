/*
 * Drives FullClassifyServiceImpl over plain text and over a file URL, and checks the GEMET terms
 * and gazetteer locations it returns and what the indexed document records. names puts the terms
 * first and the locations after them in one list, so a single toString checks both, their order
 * and the null padding of the location slots. The URL test writes a temporary HTML file and
 * deletes it after the first call, so its second call gets a URL that can't be read.
 */
package org.melvetor.eu.gssoil.semanticservice.classify;

import de.ingrid.external.FullClassifyService;
import de.ingrid.external.om.FullClassifyResult;
import de.ingrid.external.om.Location;
import de.ingrid.external.om.Term;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import junit.framework.TestCase;

/**
 * Classification with the local thesaurus and the EuroGeoNames gateway stand-in that the test run
 * starts.
 */
public class FullClassifyServiceTest extends TestCase {

	static final Locale EN = Locale.ENGLISH;

	FullClassifyService service = new FullClassifyServiceImpl();

	static List<String> names(FullClassifyResult result) {
		List<String> names = new ArrayList<String>();
		// getTerms is walked without a null check, so names only suits results where neither terms
		// nor locations is null.
		for (Term term : result.getTerms()) {
			names.add(term.getName());
		}
		for (Location location : result.getLocations()) {
			names.add(location == null ? null : location.getName());
		}
		return names;
	}

	public void testAutoClassifyText() {
		FullClassifyResult result = service.autoClassifyText("The river of Madrid", 10, true, null, EN);
		// One term and ten location slots: "river" is the only term and is not padded, "Madrid"
		// fills the first location slot and nine nulls follow.
		assertEquals("[river, Madrid, null, null, null, null, null, null, null, null, null]", names(result).toString());
		assertEquals(EN, result.getIndexedDocument().getLang());
		assertNotNull(result.getIndexedDocument().getClassifyTimeStamp());
		// Input given as text records no URL.
		assertNull(result.getIndexedDocument().getURL());
	}

	public void testAutoClassifyURL() throws Exception {
		File page = File.createTempFile("page", ".html");
		// The bold tag splits the sentence, yet "forest area" and "Lisbon" are still found, so the
		// HTML is read as text.
		Files.write(page.toPath(), "<html><body><p>The forest area of <b>Lisbon</b></p></body></html>"
				.getBytes(StandardCharsets.UTF_8));
		URL url = page.toURI().toURL();
		FullClassifyResult result = service.autoClassifyURL(url, 3, true, null, EN);
		assertEquals(url, result.getIndexedDocument().getURL());
		// The list is also the failure message, so a mismatch prints what was found.
		assertTrue(names(result).toString(), names(result).containsAll(java.util.Arrays.asList("forest area", "Lisbon")));
		// Deleting the file makes the same URL unreadable for the call below.
		page.delete();
		// a URL that can't be read gives the document alone
		result = service.autoClassifyURL(url, 3, true, null, EN);
		assertEquals(url, result.getIndexedDocument().getURL());
		assertNull(result.getTerms());
		assertNull(result.getLocations());
	}

	public void testFiltersEmptyTextAndWordLimit() {
		FullClassifyResult terms = service.autoClassifyText("river Madrid", 10, true, FullClassifyService.FilterType.ONLY_TERMS, EN);
		// ONLY_TERMS leaves locations null, not an empty list.
		assertEquals(1, terms.getTerms().size());
		assertNull(terms.getLocations());
		FullClassifyResult locations = service.autoClassifyText("river Madrid", 10, true, FullClassifyService.FilterType.ONLY_LOCATIONS, EN);
		// ONLY_LOCATIONS is the reverse: terms are null and locations are filled.
		assertNull(locations.getTerms());
		assertEquals("Madrid", locations.getLocations().get(0).getName());
		// ONLY_EVENTS gives neither terms nor locations.
		FullClassifyResult events = service.autoClassifyText("river Madrid", 10, true, FullClassifyService.FilterType.ONLY_EVENTS, EN);
		assertNull(events.getTerms());
		assertNull(events.getLocations());
		// Empty text still yields an indexed document, but terms stay null.
		FullClassifyResult empty = service.autoClassifyText("", 10, true, null, EN);
		assertNotNull(empty.getIndexedDocument());
		assertNull(empty.getTerms());
		// the word limit cuts the text before the services see it
		assertEquals("[river, null]", names(service.autoClassifyText("the river Madrid", 1, true, null, EN)).toString());
	}
}
