/*
 * Uses the GEMET thesaurus in remote mode against a GemetApiServer started in this JVM on a free
 * port. It goes both through ThesaurusServiceImpl and through the IGEMETThesaurus object API, and
 * also round-trips the skos model classes through their JSON text. The static block runs when the
 * class is loaded, before any instance field is set. It sets gemet.url, then calls
 * GEMETThesaurusHelper.init, then switches CONNECTION_MODE to REMOTE. testRelatedConceptsRules
 * also asks the local thesaurus, so both modes run in one JVM.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

import de.ingrid.external.ThesaurusService;
import de.ingrid.external.om.TreeTerm;

import java.util.Locale;

import junit.framework.TestCase;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.ThesaurusServiceImpl;
import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.LanguageString;
import org.w3.y2001.sw.Europe.skos.Mapping;
import org.w3.y2001.sw.Europe.skos.Thesaurus;
import org.w3.y2001.sw.Europe.skos.URI;

import standin.GemetApiServer;

/**
 * The remote mode against the GEMET web API stand-in on a free port, serving the GEMET sample.
 */
public class GemetRemoteTest extends TestCase {

	static final String GEMET = "http://www.eionet.europa.eu/gemet/";

	static {
		try {
			// Port 0 lets the server choose a free port, which getPort reads back.
			GemetApiServer server = new GemetApiServer(0);
			System.setProperty("gemet.url", "http://localhost:" + server.getPort() + "/gemet/");
		} catch (java.io.IOException e) {
			// A static initialiser can't throw a checked exception, so a failed start is rethrown
			// unchecked and the class fails to load.
			throw new IllegalStateException(e);
		}
		GEMETThesaurusHelper.init();
		// CONNECTION_MODE is static, so remote mode stays on for every later use of the helper in
		// this JVM.
		GEMETThesaurusHelper.CONNECTION_MODE = GEMETThesaurusHelper.REMOTE;
	}

	/**
	 * Each test instance gets the object thesaurus registered under "remote".
	 */
	IGEMETObjectThesaurus gemet = GEMETThesaurusHelper.getGemetObjThesaurus("remote");

	public void testThesaurusServiceInRemoteMode() {
		ThesaurusService service = new ThesaurusServiceImpl();
		assertEquals("soil", service.getTerm(GEMET + "concept/7843", Locale.ENGLISH).getName());
		TreeTerm term = service.getHierarchyPathToTop(GEMET + "concept/11007", Locale.ENGLISH);
		// The first parent of concept/11007 is water, and the parent of water is group/7.
		assertEquals("water", term.getParents().get(0).getName());
		assertEquals(GEMET + "group/7", term.getParents().get(0).getParents().get(0).getId());
		assertEquals(2, service.findTermsFromQueryTerm("animal husbandry", ThesaurusService.MatchingType.CONTAINS, false,
				Locale.ENGLISH).length);
	}

	public void testGemetThesaurusInRemoteMode() {
		assertEquals(4, gemet.fetchGroups("en").length);
		assertEquals(3, gemet.fetchInspireThemes("en").length);
		// The three languages of concept/440 are expected in this order.
		assertEquals("[de, en, pt]", java.util.Arrays.toString(gemet.getAvailableLanguages(new URI(GEMET + "concept/440"))));
		Concept concept = gemet.getConcept(new URI(GEMET + "concept/440"), "en");
		assertEquals("animal husbandry", concept.getPreferredLabel().getString());
		// Index 1 is the second non-preferred label, so the synonyms must keep the server's order.
		assertEquals("stockbreeding", concept.getNonPreferredLabels()[1].getString());
		// One preferred label for each of the three languages above.
		assertEquals(3, gemet.getAllTranslationsForConcept(new URI(GEMET + "concept/440"), IGEMETThesaurus.PREFLABEL_PROP).length);
		// Relatives of concept/11007 are limited to the INSPIRE theme thesaurus given as the
		// second argument, and one is found.
		assertEquals(1, gemet.getAllConceptRelatives(new URI(GEMET + "concept/11007"), new URI("http://inspire.jrc.it/theme/"), null).length);
		// The accented keyword is matched against Portuguese labels of the concept thesaurus.
		assertEquals(1, gemet.getConceptsMatchingKeyword("área", 3, new URI(GEMET + "concept/"), "pt").length);
		// The pattern needs at least one character before and after "forest", so a label that
		// starts or ends with it doesn't match.
		assertEquals(1, gemet.getConceptsMatchingRegexByThesaurus("^.+forest.+$", new URI(GEMET + "concept/"), "en").length);
		assertEquals(5, gemet.getAvailableThesauri().length);
	}

	public void testRelatedConceptsRules() {
		// narrower on a group keeps only the top concepts among its members
		Concept[] members = gemet.getRelatedConcepts(new URI(GEMET + "group/7"), new URI(IGEMETThesaurus.NARROW_URL), "en");
		assertEquals(2, members.length);
		assertEquals(new URI(GEMET + "concept/9242"), members[0].getUri());
		// broader on a concept without broader terms falls back to its groups
		Concept[] groups = gemet.getRelatedConcepts(new URI(GEMET + "concept/7843"), new URI(IGEMETThesaurus.BROADER_URL), "en");
		assertEquals(new URI(GEMET + "group/8"), groups[0].getUri());
		// concept/11007 has a broader concept, so there is no group fallback and concept/9242
		// comes first.
		assertEquals(new URI(GEMET + "concept/9242"),
				gemet.getRelatedConcepts(new URI(GEMET + "concept/11007"), new URI(IGEMETThesaurus.BROADER_URL), "en")[0].getUri());
		// group members with synonyms are found among the top concepts as in local mode
		assertEquals(java.util.Arrays.asList(GEMETThesaurusHelper.getGemetObjThesaurus("local").getRelatedConcepts(new URI(GEMET + "group/3"),
				new URI(IGEMETThesaurus.NARROW_URL), "en")).toString(), java.util.Arrays.asList(
				gemet.getRelatedConcepts(new URI(GEMET + "group/3"), new URI(IGEMETThesaurus.NARROW_URL), "en")).toString());
	}

	public void testJsonRoundTrip() {
		Concept concept = new Concept();
		concept.setUri(new URI(GEMET + "concept/1"));
		concept.setThesaurus(new URI(GEMET + "concept/"));
		// Quotes and an apostrophe in the label check that the JSON writer escapes them and the
		// reader restores them.
		concept.setPreferredLabel(new LanguageString("l'eau \"douce\"", "fr"));
		concept.setNonPreferredLabels(new LanguageString[] { new LanguageString("a", "fr"), new LanguageString("b", "fr") });
		// Concept.toString gives the JSON text that stringToObject reads back into the class it is
		// given.
		Concept back = (Concept) GEMETThesaurusUtil.stringToObject(concept.toString(), Concept.class);
		assertEquals(concept.getUri(), back.getUri());
		assertEquals(concept.getThesaurus(), back.getThesaurus());
		assertEquals(concept.getPreferredLabel(), back.getPreferredLabel());
		assertEquals(java.util.Arrays.asList(concept.getNonPreferredLabels()), java.util.Arrays.asList(back.getNonPreferredLabels()));
		Mapping mapping = new Mapping(new URI("s"), new URI(IGEMETThesaurus.BROADER_URL), new URI("t"));
		// For Mapping[].class the result is read as a List, so it is cast to List before its first
		// element is compared.
		assertEquals(mapping, ((java.util.List<?>) GEMETThesaurusUtil.stringToObject("[" + mapping + "]", Mapping[].class)).get(0));
		// The null fourth argument is accepted, and version, URI and name come back; the URI
		// prints as its bare text "u".
		Thesaurus thesaurus = (Thesaurus) GEMETThesaurusUtil.stringToObject(new Thesaurus("1", new URI("u"), "n", null).toString(), Thesaurus.class);
		assertEquals("1 u n", thesaurus.getVersion() + " " + thesaurus.getUri() + " " + thesaurus.getName());
		// Unquoted and single-quoted items are both accepted, and here the result is a String[].
		assertEquals("[x, y]", java.util.Arrays.toString((String[]) GEMETThesaurusUtil.stringToObject("[x, 'y']", String[].class)));
	}
}
