package org.melvetor.eu.gssoil.semanticservice.stopwords;

import java.util.Hashtable;
import java.util.Locale;

/**
 * Caches one Stopwords per Locale after its file has been read successfully.
 */
public class StopwordsUtil {
	
	private static Hashtable<Locale,Stopwords> mapLangStopWords = null;
	
	static{
		if(mapLangStopWords == null){
			mapLangStopWords = new Hashtable<Locale,Stopwords>();
		}
	}


	/**
	 * Creates a Stopwords class by reading the stopwords file named ("stopwords_" + language + ".txt")
	 * IF the file is not found English is choosed
	 * @param language
	 * @return a Stopwords Class
	 */
	public static Stopwords getStopWordsClass(Locale language){
		return getStopWordsClass(language,false);
	}
	
		/**
		 * Creates a Stopwords class by reading the stopwords file named ("stopwords_" + language + ".txt")
		 * IF the file is not found English is choosed
		 * @param language
		 * @param stopWordsNotFound if true, null is returned when the file is not found
		 * @return a Stopwords Class
		 */
		public static Stopwords getStopWordsClass(Locale language, boolean stopWordsNotFound){
			
			if(mapLangStopWords == null){
				mapLangStopWords = new Hashtable<Locale,Stopwords>();
			}
			Stopwords stopWordClass = null;
			// The key is the whole Locale but the file name uses only the language, so de and
			// de_DE are loaded and cached separately.
			if(mapLangStopWords.containsKey(language)){
				stopWordClass = mapLangStopWords.get(language);
			}else{
				stopWordClass = new Stopwords();
				// Failed reads are not cached, so the file is looked up again on every call.
				if(stopWordClass.readStopWordFile("stopwords_" + language.getLanguage() + ".txt")){
					mapLangStopWords.put(language, stopWordClass);
				}else{
					if(stopWordsNotFound){
						return null;
					}else{
						//read the stopwords file for english
						stopWordClass = getStopWordsClass(Locale.ENGLISH, true);
					}
				}
			}
			
			return stopWordClass;
		}

}
