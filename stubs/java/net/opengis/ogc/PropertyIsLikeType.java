/*
 * Stand-in for the EMF model generated from the OGC Filter 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.ogc;

import org.eclipse.emf.ecore.EObject;

/** ogc:PropertyIsLike: a property name, a pattern literal and the pattern's special characters. */
public interface PropertyIsLikeType extends EObject {

	void setPropertyName(PropertyNameType propertyName);

	void setLiteral(LiteralType literal);

	void setWildCard(String wildCard);

	void setSingleChar(String singleChar);

	void setEscapeChar(String escapeChar);
}
