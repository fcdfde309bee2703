/*
 * JUnit 3 tests for EgnPostCaller; setUp gives each test a fresh caller. Only
 * testPostEGNByLanguage does work: it builds an exact-name request for "Madrid" with a Spanish
 * locale, posts it over the network and prints the reply.
 */
package org.melvetor.eu.gssoil.semanticservice;

import java.util.Locale;

import junit.framework.TestCase;

public class EgnPostCallerTest extends TestCase {

	EgnPostCaller callEgnCS;

	public EgnPostCallerTest(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		callEgnCS = new EgnPostCaller();
	}

	protected void tearDown() throws Exception {
		callEgnCS = null;
	}

	/**
	 * Test method for
	 * {@link org.melvetor.eu.gssoil.semanticservice.EgnPostCaller#postEGN(java.lang.String)}.
	 */
	public void testPostEGN() {

	}

	public void testCallEgn() {

	}

	/**
	 * Test method for
	 * {@link org.melvetor.eu.gssoil.semanticservice.EgnPostCaller#postEGN(java.lang.String)}.
	 */
	public void testPostEGNByLanguage() {
		EgnRequestBinder egnReq = new EgnRequestBinder();
		
		// build xml request
		Locale locale = new Locale("es");
		String str = egnReq.getFeatureExactByLanguageStr("Madrid", locale);
		assertNotNull(str);
		// call egn with request
		String result = callEgnCS.postEGN(str);
		// postEGN returns an empty string, not null, when the post fails, so this checks only that
		// some string came back.
		assertNotNull(result);
		// print egn result
		System.out.println("RESULT:" + result);
	}

}
