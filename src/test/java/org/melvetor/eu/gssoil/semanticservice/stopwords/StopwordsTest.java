/*
 * Checks Stopwords both as a program and through StopwordsUtil. The first test runs Stopwords.main
 * in a child JVM whose working directory is a fresh temporary directory, because the job writes
 * into data/ relative to it. It then compares the output with the bundled English list. The second
 * test checks lookup by locale, caching, case and the English fallback.
 */
package org.melvetor.eu.gssoil.semanticservice.stopwords;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import junit.framework.TestCase;

public class StopwordsTest extends TestCase {

	public void testTranslationJobWritesAFileForEachLanguage() throws Exception {
		File dir = Files.createTempDirectory("stopwords").toFile();
		// data/ is created before the job starts; the job's files land there.
		new File(dir, "data").mkdir();
		// The child uses this run's java binary and classpath, so it sees the same resources. Its
		// output goes to a log file so a full pipe cannot stall it.
		Process job = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				Stopwords.class.getName()).directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "log")).start();
		assertEquals(0, job.waitFor());
		String[] files = new File(dir, "data").list();
		assertEquals(28, files.length);
		assertTrue(Arrays.asList(files).contains("stopwords_pt.txt"));
		HashSet<String> english = new HashSet<String>(Arrays.asList(new String(
				getClass().getResourceAsStream("/stopwords_en.txt").readAllBytes(), StandardCharsets.UTF_8).split("\n")));
		// the translation stand-in hands back the English words
		assertEquals(english, new HashSet<String>(Files.readAllLines(new File(dir, "data/stopwords_de.txt").toPath())));
	}

	public void testLookupAndFallback() {
		Stopwords german = StopwordsUtil.getStopWordsClass(new Locale("de"));
		// read from data/stopwords/ on the classpath, case ignored
		assertTrue(german.isStopword("UND"));
		assertFalse(german.isStopword("the"));
		assertSame(german, StopwordsUtil.getStopWordsClass(new Locale("de")));
		// no list for the language: English
		assertTrue(StopwordsUtil.getStopWordsClass(new Locale("xx")).isStopword("The"));
		// With true as the second argument an unknown language gives null instead of the English
		// list.
		assertNull(StopwordsUtil.getStopWordsClass(new Locale("xx"), true));
	}
}
