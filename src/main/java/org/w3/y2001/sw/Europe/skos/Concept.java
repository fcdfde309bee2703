package org.w3.y2001.sw.Europe.skos;

import java.io.Serializable;
import java.util.Arrays;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;

/**
 * Concept
 *
 * This class implements the skos:Concept class that corresponds to a thesaurus concept
 */

public class Concept implements Serializable, IJSONFormat {

	/**
	 * Fixed so that instances serialized earlier still deserialize after fields change; changing
	 * it makes stored instances unreadable.
	 */
	private static final long serialVersionUID = -6610832050303191990L;
	private URI uri;
    private URI thesaurus;
    private String language;
    private LanguageString definition;
    private LanguageString preferredLabel;
    private LanguageString scopeNote;
    private LanguageString[] nonPreferredLabels;
    private LanguageString example;

    /**
     * Gets the URI value of this Concept.
     *
     * @return uri the URI of the concept
     */
    public URI getUri() {
        return uri;
    }

    /**
     * Sets the URI value of this Concept.
     *
     * @param uri the URI of the concept
     */
    public void setUri(URI uri) {
        this.uri = uri;
    }


    /**
     * Gets the Thesaurus value of this Concept.
     *
     * @return thesaurus the URI of the thesaurus
     */
    public URI getThesaurus() {
        return thesaurus;
    }

    /**
     * Sets the Thesaurus value of this Concept.
     *
     * @param thesaurus the URI of the thesaurus
     */
    public void setThesaurus(URI thesaurus) {
        this.thesaurus = thesaurus;
    }

    /**
     * Gets the Language value of this Concept.
     *
     * @return language the language code (eg en)
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the language value of this Concept.
     *
     * @param language the language code (eg en)
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Gets the Definition value of this Concept.
     *
     * @return definition the definition of the concept
     */
    public LanguageString getDefinition() {
        return definition;
    }

    /**
     * Sets the definition value of this Concept.
     *
     * @param definition the definition
     */
    public void setDefinition(LanguageString definition) {
        this.definition = definition;
    }

    /**
     * Gets the Preferred label value of this Concept.
     *
     * @return the preferred label
     */
    public LanguageString getPreferredLabel() {
        return preferredLabel;
    }

    /**
     * Sets the Preferred label value of this Concept.
     *
     * @param preferredLabel the preferred label
     */
    public void setPreferredLabel(LanguageString preferredLabel) {
        this.preferredLabel = preferredLabel;
    }

    /**
     * Gets the scope note of the concept
     *
     * @return scopeNote a scope note
     */
    public LanguageString getScopeNote() {
        return scopeNote;
    }

    /**
     * Sets the concept's scope note
     *
     * @param scopeNote the scope note
     */
    public void setScopeNote(LanguageString scopeNote) {
        this.scopeNote = scopeNote;
    }

    /**
     * Gets the non preferred labels of this Concept
     *
     * @return nonPreferredLabels the non preferred labels
     */
    public LanguageString[] getNonPreferredLabels() {
        return nonPreferredLabels;
    }

    /**
     * Sets this Concept's non preferred labels
     *
     * @param nonPreferredLabels the non preferred labels
     */
    public void setNonPreferredLabels(LanguageString[] nonPreferredLabels) {
        this.nonPreferredLabels = nonPreferredLabels;
    }

    /**
     * Gets the example of this Concept
     *
     * @return example the example
     */
    public LanguageString getExample() {
        return example;
    }

    /**
     * Sets this Concept's example
     *
     * @param example the example
     */
    public void setExample(LanguageString example) {
        this.example = example;
    }

    /*
     * Converts this class to a JSON string
     */
    @Override
    public String toJSON() {

        return this.toString();
    }

    /**
     * De-serializes the JSON representation of the object into the object
     *
     * @param propertyName - the name of the property to be set
     * @param value - the value of the property
     */
    @Override
    public void setJSONValue(String propertyName, String value) {
        // A null or empty value is ignored and the field keeps its current value. A null property
        // name with a non-empty value throws NullPointerException.
        if (value != null && !value.equals("")) {
            if (propertyName.equals("uri")) {
                setUri(new URI(value));
            } else if (propertyName.equals("thesaurus")) {
                setThesaurus(new URI(value));
            } else if (propertyName.equals("preferredLabel")) {
                // The cast throws ClassCastException if the converted object is not a
                // LanguageString.
                setPreferredLabel((LanguageString) GEMETThesaurusUtil.stringToObject(value, LanguageString.class));
            } else if (propertyName.equals("definition")) {
                setDefinition((LanguageString) GEMETThesaurusUtil.stringToObject(value, LanguageString.class));
            } else if (propertyName.equals("scopeNote")) {
                setScopeNote((LanguageString) GEMETThesaurusUtil.stringToObject(value, LanguageString.class));
            } else if (propertyName.equals("example")) {
                setExample((LanguageString) GEMETThesaurusUtil.stringToObject(value, LanguageString.class));
            } else if (propertyName.equals("nonPreferredLabels")) {
                // The value must convert to an array, not a single LanguageString, or the cast
                // fails.
                setNonPreferredLabels((LanguageString[]) ((java.util.List) GEMETThesaurusUtil.stringToObject(value, LanguageString[].class)).toArray(new LanguageString[0]));
            } else {
                // Unknown properties are only logged to standard error. No exception is raised and
                // no field changes.
                System.err.println("Unexpected property -->" + propertyName + " value ->" + value);
            }
        }
    }

    /**
     * Creates a JSON string representation of the object.
     */
    @Override
    public String toString() {

        // Single quotes are used, so the output is a JavaScript literal rather than strict JSON.
        // The language field is never written.
        String result = "{";

        // Each optional property ends with its own comma. This is why uri and thesaurus are always
        // written last and never skipped, so no trailing comma is left.
        result += propToString("preferredLabel", preferredLabel);
        result += propToString("definition", definition);
        result += propToString("scopeNote", scopeNote);
        result += propToString("example", example);
        // Arrays.toString gives "[a, b]" using each element's toString. A null array omits the key
        // entirely.
        result += nonPreferredLabels != null ? ("'nonPreferredLabels':"+Arrays.toString(nonPreferredLabels)+","): "";
        // A null uri or thesaurus is written as the text null inside quotes, not left out.
        result += " 'uri':'" + uri;
        result += "','thesaurus':'" + thesaurus + "'}";

        return result;
    }

    /**
     * Returns "'name':{...}," for a present value. Returns an empty string when the value is null
     * or renders as empty, so that property is left out.
     */
    private String propToString(String propName, LanguageString value) {
        if (value != null) {
            String langStr = value.toString();
            if (!langStr.equals("")) {
                return "'" + propName + "':" + langStr + ",";
            }
        }

        return "";
    }

    /*
     * Compares two objects of this class
     */
    @Override
    public synchronized boolean equals(Object obj) {

        boolean equal = false;
        if (!(obj instanceof Concept)) {
            return false;
        }

        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        Concept other = (Concept) obj;
        // A concept whose uri is null equals no other concept, apart from itself through the
        // identity check above.
        equal = (this.getUri() != null && this.getUri().equals(other.getUri()));
        // When a field is null on this object, that field is skipped and the result so far is
        // kept. Only fields set on this side are compared.
        equal = equal && (this.getLanguage() != null ? this.getLanguage().equals(other.getLanguage()) : equal);
        equal = equal && (this.getPreferredLabel() != null ? this.getPreferredLabel().equals(other.getPreferredLabel()) : equal);
        equal = equal && (this.getDefinition() != null ? this.getDefinition().equals(other.getDefinition()) : equal);
        equal = equal && (this.getScopeNote() != null ? this.getScopeNote().equals(other.getScopeNote()) : equal);
        equal = equal && (this.getExample() != null ? this.getExample().equals(other.getExample()) : equal);
        equal = equal && (this.getNonPreferredLabels() != null ? Arrays.equals(this.getNonPreferredLabels(), other.getNonPreferredLabels()) : equal);
        return equal;
    }

    /**
     * Set while hashCode runs. A re-entrant call on the same instance returns 0 instead of
     * recursing. Other threads wait on the synchronized method.
     */
    private boolean __hashCodeCalc = false;

    /*
     * Implements the hashCode() of the object. Necessary because the equals() is implemented.
     */
    @Override
    public synchronized int hashCode() {

        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Sums the parts, so their order does not matter and int overflow wraps. For example,
        // hashes 5 and 7 on uri and thesaurus give 1 + 5 + 7 = 13.
        int _hashCode = 1;
        if (getUri() != null) {
            _hashCode += getUri().hashCode();
        }

        if (getPreferredLabel() != null) {
            _hashCode += getPreferredLabel().hashCode();
        }

        if (getNonPreferredLabels() != null) {
            // Null entries in the array add nothing.
            for (int i = 0; i < nonPreferredLabels.length; i++) {
                LanguageString obj = nonPreferredLabels[i];
                if (obj != null) {
                    _hashCode += obj.hashCode();
                }
            }
        }

        if (getThesaurus() != null) {
            _hashCode += getThesaurus().hashCode();
        }

        if (getScopeNote() != null) {
            _hashCode += getScopeNote().hashCode();
        }

        if (getDefinition() != null) {
            _hashCode += getDefinition().hashCode();
        }

        if (getExample() != null) {
            _hashCode += getExample().hashCode();
        }

        __hashCodeCalc = false;
        return _hashCode;
    }
}
