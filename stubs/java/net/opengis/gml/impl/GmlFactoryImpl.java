/*
 * Stand-in for the EMF model generated from the GML 3.1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.gml.impl;

import java.util.List;

import net.opengis.gml.BoundingShapeType;
import net.opengis.gml.DirectPositionType;
import net.opengis.gml.EnvelopeType;
import net.opengis.gml.FeaturePropertyType;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

public class GmlFactoryImpl extends EFactoryImpl {

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
			case "FeaturePropertyType": return new FeaturePropertyTypeImpl(eClass);
			case "BoundingShapeType": return new BoundingShapeTypeImpl(eClass);
			case "EnvelopeType": return new EnvelopeTypeImpl(eClass);
			case "DirectPositionType": return new DirectPositionTypeImpl(eClass);
			// Unlike an EMF-generated factory, which throws IllegalArgumentException for a class
			// not in its package, any other class name here yields a plain SchemaObjectImpl.
			default: return new SchemaObjectImpl(eClass);
		}
	}

	static class FeaturePropertyTypeImpl extends SchemaObjectImpl implements FeaturePropertyType {
		FeaturePropertyTypeImpl(EClass eClass) { super(eClass); }
		public FeatureMap getFeatureGroup() { return get("featureGroup"); }
	}

	static class BoundingShapeTypeImpl extends SchemaObjectImpl implements BoundingShapeType {
		BoundingShapeTypeImpl(EClass eClass) { super(eClass); }
		public EnvelopeType getEnvelope() { return get("envelope"); }
	}

	static class EnvelopeTypeImpl extends SchemaObjectImpl implements EnvelopeType {
		EnvelopeTypeImpl(EClass eClass) { super(eClass); }
		public EList<DirectPositionType> getPos() { return get("pos"); }
	}

	static class DirectPositionTypeImpl extends SchemaObjectImpl implements DirectPositionType {
		DirectPositionTypeImpl(EClass eClass) { super(eClass); }
		public List<?> getValue() { return get("value"); }
	}
}
