/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om;

import java.util.List;

public interface FullClassifyResult {
	IndexedDocument getIndexedDocument();
	void setIndexedDocument(IndexedDocument indexedDocument);
	List<Location> getLocations();
	void setLocations(List<Location> locations);
	List<Term> getTerms();
	void setTerms(List<Term> terms);
	List<Event> getEvents();
}
