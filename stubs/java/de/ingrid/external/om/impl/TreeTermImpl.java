/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om.impl;

import de.ingrid.external.om.TreeTerm;

import java.util.ArrayList;
import java.util.List;

public class TreeTermImpl extends TermImpl implements TreeTerm {
	private List<TreeTerm> parents;
	private List<TreeTerm> children;

	public List<TreeTerm> getParents() { return parents; }
	public void addParent(TreeTerm parent) {
		if (parents == null) parents = new ArrayList<TreeTerm>();
		parents.add(parent);
	}
	public List<TreeTerm> getChildren() { return children; }
	public void addChild(TreeTerm child) {
		if (children == null) children = new ArrayList<TreeTerm>();
		children.add(child);
	}
}
