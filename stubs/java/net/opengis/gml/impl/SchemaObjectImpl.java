/*
 * Stand-in for the EMF models generated from the OGC and EuroGeoNames schemas (not served by any
 * registry): an object of such a model, whose typed getters and setters go through eGet and eSet.
 */
package net.opengis.gml.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class SchemaObjectImpl extends DynamicEObjectImpl {

	public SchemaObjectImpl(EClass eClass) {
		super(eClass);
	}

	@SuppressWarnings("unchecked")
	protected <T> T get(String feature) {
		return (T) eGet(eClass().getEStructuralFeature(feature));
	}

	protected void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}
}
