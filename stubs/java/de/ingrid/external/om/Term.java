/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om;

import java.util.List;

public interface Term {

	enum TermType { DESCRIPTOR }

	String getId();
	void setId(String id);
	String getName();
	void setName(String name);
	TermType getType();
	void setType(TermType type);
	String getAlternateId();
	String getAlternateName();
	List<String> getInspireThemes();
	void setInspireThemes(List<String> inspireThemes);
}
