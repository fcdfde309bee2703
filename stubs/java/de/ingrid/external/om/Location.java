/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om;

public interface Location {
	String getId();
	void setId(String id);
	String getName();
	void setName(String name);
	String getTypeId();
	String getTypeName();
	String getQualifier();
	String getNativeKey();
	void setNativeKey(String nativeKey);
	boolean getIsExpired();
	float[] getBoundingBox();
	void setBoundingBox(float x1, float y1, float x2, float y2);
}
