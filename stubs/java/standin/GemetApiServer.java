/*
 * Stand-in for the GEMET web API (http://www.eionet.europa.eu/gemet/), which this machine can't
 * reach. It answers each call that GEMETWebThesaurusRemote makes by handing it on to the project's
 * GEMETWebThesaurusLocal over a thesaurus data file (the thesaurus.data setting picks which; without
 * it, the GEMET sample). Point GEMETWebThesaurusRemote at it with -Dgemet.url=http://localhost:<port>/gemet/
 *
 * Usage: java standin.GemetApiServer <port>
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.IGEMETWebThesaurus;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.local.GEMETWebThesaurusLocal;

/**
 * Serves on localhost the GEMET calls that GEMETWebThesaurusRemote makes, answering each from a
 * GEMETWebThesaurusLocal kept for the server's lifetime. The text after the last '/' of the
 * request path names the call, and its query parameters, URL-decoded, with any '#' in a parameter
 * ending in _uri turned back into %23, are passed to the local thesaurus method of that name. Its
 * answer goes back as UTF-8 with a JSON content type, and any other call name gets status 404.
 */
public class GemetApiServer {

	private final IGEMETWebThesaurus gemet = new GEMETWebThesaurusLocal();
	private final HttpServer server;

	public GemetApiServer(int port) throws IOException {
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
		String path = exchange.getRequestURI().getPath();
		String method = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> p = parameters(exchange.getRequestURI().getRawQuery());
		String answer;
		int status = 200;
		switch (method) {
			case "fetchGroups": answer = gemet.fetchGroups(p.get("language")); break;
			case "fetchThemes": answer = gemet.fetchThemes(p.get("language")); break;
			case "getTopmostConcepts": answer = gemet.getTopmostConcepts(p.get("thesaurus_uri"), p.get("language")); break;
			case "getAllConceptRelatives":
				answer = gemet.getAllConceptRelatives(p.get("concept_uri"), p.get("thesaurus_uri"), p.get("relation_uri"));
				break;
			case "getAvailableLanguages": answer = gemet.getAvailableLanguages(p.get("concept_uri")); break;
			case "getAvailableThesauri": answer = gemet.getAvailableThesauri(); break;
			case "getConcept": answer = gemet.getConcept(p.get("concept_uri"), p.get("language")); break;
			case "getConceptsMatchingKeyword":
				answer = gemet.getConceptsMatchingKeyword(p.get("keyword"), Integer.parseInt(p.get("search_mode")),
						p.get("thesaurus_uri"), p.get("language"));
				break;
			case "getConceptsMatchingRegexByThesaurus":
				answer = gemet.getConceptsMatchingRegexByThesaurus(p.get("regex"), p.get("thesaurus_uri"), p.get("language"));
				break;
			case "getRelatedConcepts":
				answer = gemet.getRelatedConcepts(p.get("concept_uri"), p.get("relation_uri"), p.get("language"));
				break;
			case "getAllTranslationsForConcept":
				answer = gemet.getAllTranslationsForConcept(p.get("concept_uri"), p.get("property_uri"));
				break;
			default:
				answer = "unknown call " + method;
				status = 404;
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * The decoded query parameters. The local thesaurus spells the '#' of relation and property URIs
	 * as %23, so a decoded '#' in them is written back that way.
	 */
	private static Map<String, String> parameters(String query) {
		Map<String, String> parameters = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				parameters.put(name, name.endsWith("_uri") ? value.replace("#", "%23") : value);
			}
		}
		return parameters;
	}

	public static void main(String[] args) throws IOException {
		GemetApiServer server = new GemetApiServer(Integer.parseInt(args[0]));
		System.out.println("GEMET web API stand-in on http://localhost:" + server.getPort() + "/gemet/");
	}
}
