/*
 * Builds a named JUnit 3 suite with no tests added.
 */
package org.melvetor.eu.gssoil.semanticservice;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	public static Test suite() {
		TestSuite suite = new TestSuite(
				"Test for org.melvetor.eu.gssoil.semanticservice");
		return suite;
	}

}
