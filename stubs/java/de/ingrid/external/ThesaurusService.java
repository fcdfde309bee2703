/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external;

import de.ingrid.external.om.RelatedTerm;
import de.ingrid.external.om.Term;
import de.ingrid.external.om.TreeTerm;

import java.util.Locale;

public interface ThesaurusService {

	enum MatchingType { EXACT, CONTAINS, BEGINS_WITH }

	TreeTerm[] getHierarchyNextLevel(String termId, Locale language);

	TreeTerm getHierarchyPathToTop(String termId, Locale language);

	Term[] getSimilarTermsFromNames(String[] names, boolean ignoreCase, Locale language);

	RelatedTerm[] getRelatedTermsFromTerm(String termId, Locale language);

	Term getTerm(String termId, Locale language);

	Term[] getTermsFromText(String text, int analyzeMaxWords, boolean ignoreCase, Locale language);

	Term[] findTermsFromQueryTerm(String queryTerm, MatchingType matching, boolean addDescriptors, Locale language);
}
