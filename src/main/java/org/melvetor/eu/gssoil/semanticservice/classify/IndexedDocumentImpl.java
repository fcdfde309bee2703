/*
 * Adds a readable toString to the InGrid indexed document: timestamp, locale, title and
 * description always appear, quoted even when null, while the time and URL fields appear only when
 * set.
 */
package org.melvetor.eu.gssoil.semanticservice.classify;

public class IndexedDocumentImpl extends de.ingrid.external.om.impl.IndexedDocumentImpl{
	
	public IndexedDocumentImpl(){
		
	}

	public String toString(){
		String result = "{";
		// Each value's closing quote opens the next append, so these four lines must stay in this
		// order.
		result = result + "'classifyTimestamp': '" + this.getClassifyTimeStamp();
		result = result + "', 'locale': '" + this.getLang();
		result = result + "', 'title': '" + this.getTitle();
		result = result + "', 'description': '" + this.getDescription() + "'";
		if (this.getTimeAt() != null)
			result = result + ", 'timeAt': '" + this.getTimeAt() + "'";
		if (this.getTimeFrom() != null)
			result = result + ", 'timeFrom': '" + this.getTimeFrom() + "'";
		if (this.getTimeTo() != null)
			result = result + ", 'timeTo': '" + this.getTimeTo() + "'";
		if (this.getURL() != null)
			result = result + ", 'url': '" + this.getURL() + "'";
		result = result + "}";
		return result;
		
	}


}
