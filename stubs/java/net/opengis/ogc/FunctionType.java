/*
 * Stand-in for the EMF model generated from the OGC Filter 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.ogc;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/** ogc:Function: its name and its argument expressions in order. */
public interface FunctionType extends EObject {

	FeatureMap getExpressionGroup();

	void setName(String name);
}
