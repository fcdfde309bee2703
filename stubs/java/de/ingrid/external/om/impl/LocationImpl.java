/*
 * Stand-in for the API of the portal that loads these services (not served by any registry):
 * only the members that this project calls.
 */
package de.ingrid.external.om.impl;

import de.ingrid.external.om.Location;

public class LocationImpl implements Location {
	private String id;
	private String name;
	private String typeId;
	private String typeName;
	private String qualifier;
	private String nativeKey;
	private boolean isExpired;
	private float[] boundingBox;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getTypeId() { return typeId; }
	public String getTypeName() { return typeName; }
	public String getQualifier() { return qualifier; }
	public String getNativeKey() { return nativeKey; }
	public void setNativeKey(String nativeKey) { this.nativeKey = nativeKey; }
	public boolean getIsExpired() { return isExpired; }
	public float[] getBoundingBox() { return boundingBox; }
	public void setBoundingBox(float x1, float y1, float x2, float y2) { boundingBox = new float[] { x1, y1, x2, y2 }; }
}
