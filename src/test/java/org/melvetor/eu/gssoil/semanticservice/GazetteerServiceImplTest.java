/*
 * JUnit 3 tests for GazetteerServiceImpl; setUp builds a fresh service before each test and
 * tearDown drops it. Only testGetRelatedLocationsFromLocation calls the service. It asks for
 * locations related to Berlin with a German locale, requires a non-null array and prints each
 * entry.
 */
package org.melvetor.eu.gssoil.semanticservice;

import de.ingrid.external.om.Location;

import java.util.Locale;

import junit.framework.TestCase;

@Deprecated
public class GazetteerServiceImplTest extends TestCase {
	GazetteerServiceImpl gazetteer;

	public GazetteerServiceImplTest(String name) {
		super(name);
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		gazetteer =  new GazetteerServiceImpl();
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		gazetteer = null;
	}

	/**
	 * Test method for {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl#GazetteerServiceImpl()}.
	 */
	public void testGazetteerServiceImpl() {

	}

	/**
	 * Test method for getLocationsFromText of {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl}.
	 */
	public void testGetLocationsFromText() {

	}

	/**
	 * Test method for {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl#getRelatedLocationsFromLocation(java.lang.String, java.util.Locale)}.
	 */
	public void testGetRelatedLocationsFromLocation() {
		Locale locale = new Locale("de");
				
		Locale lcl2 = Locale.GERMAN;
		
		// Prints the three-letter ISO code for German.
		System.out.println(lcl2.getISO3Language());
		System.out.println(lcl2.getISO3Language());
		
		Location[] relatedLocation = gazetteer.getRelatedLocationsFromLocation("Berlin", locale);
		// Only non-null is checked, so an empty array also passes.
		assertNotNull(relatedLocation);
		for(int i=0;i<relatedLocation.length;i++){
			System.out.println("Location " + i + ":" + relatedLocation[i] + "\n");
		}
	}

}
