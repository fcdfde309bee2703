/*
 * Plain stand-in for a machine-translation client whose service is gone and which no registry
 * serves. It translates nothing: execute hands back the text it is given.
 */
package com.google.api.translate;

public final class Translate {

	private Translate() {
	}

	public static void setHttpReferrer(String referrer) {
	}

	public static String execute(String text, Language from, Language to) {
		return text;
	}
}
