/*
 * Stand-in for the EMF model generated from the EuroGeoNames schema (not served by any registry):
 * only the types and members that this project calls.
 */
package eu.eurogeonames.egn.impl;

import eu.eurogeonames.egn.EgnFactory;
import eu.eurogeonames.egn.LocalisedCharacterStringType;
import eu.eurogeonames.egn.LocationInstanceNameType;

import net.opengis.gml.BoundingShapeType;
import net.opengis.gml.FeaturePropertyType;
import net.opengis.gml.impl.SchemaObjectImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class EgnFactoryImpl extends EFactoryImpl implements EgnFactory {

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
			case "LocationInstanceNameType": return new LocationInstanceNameTypeImpl(eClass);
			case "LocalisedCharacterStringType": return new LocalisedCharacterStringTypeImpl(eClass);
			// Unlike an EMF-generated factory, which throws IllegalArgumentException for a class
			// outside its package, this stub returns a plain SchemaObjectImpl for any other class
			// name.
			default: return new SchemaObjectImpl(eClass);
		}
	}

	public LocationInstanceNameType createLocationInstanceNameType() {
		return (LocationInstanceNameType) create((EClass) getEPackage().getEClassifier("LocationInstanceNameType"));
	}

	static class LocationInstanceNameTypeImpl extends SchemaObjectImpl implements LocationInstanceNameType {
		LocationInstanceNameTypeImpl(EClass eClass) { super(eClass); }
		public String getId() { return get("id"); }
		public BoundingShapeType getBoundedBy() { return get("boundedBy"); }
		public FeaturePropertyType getName1() { return get("name1"); }
		public String getNationalUniqueId() { return get("nationalUniqueId"); }
	}

	static class LocalisedCharacterStringTypeImpl extends SchemaObjectImpl implements LocalisedCharacterStringType {
		LocalisedCharacterStringTypeImpl(EClass eClass) { super(eClass); }
		public String getPlainText() { return get("plainText"); }
	}
}
