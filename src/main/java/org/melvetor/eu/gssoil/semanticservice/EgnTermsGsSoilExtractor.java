/*
 * Converts a loaded WFS FeatureCollection resource into Location objects, one for each feature
 * member, kept in member order. For each member it reads the first entry of the feature group as
 * an EGN location name. From that entry it copies the plain-text name, which also serves as the
 * id, the first two envelope positions as a float bounding box, and the national unique id. It
 * expects the resource's first content to be a WFS DocumentRoot; a different structure makes a
 * cast or an index lookup throw.
 */
package org.melvetor.eu.gssoil.semanticservice;

import de.ingrid.external.om.Location;

import eu.eurogeonames.egn.LocalisedCharacterStringType;
import eu.eurogeonames.egn.LocationInstanceNameType;

import net.opengis.gml.BoundingShapeType;
import net.opengis.gml.DirectPositionType;
import net.opengis.gml.EnvelopeType;
import net.opengis.gml.FeaturePropertyType;
import net.opengis.wfs.DocumentRoot;
import net.opengis.wfs.FeatureCollectionType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.FeatureMap;

public class EgnTermsGsSoilExtractor {
	private static Log logger = LogFactory.getLog(EgnTermsGsSoilExtractor.class);
	
    public EgnTermsGsSoilExtractor() {
    }   
    
    /*
     * <xsd:element ref="wfs:FeatureCollection"/>
     */
    
    public Location[] getLocations (Resource resource) {
    	
    	if (logger.isInfoEnabled()){
			logger.info("#getLocations(" + resource + ")");
		}		
    	
    	// ---------- Extract the Locations ---------- 

    	DocumentRoot documentRoot = (DocumentRoot)resource.getContents().get(0);
    	        
    	FeatureCollectionType featColect = documentRoot.getFeatureCollection();
    	// The array has one slot per feature member, so a collection with no members gives an
    	// empty array and the loop does nothing.
    	Location[] locations = new  LocationImpl[featColect.getFeatureMember().size()];
    	for (int i=0; i < featColect.getFeatureMember().size(); i++){    		
    		//Fill the Location
        	Location location = new LocationImpl();
        	
        	// ------- FeaturePropertyType -------
        	FeaturePropertyType featMem = featColect.getFeatureMember().get(i);
        	
            // ------- LocationInstanceNameType -------
        	FeatureMap map = featMem.getFeatureGroup();
        	// Assumes the first feature in the member's group is an EGN LocationInstanceNameType;
        	// any other type throws ClassCastException.
        	LocationInstanceNameType nameType = (LocationInstanceNameType)map.getValue(0);
        	nameType.getId();
        	
    	    FeaturePropertyType propType = nameType.getName1();
    	    
    	    // ------- Name of the Location -------
    	    String namePlainText = null;
    	    FeatureMap mapName = propType.getFeatureGroup();
    	    // When the name group is empty, the name is never set and the id below is set to null.
    	    if (mapName.size()>0)
    	    {
    	    	LocalisedCharacterStringType charType = (LocalisedCharacterStringType) mapName.getValue(0);
    	    	namePlainText = charType.getPlainText();
    	    	location.setName(namePlainText);
    	    }
    	    
    	    // The plain-text name doubles as the id, so two places with the same name get the same
    	    // id.
    	    location.setId(namePlainText);
    	    
    	    // ------- Bounding Box -------
    	    // <gml:boundedBy>
    	    // <gml:Envelope axisLabels="longWGS84 latWGS84" srsName="EPSG:4326" uomLabels="deg deg">
        	// <gml:lowerCorner>13.057467223330561 52.40796836983718</gml:lowerCorner>
        	// <gml:upperCorner>13.724412471483374 52.699227790407996</gml:upperCorner>      	
        	// </gml:Envelope>
        	// </gml:boundedBy>       	
    	    
            BoundingShapeType bbox = nameType.getBoundedBy();
            // The getBoundedBy result and its envelope are used without null checks, so every
            // member needs a boundedBy envelope.
            EnvelopeType envelope = bbox.getEnvelope();
            
            // Position 0 supplies (x1, y1) and position 1 supplies (x2, y2), each as its first two
            // values. In the sample's "longWGS84 latWGS84" axis order, x is longitude and y is
            // latitude.
            EList<DirectPositionType> list = envelope.getPos();        
            // Goes from Double to String to float, keeping about seven significant digits. For
            // example, 13.057467223330561 becomes roughly 13.057467f.
            float x1= Float.parseFloat( Double.toString((Double)list.get(0).getValue().get(0)));
            float y1= Float.parseFloat( Double.toString((Double)list.get(0).getValue().get(1)));
            float x2= Float.parseFloat( Double.toString((Double)list.get(1).getValue().get(0)));
            float y2= Float.parseFloat( Double.toString((Double)list.get(1).getValue().get(1)));
            location.setBoundingBox (x1, y1, x2, y2);
                 
            
            // ------- National Unique Code -------
        	// <egn:nationalUniqueId>DE-prim_admin\00z0000\00000042_______H63____</egn:nationalUniqueId>
        	String nativeKey = nameType.getNationalUniqueId();
        	// Copies the national unique id unchanged, as in the sample value above.
        	location.setNativeKey(nativeKey);
        	
        	locations[i] = location;       	
    		
    	}   	    	
    	if (logger.isInfoEnabled()){
			logger.info("#getLocations(" + resource + "):"+locations);
		}	
    	return locations;
    }
}
