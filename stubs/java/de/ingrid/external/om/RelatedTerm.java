/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om;

public interface RelatedTerm extends Term {

	enum RelationType { PARENT, CHILD, RELATIVE }

	RelationType getRelationType();
	void setRelationType(RelationType relationType);
}
