/*
 * Stand-in for the EMF model generated from the OGC Filter 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.ogc;

import org.eclipse.emf.ecore.EFactory;

public interface OgcFactory extends EFactory {

	OgcFactory eINSTANCE = (OgcFactory) OgcPackage.eINSTANCE.getEFactoryInstance();

	FilterType createFilterType();

	BinaryComparisonOpType createBinaryComparisonOpType();

	BinaryLogicOpType createBinaryLogicOpType();

	PropertyNameType createPropertyNameType();

	LiteralType createLiteralType();

	PropertyIsLikeType createPropertyIsLikeType();

	FunctionType createFunctionType();
}
