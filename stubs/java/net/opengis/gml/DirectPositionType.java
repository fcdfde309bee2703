/*
 * Stand-in for the EMF model generated from the GML 3.1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.gml;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/** A position: its coordinates, read as Doubles from a text such as "13.05 52.40". */
public interface DirectPositionType extends EObject {

	List<?> getValue();
}
