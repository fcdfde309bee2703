/*
 * Stand-in for the EMF model generated from the EuroGeoNames schema (not served by any registry):
 * only the types and members that this project calls.
 */
package eu.eurogeonames.egn;

import org.eclipse.emf.ecore.EFactory;

public interface EgnFactory extends EFactory {

	EgnFactory eINSTANCE = (EgnFactory) EgnPackage.eINSTANCE.getEFactoryInstance();

	LocationInstanceNameType createLocationInstanceNameType();
}
