/*
 * Classifies a web page or plain text by finding thesaurus terms and gazetteer locations in it. A
 * URL is fetched and reduced to plain text, while given text is used as is. Either way the text is
 * cut to the first analyzeMaxWords words that are not stopwords for the locale. The private
 * autoClassifyText then passes it to the thesaurus and/or gazetteer service according to the
 * filter. Every result carries an IndexedDocument stamped with the classification time and locale.
 */
package org.melvetor.eu.gssoil.semanticservice.classify;

import de.ingrid.external.FullClassifyService;
import de.ingrid.external.GazetteerService;
import de.ingrid.external.ThesaurusService;
import de.ingrid.external.om.FullClassifyResult;
import de.ingrid.external.om.IndexedDocument;

import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import net.htmlparser.jericho.Source;
import net.htmlparser.jericho.TextExtractor;

import org.melvetor.eu.gssoil.semanticservice.GazetteerServiceImpl;
import org.melvetor.eu.gssoil.semanticservice.stopwords.Stopwords;
import org.melvetor.eu.gssoil.semanticservice.stopwords.StopwordsUtil;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.ThesaurusServiceImpl;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.EdiLog;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.GEMETThesaurusUtil;

public class FullClassifyServiceImpl implements FullClassifyService {

	/**
	 * API for thesaurus access.
	 */
	protected static ThesaurusService thesService= null;
	
	/**
	 * API for gazetteer access.
	 */
	protected static GazetteerService gazService= null;
	
	/* (non-Javadoc)
	 * @see de.ingrid.external.FullClassifyService#autoClassifyURL(java.net.URL, int, boolean, de.ingrid.external.FullClassifyService.FilterType, java.util.Locale)
	 */
	@Override
	public FullClassifyResult autoClassifyURL(URL url, int analyzeMaxWords,
			boolean ignoreCase, FilterType filter, Locale language) {
		
		EdiLog.info("autoClassifyURL start");
		EdiLog.debug("autoClassifyURL url-->" + url + "analyzeMaxWords -->" + analyzeMaxWords + "locale ->" + language);
		FullClassifyResult classResult = null;
		IndexedDocument indexDoc = new IndexedDocumentImpl();
		indexDoc.setURL(url);
		// readURL already applies limitText, so this calls the private overload directly. Going
		// through the public autoClassifyText would limit the text a second time. If the page
		// cannot be read, urlText is empty and the result holds only the document with URL, time
		// and locale.
		String urlText = readURL(url,analyzeMaxWords, ignoreCase, language);
		classResult = autoClassifyText(urlText, analyzeMaxWords, ignoreCase, filter, language, indexDoc);
		EdiLog.info("autoClassifyURL end");
		EdiLog.debug("autoClassifyURL result -->" + GEMETThesaurusUtil.toStringObjFormat(classResult, "JSON"));
		return classResult;
		
		
	}

	/* (non-Javadoc)
	 * @see de.ingrid.external.FullClassifyService#autoClassifyText(java.lang.String, int, boolean, de.ingrid.external.FullClassifyService.FilterType, java.util.Locale)
	 */
	@Override
	public FullClassifyResult autoClassifyText(String text,
			int analyzeMaxWords, boolean ignoreCase, FilterType filter,
			Locale language) {
		EdiLog.info("autoClassifyText start");
		EdiLog.debug("autoClassifyText text-->" + text + "analyzeMaxWords -->" + analyzeMaxWords + "locale ->" + language);
		// For example, with maxWords 1 and "the" and "of" as stopwords, "the soil of Europe"
		// becomes "soil " before classification.
		text = limitText(text,analyzeMaxWords, language);
		FullClassifyResult classResult = null;
		classResult = autoClassifyText(text, analyzeMaxWords, ignoreCase, filter, language, null);
		EdiLog.info("autoClassifyText end");
		EdiLog.debug("autoClassifyText result -->" + GEMETThesaurusUtil.toStringObjFormat(classResult, "JSON"));
		return classResult;
	}
	
	/**
	 * Using a filter, autoclassifies, text (it can be the html parsed version of the same URL).
	 * The returned FullClassifyResult contains only the required elements defined through the filter
	 * @param text
	 * @param analyzeMaxWords
	 * @param ignoreCase
	 * @param filter
	 * @param language
	 * @param indexDoc
	 * @return
	 */
	private FullClassifyResult autoClassifyText(String text,
			int analyzeMaxWords, boolean ignoreCase, FilterType filter,
			Locale language, IndexedDocument indexDoc) {
		FullClassifyResultImpl impl = new FullClassifyResultImpl();
		//create IndexedDocument and put the classification timestamp
		if(indexDoc == null){
			indexDoc = new IndexedDocumentImpl();
		}
		// The timestamp and locale are set even when the text is empty, so every result has a
		// dated document.
		indexDoc.setClassifyTimeStamp(new Date());
		indexDoc.setLang(language);
		// Empty or null text skips both services, and the result then carries no terms or
		// locations.
		if(text == null || text.equals("") ){
			//nothing to do
		}else{
			// Both services are static, so they are created on the first non-empty text and reused
			// by later calls from every instance.
			if(thesService == null){
				thesService = new ThesaurusServiceImpl();
			}
			if(gazService == null){
				gazService = new GazetteerServiceImpl();
			}

			
			// ONLY_TERMS fills only terms and ONLY_LOCATIONS fills only locations; any other
			// filter value leaves both unset.
			if(filter != null){
				if(filter == FilterType.ONLY_TERMS){
					impl.setTerms(Arrays.asList(thesService.getTermsFromText(text, analyzeMaxWords, ignoreCase, language)));
				}else if(filter == FilterType.ONLY_LOCATIONS){
					impl.setLocations(Arrays.asList(gazService.getLocationsFromText(text, analyzeMaxWords, ignoreCase, language)));
				}else if(filter == FilterType.ONLY_EVENTS){
					
				}
			}else{
				// A null filter means no restriction, so both terms and locations are looked up on
				// the same limited text.
				impl.setTerms(Arrays.asList(thesService.getTermsFromText(text, analyzeMaxWords, ignoreCase, language)));
				impl.setLocations(Arrays.asList(gazService.getLocationsFromText(text, analyzeMaxWords, ignoreCase, language)));
			}
		}
		//add the indexed document
		
		impl.setIndexedDocument(indexDoc);
				
		return impl;
	}
	
	private String readURL(URL urlToRead, int maxWords, boolean ignoreCase, Locale language){
		String urlContentLimited = "";
		try {
            //you employ the Source Util for get all html code
            Source sourceURL = new Source(urlToRead);
            //get only the Text (No HTML Tag)
            String urlContent = "";
            // Falls back to a TextExtractor built directly on the source when the source returns
            // none; both give text without HTML tags.
            if(sourceURL.getTextExtractor() != null){
            	urlContent = sourceURL.getTextExtractor().toString();
            }else{
            	TextExtractor txEx = new TextExtractor(sourceURL);
            	urlContent = txEx.toString();
            }
            urlContentLimited = limitText(urlContent, maxWords, language);
            
		} catch (Exception ex) {
			// Any failure while fetching or parsing is logged and swallowed, so the method returns
			// the empty string instead of throwing.
			EdiLog.error("readURL",ex);
		}
        
		return urlContentLimited;
	}
	
	private String limitText(String textToLimit, int maxWords, Locale language){

		StringBuffer sb = new StringBuffer();
		
		int addedWord = 0;
		
		Stopwords stopWords = StopwordsUtil.getStopWordsClass(language);
		if(textToLimit != null && !textToLimit.equals("")){
			// Splitting is on single spaces only, so a run of spaces yields empty tokens. These
			// are never stopwords, since blank lines are not loaded, and they count toward
			// maxWords.
			String[] allWords = textToLimit.split(" ");

			for(int i=0;i<allWords.length;i++){
				if(addedWord < maxWords){
					if(stopWords.isStopword(allWords[i]) == false){
						sb.append(allWords[i] + " ");
						addedWord ++;
					}
				}else{
					// Setting i past the end stops the loop as soon as maxWords kept words are
					// reached; with maxWords zero or less nothing is kept.
					i = allWords.length +1;
				}
			}
		
		}
		
		// Each kept word is followed by one space, so a non-empty result always ends with a space.
		return sb.toString();
	}

}
