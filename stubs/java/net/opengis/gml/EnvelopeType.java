/*
 * Stand-in for the EMF model generated from the GML 3.1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.gml;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** An envelope given by two gml:pos, the lower corner and then the upper one. */
public interface EnvelopeType extends EObject {

	EList<DirectPositionType> getPos();
}
