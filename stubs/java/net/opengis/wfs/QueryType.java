/*
 * Stand-in for the EMF model generated from the OGC WFS 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.wfs;

import java.util.List;

import net.opengis.ogc.FilterType;

import org.eclipse.emf.ecore.EObject;

/** wfs:Query: the feature types asked for (written as prefixed QNames) and an ogc:Filter. */
public interface QueryType extends EObject {

	void setTypeName(List<?> typeName);

	void setFilter(FilterType filter);
}
