/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om.impl;

import de.ingrid.external.om.RelatedTerm;

public class RelatedTermImpl extends TermImpl implements RelatedTerm {
	private RelationType relationType;

	public RelationType getRelationType() { return relationType; }
	public void setRelationType(RelationType relationType) { this.relationType = relationType; }
}
