/*
 * Stand-in for the language codes of a machine-translation client whose service is gone and which
 * no registry serves. It only names the languages by their codes.
 */
package com.google.api.translate;

public final class Language {

	public static final Language ENGLISH = new Language("en");

	private final String code;

	private Language(String code) {
		this.code = code;
	}

	public static Language fromString(String code) {
		return code.equals("en") ? ENGLISH : new Language(code);
	}

	@Override
	public String toString() {
		return code;
	}
}
