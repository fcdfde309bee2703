/*
 * Checks the GEMET thesaurus that GEMETThesaurusHelper returns for "local" against a fixed sample.
 * Most tests use its object interface; the last uses its web interface, which answers in text.
 * Every test reads the shared field gemet, and since JUnit 3 runs each test method on a new
 * instance, the field is fetched again for each test. Concept lists are compared as the ordered
 * string of their URI paths from ids, so a change in result order fails a test even when the same
 * concepts come back.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import junit.framework.TestCase;

import org.w3.y2001.sw.Europe.skos.Concept;
import org.w3.y2001.sw.Europe.skos.LanguageString;
import org.w3.y2001.sw.Europe.skos.Mapping;
import org.w3.y2001.sw.Europe.skos.URI;

/**
 * The GEMET thesaurus in local mode over the GEMET sample, as GEMETThesaurusHelper hands it out.
 */
public class GemetThesaurusLocalTest extends TestCase {

	/**
	 * Base of the GEMET namespaces: a thesaurus is named by this plus a folder with its trailing
	 * slash, as "concept/", and a concept by that plus its number, as "concept/440".
	 */
	static final String GEMET = "http://www.eionet.europa.eu/gemet/";

	IGEMETObjectThesaurus gemet = GEMETThesaurusHelper.getGemetObjThesaurus("local");

	/**
	 * Reduces each concept URI to its path, so expectations ignore scheme and host; the list keeps
	 * the order of the input array.
	 */
	static List<String> ids(Concept[] concepts) {
		List<String> ids = new ArrayList<String>();
		for (Concept concept : concepts) {
			ids.add(concept.getUri().getUri().substring(concept.getUri().getUri().indexOf('/', 8)));
		}
		return ids;
	}

	public void testGroupsThemesAndTopmostConcepts() {
		// Groups come back in the sample's order, not sorted: 7 and 8 before 2 and 3.
		assertEquals("[/gemet/group/7, /gemet/group/8, /gemet/group/2, /gemet/group/3]", ids(gemet.fetchGroups("en")).toString());
		assertEquals("[/gemet/theme/35, /gemet/theme/34, /gemet/theme/1]", ids(gemet.fetchThemes("en")).toString());
		// INSPIRE themes live on another host, so their paths lack the /gemet prefix.
		assertEquals("[/theme/8, /theme/19, /theme/12]", ids(gemet.fetchInspireThemes("en")).toString());
		assertEquals(2, gemet.getTopmostConcepts(new URI(GEMET + "supergroup/"), "en").length);
		// The topmost concepts of the group namespace must be the same groups, in the same order,
		// as fetchGroups gives.
		assertEquals(ids(gemet.fetchGroups("en")), ids(gemet.getTopmostConcepts(new URI(GEMET + "group/"), "en")));
		// the concepts of the groups that have no broader concept
		assertEquals("[/gemet/concept/9242, /gemet/concept/8360, /gemet/concept/7843, /gemet/concept/3660, "
				+ "/gemet/concept/252, /gemet/concept/440]", ids(gemet.getTopmostConcepts(new URI(GEMET + "concept/"), "en")).toString());
		// Three each, as many as the themes and the INSPIRE themes listed above.
		assertEquals(3, gemet.getTopmostConcepts(new URI(GEMET + "theme/"), "en").length);
		assertEquals(3, gemet.getTopmostConcepts(new URI("http://inspire.jrc.it/theme/"), "en").length);
	}

	public void testConceptLanguagesAndTranslations() {
		Concept concept = gemet.getConcept(new URI(GEMET + "concept/440"), "en");
		assertEquals("animal husbandry", concept.getPreferredLabel().getString());
		assertEquals("The keeping and breeding of domestic animals.", concept.getDefinition().getString());
		assertEquals(2, concept.getNonPreferredLabels().length);
		assertEquals(new URI(GEMET + "concept/"), concept.getThesaurus());
		assertEquals(5, gemet.getAvailableThesauri().length);
		assertEquals("[de, en, pt]", java.util.Arrays.toString(gemet.getAvailableLanguages(new URI(GEMET + "concept/440"))));
		// Three preferred labels, one for each of the three languages returned just above.
		assertEquals(3, gemet.getAllTranslationsForConcept(new URI(GEMET + "concept/440"), IGEMETThesaurus.PREFLABEL_PROP).length);
		// equal labels are one in a hash set; the logger dumps a concept whose scope note is unset
		Concept again = gemet.getConcept(new URI(GEMET + "concept/440"), "en");
		// A set of size one requires the labels from the two separate getConcept calls to be equal
		// and to hash alike.
		assertEquals(1, new HashSet<LanguageString>(Arrays.asList(concept.getPreferredLabel(), again.getPreferredLabel())).size());
		assertNull(concept.getScopeNote());
		assertTrue(EdiLog.objectToString(concept).contains("'org.w3.y2001.sw.Europe.skos.LanguageString' scopeNote"));
	}

	public void testRelativesAndRelatedConcepts() {
		// Relatives of concept 11007, limited to the INSPIRE theme namespace, with null as the
		// last argument.
		Mapping[] inspire = gemet.getAllConceptRelatives(new URI(GEMET + "concept/11007"), new URI("http://inspire.jrc.it/theme/"), null);
		assertEquals(1, inspire.length);
		// Theme 19 is one of the three INSPIRE themes that fetchInspireThemes returns in the first
		// test.
		assertEquals(new URI("http://inspire.jrc.it/theme/19"), inspire[0].getTarget());
		assertEquals(new URI(IGEMETThesaurus.THEME_URL), inspire[0].getRelation());
		// A second identical call must give mappings equal as a set, which holds only if Mapping
		// equality and hashing go by value rather than identity.
		assertEquals(new HashSet<Mapping>(Arrays.asList(inspire)), new HashSet<Mapping>(Arrays.asList(
				gemet.getAllConceptRelatives(new URI(GEMET + "concept/11007"), new URI("http://inspire.jrc.it/theme/"), null))));
		// The relation is given by the related-property URI: concept 9242 is related to 8360, and
		// both are topmost concepts of the sample.
		assertEquals("[/gemet/concept/8360]", ids(gemet.getRelatedConcepts(new URI(GEMET + "concept/9242"), new URI(IGEMETThesaurus.RELATED_URL), "en")).toString());
		// a '#' in the relation is read as %23
		assertEquals("[/gemet/concept/9242]", ids(gemet.getRelatedConcepts(new URI(GEMET + "concept/11007"),
				new URI("http://www.w3.org/2004/02/skos/core#broader"), "en")).toString());
	}

	public void testKeywordSearchModes() {
		URI concepts = new URI(GEMET + "concept/");
		// Mode 0 with "Forest" finds only 3660, while modes 1 and 3 with "forest" widen the match
		// to 3663 and then 252, so each mode's result set is pinned down.
		assertEquals("[/gemet/concept/3660]", ids(gemet.getConceptsMatchingKeyword("Forest", 0, concepts, "en")).toString());
		assertEquals("[/gemet/concept/3660, /gemet/concept/3663]", ids(gemet.getConceptsMatchingKeyword("forest", 1, concepts, "en")).toString());
		assertEquals("[/gemet/concept/9242, /gemet/concept/11007]", ids(gemet.getConceptsMatchingKeyword("water", 2, concepts, "en")).toString());
		assertEquals("[/gemet/concept/3660, /gemet/concept/3663, /gemet/concept/252]", ids(gemet.getConceptsMatchingKeyword("forest", 3, concepts, "en")).toString());
		// mode 4 tries ends-with first, then the other search types in turn
		assertEquals("[/gemet/concept/3663]", ids(gemet.getConceptsMatchingKeyword("area", 4, concepts, "en")).toString());
		assertEquals("[/gemet/concept/252]", ids(gemet.getConceptsMatchingKeyword("afforest", 4, concepts, "en")).toString());
		// The search is bound to the thesaurus URI: the same query over the theme namespace finds
		// nothing.
		assertEquals(0, gemet.getConceptsMatchingKeyword("forest", 3, new URI(GEMET + "theme/"), "en").length);
		// The accented Portuguese keyword is matched against Portuguese labels and finds 3663, one
		// of the English "forest" matches.
		assertEquals("[/gemet/concept/3663]", ids(gemet.getConceptsMatchingKeyword("área", 3, concepts, "pt")).toString());
		// The regex needs at least one character on each side of "forest". Of the concepts found
		// by the keyword searches, only 252 meets that; 3660 and 3663 do not.
		assertEquals("[/gemet/concept/252]", ids(gemet.getConceptsMatchingRegexByThesaurus("^.+forest.+$", concepts, "en")).toString());
	}

	public void testWebThesaurusAnswersAsText() {
		// The same sample through the web interface, which takes URIs as strings and returns text.
		IGEMETWebThesaurus web = GEMETThesaurusHelper.getGemetWebThesaurus("local");
		// The answer is checked only for the Portuguese label inside it, not for its full form.
		assertTrue(web.getConceptsMatchingKeyword("área", 3, GEMET + "concept/", "pt").contains("'string':'área florestal'"));
		assertEquals("[de, en, pt]", web.getAvailableLanguages(GEMET + "supergroup/5499"));
	}
}
