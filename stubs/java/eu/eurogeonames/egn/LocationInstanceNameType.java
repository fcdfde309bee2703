/*
 * Stand-in for the EMF model generated from the EuroGeoNames schema (not served by any registry):
 * only the types and members that this project calls.
 */
package eu.eurogeonames.egn;

import net.opengis.gml.BoundingShapeType;
import net.opengis.gml.FeaturePropertyType;

import org.eclipse.emf.ecore.EObject;

/**
 * egn:LocationInstanceName, a gml feature: gml:id, gml:boundedBy, egn:name (holding an
 * egn:LocalisedCharacterString) and egn:nationalUniqueId.
 */
public interface LocationInstanceNameType extends EObject {

	String getId();

	BoundingShapeType getBoundedBy();

	FeaturePropertyType getName1();

	String getNationalUniqueId();
}
