package org.w3.y2001.sw.Europe.skos;

import java.io.Serializable;
import java.util.Objects;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusHelper;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;

/**
 * LanguageString
 *
 * This class implements the skos:Document, the utility class for language labeled strings of SKOS.
 */

public class LanguageString implements Serializable, IJSONFormat {

	private static final long serialVersionUID = 2872530874089336993L;
	private String string;
    private String language;

    public LanguageString() {
    }

    public LanguageString(String string, String language) {
        super();
        this.string = string;
        this.language = language;
    }

    /**
     * Gets the Language value of this LanguageString.
     *
     * @return language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Sets the language value of this LanguageString.
     *
     * @param language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Gets the string value of this LanguageString.
     *
     * @return string
     */
    public String getString() {
        return string;
    }

    /**
     * Sets the string value of this LanguageString.
     *
     * @param string
     */
    public void setString(String string) {
        this.string = string;
    }

    /*
     * Creates a JSON string representation of the object.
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

        // A null or empty value is ignored, so a field cannot be cleared to empty through this
        // path.
        if (value != null && !value.equals("")) {
            if (propertyName.equals("string")) {
                setString(value);
            } else if (propertyName.equals("language")) {
                setLanguage(value);
            } else {
                System.err.println("Unexpected property -->" + propertyName + " value ->" + value);
            }
        }
    }

    /**
     * Compares two objects of this class
     */
    @Override
    public synchronized boolean equals(Object obj) {

        if (!(obj instanceof LanguageString)) {
            return false;
        }
        LanguageString other = (LanguageString) obj;
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // Two null strings count as equal. A null on one side only does not.
        boolean _equals =
        (this.string == null && other.getString() == null)
                || (this.string != null && this.string.equals(other.getString()));

        _equals =
        _equals
                && ((this.language == null && other.getLanguage() == null) || (this.language != null && this.language.equals(other.getLanguage())));

        return _equals;
    }

    /**
     * Hashes the string and language that equals compares.
     */
    @Override
    public synchronized int hashCode() {
        return Objects.hash(string, language);
    }

    @Override
    public String toString() {

        // The converted text is written back into the field. Later getString calls return the
        // converted value, not the one originally set.
        if (GEMETThesaurusHelper.USE_UTFCONVERSION) {
            this.string = GEMETThesaurusUtil.hexToUTF(this.string);
        }

        // Only the string goes through charToJScript. The language is written as is, and a null
        // language appears as the text null.
        return "{'string':'"+GEMETThesaurusUtil.charToJScript(this.string) +"','language':'"+ this.language+"'}";
    }
}
