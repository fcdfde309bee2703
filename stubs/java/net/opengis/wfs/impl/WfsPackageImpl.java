/*
 * Stand-in for the EMF model generated from the OGC WFS 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.wfs.impl;

import net.opengis.gml.GmlPackage;
import net.opengis.gml.impl.SchemaPackageImpl;
import net.opengis.ogc.OgcPackage;
import net.opengis.wfs.WfsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class WfsPackageImpl extends SchemaPackageImpl implements WfsPackage {

	private WfsPackageImpl() {
		super(eNS_URI, "wfs", new WfsFactoryImpl());
		EClass root = documentRoot();
		// GetFeature carries only its queries here, and the schema's request attributes such as
		// service, version and maxFeatures are not modelled.
		EClass getFeatureType = type("GetFeatureType", false, false);
		EClass queryType = type("QueryType", false, false);
		EClass featureCollectionType = type("FeatureCollectionType", false, false);
		global(root, "GetFeature", getFeatureType, null);
		global(root, "FeatureCollection", featureCollectionType, null);
		element(getFeatureType, "query", "Query", eNS_URI, queryType, true);
		attribute(queryType, "typeName", null, listType("TypeNameListType", XMLTypePackage.Literals.QNAME));
		element(queryType, "filter", "Filter", OgcPackage.eNS_URI,
				OgcPackage.eINSTANCE.getEClassifier("FilterType"), false);
		element(featureCollectionType, "featureMember", "featureMember", GmlPackage.eNS_URI,
				GmlPackage.eINSTANCE.getEClassifier("FeaturePropertyType"), true);
	}

	public static WfsPackage init() {
		return new WfsPackageImpl();
	}
}
