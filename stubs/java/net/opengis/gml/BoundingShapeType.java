/*
 * Stand-in for the EMF model generated from the GML 3.1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.gml;

import org.eclipse.emf.ecore.EObject;

public interface BoundingShapeType extends EObject {

	EnvelopeType getEnvelope();
}
