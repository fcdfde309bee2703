/*
 * Stand-in for the EMF model generated from the OGC WFS 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.wfs;

import org.eclipse.emf.ecore.EObject;

/** The document: a wfs:GetFeature request or a wfs:FeatureCollection answer. */
public interface DocumentRoot extends EObject {

	void setGetFeature(GetFeatureType getFeature);

	FeatureCollectionType getFeatureCollection();
}
