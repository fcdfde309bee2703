/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om;

import java.net.URL;
import java.util.Date;
import java.util.Locale;

public interface IndexedDocument {
	Date getClassifyTimeStamp();
	void setClassifyTimeStamp(Date classifyTimeStamp);
	Locale getLang();
	void setLang(Locale lang);
	String getTitle();
	String getDescription();
	Date getTimeAt();
	Date getTimeFrom();
	Date getTimeTo();
	URL getURL();
	void setURL(URL url);
}
