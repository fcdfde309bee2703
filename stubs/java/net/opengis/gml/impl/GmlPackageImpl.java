/*
 * Stand-in for the EMF model generated from the GML 3.1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.gml.impl;

import net.opengis.gml.GmlPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class GmlPackageImpl extends SchemaPackageImpl implements GmlPackage {

	/** The head of the substitution group of all features, gml:_Feature. */
	public final EStructuralFeature feature;
	/** AbstractFeatureType: gml:id and gml:boundedBy, the base of the features of other schemas. */
	public final EClass abstractFeatureType;

	private GmlPackageImpl() {
		super(eNS_URI, "gml", new GmlFactoryImpl());
		EClass root = documentRoot();
		abstractFeatureType = type("AbstractFeatureType", true, false);
		EClass featurePropertyType = type("FeaturePropertyType", false, false);
		EClass boundingShapeType = type("BoundingShapeType", false, false);
		EClass envelopeType = type("EnvelopeType", false, false);
		EClass directPositionType = type("DirectPositionType", false, false);
		META.setContentKind(directPositionType, ExtendedMetaData.SIMPLE_CONTENT);

		feature = global(root, "_Feature", abstractFeatureType, null);
		attribute(abstractFeatureType, "id", eNS_URI, XMLTypePackage.Literals.ID);
		element(abstractFeatureType, "boundedBy", "boundedBy", eNS_URI, boundingShapeType, false);
		member(featurePropertyType, "feature", "_Feature", eNS_URI, abstractFeatureType,
				group(featurePropertyType, "featureGroup", "_Feature", eNS_URI), false);
		element(boundingShapeType, "envelope", "Envelope", eNS_URI, envelopeType, false);
		element(envelopeType, "pos", "pos", eNS_URI, directPositionType, true);
		EStructuralFeature value = attribute(directPositionType, "value", null,
				listType("doubleList", XMLTypePackage.Literals.DOUBLE));
		META.setFeatureKind(value, ExtendedMetaData.SIMPLE_FEATURE);
		META.setName(value, ":0");
	}

	public static GmlPackage init() {
		return new GmlPackageImpl();
	}
}
