/*
 * Stand-in for the EMF model generated from the OGC Filter 1.1 schema (not served by any registry):
 * only the types and members that this project calls.
 */
package net.opengis.ogc.impl;

import net.opengis.gml.impl.SchemaPackageImpl;
import net.opengis.ogc.OgcPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

public class OgcPackageImpl extends SchemaPackageImpl implements OgcPackage {

	private final EClass root;

	private OgcPackageImpl() {
		super(eNS_URI, "ogc", new OgcFactoryImpl());
		root = documentRoot();
		EClass comparisonOpsType = type("ComparisonOpsType", true, false);
		EClass logicOpsType = type("LogicOpsType", true, false);
		EClass expressionType = type("ExpressionType", true, false);
		EClass filterType = type("FilterType", false, false);
		EClass binaryComparisonOpType = type("BinaryComparisonOpType", false, false, comparisonOpsType);
		EClass propertyIsLikeType = type("PropertyIsLikeType", false, false, comparisonOpsType);
		EClass binaryLogicOpType = type("BinaryLogicOpType", false, false, logicOpsType);
		EClass propertyNameType = type("PropertyNameType", false, true, expressionType);
		EClass literalType = type("LiteralType", false, true, expressionType);
		EClass functionType = type("FunctionType", false, false, expressionType);

		EStructuralFeature comparisonOps = global(root, "comparisonOps", comparisonOpsType, null);
		EStructuralFeature logicOps = global(root, "logicOps", logicOpsType, null);
		EStructuralFeature expression = global(root, "expression", expressionType, null);
		global(root, "Filter", filterType, null);
		global(root, "PropertyIsEqualTo", binaryComparisonOpType, comparisonOps);
		global(root, "PropertyIsLike", propertyIsLikeType, comparisonOps);
		global(root, "And", binaryLogicOpType, logicOps);
		global(root, "PropertyName", propertyNameType, expression);
		global(root, "Literal", literalType, expression);
		global(root, "Function", functionType, expression);

		// Filter 1.1 also lets a Filter hold spatial operators and feature identifiers, but this
		// model gives it only comparison and logic operators.
		members(filterType, "comparisonOps", comparisonOpsType, false);
		members(filterType, "logicOps", logicOpsType, false);
		// And holds only comparisons here, while the schema's BinaryLogicOpType also takes logic
		// and spatial operators, so nested logic can't be built.
		members(binaryLogicOpType, "comparisonOps", comparisonOpsType, true);
		members(binaryComparisonOpType, "expression", expressionType, true);
		members(functionType, "expression", expressionType, true);
		element(propertyIsLikeType, "propertyName", "PropertyName", eNS_URI, propertyNameType, false);
		element(propertyIsLikeType, "literal", "Literal", eNS_URI, literalType, false);
		for (String name : new String[] { "wildCard", "singleChar", "escapeChar" }) {
			attribute(propertyIsLikeType, name, null, XMLTypePackage.Literals.STRING);
		}
		attribute(functionType, "name", null, XMLTypePackage.Literals.STRING);
	}

	/** The group feature map of a substitution group head, and the head seen through it. */
	private void members(EClass owner, String head, EClass type, boolean many) {
		EAttribute group = group(owner, head + "Group", head, eNS_URI);
		member(owner, head, head, eNS_URI, type, group, many);
	}

	public static OgcPackage init() {
		return new OgcPackageImpl();
	}

	public static EReference global(String element) {
		return (EReference) ((OgcPackageImpl) eINSTANCE).root.getEStructuralFeature(element);
	}
}
