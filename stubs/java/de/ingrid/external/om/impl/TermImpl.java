/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om.impl;

import de.ingrid.external.om.Term;

import java.util.List;

public class TermImpl implements Term {
	private String id;
	private String name;
	private TermType type;
	private String alternateId;
	private String alternateName;
	private List<String> inspireThemes;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public TermType getType() { return type; }
	public void setType(TermType type) { this.type = type; }
	public String getAlternateId() { return alternateId; }
	public String getAlternateName() { return alternateName; }
	public List<String> getInspireThemes() { return inspireThemes; }
	public void setInspireThemes(List<String> inspireThemes) { this.inspireThemes = inspireThemes; }
}
