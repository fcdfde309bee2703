/*
 * Checks both directions of the EuroGeoNames WFS exchange without any network. Requests from
 * EgnRequestBinder are parsed with a namespace-aware DOM and their ogc:Filter is inspected. A
 * hand-built wfs:FeatureCollection goes through EgnResponseBinder and then EgnTermsGsSoilExtractor
 * to Location objects. filter checks the GetFeature and Query wrapper shared by every request form
 * before returning the filter element. text reads the nth ogc element of a given name below a
 * parent. member writes one featureMember.
 */
package org.melvetor.eu.gssoil.semanticservice;

import de.ingrid.external.om.Location;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import junit.framework.TestCase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The WFS requests that EgnRequestBinder writes and the feature collections that EgnResponseBinder
 * and EgnTermsGsSoilExtractor read, through the WFS, Filter, GML and EGN models.
 */
public class EgnModelsTest extends TestCase {

	/**
	 * Full namespace URIs are needed because every lookup below matches on namespace and local
	 * name, not on prefix.
	 */
	static final String WFS = "http://www.opengis.net/wfs", OGC = "http://www.opengis.net/ogc";

	/**
	 * JUnit 3 makes a new TestCase instance for each test method, so each test gets its own
	 * binder.
	 */
	EgnRequestBinder binder = new EgnRequestBinder();

	static Element filter(String request) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness getNamespaceURI and getLocalName return null and the
		// getElementsByTagNameNS lookups find nothing.
		factory.setNamespaceAware(true);
		Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8)));
		Element root = document.getDocumentElement();
		assertEquals(WFS, root.getNamespaceURI());
		assertEquals("GetFeature", root.getLocalName());
		// item(0) takes the first wfs:Query; if there is none, query is null and the next line
		// throws, which fails the test.
		Element query = (Element) root.getElementsByTagNameNS(WFS, "Query").item(0);
		assertEquals("egn:LocationInstanceName", query.getAttribute("typeName"));
		// lookupNamespaceURI searches upward, so the egn prefix used in typeName and in the
		// property paths may be bound on the Query or on any ancestor.
		assertEquals("http://www.eurogeonames.eu/egn", query.lookupNamespaceURI("egn"));
		return (Element) query.getElementsByTagNameNS(OGC, "Filter").item(0);
	}

	static String text(Element parent, String name, int index) {
		// The index counts matches in document order over all descendants, not only direct
		// children, so index 1 inside an And is the element of its second comparison.
		return parent.getElementsByTagNameNS(OGC, name).item(index).getTextContent();
	}

	public void testRequestForms() throws Exception {
		Element exact = filter(binder.getFeatureStr("Paris"));
		// The "*" wildcards return every descendant element in document order, so item(0) is the
		// outermost operator inside the filter.
		assertEquals("PropertyIsEqualTo", ((Element) exact.getElementsByTagNameNS("*", "*").item(0)).getLocalName());
		assertEquals("egn:name/egn:LocalisedCharacterString/egn:plainText", text(exact, "PropertyName", 0));
		assertEquals("Paris", text(exact, "Literal", 0));

		// This form puts two PropertyIsEqualTo inside an And: the first compares plainText with
		// the name, the second compares language with a three-letter code.
		Element byLanguage = filter(binder.getFeatureExactByLanguageStr("Berlin", Locale.GERMAN));
		Element and = (Element) byLanguage.getElementsByTagNameNS(OGC, "And").item(0);
		assertEquals(2, and.getElementsByTagNameNS(OGC, "PropertyIsEqualTo").getLength());
		assertEquals("egn:name/egn:LocalisedCharacterString/egn:language", text(and, "PropertyName", 1));
		// German must come out as "ger", not the "deu" that Locale.getISO3Language gives, while
		// French is "fra".
		assertEquals("ger", text(and, "Literal", 1));
		assertEquals("fra", text(filter(binder.getFeatureExactByLanguageStr("Paris", Locale.FRENCH)), "Literal", 1));

		Element fuzzy = filter(binder.getFeatureFuzzyByLanguageStr("Madrid", new Locale("es")));
		Element like = (Element) fuzzy.getElementsByTagNameNS(OGC, "PropertyIsLike").item(0);
		// The three attributes are joined with spaces so that one assertion checks the wildcard
		// "*", the single character "#" and the escape "!".
		assertEquals("* # !", like.getAttribute("wildCard") + " " + like.getAttribute("singleChar") + " " + like.getAttribute("escapeChar"));
		// The fuzzy form puts the wildcard on both sides of the name, so "Madrid" becomes
		// "*Madrid*", a contains match.
		assertEquals("*Madrid*", text(like, "Literal", 0));
		// Counted over the whole filter, Literal 1 is the language comparison after the
		// PropertyIsLike, and Locale "es" gives "spa".
		assertEquals("spa", text(fuzzy, "Literal", 1));

		// Only the metaphone property path and the plain name inside ogc:Function are checked
		// here, not the language part.
		Element soundsLike = filter(binder.getFeatureSoundsLikeByLanguageStr("Madrid", new Locale("spa")));
		Element function = (Element) soundsLike.getElementsByTagNameNS(OGC, "Function").item(0);
		assertEquals("egn:name/egn:LocalisedCharacterString/egn:metaphone", text(soundsLike, "PropertyName", 0));
		assertEquals("Madrid", text(function, "Literal", 0));
	}

	public void testBindAndExtractLocations() throws Exception {
		// Two German featureMembers; the root declares the wfs, gml and egn prefixes that member
		// writes.
		String collection = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><wfs:FeatureCollection xmlns:wfs=\"http://www.opengis.net/wfs\""
				+ " xmlns:gml=\"http://www.opengis.net/gml\" xmlns:egn=\"http://www.eurogeonames.eu/egn\">" + member("de.1", "Köln", "6.77 50.83", "7.16 51.08", "DE-05315000")
				+ member("de.2", "Bonn", "7.02 50.63", "7.21 50.77", "DE-05314000") + "</wfs:FeatureCollection>";
		Location[] locations = new EgnTermsGsSoilExtractor().getLocations(new EgnResponseBinder().bindWFSAndEGN(collection));
		assertEquals(2, locations.length);
		assertEquals("Köln", locations[0].getName());
		// The expected id is the plain name, not the gml:id "de.1", so the extractor has to take
		// the id from the name text.
		assertEquals("Köln", locations[0].getId());
		assertEquals("DE-05315000", locations[0].getNativeKey());
		// The box is the lower pos followed by the upper pos, read as floats: "6.77 50.83" and
		// "7.16 51.08" give [6.77, 50.83, 7.16, 51.08].
		assertTrue(Arrays.equals(new float[] { 6.77f, 50.83f, 7.16f, 51.08f }, locations[0].getBoundingBox()));
		assertEquals("Bonn", locations[1].getName());
		assertTrue(locations[1].toString().contains("'boundingBox': [7.02, 50.63, 7.21, 50.77]"));
		// Input that is not well-formed XML gives null, not an exception.
		assertNull(new EgnResponseBinder().bindWFSAndEGN("<not a feature collection"));
	}

	static String member(String id, String name, String lower, String upper, String key) {
		// Values are joined in without escaping, so callers must not pass &, < or a double quote.
		return "<gml:featureMember><egn:LocationInstanceName gml:id=\"" + id + "\"><gml:boundedBy><gml:Envelope><gml:pos>" + lower
				+ "</gml:pos><gml:pos>" + upper + "</gml:pos></gml:Envelope></gml:boundedBy><egn:name><egn:LocalisedCharacterString>"
				+ "<egn:plainText>" + name + "</egn:plainText><egn:language>ger</egn:language></egn:LocalisedCharacterString></egn:name>"
				+ "<egn:nationalUniqueId>" + key + "</egn:nationalUniqueId></egn:LocationInstanceName></gml:featureMember>";
	}
}
