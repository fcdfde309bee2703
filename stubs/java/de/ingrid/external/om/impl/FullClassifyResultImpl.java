/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om.impl;

import de.ingrid.external.om.Event;
import de.ingrid.external.om.FullClassifyResult;
import de.ingrid.external.om.IndexedDocument;
import de.ingrid.external.om.Location;
import de.ingrid.external.om.Term;

import java.util.List;

public class FullClassifyResultImpl implements FullClassifyResult {
	private IndexedDocument indexedDocument;
	private List<Location> locations;
	private List<Term> terms;
	private List<Event> events;

	public IndexedDocument getIndexedDocument() { return indexedDocument; }
	public void setIndexedDocument(IndexedDocument indexedDocument) { this.indexedDocument = indexedDocument; }
	public List<Location> getLocations() { return locations; }
	public void setLocations(List<Location> locations) { this.locations = locations; }
	public List<Term> getTerms() { return terms; }
	public void setTerms(List<Term> terms) { this.terms = terms; }
	public List<Event> getEvents() { return events; }
}
