/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om.impl;

import de.ingrid.external.om.IndexedDocument;

import java.net.URL;
import java.util.Date;
import java.util.Locale;

public class IndexedDocumentImpl implements IndexedDocument {
	private Date classifyTimeStamp;
	private Locale lang;
	private String title;
	private String description;
	private Date timeAt;
	private Date timeFrom;
	private Date timeTo;
	private URL url;

	public Date getClassifyTimeStamp() { return classifyTimeStamp; }
	public void setClassifyTimeStamp(Date classifyTimeStamp) { this.classifyTimeStamp = classifyTimeStamp; }
	public Locale getLang() { return lang; }
	public void setLang(Locale lang) { this.lang = lang; }
	public String getTitle() { return title; }
	public String getDescription() { return description; }
	public Date getTimeAt() { return timeAt; }
	public Date getTimeFrom() { return timeFrom; }
	public Date getTimeTo() { return timeTo; }
	public URL getURL() { return url; }
	public void setURL(URL url) { this.url = url; }
}
