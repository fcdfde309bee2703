/*
 * Stand-in for the EMF model generated from the OGC Filter 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.ogc;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

/** ogc:PropertyName, mixed content: the property path as text. */
public interface PropertyNameType extends EObject {

	FeatureMap getMixed();
}
