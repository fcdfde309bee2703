/*
 * A JUnit 3 test that runs the whole chain, from an exact "Berlin" request for locale "ger"
 * through posting and binding to Location extraction, and prints each location. Its only assertion
 * is that binding returned a resource; the extraction is checked only in that it must not throw.
 * setUp creates a new extractor before each test, and the empty test method passes without
 * checking anything.
 */
package org.melvetor.eu.gssoil.semanticservice;

import de.ingrid.external.om.Location;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Locale;

import junit.framework.TestCase;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.xml.sax.SAXParseException;

public class EgnTermsGsSoilExtractorTest extends TestCase {
	EgnTermsGsSoilExtractor egnExtractor;
	
	public EgnTermsGsSoilExtractorTest(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		egnExtractor = new EgnTermsGsSoilExtractor();
	}

	protected void tearDown() throws Exception {
		egnExtractor = null;
	}
	
	public void testEgnTermsGsSoilExtractor(){
		
	}
	
	public void testGetLocations(){
		Locale locale = new Locale("ger");
		EgnRequestBinder req = new EgnRequestBinder();
    String reqStr = req.getFeatureExactByLanguageStr("Berlin",locale);
    
    EgnPostCaller call = new EgnPostCaller();
    String resp = call.postEGN (reqStr);
    
    EgnResponseBinder response = new EgnResponseBinder();
    
    Resource resource = null;
    try {
			// ---------- Bind the Result with the Objects ---------- 
			resource = response.bindWFSAndEGN(resp);
		} catch (SAXParseException e) {
			e.printStackTrace();
		}
    // bindWFSAndEGN returns null for any bind failure, so the message covers both a failed post
    // and an unparsable reply.
    assertNotNull("the reply is not a feature collection", resource);
    
    
    StringWriter sw = new StringWriter();
    URIConverter.WriteableOutputStream uws = new URIConverter.WriteableOutputStream(sw, "UTF-8");
		try {
			resource.save(uws, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
    System.out.println ("Resource:"+sw.toString());
		
    // Throws when the first feature of a member is not an EGN location name or when its bounding
    // box is missing.
    Location[] locations = egnExtractor.getLocations(resource);
    System.out.println ("Locations Size:"+locations.length);
    for (int i=0;i<locations.length;i++)
    {
    	// Prints each Location through its toString method.
    	System.out.println("Location "+i+":"+locations[i]+"\n");
    }
    
	}

}
