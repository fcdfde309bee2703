/*
 * Stand-in for the EMF model generated from the EuroGeoNames schema (not served by any registry):
 * only the types and members that this project calls.
 */
package eu.eurogeonames.egn;

import org.eclipse.emf.ecore.EObject;

/** egn:LocalisedCharacterString: egn:plainText, egn:language and egn:metaphone. */
public interface LocalisedCharacterStringType extends EObject {

	String getPlainText();
}
