/*
 * Stand-in for the EMF models generated from the OGC WFS 1.1, Filter 1.1 and GML 3.1.1 schemas and
 * from the EuroGeoNames schema (not served by any registry). This base builds a package's EClasses
 * in code, with the ExtendedMetaData that names their XML elements, attributes and namespaces, so
 * that XML resources read and write the schemas' documents.
 */
package net.opengis.gml.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.ETypedElement;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;

public abstract class SchemaPackageImpl extends EPackageImpl {

	protected static final ExtendedMetaData META = ExtendedMetaData.INSTANCE;
	private static final EcoreFactory ECORE = EcoreFactory.eINSTANCE;

	protected SchemaPackageImpl(String nsURI, String prefix, EFactory factory) {
		super(nsURI, factory);
		setNsURI(nsURI);
		setName(prefix);
		setNsPrefix(prefix);
		EPackage.Registry.INSTANCE.put(nsURI, this);
	}

	/** A complex type with element-only content, or mixed content when mixed is set. */
	protected EClass type(String name, boolean isAbstract, boolean mixed, EClass... superTypes) {
		EClass eClass = ECORE.createEClass();
		eClass.setName(name);
		eClass.setAbstract(isAbstract);
		for (EClass superType : superTypes) {
			eClass.getESuperTypes().add(superType);
		}
		getEClassifiers().add(eClass);
		META.setName(eClass, name);
		META.setContentKind(eClass, mixed ? ExtendedMetaData.MIXED_CONTENT : ExtendedMetaData.ELEMENT_ONLY_CONTENT);
		if (mixed) {
			wildcard(eClass, "mixed", ":mixed");
		}
		return eClass;
	}

	/** The class whose features are the schema's global elements. */
	protected EClass documentRoot() {
		EClass root = type("DocumentRoot", false, true);
		META.setName(root, "");
		for (String[] names : new String[][] { { "xMLNSPrefixMap", "xmlns:prefix" },
				{ "xSISchemaLocation", "xsi:schemaLocation" } }) {
			EReference map = ECORE.createEReference();
			map.setName(names[0]);
			map.setEType(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY);
			map.setUpperBound(-1);
			map.setContainment(true);
			map.setTransient(true);
			root.getEStructuralFeatures().add(map);
			META.setFeatureKind(map, ExtendedMetaData.ATTRIBUTE_FEATURE);
			META.setName(map, names[1]);
		}
		return root;
	}

	/** A global element of the schema, standing in for the elements of its substitution group head. */
	protected EStructuralFeature global(EClass root, String name, EClassifier type, EStructuralFeature head) {
		EStructuralFeature element = element(root, name, name, getNsURI(), type, false);
		element.setUpperBound(ETypedElement.UNSPECIFIED_MULTIPLICITY);
		element.setTransient(true);
		element.setVolatile(true);
		element.setDerived(true);
		if (head != null) {
			META.setAffiliation(element, head);
		}
		return element;
	}

	/** A local element: a containment reference for a complex type, an attribute for a simple one. */
	protected EStructuralFeature element(EClass owner, String name, String xmlName, String namespace,
			EClassifier type, boolean many) {
		EStructuralFeature feature = type instanceof EClass ? containment() : ECORE.createEAttribute();
		feature.setName(name);
		feature.setEType(type);
		feature.setUpperBound(many ? -1 : 1);
		owner.getEStructuralFeatures().add(feature);
		META.setFeatureKind(feature, ExtendedMetaData.ELEMENT_FEATURE);
		META.setName(feature, xmlName);
		META.setNamespace(feature, namespace);
		return feature;
	}

	/** The feature map of a substitution group: the elements of the group in document order. */
	protected EAttribute group(EClass owner, String name, String head, String namespace) {
		EAttribute group = wildcard(owner, name, head + ":group");
		META.setFeatureKind(group, ExtendedMetaData.GROUP_FEATURE);
		META.setNamespace(group, namespace);
		return group;
	}

	/** The element that heads a group, as seen through the group's feature map. */
	protected EStructuralFeature member(EClass owner, String name, String xmlName, String namespace, EClass type,
			EAttribute group, boolean many) {
		EStructuralFeature member = element(owner, name, xmlName, namespace, type, many);
		member.setTransient(true);
		member.setVolatile(true);
		member.setDerived(true);
		META.setGroup(member, group);
		return member;
	}

	protected EAttribute attribute(EClass owner, String name, String namespace, EDataType type) {
		EAttribute attribute = ECORE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		owner.getEStructuralFeatures().add(attribute);
		META.setFeatureKind(attribute, ExtendedMetaData.ATTRIBUTE_FEATURE);
		META.setName(attribute, name);
		META.setNamespace(attribute, namespace);
		return attribute;
	}

	/** A simple type that is a whitespace separated list of the item type. */
	protected EDataType listType(String name, EDataType itemType) {
		EDataType list = ECORE.createEDataType();
		list.setName(name);
		list.setInstanceClass(java.util.List.class);
		getEClassifiers().add(list);
		META.setName(list, name);
		META.setItemType(list, itemType);
		return list;
	}

	private EAttribute wildcard(EClass owner, String name, String xmlName) {
		EAttribute map = ECORE.createEAttribute();
		map.setName(name);
		map.setEType(EcorePackage.Literals.EFEATURE_MAP_ENTRY);
		map.setUpperBound(-1);
		owner.getEStructuralFeatures().add(map);
		META.setFeatureKind(map, ExtendedMetaData.ELEMENT_WILDCARD_FEATURE);
		META.setName(map, xmlName);
		return map;
	}

	private static EReference containment() {
		EReference reference = ECORE.createEReference();
		reference.setContainment(true);
		return reference;
	}
}
