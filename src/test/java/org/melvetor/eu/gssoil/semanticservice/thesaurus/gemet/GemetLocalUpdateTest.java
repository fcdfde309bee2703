/*
 * Builds a reduced copy of the bundled GEMET.txt and points the local updater at that file and at
 * a GemetApiServer running in a child JVM. It then runs GEMETThesaurusLocalUpdate.main and reloads
 * the saved file through ThesaurusData to check that the dropped entries and lines are back. The
 * server's port is found by briefly opening a ServerSocket, and the test waits for the server's
 * first output line before using it. thesaurus.data and gemet.url are set as system properties
 * before main is called.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.local.GEMETThesaurusLocalUpdate;

import thesaurus.model.persistence.ThesaurusFile.ThesaurusData;
import thesaurus.model.persistence.ThesaurusTerm;

/**
 * The update of local data that lacks a concept, a theme, the pt labels and the related links,
 * from the GEMET web API stand-in serving the full sample in a process of its own.
 */
public class GemetLocalUpdateTest extends TestCase {

	static final String GEMET = "http://www.eionet.europa.eu/gemet/";

	public void testUpdateLocalDataAddsWhatIsMissingAndSaves() throws Exception {
		int port;
		// Port 0 makes the system pick a free port; the socket is closed at once so the child can
		// bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"standin.GemetApiServer", String.valueOf(port)).redirectErrorStream(true).start();
		try {
			// Blocks until the child prints its first line, taken as the sign that the server is
			// up.
			new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
			List<String> partial = new ArrayList<String>();
			boolean skip = false;
			for (String line : new String(getClass().getResourceAsStream("/GEMET.txt").readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
				// A line without a leading tab starts a new entry, and the tab-indented lines
				// after it belong to that entry. skip is set once per entry, so a chosen entry is
				// dropped with its whole block.
				if (!line.startsWith("\t")) {
					skip = line.endsWith("concept/440") || line.endsWith("theme/1");
				}
				// Apart from the two dropped entries, every TRA_pt line and every RT line is
				// removed from all entries.
				if (!skip && !line.startsWith("\tTRA_pt") && !line.startsWith("\tRT\t")) {
					partial.add(line);
				}
			}
			File data = File.createTempFile("gemet", ".txt");
			Files.write(data.toPath(), partial, StandardCharsets.UTF_8);
			System.setProperty("thesaurus.data", data.getPath());
			System.setProperty("gemet.url", "http://localhost:" + port + "/gemet/");

			GEMETThesaurusLocalUpdate.main(new String[0]);

			ThesaurusData saved = new ThesaurusData();
			saved.loadThesaurus("GEMET", "en");
			ThesaurusTerm animalHusbandry = new ThesaurusTerm(GEMET + "concept/440");
			// Each assertion reads one property list of the restored concept: its English label,
			// its Portuguese label, its English synonyms and its group.
			assertEquals("[animal husbandry]", saved.getRelatedTerms(animalHusbandry, "TRA_en").toString());
			assertEquals("[criação de animais]", saved.getRelatedTerms(animalHusbandry, "TRA_pt").toString());
			assertEquals("[livestock farming, stockbreeding]", saved.getRelatedTerms(animalHusbandry, "SYNen").toString());
			assertEquals("[" + GEMET + "group/3]", saved.getRelatedTerms(animalHusbandry, "BTG").toString());
			assertTrue(saved.getThemes().contains(new ThesaurusTerm(GEMET + "theme/1")));
			// concept/7843 was kept but lost its TRA_pt and RT lines, so these two values can only
			// come from the update.
			assertEquals("[solo]", saved.getRelatedTerms(new ThesaurusTerm(GEMET + "concept/7843"), "TRA_pt").toString());
			assertEquals("[" + GEMET + "concept/11007]", saved.getRelatedTerms(new ThesaurusTerm(GEMET + "concept/7843"), "RT").toString());
			assertEquals(2, saved.getTopTerms().size());
			// The temporary file is deleted only when every assertion passes, while server.destroy
			// runs in any case.
			data.delete();
		} finally {
			server.destroy();
		}
	}
}
