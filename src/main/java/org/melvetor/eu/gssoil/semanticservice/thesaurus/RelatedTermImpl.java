/*
 * Extends the InGrid related term with a nested toString and an id-based equals. toString wraps
 * the term fields built by toStringTerm together with the relation type.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus;

import java.util.Arrays;

public class RelatedTermImpl  extends de.ingrid.external.om.impl.RelatedTermImpl{
	
	public RelatedTermImpl(){
		
	}
	
	
	private String toStringTerm(){
		String result = "{";
		result = result + "'id': '" + this.getId();
		result = result + "', 'name': '" + this.getName();
		result = result + "', 'type': '" + this.getType();
		result = result + "', 'alternateId': '" + this.getAlternateId();
		result = result + "', 'alternateName': '" + this.getAlternateName() + "'";
		// Inspire themes are left out when null or empty.
		if (this.getInspireThemes() != null && this.getInspireThemes().size() > 0){
			result = result + ", 'inspireThemes': " + Arrays.toString(this.getInspireThemes().toArray(new String[0]));
		}
		result = result + "}";
		return result;
	}
	
	
	
	/**
	 * Two related terms are equal only when this id is non-null and matches the other's. Name and
	 * relation type are ignored, so a term with a null id never equals anything, not even itself.
	 */
	public boolean equals(Object obj){
		return obj instanceof RelatedTermImpl && this.getId() != null && this.getId().equals(((RelatedTermImpl) obj).getId());
	}

	public String toString(){
		String result = "{";
		result = result + "'relatedTerm': " + this.toStringTerm();
		result = result + ",'relationType': '" + this.getRelationType() + "'";
		result = result + "}";
		return result;
		
	}
}
