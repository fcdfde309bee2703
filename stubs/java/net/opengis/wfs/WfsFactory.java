/*
 * Stand-in for the EMF model generated from the OGC WFS 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.wfs;

import org.eclipse.emf.ecore.EFactory;

public interface WfsFactory extends EFactory {

	WfsFactory eINSTANCE = (WfsFactory) WfsPackage.eINSTANCE.getEFactoryInstance();

	DocumentRoot createDocumentRoot();

	GetFeatureType createGetFeatureType();

	QueryType createQueryType();
}
