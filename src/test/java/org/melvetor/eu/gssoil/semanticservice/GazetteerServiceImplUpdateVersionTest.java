package org.melvetor.eu.gssoil.semanticservice;

import de.ingrid.external.om.Location;

import java.util.Locale;

import junit.framework.TestCase;

public class GazetteerServiceImplUpdateVersionTest extends TestCase {

	GazetteerServiceImpl gazetteer;

	public GazetteerServiceImplUpdateVersionTest(String name) {
		super(name);
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() throws Exception {
		// Each test gets a new service, so no state carries over from an earlier test.
		gazetteer =  new GazetteerServiceImpl();
	}

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() throws Exception {
		gazetteer =  null;
	}

	/**
	 * Test method for findLocationsFromQueryTermEXACT of {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl}.
	 */
	public void testFindLocationsFromQueryTermEXACT() {
		//TODO implements 
	}

	/**
	 * Test method for findLocationsFromQueryTermFUZZY of {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl}.
	 */
	public void testFindLocationsFromQueryTermFUZZY() {
		//TODO implements
	}

	/**
	 * Test method for getLocation of {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl}.
	 */
	public void testGetLocation() {
		//TODO implements
	}

	/**
	 * Test method for {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl#getLocationsFromText(java.lang.String, int, boolean, java.util.Locale)}.
	 */
	public void testGetLocationsFromTextStringIntBooleanLocale() {
		Locale lcl = new Locale("de");
		String textReturn = "Berlin";
		
		// analyzeMaxWords is 1 and ignoreCase is true; only non-null is asserted, so an empty
		// array passes.
		Location[] locations = gazetteer.getLocationsFromText(textReturn, 1, true, lcl);
		assertNotNull(locations);
		for(int i=0;i<locations.length;i++){
			System.out.println("Location " + i + ":" + locations[i] + "\n");
		}
		
	}

	/**
	 * Test method for {@link org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl#getRelatedLocationsFromLocation(java.lang.String, boolean, java.util.Locale)}.
	 */
	public void testGetRelatedLocationsFromLocationStringBooleanLocale() {
		Locale lcl = new Locale("de");
		String textReturn = "Berlin";
		
		// Only non-null is asserted, so an empty array passes; the returned locations are printed
		// for inspection and not compared with expected values.
		Location[] relatedLocation = gazetteer.getRelatedLocationsFromLocation(textReturn, true, lcl);
		assertNotNull(relatedLocation);
		for(int i=0;i<relatedLocation.length;i++){
			System.out.println("Location " + i + ":" + relatedLocation[i] + "\n");
		}
	}

}
