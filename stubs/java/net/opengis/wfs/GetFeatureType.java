/*
 * Stand-in for the EMF model generated from the OGC WFS 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.wfs;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface GetFeatureType extends EObject {

	EList<QueryType> getQuery();
}
