/*
 * Subclasses the InGrid full classification result to give it a readable toString, which nests the
 * indexed document and the location, term and event lists in a brace-delimited, quoted form.
 */
package org.melvetor.eu.gssoil.semanticservice.classify;

import de.ingrid.external.om.Event;
import de.ingrid.external.om.Location;
import de.ingrid.external.om.Term;

import java.util.Arrays;

public class FullClassifyResultImpl extends de.ingrid.external.om.impl.FullClassifyResultImpl{
	
	public FullClassifyResultImpl(){
		
	}

	public String toString(){
		String result = "{";
		result = result + "'indexedDocument': " + this.getIndexedDocument();
		// A list is skipped when null, but an empty list still prints as [].
		if(this.getLocations() != null)
			result = result + ", 'locations': " + Arrays.toString(this.getLocations().toArray(new Location[0]));
		if(this.getTerms() != null)
			result = result + ", 'terms': " + Arrays.toString(this.getTerms().toArray(new Term[0]));
		if(this.getEvents() != null)
			result = result + ", 'events': " + Arrays.toString(this.getEvents().toArray(new Event[0]));
		result = result + "}";
		return result;
		
	}


}
