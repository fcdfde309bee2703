/*
 * Holds constants shared by the object-based and string-based thesaurus interfaces: base URLs,
 * namespace prefixes for concepts, groups, themes and INSPIRE themes, SKOS and GEMET relation and
 * property URIs, and integer search codes. Fields in an interface are implicitly public, static
 * and final, so every implementor sees them unqualified.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

public interface IGEMETThesaurus {
	
	/**
	 * None of the other constants here is built from this value; the prefixes below use
	 * URL_REMOTE.
	 */
	public final String OLD_URL_LOCAL="http://www.eionet.eu.int/gemet/";

	public final String URL_REMOTE="http://www.eionet.europa.eu/gemet/";
	
	
	public final String THES_CONCEPT=URL_REMOTE + "concept/";
	public final String THES_SUPERGROUP="http://www.eionet.europa.eu/gemet/supergroup/";
	public final String THES_GROUP=URL_REMOTE + "group/";
	public final String THES_THEME=URL_REMOTE + "theme/";
	public final String THES_INSPIRE="http://inspire.jrc.it/theme/";
	
	


	/**
	 * The fragment sign '#' is written percent-encoded as %23, so these strings fit directly into
	 * a URL query. Compared with an unencoded URI, they will not match.
	 */
	public final String BROADER_URL="http://www.w3.org/2004/02/skos/core%23broader";
	public final String NARROW_URL="http://www.w3.org/2004/02/skos/core%23narrower";
	public final String RELATED_URL="http://www.w3.org/2004/02/skos/core%23related";

	/**
	 * The GEMET schema URIs use the same %23 encoding as the SKOS ones above.
	 */
	public final String THEME_URL="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23theme";
	public final String HASCONCEPT_URL="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23hasConcept";
	
	public final String GROUP_URL="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23group";
	public final String SUBGROUP_URL="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroup";
	public final String SUBGROUPOF_URL="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23subGroupOf";
	public final String GROUPMEMBER_URL="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23groupMember";
	public final String THEMEMEMBER_URL="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23themeMember";

	public final String DEFINITION_PROP="http://www.w3.org/2004/02/skos/core%23definition";
	public final String PREFLABEL_PROP="http://www.w3.org/2004/02/skos/core%23prefLabel";
	public final String SCOPENOTE_PROP="http://www.w3.org/2004/02/skos/core%23scopeNote";
	
	public final String ALTLABEL_PROP="http://www.w3.org/2004/02/skos/core%23altLabel";
	public final String EXAMPLE_PROP="http://www.w3.org/2004/02/skos/core%23example";
	public final String ACR_PROP="http://www.eionet.europa.eu/gemet/2004/06/gemet-schema.rdf%23acronymLabel";



	/**
	 * Plain int codes rather than an enum, so any int compiles where a search type is expected.
	 */
	public final int EXACT_MATCH_SEARCH = 0;
	public final int STARTS_WITH_SEARCH = 1;
	public final int ENDS_WITH_SEARCH = 2;
	public final int CONTAINS_SEARCH = 3;
	public final int AUTO_SEARCH = 4;
	
	
	
}
