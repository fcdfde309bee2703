/*
 * Stand-in for the EMF model generated from the GML 3.1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.gml;

import net.opengis.gml.impl.GmlPackageImpl;

import org.eclipse.emf.ecore.EPackage;

public interface GmlPackage extends EPackage {

	String eNS_URI = "http://www.opengis.net/gml";

	GmlPackage eINSTANCE = GmlPackageImpl.init();
}
