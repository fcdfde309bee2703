/*
 * Renders a tree term as JSON-like text with single-quoted keys; toString wraps the term's own
 * fields from toStringTerm with its parent and child lists.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus;

import de.ingrid.external.om.TreeTerm;

import java.util.Arrays;

public class TreeTermImpl extends de.ingrid.external.om.impl.TreeTermImpl {

	private String toStringTerm() {
		String result = "{";
		result += "'id': '" + this.getId();
		result += "', 'name': '" + this.getName();
		result += "', 'type': '" + this.getType();
		result += "', 'alternateId': '" + this.getAlternateId();
		result += "', 'alternateName': '" + this.getAlternateName() + "'";
		// The inspireThemes key appears only when the list has entries; null and empty lists both
		// omit it.
		if (this.getInspireThemes() != null
				&& this.getInspireThemes().size() > 0) {
			result += (", 'inspireThemes': " + Arrays.toString(this.getInspireThemes().toArray(
					new String[0])));
		}
		result += "}";
		return result;
	}

	public String toString() {
		String result = "{";
		result += "'term' : " + toStringTerm() + "";
		// A null list prints as null, an empty one as [], and each element through its own
		// toString.
		result += (",'parents': " + (this.getParents() != null ? java.util.Arrays
				.toString(this.getParents().toArray(new TreeTerm[0])) : null));
		result += (", 'children': " + (this.getChildren() != null ? java.util.Arrays
				.toString(this.getChildren().toArray(new TreeTerm[0])) : null));
		result += "}";
		return result;
	}
}
