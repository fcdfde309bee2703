package org.melvetor.eu.gssoil.semanticservice.thesaurus;

import de.ingrid.external.ThesaurusService;
import de.ingrid.external.om.RelatedTerm;
import de.ingrid.external.om.Term;
import de.ingrid.external.om.TreeTerm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import junit.framework.TestCase;

/**
 * The thesaurus service in local mode (the shipped configuration) over the GEMET sample.
 */
public class ThesaurusServiceLocalTest extends TestCase {

	static final String GEMET = "http://www.eionet.europa.eu/gemet/";
	static final Locale EN = Locale.ENGLISH;

	ThesaurusService service = new ThesaurusServiceImpl();

	static List<String> ids(Term[] terms) {
		List<String> ids = new ArrayList<String>();
		for (Term term : terms) {
			ids.add(term.getId().substring(term.getId().indexOf('/', 8)));
		}
		return ids;
	}

	public void testGetTermAndNullLocale() {
		Term term = service.getTerm(GEMET + "concept/7843", new Locale("de"));
		assertEquals("Boden", term.getName());
		assertEquals(Term.TermType.DESCRIPTOR, term.getType());
		assertEquals("[Boden]", term.getInspireThemes().toString());
		// a null locale falls back to the default language of the configuration (en)
		assertEquals("soil", service.getTerm(GEMET + "concept/7843", null).getName());
		// equal terms are one in a hash set, and the logger dumps a term (an enum and a List field)
		assertEquals(1, new java.util.HashSet<Term>(java.util.Arrays.asList(term, service.getTerm(GEMET + "concept/7843", new Locale("de")))).size());
		assertTrue(org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog.objectToString(term).contains("type = (DESCRIPTOR)"));
	}

	public void testGetSimilarTermsFromNamesAndCaseRule() {
		List<String> ids = ids(service.getSimilarTermsFromNames(new String[] { "water", "soil" }, true, EN));
		// matches of each name and the concepts related to them, each once
		assertTrue(ids.containsAll(java.util.Arrays.asList("/gemet/concept/9242", "/gemet/concept/11007",
				"/gemet/concept/7843", "/gemet/concept/8360")));
		assertEquals(ids.size(), new java.util.HashSet<String>(ids).size());
		// without ignoreCase the label must hold the name as written
		assertEquals(0, service.getSimilarTermsFromNames(new String[] { "Water" }, false, EN).length);
		assertTrue(service.getSimilarTermsFromNames(new String[] { "Water" }, true, EN).length > 0);
	}

	public void testGetTermsFromTextStopwordsAndWordLimit() {
		List<String> ids = ids(service.getTermsFromText("The soil of the water", 1, false, EN));
		// "The" is a stopword, and the limit of one word leaves "soil" alone
		assertEquals("[/gemet/concept/11007, /gemet/concept/7843, /gemet/theme/34]", ids.toString());
		assertTrue(ids(service.getTermsFromText("The soil of the water", 2, false, EN)).contains("/gemet/concept/9242"));
	}

	public void testGetRelatedTermsFromTerm() {
		RelatedTerm[] related = service.getRelatedTermsFromTerm(GEMET + "concept/11007", EN);
		assertEquals("water", related[0].getName());
		assertEquals(RelatedTerm.RelationType.PARENT, related[0].getRelationType());
		assertEquals("soil", related[1].getName());
		assertEquals(RelatedTerm.RelationType.RELATIVE, related[1].getRelationType());
		// broader on a concept without broader terms gives its group
		related = service.getRelatedTermsFromTerm(GEMET + "concept/9242", EN);
		assertEquals(GEMET + "group/7", related[0].getId());
		assertEquals(RelatedTerm.RelationType.PARENT, related[0].getRelationType());
		assertEquals("soil water", related[1].getName());
		assertEquals(RelatedTerm.RelationType.CHILD, related[1].getRelationType());
		// the group is also a "group" relation of the concept: it stays once, typed by the first
		assertEquals(1, java.util.Collections.frequency(ids(related), "/gemet/group/7"));
	}

	public void testGetHierarchyNextLevel() {
		TreeTerm[] top = service.getHierarchyNextLevel(null, EN);
		assertEquals("[/gemet/supergroup/5499, /gemet/supergroup/4044]", ids(top).toString());
		assertEquals(3, top[0].getChildren().size());
		// narrower on a group keeps only its members without broader terms
		TreeTerm[] members = service.getHierarchyNextLevel(GEMET + "group/7", EN);
		assertEquals("[/gemet/concept/9242, /gemet/concept/8360]", ids(members).toString());
		assertEquals("soil water", members[0].getChildren().get(0).getName());
	}

	public void testGetHierarchyPathToTop() {
		TreeTerm term = service.getHierarchyPathToTop(GEMET + "concept/11007", EN);
		List<String> path = new ArrayList<String>();
		for (TreeTerm t = term; t != null; t = t.getParents() == null ? null : t.getParents().get(0)) {
			path.add(t.getName());
		}
		// a concept without broader terms climbs to its group, a group to its supergroup
		assertEquals("[soil water, water, HYDROSPHERE (freshwater, marine water, waters), "
				+ "NATURAL ENVIRONMENT, ANTHROPIC ENVIRONMENT]", path.toString());
	}

	public void testFindTermsFromQueryTerm() {
		assertEquals("[/gemet/concept/7843, /gemet/theme/34, /theme/19]",
				ids(service.findTermsFromQueryTerm("soil", ThesaurusService.MatchingType.EXACT, false, EN)).toString());
		assertEquals("[/gemet/concept/11007, /gemet/concept/7843, /gemet/theme/34, /theme/19]",
				ids(service.findTermsFromQueryTerm("soil", ThesaurusService.MatchingType.BEGINS_WITH, false, EN)).toString());
		assertTrue(ids(service.findTermsFromQueryTerm("forest", ThesaurusService.MatchingType.CONTAINS, false, EN))
				.contains("/gemet/concept/252"));
	}
}
