/*
 * Stand-in for the EMF model generated from the EuroGeoNames schema (not served by any registry):
 * only the types and members that this project calls.
 */
package eu.eurogeonames.egn.impl;

import eu.eurogeonames.egn.EgnPackage;

import net.opengis.gml.GmlPackage;
import net.opengis.gml.impl.GmlPackageImpl;
import net.opengis.gml.impl.SchemaPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class EgnPackageImpl extends SchemaPackageImpl implements EgnPackage {

	private EgnPackageImpl() {
		super(eNS_URI, "egn", new EgnFactoryImpl());
		GmlPackageImpl gml = (GmlPackageImpl) GmlPackage.eINSTANCE;
		EClass root = documentRoot();
		EClass locationInstanceNameType = type("LocationInstanceNameType", false, false, gml.abstractFeatureType);
		EClass localisedCharacterStringType = type("LocalisedCharacterStringType", false, false,
				gml.abstractFeatureType);
		global(root, "LocationInstanceName", locationInstanceNameType, gml.feature);
		global(root, "LocalisedCharacterString", localisedCharacterStringType, gml.feature);
		element(locationInstanceNameType, "name1", "name", eNS_URI, gml.getEClassifier("FeaturePropertyType"), false);
		element(locationInstanceNameType, "nationalUniqueId", "nationalUniqueId", eNS_URI,
				XMLTypePackage.Literals.STRING, false);
		for (String name : new String[] { "plainText", "language", "metaphone" }) {
			element(localisedCharacterStringType, name, name, eNS_URI, XMLTypePackage.Literals.STRING, false);
		}
	}

	/**
	 * Unlike a generated package's init, which returns the package already registered under its
	 * namespace, this builds and registers a new package on each call.
	 */
	public static EgnPackage init() {
		return new EgnPackageImpl();
	}
}
