/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om;

import java.util.List;

public interface TreeTerm extends Term {
	List<TreeTerm> getParents();
	void addParent(TreeTerm parent);
	List<TreeTerm> getChildren();
	void addChild(TreeTerm child);
}
