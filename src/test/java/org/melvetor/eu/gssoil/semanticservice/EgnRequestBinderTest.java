/*
 * Calls each request builder of EgnRequestBinder with a place name and, for the language variants,
 * a Locale, and checks only that a non-null resource or string comes back; the string tests also
 * print the serialized request.
 */
package org.melvetor.eu.gssoil.semanticservice;

import java.util.Locale;

import junit.framework.TestCase;

import org.eclipse.emf.ecore.resource.Resource;

public class EgnRequestBinderTest extends TestCase {
		EgnRequestBinder egnReq;
	
	public EgnRequestBinderTest(String name) {
		super(name);
		
	}

	/**
	 * JUnit 3 runs setUp before each test method, so every test gets its own fresh binder.
	 */
	protected void setUp() throws Exception{
		egnReq = new EgnRequestBinder();
	}
	protected void tearDown() throws Exception{
		egnReq = null;
	}
	
	public void testEgnRequest(){
		// This is a Java assert statement, which is checked only when the JVM runs with assertions
		// enabled, unlike the assertNotNull calls below.
		assert(egnReq != null);
    }
	
	public void testGetFeature(){
		Resource getFeature = egnReq.getFeature("Paris");
		assertNotNull(getFeature);
    }
	
	public void testGetFeatureStr(){
		String getFeature = egnReq.getFeatureStr("Paris");
		assertNotNull(getFeature);
    }
	
	public void testGetFeatureExactByLanguage(){
		// The three-letter language "ger" does not equal Locale.GERMAN's "de", so
		// checkLocaleForEGN uses its getISO3Language branch, as it also does for "spa" below.
		Locale locale = new Locale("ger");
		Resource resource = egnReq.getFeatureExactByLanguage("Berlin", locale);
		assertNotNull(resource);
    }
	
	public void testGetFeatureExactByLanguageStr(){
		Locale locale = new Locale("spa");
		String featureStr = egnReq.getFeatureExactByLanguageStr("Madrid", locale);
		assertNotNull(featureStr);
		System.out.println(new StringBuilder("#getFeatureExactByLanguageStr:")
			.append(featureStr).toString());
    }
	
	public void testGetFeatureFuzzyByLanguageStr(){
		System.out.println("#testGetFeatureFuzzyByLanguageStr");
		Locale locale = new Locale("spa");
		String featureStr = egnReq.getFeatureFuzzyByLanguageStr("Madrid", locale);
		assertNotNull(featureStr);
		System.out.println(new StringBuilder("#testGetFeatureFuzzyByLanguageStr:")
			.append(featureStr).toString());
    }
	
	public void testGetFeatureSoundsLikeByLanguageStr(){
		System.out.println("#testGetFeatureSoundsLikeByLanguageStr");
		Locale locale = new Locale("spa");
		String featureStr = egnReq.getFeatureSoundsLikeByLanguageStr("Madrid", locale);
		assertNotNull(featureStr);
		System.out.println(new StringBuilder("#testGetFeatureSoundsLikeByLanguageStr:")
			.append(featureStr).toString());
    }
}
