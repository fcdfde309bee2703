/*
 * Stand-in for the EMF model generated from the OGC WFS 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.wfs;

import net.opengis.wfs.impl.WfsPackageImpl;

import org.eclipse.emf.ecore.EPackage;

public interface WfsPackage extends EPackage {

	String eNS_URI = "http://www.opengis.net/wfs";

	WfsPackage eINSTANCE = WfsPackageImpl.init();
}
