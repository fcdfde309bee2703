/*
 * Stand-in for the EMF model generated from the OGC WFS 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.wfs.impl;

import java.util.List;

import net.opengis.gml.FeaturePropertyType;
import net.opengis.gml.impl.SchemaObjectImpl;
import net.opengis.ogc.FilterType;
import net.opengis.wfs.DocumentRoot;
import net.opengis.wfs.FeatureCollectionType;
import net.opengis.wfs.GetFeatureType;
import net.opengis.wfs.QueryType;
import net.opengis.wfs.WfsFactory;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

public class WfsFactoryImpl extends EFactoryImpl implements WfsFactory {

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
			case "DocumentRoot": return new DocumentRootImpl(eClass);
			case "GetFeatureType": return new GetFeatureTypeImpl(eClass);
			case "QueryType": return new QueryTypeImpl(eClass);
			case "FeatureCollectionType": return new FeatureCollectionTypeImpl(eClass);
			// Every other class gets a plain SchemaObjectImpl here, where an EMF-generated factory
			// throws IllegalArgumentException for a class it can't create.
			default: return new SchemaObjectImpl(eClass);
		}
	}

	private EObject create(String eClass) {
		return create((EClass) getEPackage().getEClassifier(eClass));
	}

	public DocumentRoot createDocumentRoot() { return (DocumentRoot) create("DocumentRoot"); }
	public GetFeatureType createGetFeatureType() { return (GetFeatureType) create("GetFeatureType"); }
	public QueryType createQueryType() { return (QueryType) create("QueryType"); }

	static class DocumentRootImpl extends SchemaObjectImpl implements DocumentRoot {
		DocumentRootImpl(EClass eClass) { super(eClass); }
		public void setGetFeature(GetFeatureType getFeature) { set("GetFeature", getFeature); }
		public FeatureCollectionType getFeatureCollection() { return get("FeatureCollection"); }
	}

	static class GetFeatureTypeImpl extends SchemaObjectImpl implements GetFeatureType {
		GetFeatureTypeImpl(EClass eClass) { super(eClass); }
		public EList<QueryType> getQuery() { return get("query"); }
	}

	static class QueryTypeImpl extends SchemaObjectImpl implements QueryType {
		QueryTypeImpl(EClass eClass) { super(eClass); }
		public void setTypeName(List<?> typeName) { set("typeName", typeName); }
		public void setFilter(FilterType filter) { set("filter", filter); }
	}

	static class FeatureCollectionTypeImpl extends SchemaObjectImpl implements FeatureCollectionType {
		FeatureCollectionTypeImpl(EClass eClass) { super(eClass); }
		public EList<FeaturePropertyType> getFeatureMember() { return get("featureMember"); }
	}
}
