/*
 * Holds stopwords loaded from a UTF-8 text file on the classpath and answers case-insensitive
 * membership checks. readStopWordFile fills the table that isStopword reads, so it must run first;
 * StopwordsUtil does this once per locale. translateEnglishtoAll, started from main, loads the
 * English list and translates each word into a fixed set of language codes with the Google
 * Translate client. It writes one stopwords file per code.
 */
package org.melvetor.eu.gssoil.semanticservice.stopwords;

import com.google.api.translate.Language;
import com.google.api.translate.Translate;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;

public class Stopwords implements Serializable {

	private static final long serialVersionUID = 7650516265784056105L;
	/**
	 * All the current stopwords read from the file
	 */
	private Hashtable m_Stopwords = null;
	
	
	/**
	 * Entries are stored lowercased, so lowercasing the argument makes the check case-insensitive.
	 */
	public boolean isStopword(String str){
		return m_Stopwords.containsKey(str.toLowerCase());
	}

	protected boolean readStopWordFile(String fileName){
		boolean read = false;
		try{
			String sw = null;
			m_Stopwords = new Hashtable();
			// Only the keys are used, so every entry shares this one placeholder value.
			Double dummy = new Double(0.0);
	
			// The bare name is looked up on the classpath first, then the same name under
			// data/stopwords/.
			URL fileStream = Stopwords.class.getClassLoader().getResource(fileName);
			if(fileStream == null){
				//try to read the file from an other location
				fileStream = Stopwords.class.getClassLoader().getResource("data/stopwords/" + fileName);
			}
			
			if(fileStream != null){
			
				InputStreamReader is = new InputStreamReader(fileStream.openStream(), "UTF-8");
				BufferedReader br = new BufferedReader(is);
				while((sw = br.readLine()) != null){
				  if(!sw.trim().equals("")){
					  // Lines are trimmed and lowercased, blank lines are skipped, and duplicate
					  // lines collapse into one key.
					  m_Stopwords.put(sw.trim().toLowerCase(), dummy);
				  }
				}
				br.close();
				// True only when a file was found and fully read; a missing file or read error
				// leaves it false with an empty table.
				read = true;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return read;
	}
	
	protected void translateEnglishtoAll(){
		
		
		// set the google referrer
		try {
			readStopWordFile("stopwords_en.txt");
			Translate.setHttpReferrer("http://localhost");
			String[] allLangs = {"ar", "bg", "cs", "da", "de", "el", "en", "en-US", "es", "et", "eu", "fi" , "fr" , "ga" , "hu" , "it" , "lt" , "lv" , "mt" , "nl" , "no" , "pl" , "pt" , "ro" , "ru" , "sk" , "sl" , "sv"};
			for(int i = 0; i< allLangs.length;i++){
				System.out.println("translating language--->" + allLangs[i]);
				Language langDestino = null;
				try{
					// A code the client does not recognise leaves langDestino null, and that
					// language is skipped.
					langDestino = Language.fromString(allLangs[i]);
				}catch(Exception ex){
					ex.printStackTrace();
				}
				if(langDestino != null){
					
					StringBuffer sb = new StringBuffer();
					
					// One failed translation aborts the whole loop for this language, so no file
					// is written for it.
					try{
					for (Iterator it= m_Stopwords.keySet().iterator(); it.hasNext();) {

						 String key = (String) it.next();
						 String translatedKey = new String(Translate.execute(key, Language.ENGLISH, langDestino).getBytes("UTF-8"), "UTF-8");
						if(translatedKey != null && !translatedKey.equals("")){
							sb.append(translatedKey.toString() + "\r\n");
						}

					}
				
					// The path is relative to the working directory, and an existing file of that
					// name is overwritten.
					BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream("data/stopwords_" + allLangs[i] + ".txt"));
					byte[] data = sb.toString().getBytes("UTF-8");
					os.write(data);
					os.close();
					System.out.println("stopwords_" + allLangs[i] + ".txt FILE SAVED!!!!!!!!!!!!!");
					}catch(Exception exc){
						 exc.printStackTrace();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		
	}
	
	public static void main(String[] args){
		Stopwords sw = new Stopwords();
		sw.translateEnglishtoAll();
	}
}
