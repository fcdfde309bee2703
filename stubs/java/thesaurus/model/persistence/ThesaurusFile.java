/*
 * Stand-in for the persistence of a thesaurus editor (not served by any registry). ThesaurusData
 * holds one thesaurus: terms, their relations by key (BT, NT, RT, ..., TRA_en, DEFen, SYNen, ...),
 * top terms, themes and INSPIRE themes. It loads a plain text file and saveData() writes the same
 * format back:
 *
 *   <term uri>
 *   <TAB>TOP | THEME | INSPIRE
 *   <TAB><relation key><TAB><target uri or label text>
 *
 * The system property thesaurus.data names the file to load and save; without it, the resource
 * <name>.txt (the sample GEMET.txt) is loaded from the classpath and saved to <name>.txt in the
 * working directory.
 */
package thesaurus.model.persistence;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class ThesaurusFile {

	private static final String[] FLAGS = { "TOP", "THEME", "INSPIRE" };

	public static class ThesaurusData {

		/** term name -> relation key -> target names, in the order they were added */
		private final Map<String, Map<String, List<String>>> terms = new LinkedHashMap<>();
		/** flag (TOP, THEME, INSPIRE) -> term names */
		private final Map<String, List<String>> flagged = new LinkedHashMap<>();
		private String file;

		public ThesaurusData() {
			for (String flag : FLAGS) {
				flagged.put(flag, new ArrayList<>());
			}
		}

		public void loadThesaurus(String name, String lang) {
			file = System.getProperty("thesaurus.data");
			try (InputStream in = file != null ? new FileInputStream(file)
					: ThesaurusFile.class.getClassLoader().getResourceAsStream(name + ".txt")) {
				if (file == null) {
					file = name + ".txt";
				}
				if (in == null) {
					throw new FileNotFoundException(file);
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				String line, current = null;
				while ((line = reader.readLine()) != null) {
					if (line.trim().isEmpty() || line.startsWith("#")) {
						continue;
					}
					if (!line.startsWith("\t")) {
						current = line.trim();
						addTerm(new ThesaurusTerm(current));
					} else {
						String[] parts = line.substring(1).split("\t", 2);
						if (parts.length == 1) {
							flag(current, parts[0], true);
						} else {
							relations(current).computeIfAbsent(parts[0], k -> new ArrayList<>()).add(parts[1]);
						}
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("thesaurus data not readable: " + file, e);
			}
		}

		public void saveData() {
			try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
				for (Map.Entry<String, Map<String, List<String>>> term : terms.entrySet()) {
					out.println(term.getKey());
					for (String flag : FLAGS) {
						if (flagged.get(flag).contains(term.getKey())) {
							out.println("\t" + flag);
						}
					}
					for (Map.Entry<String, List<String>> relation : term.getValue().entrySet()) {
						for (String target : relation.getValue()) {
							out.println("\t" + relation.getKey() + "\t" + target);
						}
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("thesaurus data not writable: " + file, e);
			}
		}

		public List<ThesaurusTerm> getTopTerms() {
			return toTerms(flagged.get("TOP"));
		}

		public List<ThesaurusTerm> getThemes() {
			return toTerms(flagged.get("THEME"));
		}

		public List<ThesaurusTerm> getInspireThemes() {
			return toTerms(flagged.get("INSPIRE"));
		}

		/**
		 * The languages in which some term has a label (TRA_<lang>).
		 */
		public String[] getThesaurusLanguages() {
			TreeSet<String> langs = new TreeSet<>();
			for (Map<String, List<String>> relations : terms.values()) {
				for (String key : relations.keySet()) {
					if (key.startsWith("TRA_")) {
						langs.add(key.substring(4));
					}
				}
			}
			return langs.toArray(new String[0]);
		}

		/**
		 * The targets of the term under the relation key; an empty list when there are none.
		 */
		public List<ThesaurusTerm> getRelatedTerms(ThesaurusTerm term, String relationKey) {
			Map<String, List<String>> relations = terms.get(term.getName());
			return toTerms(relations == null ? null : relations.get(relationKey));
		}

		/**
		 * The terms whose label in the language matches the keyword, case ignored.
		 */
		public List<ThesaurusTerm> searchTerms(String keyword, String lang, String type) {
			String key = keyword.toLowerCase(Locale.ROOT);
			Pattern regex = type.equals("REG_EXPR") ? Pattern.compile(keyword, Pattern.CASE_INSENSITIVE) : null;
			List<ThesaurusTerm> found = new ArrayList<>();
			for (Map.Entry<String, Map<String, List<String>>> term : terms.entrySet()) {
				for (String label : term.getValue().getOrDefault("TRA_" + lang, new ArrayList<>())) {
					String text = label.toLowerCase(Locale.ROOT);
					boolean match;
					switch (type) {
						case "EXACT_MATCH_SEARCH": match = text.equals(key); break;
						case "START_WITH_SEARCH": match = text.startsWith(key); break;
						case "ENDS_WITH_SEARCH": match = text.endsWith(key); break;
						case "CONTAINS_SEARCH": match = text.contains(key); break;
						case "REG_EXPR": match = regex.matcher(label).matches(); break;
						default: throw new IllegalArgumentException("unknown search type " + type);
					}
					if (match) {
						found.add(new ThesaurusTerm(term.getKey()));
						break;
					}
				}
			}
			return found;
		}

		public void addTerm(ThesaurusTerm term) {
			relations(term.getName());
		}

		/**
		 * Removes the term, its relations and the relations that lead to it.
		 */
		public void removeTerm(ThesaurusTerm term) {
			terms.remove(term.getName());
			for (Map<String, List<String>> relations : terms.values()) {
				for (List<String> targets : relations.values()) {
					targets.remove(term.getName());
				}
			}
			for (List<String> names : flagged.values()) {
				names.remove(term.getName());
			}
		}

		public void addRelation(ThesaurusTerm term, ThesaurusTerm target, String relationKey) {
			List<String> targets = relations(term.getName()).computeIfAbsent(relationKey, k -> new ArrayList<>());
			if (!targets.contains(target.getName())) {
				targets.add(target.getName());
			}
		}

		public void setTopTerm(ThesaurusTerm term, boolean top) {
			flag(term.getName(), "TOP", top);
		}

		public void addTheme(String name) {
			flag(name, "THEME", true);
		}

		public void addInspireTheme(String name) {
			flag(name, "INSPIRE", true);
		}

		private Map<String, List<String>> relations(String name) {
			return terms.computeIfAbsent(name, k -> new LinkedHashMap<>());
		}

		private void flag(String name, String flag, boolean on) {
			List<String> names = flagged.get(flag);
			names.remove(name);
			if (on) {
				names.add(name);
			}
		}

		private static List<ThesaurusTerm> toTerms(List<String> names) {
			List<ThesaurusTerm> list = new ArrayList<>();
			if (names != null) {
				for (String name : names) {
					list.add(new ThesaurusTerm(name));
				}
			}
			return list;
		}
	}
}
