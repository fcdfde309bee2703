package org.melvetor.eu.gssoil.semanticservice;

import eu.eurogeonames.egn.EgnFactory;
import eu.eurogeonames.egn.EgnPackage;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.namespace.QName;

import net.opengis.ogc.BinaryComparisonOpType;
import net.opengis.ogc.BinaryLogicOpType;
import net.opengis.ogc.FilterType;
import net.opengis.ogc.FunctionType;
import net.opengis.ogc.LiteralType;
import net.opengis.ogc.OgcFactory;
import net.opengis.ogc.OgcPackage;
import net.opengis.ogc.PropertyIsLikeType;
import net.opengis.ogc.PropertyNameType;
import net.opengis.wfs.DocumentRoot;
import net.opengis.wfs.GetFeatureType;
import net.opengis.wfs.QueryType;
import net.opengis.wfs.WfsFactory;
import net.opengis.wfs.WfsPackage;
import net.opengis.wfs.util.WfsResourceFactoryImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

/**
 * Builds WFS GetFeature requests for egn:LocationInstanceName features as EMF resources. There are
 * four forms: exact name, exact name in one language, name-contains in one language, and metaphone
 * match in one language. Each call builds its own resource set, so calls share no model objects.
 */
public class EgnRequestBinder {

	private static Log logger = LogFactory.getLog(EgnRequestBinder.class);
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @return (String of a GetFeature(exact) Request to EGN)
	 */
	public String getFeatureStr(String geoName){
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeatureStr(")
				.append(geoName).append(")").toString());			
		return resourceAsString(getFeature(geoName));
	}	
	
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @return (Resource of a GetFeature(exact) Request to EGN)
	 */
	public Resource getFeature(String geoName){
		// The filter is a single PropertyIsEqualTo on plainText with no language condition, so a
		// name in any language matches. If anything fails after the resource exists, the exception
		// is printed and the resource is returned, possibly without its document root.
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeature(")
				.append(geoName).append(")").toString());			
		// Create a resource set to hold the resources.
		//
		ResourceSet resourceSet = new ResourceSetImpl();

		// Register the appropriate resource factory to handle all file
		// extensions.
		//
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put
		(Resource.Factory.Registry.DEFAULT_EXTENSION, new WfsResourceFactoryImpl());

		// Register the package to ensure it is available during loading.
		//
		resourceSet.getPackageRegistry().put("http://www.opengis.net/wfs",WfsPackage.eINSTANCE);
		// Both namespaces go into this set's registry so the wfs root and the egn type resolve
		// here. The factory registered under the default extension covers any URI, including the
		// one created below.
		resourceSet.getPackageRegistry().put("http://www.eurogeonames.eu/egn",EgnPackage.eINSTANCE);

		Resource resource = null;

		// The URI only names the resource. This class only saves it to a stream, not to that
		// location.
		try{
			// Create a resource for this file.
			//		
			resource = resourceSet.createResource(URI.createURI("http:///My.wfs"));
			DocumentRoot documentRoot = WfsFactory.eINSTANCE.createDocumentRoot();
			GetFeatureType featType = WfsFactory.eINSTANCE.createGetFeatureType();
			QueryType queryType = WfsFactory.eINSTANCE.createQueryType();
			EgnFactory.eINSTANCE.createLocationInstanceNameType();
			List<QName> qNamesList = new ArrayList<QName>();
			// The property paths below are relative to this feature type and use the same egn
			// prefix.
			QName typeName = new QName("http://www.eurogeonames.eu/egn", "LocationInstanceName", "egn");
			qNamesList.add(typeName);
			queryType.setTypeName(qNamesList);
			FilterType filterType = OgcFactory.eINSTANCE.createFilterType();
			queryType.setFilter(filterType);
			// With only one condition, the comparison goes straight into the filter's comparison
			// group. A filter holds a single top-level operator.
			FeatureMap mapCompGroups = filterType.getComparisonOpsGroup();

			BinaryComparisonOpType isEqualType = OgcFactory.eINSTANCE.createBinaryComparisonOpType();
			
			PropertyNameType propertyNameType = OgcFactory.eINSTANCE.createPropertyNameType();
			FeatureMapUtil.addText(propertyNameType.getMixed(), "egn:name/egn:LocalisedCharacterString/egn:plainText");

			LiteralType litType = OgcFactory.eINSTANCE.createLiteralType();
			FeatureMapUtil.addText(litType.getMixed(), geoName);

			// Feature-map order is element order: PropertyName is written before Literal inside
			// PropertyIsEqualTo.
			FeatureMap mapIsEqual = isEqualType.getExpressionGroup();
			mapIsEqual.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_NAME, propertyNameType));
			mapIsEqual.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__LITERAL, litType));

			mapCompGroups.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_IS_EQUAL_TO, isEqualType));

			featType.getQuery().add(queryType);	

			documentRoot.setGetFeature(featType);

			// Adding the root to the resource's contents is what makes the request part of what is
			// saved.
			resource.getContents().add(documentRoot);
			
			if(logger.isInfoEnabled())
				logger.info(new StringBuilder("#getFeature(")
					.append(geoName).append("):")
					.append(resource.toString()).toString());		
		} catch (Exception e){
			e.printStackTrace();
		}
		return resource;	
	}
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @param loc (Language of the searches spatial Object)
	 * @return (String of a GetFeature(exact by language) Request to EGN)
	 */
	public String getFeatureExactByLanguageStr(String geoName, Locale loc){
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeatureExactByLanguage(")
				.append(geoName).append(",").append(loc.toString()).append(")").toString());		
		return resourceAsString(getFeatureExactByLanguage(geoName, loc));
	}
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @param loc (Language of the searches spatial Object)
	 * @return (Resource of a GetFeature(exact by language) Request to EGN)
	 */
	public Resource getFeatureExactByLanguage(String geoName, Locale loc){
		// A null loc throws from loc.toString() here when info logging is on. Otherwise it fails
		// inside the try while the language literal is built, and the resource comes back without
		// contents.
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeatureExactByLanguage(")
				.append(geoName).append(",").append(loc.toString()).append(")").toString());
		// Create a resource set to hold the resources.
		//
		ResourceSet resourceSet = new ResourceSetImpl();

		// Register the appropriate resource factory to handle all file
		// extensions.
		//
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put
		(Resource.Factory.Registry.DEFAULT_EXTENSION, new WfsResourceFactoryImpl());

		// Register the package to ensure it is available during loading.
		//
		resourceSet.getPackageRegistry().put("http://www.opengis.net/wfs",WfsPackage.eINSTANCE);
		resourceSet.getPackageRegistry().put("http://www.eurogeonames.eu/egn",EgnPackage.eINSTANCE);

		Resource resource = null;
	

		try{

			// Create a resource for this file.
			resource = resourceSet.createResource(URI.createURI("http:///My.wfs"));
	
			DocumentRoot documentRoot = WfsFactory.eINSTANCE.createDocumentRoot();
			GetFeatureType featType = WfsFactory.eINSTANCE.createGetFeatureType();
			QueryType queryType = WfsFactory.eINSTANCE.createQueryType();
			EgnFactory.eINSTANCE.createLocationInstanceNameType();
			List<QName> qNamesList = new ArrayList<QName>();
			QName typeName = new QName("http://www.eurogeonames.eu/egn", "LocationInstanceName", "egn");
			qNamesList.add(typeName);
			queryType.setTypeName(qNamesList);
			FilterType filterType = OgcFactory.eINSTANCE.createFilterType();
			queryType.setFilter(filterType);

			// Two conditions need an And in the filter's logic group. Both comparisons go into the
			// And, not into the filter's own comparison group.
			FeatureMap map = filterType.getLogicOpsGroup();

			BinaryLogicOpType andType = OgcFactory.eINSTANCE.createBinaryLogicOpType();
			FeatureMap mapCompGroups = andType.getComparisonOpsGroup();


			BinaryComparisonOpType isEqualType = OgcFactory.eINSTANCE.createBinaryComparisonOpType();
	
			PropertyNameType propertyNameType = OgcFactory.eINSTANCE.createPropertyNameType();
			FeatureMapUtil.addText(propertyNameType.getMixed(), "egn:name/egn:LocalisedCharacterString/egn:plainText");
	
			LiteralType litType = OgcFactory.eINSTANCE.createLiteralType();
			FeatureMapUtil.addText(litType.getMixed(), geoName);
	
			FeatureMap mapIsEqual = isEqualType.getExpressionGroup();
			mapIsEqual.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_NAME, propertyNameType));
			mapIsEqual.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__LITERAL, litType));
	
			BinaryComparisonOpType isEqualType1 = OgcFactory.eINSTANCE.createBinaryComparisonOpType();
	
			PropertyNameType propertyNameType1 = OgcFactory.eINSTANCE.createPropertyNameType();
			FeatureMapUtil.addText(propertyNameType1.getMixed(), "egn:name/egn:LocalisedCharacterString/egn:language");
	
			LiteralType litType1 = OgcFactory.eINSTANCE.createLiteralType();
			// The language literal comes from checkLocaleForEGN: Locale.GERMAN gives "ger" and new
			// Locale("spa") gives "spa".
			FeatureMapUtil.addText(litType1.getMixed(), checkLocaleForEGN(loc));
	
			FeatureMap mapIsEqual1 = isEqualType1.getExpressionGroup();
			mapIsEqual1.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_NAME, propertyNameType1));
			mapIsEqual1.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__LITERAL, litType1));
	

			mapCompGroups.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_IS_EQUAL_TO, isEqualType));
			mapCompGroups.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_IS_EQUAL_TO, isEqualType1));
	

			map.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__AND, andType));
			featType.getQuery().add(queryType);	
			documentRoot.setGetFeature(featType);
			resource.getContents().add(documentRoot);	
			
			if(logger.isInfoEnabled())
				logger.info(new StringBuilder("#getFeatureExactByLanguage(")
					.append(geoName).append(",")
					.append(loc.toString()).append("):")
					.append(resource).toString());		
		} catch (Exception e){
			e.printStackTrace();
		}
		return resource;

	}
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @param loc (Language of the searches spatial Object)
	 * @return (String of a GetFeature(fuzzy by language) Request to EGN)
	 */
	public String getFeatureFuzzyByLanguageStr(String geoName, Locale loc){
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeatureFuzzyByLanguageStr(")
				.append(geoName).append(",").append(loc.toString()).append(")").toString());		
		return resourceAsString(getFeatureFuzzyByLanguage(geoName, loc));
	}
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @param loc (Language of the searches spatial Object)
	 * @return (Resource of a GetFeature(fuzzy by language) Request to EGN)
	 */
	public Resource getFeatureFuzzyByLanguage(String geoName, Locale loc){
		// Same structure as the exact-by-language request, except the name condition is
		// PropertyIsLike instead of PropertyIsEqualTo.
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeatureFuzzyByLanguage(")
				.append(geoName).append(",").append(loc.toString()).append(")").toString());
		// Create a resource set to hold the resources.
		//
		ResourceSet resourceSet = new ResourceSetImpl();

		// Register the appropriate resource factory to handle all file
		// extensions.
		//
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put
		(Resource.Factory.Registry.DEFAULT_EXTENSION, new WfsResourceFactoryImpl());

		// Register the package to ensure it is available during loading.
		//
		resourceSet.getPackageRegistry().put("http://www.opengis.net/wfs",WfsPackage.eINSTANCE);
		resourceSet.getPackageRegistry().put("http://www.eurogeonames.eu/egn",EgnPackage.eINSTANCE);

		Resource resource = null;

		try{

			// Create a resource for this file.
			resource = resourceSet.createResource(URI.createURI("http:///My.wfs"));

			DocumentRoot documentRoot = WfsFactory.eINSTANCE.createDocumentRoot();
			GetFeatureType featType = WfsFactory.eINSTANCE.createGetFeatureType();
			QueryType queryType = WfsFactory.eINSTANCE.createQueryType();
			EgnFactory.eINSTANCE.createLocationInstanceNameType();
			List<QName> qNamesList = new ArrayList<QName>();
			QName typeName = new QName("http://www.eurogeonames.eu/egn", "LocationInstanceName", "egn");
			qNamesList.add(typeName);
			queryType.setTypeName(qNamesList);
			FilterType filterType = OgcFactory.eINSTANCE.createFilterType();
			queryType.setFilter(filterType);

			FeatureMap map = filterType.getLogicOpsGroup();

			BinaryLogicOpType andType = OgcFactory.eINSTANCE.createBinaryLogicOpType();
			FeatureMap mapCompGroups = andType.getComparisonOpsGroup();


			PropertyIsLikeType isLikeType = OgcFactory.eINSTANCE.createPropertyIsLikeType();
			
			PropertyNameType propertyNameType = OgcFactory.eINSTANCE.createPropertyNameType();
			FeatureMapUtil.addText(propertyNameType.getMixed(), "egn:name/egn:LocalisedCharacterString/egn:plainText");

			LiteralType litType = OgcFactory.eINSTANCE.createLiteralType();
			// The name is wrapped in wildcards, so "Madrid" becomes "*Madrid*" and matches any
			// plainText containing it. Any *, # or ! inside geoName is not escaped and acts as a
			// wildcard, single-character or escape marker.
			FeatureMapUtil.addText(litType.getMixed(), "*"+geoName+"*");

			// PropertyIsLike takes its name and literal as plain features, so it needs no
			// expression feature map.
			isLikeType.setPropertyName(propertyNameType);
			isLikeType.setLiteral(litType);
			// These must match the characters used in the literal above. Changing the wildcard
			// here without changing the literal changes what matches.
			isLikeType.setWildCard("*");
			isLikeType.setEscapeChar("!");
			isLikeType.setSingleChar("#");

			BinaryComparisonOpType isEqualType1 = OgcFactory.eINSTANCE.createBinaryComparisonOpType();
			
			PropertyNameType propertyNameType1 = OgcFactory.eINSTANCE.createPropertyNameType();
			FeatureMapUtil.addText(propertyNameType1.getMixed(), "egn:name/egn:LocalisedCharacterString/egn:language");

			LiteralType litType1 = OgcFactory.eINSTANCE.createLiteralType();
			FeatureMapUtil.addText(litType1.getMixed(), checkLocaleForEGN(loc));

			FeatureMap mapIsEqual1 = isEqualType1.getExpressionGroup();
			mapIsEqual1.add(FeatureMapUtil.createEntry(
						OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_NAME, propertyNameType1));
			mapIsEqual1.add(FeatureMapUtil.createEntry(
						OgcPackage.Literals.DOCUMENT_ROOT__LITERAL, litType1));

			mapCompGroups.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_IS_LIKE, isLikeType));
			mapCompGroups.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_IS_EQUAL_TO, isEqualType1));

			map.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__AND, andType));
			featType.getQuery().add(queryType);	
			documentRoot.setGetFeature(featType);
			resource.getContents().add(documentRoot);	
			
			if(logger.isInfoEnabled())
				logger.info(new StringBuilder("#getFeatureFuzzyByLanguage(")
					.append(geoName).append(",")
					.append(loc.toString()).append("):")
					.append(resource).toString());
		} catch (Exception e){
			e.printStackTrace();
		}
		return resource;

	}
	
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @param loc (Language of the searches spatial Object)
	 * @return (String of a GetFeature(soundslike by language) Request to EGN)
	 */
	public String getFeatureSoundsLikeByLanguageStr(String geoName, Locale loc){
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeatureSoundsLikeByLanguageStr(")
				.append(geoName).append(",").append(loc.toString()).append(")").toString());		
		return resourceAsString(getFeatureSoundsLikeByLanguage(geoName, loc));
	}
	
	
	/**
	 * @param geoName (Spatilal Object to be searched)
	 * @param loc (Language of the searches spatial Object)
	 * @return (Resource of a GetFeature(soundslike by language) Request to EGN)
	 */
	public Resource getFeatureSoundsLikeByLanguage(String geoName, Locale loc){
		// Same And structure as the other language requests, but the name condition compares the
		// metaphone property.
		if(logger.isInfoEnabled())
			logger.info(new StringBuilder("#getFeatureSoundsLikeByLanguage(")
				.append(geoName).append(",").append(loc.toString()).append(")").toString());
		// Create a resource set to hold the resources.
		//
		ResourceSet resourceSet = new ResourceSetImpl();

		// Register the appropriate resource factory to handle all file
		// extensions.
		//
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put
		(Resource.Factory.Registry.DEFAULT_EXTENSION, new WfsResourceFactoryImpl());

		// Register the package to ensure it is available during loading.
		//
		resourceSet.getPackageRegistry().put("http://www.opengis.net/wfs",WfsPackage.eINSTANCE);
		resourceSet.getPackageRegistry().put("http://www.eurogeonames.eu/egn",EgnPackage.eINSTANCE);

		Resource resource = null;
		
		try{

			// Create a resource for this file.
			resource = resourceSet.createResource(URI.createURI("http:///My.wfs"));

			DocumentRoot documentRoot = WfsFactory.eINSTANCE.createDocumentRoot();
			GetFeatureType featType = WfsFactory.eINSTANCE.createGetFeatureType();
			QueryType queryType = WfsFactory.eINSTANCE.createQueryType();
			EgnFactory.eINSTANCE.createLocationInstanceNameType();
			List<QName> qNamesList = new ArrayList<QName>();
			QName typeName = new QName("http://www.eurogeonames.eu/egn", "LocationInstanceName", "egn");
			qNamesList.add(typeName);
			queryType.setTypeName(qNamesList);
			FilterType filterType = OgcFactory.eINSTANCE.createFilterType();
			queryType.setFilter(filterType);
			
			FeatureMap map = filterType.getLogicOpsGroup();

			BinaryLogicOpType andType = OgcFactory.eINSTANCE.createBinaryLogicOpType();
			FeatureMap mapCompGroups = andType.getComparisonOpsGroup();


			BinaryComparisonOpType isEqualType = OgcFactory.eINSTANCE.createBinaryComparisonOpType();
		
			PropertyNameType propertyNameType = OgcFactory.eINSTANCE.createPropertyNameType();
			// This compares the stored metaphone value, not the plainText.
			FeatureMapUtil.addText(propertyNameType.getMixed(), "egn:name/egn:LocalisedCharacterString/egn:metaphone");
		
			LiteralType litType = OgcFactory.eINSTANCE.createLiteralType();
			FeatureMapUtil.addText(litType.getMixed(), geoName);
		
			// The literal is the only argument of the ogc:Function named metaphone. The metaphone
			// property is compared with that function's result rather than with geoName itself.
			FunctionType functionType = OgcFactory.eINSTANCE.createFunctionType();
			functionType.setName("metaphone");
			FeatureMap  mapFunction = functionType.getExpressionGroup();
			
			mapFunction.add(FeatureMapUtil.createEntry(
				OgcPackage.Literals.DOCUMENT_ROOT__LITERAL, litType));
			
			FeatureMap mapIsEqual = isEqualType.getExpressionGroup();
			mapIsEqual.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_NAME, propertyNameType));
			mapIsEqual.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__FUNCTION, functionType));
				
			
			BinaryComparisonOpType isEqualType1 = OgcFactory.eINSTANCE.createBinaryComparisonOpType();
		
			PropertyNameType propertyNameType1 = OgcFactory.eINSTANCE.createPropertyNameType();
			FeatureMapUtil.addText(propertyNameType1.getMixed(), "egn:name/egn:LocalisedCharacterString/egn:language");
		
			LiteralType litType1 = OgcFactory.eINSTANCE.createLiteralType();
			FeatureMapUtil.addText(litType1.getMixed(), checkLocaleForEGN(loc));
		
			FeatureMap mapIsEqual1 = isEqualType1.getExpressionGroup();
			mapIsEqual1.add(FeatureMapUtil.createEntry(
						OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_NAME, propertyNameType1));
			mapIsEqual1.add(FeatureMapUtil.createEntry(
						OgcPackage.Literals.DOCUMENT_ROOT__LITERAL, litType1));
		

			mapCompGroups.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_IS_EQUAL_TO, isEqualType));
			mapCompGroups.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__PROPERTY_IS_EQUAL_TO, isEqualType1));
		

			map.add(FeatureMapUtil.createEntry(
					OgcPackage.Literals.DOCUMENT_ROOT__AND, andType));
			featType.getQuery().add(queryType);	
			documentRoot.setGetFeature(featType);
			resource.getContents().add(documentRoot);	
			
			if(logger.isInfoEnabled())
				logger.info(new StringBuilder("#getFeatureSoundsLikeByLanguage(")
					.append(geoName).append(",")
					.append(loc.toString()).append("):")
					.append(resource).toString());
		} catch (Exception e){
			e.printStackTrace();
		}
		return resource;

	}
	
	
	/**
	 * @param loc Language to check for the EGN
	 * @return language code of the Locale as used by the EGN
	 */
	private String checkLocaleForEGN(Locale loc) {

		String result = "";
		// German, with or without a country, is sent as "ger", other languages as their ISO 639-2
		// code.
		if(loc.getLanguage().equals(Locale.GERMAN.getLanguage())) {
			result = "ger";
		}
		else {
			try{
				// This gives the three-letter ISO 639 code, e.g. "fr" gives "fra". A language
				// already stored as three letters, as in new Locale("spa"), comes back unchanged.
				result = loc.getISO3Language();
			}
			catch (Exception e){
				// getISO3Language throws MissingResourceException when no three-letter code
				// exists. The language as stored in the locale is sent instead, possibly empty.
				result = loc.getLanguage();
			}
		}
		return result;
	}
	
	
	/**
	 * @param resourceTransformation resource to serialize
	 * @return String of the serialized resource
	 */
	private String resourceAsString(Resource resourceTransformation){
		
		// EMF saves bytes. The wrapper below decodes them as UTF-8 into this StringWriter, so the
		// result is held in memory.
		StringWriter sw = new StringWriter();
		// Create a WriteableOutputStream, specifying a default encoding, and use it in saving the resource.
		URIConverter.WriteableOutputStream uws = new URIConverter.WriteableOutputStream(sw, "UTF-8");

		try {
			// Null options leave the resource's default save settings in effect. An IOException is
			// printed, and whatever text was written before it is still returned.
			resourceTransformation.save(uws, null);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sw.toString();
	}
	
}
