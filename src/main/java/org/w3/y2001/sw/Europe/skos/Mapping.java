package org.w3.y2001.sw.Europe.skos;

import java.io.Serializable;
import java.util.Objects;

/**
 * Mapping
 *
 * This class implements the skos:Mapping class that corresponds to a thesaurus mapping
 */

public class Mapping implements Serializable, IJSONFormat {

	private static final long serialVersionUID = 1535560596345939230L;
	public URI source;
    public URI relation;
    public URI target;

    public Mapping() {
    }

    /**
     * Creates a mapping from the given URIs.
     *
     * @param source - the URI for the "starting point" of the mapping (e.g. http://www.eionet.europa.eu/gemet/concept/2 )
     * @param relation - the URI for the relation (e.g. http://www.w3.org/2004/02/skos/core#broader)
     * @param target - the URI for the ending point of the mapping (e.g. http://www.eionet.europa.eu/gemet/concept/2 )
     */
    public Mapping(URI source, URI relation, URI target) {
        super();
        this.source = source;
        this.relation = relation;
        this.target = target;
    }

    /**
     * Gets the Source value of this Mapping.
     *
     * @return source a URI
     */
    public URI getSource() {
        return source;
    }

    /**
     * Sets the Source value of this Mapping.
     *
     * @param source a URI
     */
    public void setSource(URI source) {
        this.source = source;
    }

    /**
     * Gets the Relation value of this Mapping.
     *
     * @return relation a URI
     */
    public URI getRelation() {
        return relation;
    }

    /**
     * Sets the Relation value of this Mapping.
     *
     * @param relation a URI
     */
    public void setRelation(URI relation) {
        this.relation = relation;
    }

    /**
     * Gets the Target value of this Mapping.
     *
     * @return target a URI
     */
    public URI getTarget() {
        return target;
    }

    /**
     * Sets the Target value of this Mapping.
     *
     * @param target a URI
     */
    public void setTarget(URI target) {
        this.target = target;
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

        // A null or empty value leaves the current URI unchanged. Unknown property names are only
        // logged.
        if (value != null && !value.equals("")) {
            if (propertyName.equals("source")) {
                setSource(new URI(value));
            } else if (propertyName.equals("relation")) {
                setRelation(new URI(value));
            } else if (propertyName.equals("target")) {
                setTarget(new URI(value));
            } else {
                System.err.println("Unexpected property -->" + propertyName + " value ->" + value);
            }
        }
    }

    /**
     * Creates a JSON string representation of the object. NO escaping is done for problematic characters.
     */
    @Override
    public String toString() {

        // Null parts are written as the text null inside quotes.
        return "{'source': '" + source + "'" + ",'relation': '" + relation + "'" + ",'target': '" + target + "'}";
    }

    /*
     * Compares two objects of this class
     */
    @Override
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof Mapping)) {
            return false;
        }

        Mapping other = (Mapping) obj;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }

        // A field that is null on this mapping matches only a null field on the other one.
        boolean _equals = true;

        // This first assignment replaces the starting true. Only the later fields are combined
        // with &&.
        _equals = source != null ? source.equals(other.getSource()) : other.getSource() == null;

        _equals = _equals && (relation != null ? relation.equals(other.getRelation()) : other.getRelation() == null);

        _equals = _equals && (target != null ? target.equals(other.getTarget()) : other.getTarget() == null);

        return _equals;
    }

    /*
     * Hashes the source, relation and target that equals compares.
     */
    @Override
    public synchronized int hashCode() {
        return Objects.hash(source, relation, target);
    }
}
