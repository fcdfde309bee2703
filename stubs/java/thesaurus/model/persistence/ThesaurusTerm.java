/*
 * Stand-in for the persistence of a thesaurus editor (not served by any registry): a term of the
 * thesaurus, named by its URI, or a label named by its text.
 */
package thesaurus.model.persistence;

public class ThesaurusTerm {

	private final String name;

	public ThesaurusTerm(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name as it is stored; this stand-in keeps no decoration on names.
	 */
	public String getNamePure() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ThesaurusTerm && String.valueOf(name).equals(String.valueOf(((ThesaurusTerm) obj).name));
	}

	@Override
	public int hashCode() {
		return String.valueOf(name).hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
