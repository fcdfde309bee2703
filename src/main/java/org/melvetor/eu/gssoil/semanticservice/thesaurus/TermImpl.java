/*
 * Extends the InGrid term with a readable toString and with value equality over name, id,
 * alternate id, alternate name and type. hashCode hashes the same five fields, so equal terms hash
 * alike.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus;

import java.util.Arrays;
import java.util.Objects;

public class TermImpl extends de.ingrid.external.om.impl.TermImpl {

	public TermImpl(){
		super();
	}
	
	public String toString(){
		String result = "{";
		result = result + "'id': '" + this.getId();
		result = result + "', 'name': '" + this.getName();
		result = result + "', 'type': '" + this.getType();
		result = result + "', 'alternateId': '" + this.getAlternateId();
		result = result + "', 'alternateName': '" + this.getAlternateName() + "'";
		// Inspire themes print only when present and non-empty, and they play no part in equals or
		// hashCode.
		if (this.getInspireThemes() != null && this.getInspireThemes().size() > 0)
			result = result + ", 'inspireThemes': " + Arrays.toString(this.getInspireThemes().toArray(new String[0]));
		result = result + "}";
		return result;
	}
	
	public boolean equals(Object obj){
		boolean equal = false;
		if (!(obj instanceof TermImpl)) return false;
		if (obj == null) return false;
		if (this == obj) return true;
		TermImpl other = (TermImpl) obj;
		
		// Name must be non-null on this side, so two terms that both lack a name are unequal. For
		// the remaining fields, two nulls count as a match.
		equal = (this.getName() != null && this.getName().equals(other.getName()));
		equal = equal && (this.getId() != null ? this.getId().equals(other.getId()) : other.getId() == null);
		equal = equal && (this.getAlternateId() != null ? this.getAlternateId().equals(other.getAlternateId()) : other.getAlternateId() == null);
		equal = equal && (this.getAlternateName() != null ? this.getAlternateName().equals(other.getAlternateName()) : other.getAlternateName() == null);
		equal = equal && (this.getType() != null ? this.getType().equals(other.getType()) : other.getType() == null);
		
		return equal;
	}
	
	public int hashCode(){
		return Objects.hash(this.getName(), this.getId(), this.getAlternateId(), this.getAlternateName(), this.getType());
	}
	
	

}
