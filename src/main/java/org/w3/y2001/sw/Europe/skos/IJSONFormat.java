package org.w3.y2001.sw.Europe.skos;

/***
 * IJSON Format help to put the serialization request toJSON to Concept to be responsible to how to produce object as JSON.
 * 
 * To follow this encapsulation the setJSONValue has been created in case java.beans or Automatic implementations is not possible. In fact, either the getXXX will map to setXXX in which the implicit syntax is annyoing
 * or we need to use xstream and the serializer has to be responsible to doe the job which we don't want since it should be the responsibility of the implementation intrinsiquly. Of course we might need to add further explicit detail.
 *
 *
 */
public interface IJSONFormat
{
	/**
	 * Returns this object as text; the implementations here build a single-quoted JavaScript
	 * object literal.
	 */
	String toJSON();

	/**
	 * Sets one property from its text form, with the first argument as the property name;
	 * implementations ignore null or empty values.
	 */
	void setJSONValue(String propertyName,String value);

}
