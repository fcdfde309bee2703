/*
 * Stand-in for the persistence of a thesaurus editor (not served by any registry): the search
 * types of ThesaurusFile.ThesaurusData.searchTerms, in the order they are tried.
 */
package thesaurus.model.persistence;

public interface IF_ThesaurusProperties {

	String[] SEARCH_TYPES = { "EXACT_MATCH_SEARCH", "START_WITH_SEARCH", "ENDS_WITH_SEARCH", "CONTAINS_SEARCH" };
}
