/*
 * Subclasses the library location type only to override toString, which renders its fields as
 * quoted key-value pairs inside braces.
 */
package org.melvetor.eu.gssoil.semanticservice;

import java.util.Arrays;

public class LocationImpl extends de.ingrid.external.om.impl.LocationImpl{
  public String toString() {
    String result;       
    result = "{";
    // String concatenation turns a null field into the text null, which then appears quoted as
    // 'null'.
    result += "'id': '" + getId();        
    result += "', 'name': '" + getName();            
    result += "', 'typeId': '" + getTypeId();                
    result += "', 'typeName': '" + getTypeName();                    
    result += "', 'qualifier': '" + getQualifier();                        
    result += "', 'nativeKey': '" + getNativeKey();                            
    // This field closes its own quote, so the optional bounding box can follow directly.
    result += "', 'isExpired': '" + getIsExpired() + "'";                                   
    float[] boundingBoxAux = getBoundingBox();
    // A four-value box prints as [1.0, 2.0, 3.0, 4.0]; a null box, or one of any other length, is
    // left out.
    if (boundingBoxAux != null && boundingBoxAux.length == 4) {
      result += ", 'boundingBox': " + Arrays.toString(boundingBoxAux);
    }     
    result += "}";
    
    return result;
  }
}
