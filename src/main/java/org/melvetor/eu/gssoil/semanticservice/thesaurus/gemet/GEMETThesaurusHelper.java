/*
 * Reads the connection mode, the default language and a UTF conversion flag from the classpath
 * resource conf/ThesaurusConfig.properties into public static fields, then builds local or remote
 * thesaurus implementations from the mode. The static initializer runs init once when the class
 * loads. The no-argument getters call init again, which returns at once after a successful load,
 * while init(true) forces a reread. If the resource is missing, the defaults stay and every getter
 * retries the lookup.
 */
package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.local.GEMETObjectThesaurusLocal;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.local.GEMETWebThesaurusLocal;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.remote.GEMETObjectThesaurusRemote;
import org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet.remote.GEMETWebThesaurusRemote;

public class GEMETThesaurusHelper {
	
	/**
	 * Set only after the resource was found and read; it stays false when the resource is absent
	 * or loading throws.
	 */
	private static boolean runned=false;


	/**Implementações dos Thesauros*/
	public static final String LOCAL="local";
	public static final String REMOTE="remote";
	/**Ocorre processamento local ou acessa outro servidor local*/
	public static String CONNECTION_MODE=REMOTE;
	public static String DEFAULT_LANG="en";
	public static boolean USE_UTFCONVERSION = true;
	
	private GEMETThesaurusHelper(){
		init();
	}

	static{
		init();
	}
	
	public static void init(){
		init(false);
	}
	
	/**
	 * Passing true rereads the file even after an earlier successful load.
	 */
	public static void init(boolean run){
		if (runned && !run)
			return;

		try {
			URL path = GEMETThesaurusHelper.class
			.getClassLoader()
			.getResource("conf/ThesaurusConfig.properties");
			if (path != null) {
				Properties prop = new Properties();
				try (InputStream in = path.openStream()) {
					prop.load(in);
				}
				String connMod = prop.getProperty("connMod");
				// An empty or missing value leaves the current mode unchanged.
				if (connMod != null && !connMod.equals("")){
					/**descobrir para o modo local, remoto*/
					CONNECTION_MODE=connMod;
				}
				String lang = prop.getProperty("lang");
				if (lang != null && !lang.equals("")){
					DEFAULT_LANG = lang;
				}
				try{
					String value = prop.getProperty("utfConv");
					if (value != null && !value.equals("")){
						// parseBoolean gives true only for "true" in any case, so a value such as
						// "yes" sets false.
						USE_UTFCONVERSION = Boolean.parseBoolean(value);
					}
				}
				catch(Exception e){
					EdiLog.error("init ", e);
				}
				runned=true;
			}
		} catch (Exception e) {// Em ocorrendo algum erro, apenas ignora-se!
			EdiLog.error("init ", e);
		}
	}

	public static IGEMETObjectThesaurus getGemetObjThesaurus() {
		/**
		 * Ler CONNECTION_MODE do arquivo properties
		 */
		init();
		return getGemetObjThesaurus(CONNECTION_MODE);
	}
	
	public static IGEMETWebThesaurus getGemetWebThesaurus(){
		/**
		 * Ler CONNECTION_MODE do arquivo properties
		 */
		init();
		return getGemetWebThesaurus(CONNECTION_MODE);
	}
	

	public static IGEMETObjectThesaurus getGemetObjThesaurus(String _mode) {
		// A null mode falls through to the remote implementation.
		if (_mode != null && _mode.equalsIgnoreCase(LOCAL)) {
			return new GEMETObjectThesaurusLocal();

		}
		return new GEMETObjectThesaurusRemote();
	}
	
	public static IGEMETWebThesaurus getGemetWebThesaurus(String _mode) {
		if (_mode != null && _mode.equalsIgnoreCase(LOCAL)) {
			return new GEMETWebThesaurusLocal();

		}
		return new GEMETWebThesaurusRemote();
	}

}
