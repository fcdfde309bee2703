package org.w3.y2001.sw.Europe.skos;

import java.io.Serializable;

/**
 * URI
 *
 * The URI of a concept, a thesaurus or a relation, kept as its text. Two URIs are equal when their
 * texts are.
 */
public class URI implements Serializable {

	private static final long serialVersionUID = 4436386447163377325L;

	private String uri;

	public URI(String uri) {
		this.uri = uri;
	}

	public String getUri() {
		return uri;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof URI)) {
			return false;
		}
		String other = ((URI) obj).getUri();
		return uri == null ? other == null : uri.equals(other);
	}

	@Override
	public int hashCode() {
		return uri == null ? 0 : uri.hashCode();
	}

	/**
	 * The text itself, so that it can be written into JSON and read back with new URI(value).
	 */
	@Override
	public String toString() {
		return uri;
	}
}
