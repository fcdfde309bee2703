package org.w3.y2001.sw.Europe.skos;

import java.io.Serializable;

/**
 * Thesaurus
 *
 * This class implements the skos:ConceptScheme class that corresponds to a thesaurus
 */


public class Thesaurus implements Serializable, IJSONFormat {

	private static final long serialVersionUID = -2183683160395017968L;
	private URI uri;
    private String name;
    private String version;
    private String description;

    public Thesaurus() {
    }

    /**
     * A constructor that translates the parameters to the respective properties of the object
     *
     * @param version
     * @param uri
     * @param name
     * @param description
     */
    public Thesaurus(String version, URI uri, String name, String description) {
        // Three of the four parameters are Strings, with version first. Swapped arguments compile
        // without error and land in the wrong fields.
        super();
        this.uri = uri;
        this.name = name;
        this.version = version;
        this.description = description;
    }

    /**
     * Gets the URI of the thesaurus
     *
     * @return URI - the URI of the thesaurus
     */
    public URI getUri() {
        return uri;
    }

    /**
     * Sets the URI of the thesaurus
     *
     * @param uri
     */
    public void setUri(URI uri) {
        this.uri = uri;
    }

    /**
     * Gets the name of the thesaurus
     *
     * @return - the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name of the thesaurus
     *
     * @param name - the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the version of the thesaurus
     *
     * @return - the version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the version of the thesaurus
     *
     * @param version - the version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Gets the description of the thesaurus
     *
     * @return - the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description of the thesaurus
     *
     * @param description - the description
     */
    public void setDescription(String description) {
        this.description = description;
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

        // A null or empty value is ignored, so existing fields are kept. Any other unknown name is
        // logged and dropped.
        if (value != null && !value.equals("")) {
            if (propertyName.equals("uri")) {
                setUri(new URI(value));
            } else if (propertyName.equals("version")) {
                setVersion(value);
            } else if (propertyName.equals("name")) {
                setName(value);
            } else if (propertyName.equals("description")) {
                setDescription(value);
            } else {
                System.err.println("Unexpected property -->" + propertyName + " value ->" + value);
            }
        }
    }

    /**
     * Creates a JSON string representation of the object. Special characters are not escaped.
     */
    @Override
    public String toString() {

        // Null fields appear as the text null.
        return "{'version': '" + version + "', 'uri': '" + uri + "', 'name': '" + name + "', 'description': '" + description + "'}";
    }

}
