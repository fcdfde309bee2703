/*
 * Stand-in for the EMF model generated from the GML 3.1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.gml;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/** A property that holds a feature: the feature element is the single entry of its feature group. */
public interface FeaturePropertyType extends EObject {

	FeatureMap getFeatureGroup();
}
