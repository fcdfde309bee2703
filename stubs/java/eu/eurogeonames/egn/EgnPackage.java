/*
 * Stand-in for the EMF model generated from the EuroGeoNames schema (not served by any registry):
 * only the types and members that this project calls.
 */
package eu.eurogeonames.egn;

import eu.eurogeonames.egn.impl.EgnPackageImpl;

import org.eclipse.emf.ecore.EPackage;

public interface EgnPackage extends EPackage {

	String eNS_URI = "http://www.eurogeonames.eu/egn";

	EgnPackage eINSTANCE = EgnPackageImpl.init();
}
