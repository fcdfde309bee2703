/*
 * Stand-in for the EMF model generated from the OGC Filter 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.ogc;

import net.opengis.ogc.impl.OgcPackageImpl;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface OgcPackage extends EPackage {

	String eNS_URI = "http://www.opengis.net/ogc";

	OgcPackage eINSTANCE = OgcPackageImpl.init();

	/** The global elements that filters are built from. */
	interface Literals {
		EReference DOCUMENT_ROOT__PROPERTY_NAME = OgcPackageImpl.global("PropertyName");
		EReference DOCUMENT_ROOT__LITERAL = OgcPackageImpl.global("Literal");
		EReference DOCUMENT_ROOT__PROPERTY_IS_EQUAL_TO = OgcPackageImpl.global("PropertyIsEqualTo");
		EReference DOCUMENT_ROOT__PROPERTY_IS_LIKE = OgcPackageImpl.global("PropertyIsLike");
		EReference DOCUMENT_ROOT__AND = OgcPackageImpl.global("And");
		EReference DOCUMENT_ROOT__FUNCTION = OgcPackageImpl.global("Function");
	}
}
