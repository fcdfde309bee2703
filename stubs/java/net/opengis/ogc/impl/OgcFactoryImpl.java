/*
 * Stand-in for the EMF model generated from the OGC Filter 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.ogc.impl;

import net.opengis.gml.impl.SchemaObjectImpl;
import net.opengis.ogc.BinaryComparisonOpType;
import net.opengis.ogc.BinaryLogicOpType;
import net.opengis.ogc.FilterType;
import net.opengis.ogc.FunctionType;
import net.opengis.ogc.LiteralType;
import net.opengis.ogc.OgcFactory;
import net.opengis.ogc.PropertyIsLikeType;
import net.opengis.ogc.PropertyNameType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.util.FeatureMap;

public class OgcFactoryImpl extends EFactoryImpl implements OgcFactory {

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
			case "FilterType": return new FilterTypeImpl(eClass);
			case "BinaryComparisonOpType": return new BinaryComparisonOpTypeImpl(eClass);
			case "BinaryLogicOpType": return new BinaryLogicOpTypeImpl(eClass);
			case "PropertyNameType": return new PropertyNameTypeImpl(eClass);
			case "LiteralType": return new LiteralTypeImpl(eClass);
			case "PropertyIsLikeType": return new PropertyIsLikeTypeImpl(eClass);
			case "FunctionType": return new FunctionTypeImpl(eClass);
			// Every other class, abstract ones such as ComparisonOpsType included, gets a plain
			// SchemaObjectImpl here, where an EMF-generated factory throws
			// IllegalArgumentException for a class it can't create.
			default: return new SchemaObjectImpl(eClass);
		}
	}

	private EObject create(String eClass) {
		return create((EClass) getEPackage().getEClassifier(eClass));
	}

	public FilterType createFilterType() { return (FilterType) create("FilterType"); }
	public BinaryComparisonOpType createBinaryComparisonOpType() { return (BinaryComparisonOpType) create("BinaryComparisonOpType"); }
	public BinaryLogicOpType createBinaryLogicOpType() { return (BinaryLogicOpType) create("BinaryLogicOpType"); }
	public PropertyNameType createPropertyNameType() { return (PropertyNameType) create("PropertyNameType"); }
	public LiteralType createLiteralType() { return (LiteralType) create("LiteralType"); }
	public PropertyIsLikeType createPropertyIsLikeType() { return (PropertyIsLikeType) create("PropertyIsLikeType"); }
	public FunctionType createFunctionType() { return (FunctionType) create("FunctionType"); }

	static class FilterTypeImpl extends SchemaObjectImpl implements FilterType {
		FilterTypeImpl(EClass eClass) { super(eClass); }
		public FeatureMap getComparisonOpsGroup() { return get("comparisonOpsGroup"); }
		public FeatureMap getLogicOpsGroup() { return get("logicOpsGroup"); }
	}

	static class BinaryComparisonOpTypeImpl extends SchemaObjectImpl implements BinaryComparisonOpType {
		BinaryComparisonOpTypeImpl(EClass eClass) { super(eClass); }
		public FeatureMap getExpressionGroup() { return get("expressionGroup"); }
	}

	static class BinaryLogicOpTypeImpl extends SchemaObjectImpl implements BinaryLogicOpType {
		BinaryLogicOpTypeImpl(EClass eClass) { super(eClass); }
		public FeatureMap getComparisonOpsGroup() { return get("comparisonOpsGroup"); }
	}

	static class PropertyNameTypeImpl extends SchemaObjectImpl implements PropertyNameType {
		PropertyNameTypeImpl(EClass eClass) { super(eClass); }
		public FeatureMap getMixed() { return get("mixed"); }
	}

	static class LiteralTypeImpl extends SchemaObjectImpl implements LiteralType {
		LiteralTypeImpl(EClass eClass) { super(eClass); }
		public FeatureMap getMixed() { return get("mixed"); }
	}

	static class FunctionTypeImpl extends SchemaObjectImpl implements FunctionType {
		FunctionTypeImpl(EClass eClass) { super(eClass); }
		public FeatureMap getExpressionGroup() { return get("expressionGroup"); }
		public void setName(String name) { set("name", name); }
	}

	static class PropertyIsLikeTypeImpl extends SchemaObjectImpl implements PropertyIsLikeType {
		PropertyIsLikeTypeImpl(EClass eClass) { super(eClass); }
		public void setPropertyName(PropertyNameType propertyName) { set("propertyName", propertyName); }
		public void setLiteral(LiteralType literal) { set("literal", literal); }
		public void setWildCard(String wildCard) { set("wildCard", wildCard); }
		public void setSingleChar(String singleChar) { set("singleChar", singleChar); }
		public void setEscapeChar(String escapeChar) { set("escapeChar", escapeChar); }
	}
}
