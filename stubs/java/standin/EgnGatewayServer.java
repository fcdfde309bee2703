/*
 * Stand-in for the EuroGeoNames WFS gateway
 * (http://www.eurogeonames.com:8080/gateway/gateto/anonymous-public), which this machine can't
 * reach. It reads a posted WFS GetFeature request, evaluates its ogc:Filter (PropertyIsEqualTo,
 * And, PropertyIsLike with the wildCard, singleChar and escapeChar it names, and a Function named
 * metaphone around a Literal, whose metaphone is compared with egn:metaphone) against the names of its own gazetteer
 * data (egn-gazetteer.txt), and answers a wfs:FeatureCollection of the matching
 * egn:LocationInstanceName features, one for each name in one language.
 * Point EgnPostCaller at it with -Degn.url=http://localhost:<port>/gateway
 *
 * Usage: java standin.EgnGatewayServer <port>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.language.Metaphone;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EgnGatewayServer {

	private static final String OGC = "http://www.opengis.net/ogc";

	/** One name of a place in one language: a LocationInstanceName feature. */
	static class Name {
		String id, nationalUniqueId, lower, upper, language, plainText, metaphone;
	}

	private final List<Name> names = new ArrayList<>();
	private final HttpServer server;

	public EgnGatewayServer(int port) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				EgnGatewayServer.class.getClassLoader().getResourceAsStream("egn-gazetteer.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] fields = line.split("\\|");
				for (String localised : fields[3].split(",")) {
					Name name = new Name();
					name.nationalUniqueId = fields[0];
					name.lower = fields[1];
					name.upper = fields[2];
					name.language = localised.substring(0, localised.indexOf('='));
					name.plainText = localised.substring(localised.indexOf('=') + 1);
					name.metaphone = new Metaphone().metaphone(name.plainText);
					name.id = fields[0] + "." + name.language;
					names.add(name);
				}
			}
		}
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String answer;
		int status = 200;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element request = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
			// Any posted XML document is treated as a GetFeature request. Only its first
			// ogc:Filter is read, and the Query typeName is ignored, so a successful answer holds
			// only LocationInstanceName features. A WFS 1.1 server answers each Query with the
			// feature types it names.
			Element filter = (Element) request.getElementsByTagNameNS(OGC, "Filter").item(0);
			StringBuilder members = new StringBuilder();
			for (Name name : names) {
				if (filter == null || matches(first(filter), name)) {
					members.append(member(name));
				}
			}
			answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<wfs:FeatureCollection xmlns:wfs=\"http://www.opengis.net/wfs\""
					+ " xmlns:gml=\"http://www.opengis.net/gml\" xmlns:egn=\"http://www.eurogeonames.eu/egn\">"
					+ members + "</wfs:FeatureCollection>";
		} catch (Exception e) {
			answer = "<ExceptionReport>" + escape(String.valueOf(e)) + "</ExceptionReport>";
			status = 400;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private boolean matches(Element operator, Name name) {
		switch (operator.getLocalName()) {
			case "And":
				for (Element operand = first(operator); operand != null; operand = next(operand)) {
					if (!matches(operand, name)) {
						return false;
					}
				}
				return true;
			case "PropertyIsEqualTo": {
				Element property = first(operator), expression = next(property);
				// The matchCase attribute is ignored, so String.equals always compares
				// case-sensitively here. Under Filter 1.1, matchCase="false" makes the comparison
				// ignore case.
				return property(property, name).equals(value(expression));
			}
			case "PropertyIsLike": {
				Element property = first(operator);
				return like(value(next(property)), operator.getAttribute("wildCard"), operator.getAttribute("singleChar"),
						operator.getAttribute("escapeChar")).matcher(property(property, name)).matches();
			}
			default:
				throw new IllegalArgumentException("unsupported filter operator " + operator.getLocalName());
		}
	}

	/** The value of an expression: a Literal's text, or the metaphone of a metaphone Function's argument. */
	private String value(Element expression) {
		if (expression.getLocalName().equals("Function")) {
			if (!expression.getAttribute("name").equals("metaphone")) {
				throw new IllegalArgumentException("unknown function '" + expression.getAttribute("name") + "'");
			}
			return new Metaphone().metaphone(value(first(expression)));
		}
		return expression.getTextContent();
	}

	/** The value of a name's property, named by the last step of the PropertyName path. */
	private static String property(Element propertyName, Name name) {
		String path = propertyName.getTextContent().trim();
		switch (path.substring(path.lastIndexOf(':') + 1)) {
			case "plainText": return name.plainText;
			case "language": return name.language;
			case "metaphone": return name.metaphone;
			default: throw new IllegalArgumentException("unknown property " + path);
		}
	}

	/** The pattern of a PropertyIsLike literal as a regular expression. */
	static Pattern like(String literal, String wildCard, String singleChar, String escapeChar) {
		StringBuilder regex = new StringBuilder();
		for (int i = 0; i < literal.length(); i++) {
			String c = literal.substring(i, i + 1);
			if (c.equals(escapeChar) && i + 1 < literal.length()) {
				regex.append(Pattern.quote(literal.substring(++i, i + 1)));
			} else if (c.equals(wildCard)) {
				regex.append(".*");
			} else if (c.equals(singleChar)) {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(c));
			}
		}
		return Pattern.compile(regex.toString(), Pattern.DOTALL);
	}

	private static String member(Name name) {
		return "<gml:featureMember><egn:LocationInstanceName gml:id=\"" + escape(name.id) + "\">"
				+ "<gml:boundedBy><gml:Envelope><gml:pos>" + name.lower + "</gml:pos><gml:pos>" + name.upper
				+ "</gml:pos></gml:Envelope></gml:boundedBy>"
				+ "<egn:name><egn:LocalisedCharacterString><egn:plainText>" + escape(name.plainText) + "</egn:plainText>"
				+ "<egn:language>" + name.language + "</egn:language><egn:metaphone>" + escape(name.metaphone)
				+ "</egn:metaphone></egn:LocalisedCharacterString></egn:name>"
				+ "<egn:nationalUniqueId>" + escape(name.nationalUniqueId) + "</egn:nationalUniqueId>"
				+ "</egn:LocationInstanceName></gml:featureMember>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static Element first(Node parent) {
		Node child = parent.getFirstChild();
		while (child != null && !(child instanceof Element)) {
			child = child.getNextSibling();
		}
		return (Element) child;
	}

	private static Element next(Node node) {
		Node sibling = node.getNextSibling();
		while (sibling != null && !(sibling instanceof Element)) {
			sibling = sibling.getNextSibling();
		}
		return (Element) sibling;
	}

	public static void main(String[] args) throws IOException {
		EgnGatewayServer server = new EgnGatewayServer(Integer.parseInt(args[0]));
		System.out.println("EuroGeoNames gateway stand-in on http://localhost:" + server.getPort() + "/gateway");
	}
}
