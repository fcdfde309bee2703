/*
 * Static helpers that do three jobs: they escape double and single quotes for JavaScript or as
 * HTML numeric references, they parse JSON into objects implementing IJSONFormat, and they decode
 * text holding \xNN escaped UTF-8 bytes. stringToObject hands each JSON object to
 * jsonObjectToTargetClass, which fills a new instance key by key. hexToUTF collects the hex pairs
 * of one encoded character and passes them to getStringFromHexa for decoding. Parsing and decoding
 * failures are logged through EdiLog instead of being thrown, so callers get null, empty or partly
 * decoded results.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3.y2001.sw.Europe.skos.IJSONFormat;

public class GEMETThesaurusUtil {

	final static String ASPAS = "\"";
	final static String PLICA = "'";

	/**
	 * Each HTML form has exactly these characters, and HTMLToJScript matches only them.
	 */
	final static String ASPAS_HTML = "&#34";
	final static String PLICA_HTML = "&#39";

	final static String ASPAS_JSP = "\\" + ASPAS;
	final static String PLICA_JSP = "\\" + PLICA;

	/**
	 * replaceStringOnString - pe' semelhete ao replaceAll, mas e' o feito a
	 * picareta Antigo replaceAll
	 * 
	 * @param original
	 * @param aSubstituir
	 * @param nova
	 * @return String
	 */
	public final static String replaceStringOnString(String original, String aSubstituir,
			String nova) {
		int index = 0;
		StringBuffer sb = new StringBuffer(original);
		// Searching for an empty string would match at the same index forever, and an empty
		// replacement also returns the input unchanged, so this method can never delete text.
		if (aSubstituir.length() == 0 || nova.length() == 0) {
			return original;
		}
		while ((index = sb.indexOf(aSubstituir, index)) != -1) {
			sb.replace(index, index + aSubstituir.length(), nova);
			// Skipping past the inserted text stops the replacement itself from being matched
			// again; for example, replacing " with \" in a"b finds index 1, and the search resumes
			// at 3 rather than finding the same quote inside \".
			index += nova.length();
		}
		return sb.toString();
	}

	/**
	 * Method charToJScript
	 * 
	 * @param dados
	 * @return String
	 */
	public final static String charToJScript(String dados) {
		if (dados == null) {
			dados = "";
		}
		// Double quotes are replaced before single ones, and each gets a backslash in front.
		dados = replaceStringOnString(dados, ASPAS, ASPAS_JSP);
		dados = replaceStringOnString(dados, PLICA, PLICA_JSP);
		return dados;
	}

	/**
	 * Method charToHTML substitui caracter indesejavel, em casos de HTML, e.g aspas e plica em
	 * qualquer lugar pelo sua correspondente HTML
	 * 
	 * @param dados
	 * @return String
	 */
	public final static String charToHTML(String dados) {
		if (dados == null) {
			dados = "";
		}
		dados = replaceStringOnString(dados, ASPAS, ASPAS_HTML);
		dados = replaceStringOnString(dados, PLICA, PLICA_HTML);
		return dados;
	}

	/**
	 * Method HTMLToJScript convert string (code HTML) com aspas e plica ja codificadas em HTML em
	 * uma string escapada par gerar JS (pela web por exemplo)
	 * 
	 * @param dados
	 * @return String
	 */
	public final static String HTMLToJScript(String dados) {
		if (dados == null) {
			dados = "";
		}
		dados = replaceStringOnString(dados, ASPAS_HTML, ASPAS_JSP);
		dados = replaceStringOnString(dados, PLICA_HTML, PLICA_JSP);
		return dados;
	}

	/**
	 * Parses a JSON string into an instance (or list of instances) of the target class.
	 * For array target classes an empty result is returned when nothing could be parsed.
	 */
	public static Object stringToObject(String objJSON, Class targetClass) {
		Object objTarget = null;
		if (objJSON != null && !objJSON.equals("")) {
			try {
				// A String[] target yields a real array of optString values, but any other array
				// class yields an ArrayList of component-type instances, not an array.
				if (targetClass.isArray()) {
					JSONArray jsonArray = new JSONArray(objJSON);
					if (jsonArray != null && jsonArray.length() > 0) {
						if (targetClass == String[].class) {
							objTarget = java.util.stream.IntStream.range(0, jsonArray.length()).mapToObj(jsonArray::optString).toArray(String[]::new);
						} else {
							ArrayList list = new ArrayList(jsonArray.length());
							for (int i = 0; i < jsonArray.length(); i++) {
								list.add(jsonObjectToTargetClass(jsonArray.getJSONObject(i),
										targetClass.getComponentType()));
							}
							objTarget = list;
						}
					}

				} else {
					JSONObject jsonObjectSource = new JSONObject(objJSON);
					objTarget = jsonObjectToTargetClass(jsonObjectSource, targetClass);
				}
			} catch (Exception e) {
				EdiLog.error("ObjJSON " + objJSON, e);
			}
		}
		// Parse errors and empty JSON arrays both end here, so array targets never return null,
		// while non-array targets can.
		if (objTarget == null && targetClass.isArray()) {
			if (targetClass == String[].class) {
				objTarget = new String[0];
			} else {
				objTarget = new ArrayList();
			}
		}
		return objTarget;
	}

	public static String toStringObjFormat(Object obj, String format) {
		String str = "";
		// Returns an empty string unless the format is exactly "JSON"; an array is rendered by
		// Arrays.toString, for example [a, b].
		if (obj != null && format != null && format.equals("JSON")) {
			if (obj.getClass().isArray()) {
				str += Arrays.toString((Object[]) obj);
			} else {
				str += obj.toString();
			}
		}
		return str;
	}

	public static Object jsonObjectToTargetClass(JSONObject jsonObjectSource, Class targetClass) {
		IJSONFormat objTarget = null;
		try {
			// The target class needs an accessible no-argument constructor and must implement
			// IJSONFormat; a failure partway leaves a partly filled object or null.
			objTarget = (IJSONFormat) targetClass.newInstance();
			Iterator listProperties = jsonObjectSource.keys();
			while (listProperties.hasNext()) {
				String propertyName = (String) listProperties.next();

				objTarget.setJSONValue(propertyName, jsonObjectSource.getString(propertyName));

			}
		} catch (Exception e) {
			EdiLog.error("jsonObjectToTargetClass ", e);
		}
		return objTarget;
	}

	public static String getStringFromHexa(final String hex) throws Exception {
		// Each byte comes from two hex digits, so "c3a7" gives two bytes, and an odd trailing
		// digit is dropped.
		final byte[] bts = new byte[hex.length() / 2];
		for (int i = 0; i < bts.length; i++) {
			bts[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(bts, "UTF-8");
	}

	/* decodes \xNN escaped UTF-8 byte sequences into characters */
	public static String hexToUTF(String str) {
		String orgStr = str;
		if (str != null) {

			int index = str.indexOf("\\x");
			while (index != -1) {
				try {
					// Hex digits sit at offsets 2 to 4 after the match, and the next byte's digits
					// at 6 to 8, skipping its own \x prefix.
					String firstLetter = str.substring(index + 2, index + 4);
					String secondLetter = str.substring(index + 6, index + 8);
					int post = index + 8;
					// A lead byte starting with lowercase e takes three bytes and one starting
					// with f takes four; any other lead takes two, uppercase E or F included.
					if (haveLetter("e", firstLetter)) {
						secondLetter = secondLetter + str.substring(index + 10, index + 12);
						post = index + 12;
					} else if (haveLetter("f", firstLetter)) {
						secondLetter += str.substring(index + 10, index + 12);
						secondLetter += str.substring(index + 14, index + 16);
						post = index + 16;
					}
					str = str.substring(0, index)
							+ getStringFromHexa(firstLetter + secondLetter) + str.substring(post);
					// The search restarts from the beginning because the string has just been
					// rebuilt.
					index = str.indexOf("\\x");
				} catch (Exception e) {
					EdiLog.error("hexToUTF str:" + orgStr, e);
					// A truncated or malformed sequence stops all further decoding, and the text
					// decoded so far is returned.
					index = -1;
				}
			}
		}
		return str;
	}

	private static boolean haveLetter(String letter, String str) {

		boolean temNumero = false;

		int i = 0;
		while (i < 10 && !temNumero) {
			// In a two-character hex pair the letter can only be followed by a digit when it is
			// the first character, so this tests the high nibble.
			temNumero = str.indexOf(letter + i) != -1;
			i++;
		}

		String[] letras = { "a", "b", "c", "d", "e", "f" };
		int j = 0;
		while (j < letras.length && !temNumero) {
			temNumero = str.indexOf(letter + letras[j]) != -1;
			j++;
		}
		return temNumero;
	}

	/**
	 * Prints sample decodings, including one with a lead byte starting with f, which consumes four
	 * bytes.
	 */
	public static void main(String[] args) {
		System.out.println(
				hexToUTF("Distribui\\xc3\\xa7\\xc3\\xa3o da popula\\xc3\\xa7\\xc3\\xa3o \\xe2\\x80\\x94 demografia"));
		System.out.println(hexToUTF("Katastri\\xc3\\xbcksused"));
		System.out.println(hexToUTF("\\xc3\\xb5llumajandus"));
		System.out.println(hexToUTF("\\xc5\\xa0"));
		System.out.println(hexToUTF("\\xe2\\x80\\x94"));
		System.out.println(hexToUTF("\\xff\\x90\\x80\\x80"));
	}
}
