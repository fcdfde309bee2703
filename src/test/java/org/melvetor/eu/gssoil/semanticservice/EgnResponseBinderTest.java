/*
 * A JUnit 3 test of EgnResponseBinder. It builds an exact-match GetFeature request for "Berlin"
 * with the locale "ger", posts it through EgnPostCaller, binds the reply and checks that a
 * resource with a first content element comes back. It prints the request, the reply and the saved
 * resource. The empty test methods pass without checking anything.
 */
package org.melvetor.eu.gssoil.semanticservice;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Locale;

import junit.framework.TestCase;

import net.opengis.wfs.DocumentRoot;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.xml.sax.SAXParseException;

public class EgnResponseBinderTest extends TestCase {
	
	/**
	 * setUp creates a new binder before each test and tearDown clears it afterwards.
	 */
	EgnResponseBinder egnResp;

	public EgnResponseBinderTest(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		egnResp = new EgnResponseBinder();
	}

	protected void tearDown() throws Exception {
		egnResp = null;
	}

	public void testEgnResponse() {
	}
	
	public void testBindWFSAndEGN(){
	}
	
	public void testBindWFSAndEGNByLanguage()
	{
		EgnRequestBinder egnReq = new EgnRequestBinder();		
		Locale locale = new Locale("ger");

		String getFeature = egnReq.getFeatureExactByLanguageStr("Berlin", locale);
		assertNotNull (getFeature);
		System.out.println("GetFeature:"+getFeature);
		
		EgnPostCaller callEgnCS = new EgnPostCaller();		
		String result = callEgnCS.postEGN (getFeature);
		assertNotNull (result);
		System.out.println("Post Result:"+result);
				
		Resource resource = null;
		try {
			// ---------- Bind the Result with the Objects ---------- 
			resource = egnResp.bindWFSAndEGN(result);
		} catch (SAXParseException e) {
			e.printStackTrace();
		}
		// bindWFSAndEGN returns null on any failure instead of throwing, so a post or parse
		// problem shows up here.
		assertNotNull (resource);
		
		// Fails with a cast or index exception when the reply's root is not a WFS DocumentRoot.
		DocumentRoot documentRoot = (DocumentRoot)resource.getContents().get(0);
		assertNotNull (documentRoot);
		
				

		// Saves the model back to UTF-8 XML only to print it.
		StringWriter sw = new StringWriter();
		URIConverter.WriteableOutputStream uws = new URIConverter.WriteableOutputStream(sw, "UTF-8");
		try {
			resource.save(uws, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println ("Resource:"+sw.toString());

	}
	
	public void testBindWFSAndEGNFromFile(){
	}
}
