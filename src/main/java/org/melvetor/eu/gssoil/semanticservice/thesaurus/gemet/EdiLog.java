package org.melvetor.eu.gssoil.semanticservice.thesaurus.gemet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * EdiLog is the logging manager based on Apache commons logging. It is basically a facade over the
 * Apache Commons Logging classes that eliminate the need to deal with the Apache Commons Logging
 * classes directly. 
 * 
 * <p/><br/>
 * Usage 
 * <p/><br/>
 * When using EdiLog the very first time, the developer must <CODE>configure</CODE>
 * the EdiLog by calling the <CODE>#configure(String)</CODE> method, in order to provide
 * the adequate EdiLog name. After that, the developer can log via the <CODE>static</CODE>
 * method info(String, Class).  
 * 
 *  <p/><br/>
 *  If the developer does not call <CODE>configure(String) </CODE> the EdiLog
 *  name by default is edilog. 
 *  
 * <p/><br/>EdiLog is a utility class and hence could not be instantiated.
 * 
 * @see org.apache.commons.logging.Log
 * @see org.apache.commons.logging.LogFactory
 */
public final class EdiLog {

	/**
	 * Set by the static initializer to the "edilog" log, so it is in place before the first
	 * logging call unless LogFactory fails there.
	 */
	private static Log LOG = null;
	/**
	 * Tracks only explicit configure calls. The default set up by the static initializer leaves it
	 * false, so the first configure call still replaces the default log.
	 */
	private static boolean ms_bIsExplicitelyConfigured = false;
	static {
		try {
			// Null selects the default log name "edilog".
			configureAux(null);
		} catch (Exception e) {
			// A failure here is printed to standard error rather than rethrown, so loading the
			// class does not fail; LOG then stays null.
			e.printStackTrace();
		}

	}

	/**
	 * EdiLog is a utility class and hence could not be instantiated. 
	 */
	private EdiLog() {
	}

	/**
	 * Configures the EdiLog with the provided EdiLog name. 
	 * The provided name serves to initialize EdiLog. Only the first call has an effect.
	 * 
	 * <p/>
	 * Example: 
	 * <CODE> EdiLog.configure("edi-log"); </CODE>
	 * 
	 * @param sLogName the provide EdiLog name. 
	 * 
	 * @throws Exception if there is some problem with the logging configuration.  
	 */
	public static void configure(String sLogName) throws Exception {
		// Only the first explicit call takes effect; later calls, even with a different name, are
		// ignored without notice. A first call with a null or blank name also counts and fixes the
		// default "edilog".
		if (ms_bIsExplicitelyConfigured == false) {
			configureAux(sLogName);
			// Set only after configureAux returns, so a call that throws leaves the flag false and
			// a later call can try again.
			ms_bIsExplicitelyConfigured = true;
		}
	}

	/**
	 * Configures the EdiLog with the provided name. 
	 * 
	 * @param sLogName the provide EdiLog name. 
	 *
	 * @throws Exception if there is some problem with the logging configuration.  
	 */
	private static void configureAux(String sLogName) throws Exception {
		// A blank name such as "   " is treated like null and falls back to "edilog".
		if ((sLogName == null) || (sLogName.trim().length() == 0)) {
			// Set default edi log name 
			 LOG = LogFactory.getLog("edilog");
		} else {
			// Set edi log name as defined in parameters
			 LOG = LogFactory.getLog(sLogName);
		}

		
	}

	/**
	 * @return The log
	 */
	public static Log getLog() {
		return LOG;
	}

	/**
	 * If the logging level is set to debug and above, log the given message. 
	 * 
	 * @param message  The message
	 */
	public static void debug(Object message) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(message);
		}
	}

	/**
	 * If the logging level is set to debug and above, log the given message with the given class. 
	 * The log message will contain the fully name class. 
	 * 
	 * @param message  The message
	 * @param p_class The class.
	 */
	public static void debug(Object message, Class p_class) {
		// The class prefix is built only when the level is enabled, so a disabled level costs no
		// string building. p_class must be non-null once the level is enabled. Example: message
		// "done" with p_class java.util.List logs " [java.util.List] done".
		if (LOG.isDebugEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.debug(message);
		}
	}

	/**
	 * If the logging level is set to debug and above, log the given message
	 * and the associated <tt>java.lang.Throwable</tt> object.  
	 * 
	 * @param message  The message.
	 * @param throwable The <CODE>java.lang.Throwable</CODE>  to be logged
	 */
	public static void debug(Object message, Throwable throwable) {
		if (LOG.isDebugEnabled()) {
			LOG.debug(message, throwable);
		}
	}

	/**
	 * If the logging level is set to debug and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and the associated
	 * <tt>java.lang.Throwable</tt> object with the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 */
	public static void debug(Object message, Throwable throwable, Class p_class) {
		if (LOG.isDebugEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.debug(message, throwable);
		}
	}

	/**
	 * If the logging level is set to debug and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToPrint</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 * @param p_objsToPrint The objects to be logged.
	 */
	public static void debug(Object message, Class p_class, Object... p_objsToPrint) {
		// A call with only a message and a class resolves to the two-argument overload, not this
		// one. A single Object[] passed as the last argument is spread into the objects to print.
		// With no objects, only the prefixed message is logged, without the banners.
		if (LOG.isDebugEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToPrint != null) && (p_objsToPrint.length != 0)) {
				sb.append(getLineSeparator());
				sb.append("<<<<<<<<<<<<<<<<< VARIABLES CONTENT >>>>>>>>>>>>>>>>>>");
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToPrint));
				sb.append(getLineSeparator());
				sb.append(" >>>>>>>>>>>>>>>>>> END VARIABLES CONTENT <<<<<<<<<<<<<<<<<");
			}
			LOG.debug(sb.toString());
		}
	}

	/**
	 * Read on every call, so a change to the line.separator property shows in later output.
	 */
	public final static String getLineSeparator()
	{
		return System.getProperty("line.separator");
	}
	
	
	/**
	 * If the logging level is set to debug and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToDebug</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 * @param p_objsToDebug The objects to be logged.
	 */
	public static void debug(Object message, Throwable throwable, Class p_class, Object... p_objsToDebug) {
		// Unlike the overload without a throwable, the dump here is not framed by the VARIABLES
		// CONTENT banners.
		if (LOG.isDebugEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToDebug != null) && (p_objsToDebug.length != 0)) {
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToDebug));
			}

			LOG.debug(sb.toString(), throwable);
		}
	}

	/**
	 * If the logging level is set to error and above, log the given <CODE>message</CODE>.
	 * 
	 * @param message The message.
	 */
	public static void error(Object message) {
		if (LOG.isErrorEnabled()) {
			LOG.error(message);
		}
	}

	/**
	 * If the logging level is set to error and above, log the given <CODE>message</CODE>
	 * with <CODE>p_class</CODE> fully name class. 
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 */
	public static void error(Object message, Class p_class) {
		if (LOG.isErrorEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.error(message);
		}
	}

	/**
	 * If the logging level is set to error and above, log the given message
	 * and the associated <tt>java.lang.Throwable</tt> object.  
	 * 
	 * @param message  The message.
	 * @param throwable The <CODE>java.lang.Throwable</CODE>  to be logged
	 */
	public static void error(Object message, Throwable throwable) {
		if (LOG.isErrorEnabled()) {
			LOG.error(message, throwable);
		}
	}

	/**
	 * If the logging level is set to error and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and the associated
	 * <tt>java.lang.Throwable</tt> object with the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 */
	public static void error(Object message, Throwable throwable, Class p_class) {
		if (LOG.isErrorEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.error(message, throwable);
		}
	}

	/**
	 * If the logging level is set to error and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToPrint</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 * @param p_objsToPrint The objects to be logged.
	 */
	public static void error(Object message, Class p_class, Object... p_objsToPrint) {
		if (LOG.isErrorEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToPrint != null) && (p_objsToPrint.length != 0)) {
				sb.append(getLineSeparator());
				sb.append("<<<<<<<<<<<<<<<<< VARIABLES CONTENT >>>>>>>>>>>>>>>>>>");
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToPrint));
				sb.append(getLineSeparator());
				sb.append(" >>>>>>>>>>>>>>>>>> END VARIABLES CONTENT <<<<<<<<<<<<<<<<<");
			}
			LOG.error(sb.toString());
		}
	}

	/**
	 * If the logging level is set to error and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToDebug</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 * @param p_objsToDebug The objects to be logged.
	 */
	public static void error(Object message, Throwable throwable, Class p_class, Object... p_objsToDebug) {
		if (LOG.isErrorEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToDebug != null) && (p_objsToDebug.length != 0)) {
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToDebug));
			}

			LOG.error(sb.toString(), throwable);
		}
	}

	/**
	 * If the logging level is set to fatal and above, log the given message.
	 * 
	 * @param message The message.
	 */
	public static void fatal(Object message) {
		if (LOG.isFatalEnabled()) {
			LOG.fatal(message);
		}
	}

	/**
	 * If the logging level is set to fatal and above, log the given message
	 * with fully name class of the calling class.
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 */
	public static void fatal(Object message, Class p_class) {
		if (LOG.isFatalEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.fatal(message);
		}
	}

	/**
	 * If the logging level is set to fatal and above, log the given message
	 * and the associated <tt>java.lang.Throwable</tt> object.  
	 * 
	 * @param message  The message.
	 * @param throwable The <CODE>java.lang.Throwable</CODE>  to be logged
	 */
	public static void fatal(Object message, Throwable throwable) {
		if (LOG.isFatalEnabled()) {
			LOG.fatal(message, throwable);
		}
	}

	/**
	 * If the logging level is set to fatal and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and the associated
	 * <tt>java.lang.Throwable</tt> object with the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 */
	public static void fatal(Object message, Throwable throwable, Class p_class) {
		if (LOG.isFatalEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.fatal(message, throwable);
		}
	}

	/**
	 * If the logging level is set to fatal and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToPrint</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 * @param p_objsToPrint The objects to be logged.
	 */
	public static void fatal(Object message, Class p_class, Object... p_objsToPrint) {
		if (LOG.isFatalEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToPrint != null) && (p_objsToPrint.length != 0)) {
				sb.append(getLineSeparator());
				sb.append("<<<<<<<<<<<<<<<<< VARIABLES CONTENT >>>>>>>>>>>>>>>>>>");
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToPrint));
				sb.append(getLineSeparator());
				sb.append(" >>>>>>>>>>>>>>>>>> END VARIABLES CONTENT <<<<<<<<<<<<<<<<<");
			}
			LOG.fatal(sb.toString());
		}
	}

	/**
	 * If the logging level is set to fatal and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToDebug</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 * @param p_objsToDebug The objects to be logged.
	 */
	public static void fatal(Object message, Throwable throwable, Class p_class, Object... p_objsToDebug) {
		if (LOG.isFatalEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToDebug != null) && (p_objsToDebug.length != 0)) {
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToDebug));
			}

			LOG.fatal(sb.toString(), throwable);
		}
	}

	/**
	 * If the logging level is set to info and above, log the given message.
	 * The information must be a general information. 
	 * 
	 * @param message The message.
	 */
	public static void info(Object message) {
		if (LOG.isInfoEnabled()) {
			LOG.info(message);
		}
	}

	/**
	 * If the logging level is set to info and above, log the given message
	 * with fully name class of the calling class.
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 */
	public static void info(Object message, Class p_class) {
		if (LOG.isInfoEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.info(message);
		}
	}

	/**
	 * If the logging level is set to info and above, log the given message
	 * and the associated <tt>java.lang.Throwable</tt> object.  
	 * 
	 * @param message  The message.
	 * @param throwable The <CODE>java.lang.Throwable</CODE>  to be logged
	 */
	public static void info(Object message, Throwable throwable) {
		if (LOG.isInfoEnabled()) {
			LOG.info(message, throwable);
		}
	}

	/**
	 * If the logging level is set to info and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and the associated
	 * <tt>java.lang.Throwable</tt> object with the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 */
	public static void info(Object message, Throwable throwable, Class p_class) {
		if (LOG.isInfoEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.info(message, throwable);
		}
	}

	/**
	 * If the logging level is set to trace and above, log the given message.
	 * 
	 * @param message The message.
	 */
	public static void trace(Object message) {
		if (LOG.isTraceEnabled()) {
			LOG.trace(message);
		}
	}

	/**
	 * If the logging level is set to trace and above, log the given message
	 * with the fully name class of the calling class.
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 */
	public static void trace(Object message, Class p_class) {
		if (LOG.isTraceEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.trace(message);
		}
	}

	/**
	 * If the logging level is set to trace and above, log the given message
	 * and the associated <tt>java.lang.Throwable</tt> object.  
	 * 
	 * @param message  The message.
	 * @param throwable The <CODE>java.lang.Throwable</CODE>  to be logged
	 */
	public static void trace(Object message, Throwable throwable) {
		if (LOG.isTraceEnabled()) {
			LOG.trace(message, throwable);
		}
	}

	/**
	 * If the logging level is set to trace and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and the associated
	 * <tt>java.lang.Throwable</tt> object with the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 */
	public static void trace(Object message, Throwable throwable, Class p_class) {
		if (LOG.isTraceEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.trace(message, throwable);
		}
	}

	/**
	 * If the logging level is set to trace and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToPrint</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 * @param p_objsToPrint The objects to be logged.
	 */
	public static void trace(Object message, Class p_class, Object... p_objsToPrint) {
		if (LOG.isTraceEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToPrint != null) && (p_objsToPrint.length != 0)) {
				sb.append(getLineSeparator());
				sb.append("<<<<<<<<<<<<<<<<< VARIABLES CONTENT >>>>>>>>>>>>>>>>>>");
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToPrint));
				sb.append(getLineSeparator());
				sb.append(" >>>>>>>>>>>>>>>>>> END VARIABLES CONTENT <<<<<<<<<<<<<<<<<");
			}
			LOG.trace(sb.toString());
		}
	}

	/**
	 * If the logging level is set to trace and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToDebug</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 * @param p_objsToDebug The objects to be logged.
	 */
	public static void trace(Object message, Throwable throwable, Class p_class, Object... p_objsToDebug) {
		if (LOG.isTraceEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToDebug != null) && (p_objsToDebug.length != 0)) {
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToDebug));
			}

			LOG.trace(sb.toString(), throwable);
		}
	}

	/**
	 * If the logging level is set to warn and above, log the given message.
	 * 
	 * @param message The message.
	 */
	public static void warn(Object message) {
		if (LOG.isWarnEnabled()) {
			LOG.warn(message);
		}
	}

	/**
	 * If the logging level is set to warn and above, log the given message
	 * with fully name class of the calling class.
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 */
	public static void warn(Object message, Class p_class) {
		if (LOG.isWarnEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.warn(message);
		}
	}

	/**
	 * If the logging level is set to warn and above, log the given message
	 * and the associated <tt>java.lang.Throwable</tt> object.  
	 * 
	 * @param message  The message.
	 * @param throwable The <CODE>java.lang.Throwable</CODE>  to be logged
	 */
	public static void warn(Object message, Throwable throwable) {
		if (LOG.isWarnEnabled()) {
			LOG.warn(message, throwable);
		}
	}

	/**
	 * If the logging level is set to warn and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and the associated
	 * <tt>java.lang.Throwable</tt> object with the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 */
	public static void warn(Object message, Throwable throwable, Class p_class) {
		if (LOG.isWarnEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			LOG.warn(message, throwable);
		}
	}

	/**
	 * If the logging level is set to warn and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToPrint</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param p_class  The calling class.
	 * @param p_objsToPrint The objects to be logged.
	 */
	public static void warn(Object message, Class p_class, Object... p_objsToPrint) {
		if (LOG.isWarnEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToPrint != null) && (p_objsToPrint.length != 0)) {
				sb.append(getLineSeparator());
				sb.append("<<<<<<<<<<<<<<<<< VARIABLES CONTENT >>>>>>>>>>>>>>>>>>");
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToPrint));
				sb.append(getLineSeparator());
				sb.append(" >>>>>>>>>>>>>>>>>> END VARIABLES CONTENT <<<<<<<<<<<<<<<<<");
			}
			LOG.warn(sb.toString());
		}
	}

	/**
	 * If the logging level is set to warn and above and <CODE>p_class</CODE>
	 * is the calling class, log the given message and <CODE>p_objsToDebug</CODE> objects with
	 * the class name. 
	 * 
	 * @param message The message.
	 * @param throwable The throwable to be logged.
	 * @param p_class  The calling class.
	 * @param p_objsToDebug The objects to be logged.
	 */
	public static void warn(Object message, Throwable throwable, Class p_class, Object... p_objsToDebug) {
		if (LOG.isWarnEnabled()) {
			message = new StringBuilder(" [").append(p_class.getName()).append("] ").append(message).toString();
			final StringBuilder sb = new StringBuilder(message.toString());
			if ((p_objsToDebug != null) && (p_objsToDebug.length != 0)) {
				sb.append(getLineSeparator());
				sb.append(showAsString(p_objsToDebug));
			}

			LOG.warn(sb.toString(), throwable);
		}
	}

	// SERVICES USED IN DEBUG TO PRODUCE THE STRING VERSION OF THE OBJECTS TO DEBUG.
	
	/**
	 * A convenience method to return an array as a single-line
	 * string, as produced by <CODE>java.util.Arrays#toString</CODE>.
	 * 
	 * @param p_array  the array whose value you want to output
	 * @return  a String representation of the array
	 */
	public static String arrayToString(Object[] p_array) {
		// Arrays.toString prints "null" for a null array and "[]" for an empty one. Example: an
		// int[] holding 1 and 2 prints "[1, 2]".
		return Arrays.toString(p_array);
	}

	/** See arrayToString(Object[]) */
	public static String arrayToString(int[] p_array) {
		return Arrays.toString(p_array);
	}
	
	/** See arrayToString(Object[]) */
	public static String arrayToString(short[] p_array) {
		return Arrays.toString(p_array);
	}
	
	/** See arrayToString(Object[]) */
	public static String arrayToString(long[] p_array) {
		return Arrays.toString(p_array);
	}
	
	/** See arrayToString(Object[]) */
	public static String arrayToString(byte[] p_array) {
		return Arrays.toString(p_array);
	}
	
	/** See arrayToString(Object[]) */
	public static String arrayToString(boolean[] p_array) {
		return Arrays.toString(p_array);
	}
	
	/** See arrayToString(Object[]) */
	public static String arrayToString(char[] p_array) {
		return Arrays.toString(p_array);
	}
	
	/** See arrayToString(Object[]) */
	public static String arrayToString(float[] p_array) {
		return Arrays.toString(p_array);
	}
	
	/** See arrayToString(Object[])  */
	public static String arrayToString(double[] p_array) {

		return Arrays.toString(p_array);
	}
	
	public static String showAsString(Object[] p_array)
	{
		final StringBuilder sb = new StringBuilder();
		// A null array, such as an unset array field, gives "null", as in arrayToString. Each
		// element starts on a new line with its index header, for example element 2 gets
		// "<--------ARRAY OBJECT [2]-------->".
		if (p_array == null)
		{
			return "null";
		}
		for(int i = 0; i < p_array.length; i = i + 1)
		{
			sb.append(getLineSeparator());
			sb.append("<--------ARRAY OBJECT [");
			sb.append(i);
			sb.append("]-------->");
			
			// Every element must be non-null, since getClass() is called on it. The equals tests
			// are exact class matches; String and the wrapper classes are final, so no subclass
			// can fall outside them.
			Class p_f = p_array[i].getClass();
			if (p_f.equals(String.class) ||
				p_f.equals(Integer.class) ||
				p_f.equals(Short.class) ||
				p_f.equals(Long.class) ||
				p_f.equals(Boolean.class) ||
				p_f.equals(Double.class) ||
				p_f.equals(Float.class) ||
				p_f.equals(Character.class) ||
				p_f.equals(Byte.class)
				)
			{
				sb.append("TYPE: ");
				sb.append(p_f.getCanonicalName());
				sb.append(" VALUE: ");
				sb.append(p_array[i]);
			}
			else
			{
				if (p_f.isArray() == true)
				{
					// Primitive arrays cannot be cast to Object[], so each of the eight primitive
					// array types gets its own typed arrayToString call.
					if (p_f.equals(boolean[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((boolean[])p_array[i]));
					}
					else if (p_f.equals(byte[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((byte[])p_array[i]));
					}
					else if (p_f.equals(int[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((int[])p_array[i]));
					}				
					else if (p_f.equals(short[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((short[])p_array[i]));
					}
					else if (p_f.equals(long[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((long[])p_array[i]));
					}
					else if (p_f.equals(char[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((char[])p_array[i]));
					}
					else if (p_f.equals(float[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((float[])p_array[i]));
					}
					else if (p_f.equals(double[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((double[])p_array[i]));
					}
					else if(p_f.equals(Boolean[].class))
					{
						// Wrapper and String arrays are printed flat with Arrays.toString, one
						// toString() per element, instead of the recursive dump used for other
						// reference arrays.
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if(p_f.equals(Byte[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if(p_f.equals(Integer[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if(p_f.equals(Short[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if(p_f.equals(Long[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if(p_f.equals(Character[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if(p_f.equals(Float[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if(p_f.equals(Double[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else if (p_f.equals(String[].class))
					{
						sb.append("TYPE: ");
						sb.append(p_f.getCanonicalName());
						sb.append(" VALUE: ");
						sb.append(arrayToString((Object[])p_array[i]));
					}
					else
					{
						// All eight primitive array types are matched above, so any array reaching
						// here is an array of references and the cast to Object[] holds. Its
						// elements are described one by one through showAsString, which recurses
						// into nested arrays.
						sb.append(getLineSeparator());
						sb.append("$$$$$$$$$$$$$$$$$$$$$$$$$$$$$COMPLEX TYPE ARRAY:[");
						sb.append(getLineSeparator());
						sb.append(showAsString((Object[])p_array[i]));
						sb.append("]:END COMPLEX TYPE ARRAY$$$$$$$$$$$$$$$$$$$$$$$$$$$$$");
					}
				}
				else
				{
					sb.append(getLineSeparator());
					sb.append(" COMPLEX TYPE:{");
					sb.append(getLineSeparator());
					sb.append(objectToString(p_array[i]));
					sb.append(getLineSeparator());
					sb.append(getLineSeparator());
					sb.append("}:END COMPLEX TYPE");
				}
			}
			sb.append(getLineSeparator());
		}
		return sb.toString();
	}
	
	/**
	 * Give the description in the object type using the fields names and values.
	 * Non-public fields are read through the public bean method that starts with 
	 * 'get' (or 'is' for boolean fields) in order to get the value. 
	 * 
	 * @param p_obj The object to print.
	 * @return A string from the object attributs. 
	 */
	public static String objectToString(Object p_obj)
	{
		// p_obj must be non-null. Its runtime class decides which fields, superclass and
		// interfaces are listed.
		return objectToString(p_obj.getClass(), p_obj);
	}
	
	/**
	 * Describes the declared fields of the class, of its direct super class and of its interfaces.
	 * 
	 * @param p_c The class whose fields are described.
	 * @param p_obj The object that wants to be printed. 
	 * @return The 'p_obj' contained in a 'String'.
	 */
	private static String objectToString(Class p_c, Object p_obj)
	{
		final StringBuilder sb = new StringBuilder();
		
		sb.append("CLASS NAME: ");
		sb.append(p_c.getName()); // it gets also the inner complex types.
		sb.append(getLineSeparator());
		
		sb.append("FIELDS: {");
		sb.append(getLineSeparator());
		// Now we will get all the declared fields (private or public).
		Field[] p_fields = p_c.getDeclaredFields();
		// getDeclaredFields includes private and static fields but no inherited ones. Static
		// fields are printed alongside the instance fields.
		for(int i = 0; i < p_fields.length; i = i + 1)
		{
			sb.append(objectToString(p_fields[i], p_obj));
			sb.append(getLineSeparator());
		}
		
		// Only the direct superclass is described; fields of further ancestors are not listed. Its
		// fields are read from the same p_obj as the fields of p_c. Interfaces and Object have no
		// superclass; Object, which declares no fields, is described in its place.
		final Class clSuper = p_c.getSuperclass() != null ? p_c.getSuperclass() : Object.class;
		sb.append("SUPER CLASS: '");
		sb.append(clSuper.getName());
		sb.append("' **{");
		sb.append(getLineSeparator());
		// Now we will get all the declared fields (private or public).
		Field[] p_fieldsSuper = clSuper.getDeclaredFields();
		for(int i = 0; i < p_fieldsSuper.length; i = i + 1)
		{
			sb.append(objectToString(p_fieldsSuper[i], p_obj));
			sb.append(getLineSeparator());
		}

		sb.append("}**;");
		sb.append(getLineSeparator());
		
		sb.append("INTERFACES: -[");
		sb.append(getLineSeparator());
		// getInterfaces returns only the interfaces declared directly on p_c, not those of its
		// superclass. Interface fields are implicitly public and static, so getValue reads them
		// directly without a getter.
		final Class[] clInters = p_c.getInterfaces();
		for(int i = 0; i < clInters.length; i = i + 1)
		{
			sb.append("$$$INTERFACE: '");
			sb.append(clInters[i].getName());
			sb.append("' {");
			sb.append(getLineSeparator());

			final Field[] interfields = clInters[i].getDeclaredFields();
			for(int j = 0; j < interfields.length; j = j + 1)
			{
				sb.append(objectToString(interfields[j], p_obj));
				sb.append(getLineSeparator());
			}
		}
		sb.append("]-;");
		sb.append(getLineSeparator());

		sb.append("};");
		
		return sb.toString();
	}
	
	private static String objectToString(Field p_f, Object p_obj)
	{
		final StringBuilder sb = new StringBuilder();
		
		sb.append("FIELD: ");
		
		sb.append(Modifier.toString(p_f.getModifiers()));
		sb.append(" '");
		sb.append(p_f.getType().getCanonicalName());
		sb.append("' ");
		sb.append(p_f.getName());

		// Primitive types, String, the wrapper classes, enums and fields of their own declaring
		// class print inline as " = (value)", so that the description of a type does not recurse
		// into itself. Every other type is either an array or a nested object that is described
		// recursively.
		if (!p_f.getType().isPrimitive() &&
			!p_f.getType().isEnum() &&
			!p_f.getType().equals(p_f.getDeclaringClass()) &&
			!p_f.getType().equals(String.class) &&
			!p_f.getType().equals(Integer.class) &&
			!p_f.getType().equals(Short.class) &&
			!p_f.getType().equals(Long.class) &&
			!p_f.getType().equals(Boolean.class) &&
			!p_f.getType().equals(Double.class) &&
			!p_f.getType().equals(Float.class) &&
			!p_f.getType().equals(Character.class) && 
			!p_f.getType().equals(Byte.class))
		{
			// Array fields mirror the element handling in showAsString: typed calls for primitive
			// arrays, a flat Arrays.toString for wrapper and String arrays, recursion for the
			// rest.
			if (p_f.getType().isArray() == true)
			{
				if(p_f.getType().equals(boolean[].class))
				{
					sb.append(" = ");
					// getValue returns null when the field cannot be read; Arrays.toString then
					// prints "null".
					sb.append(arrayToString((boolean[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(byte[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((byte[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(int[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((int[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(short[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((short[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(long[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((long[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(char[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((char[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(float[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((float[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(double[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((double[])getValue(p_f, p_obj)));
				}
				else if (p_f.getType().equals(Boolean[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(Byte[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(Integer[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(Short[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(Long[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(Character[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(Float[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if(p_f.getType().equals(Double[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else if (p_f.getType().equals(String[].class))
				{
					sb.append(" = ");
					sb.append(arrayToString((Object[])getValue(p_f, p_obj)));
				}
				else
				{
					sb.append(getLineSeparator());
					sb.append(" COMPLEX TYPE ARRAY:[");
					sb.append(getLineSeparator());
					sb.append(showAsString((Object[])getValue(p_f, p_obj)));
					sb.append("]:END COMPLEX TYPE ARRAY");
				}
			}
			else
			{
				sb.append(getLineSeparator());
				sb.append(" COMPLEX TYPE:{");
				sb.append(getLineSeparator());
				// The recursion describes the declared type of the field, not the runtime class of
				// its value, so fields that exist only on a subclass of the value are not listed.
				// Getter lookups inside still use the runtime class of the value.
				sb.append(objectToString(p_f.getType(), getValue(p_f, p_obj)));
				sb.append(getLineSeparator());
				sb.append("}:END COMPLEX TYPE");
			}
		}
		else
		{
			sb.append(" = (");
			sb.append(getValue(p_f, p_obj));
			sb.append(")");
		}
		
		sb.append(";");
		
		return sb.toString();
	}

	private static Object getValue(final Field p_f, final Object p_obj)
	{
		// Public fields are read directly; the others through their public Java Bean getter ('get' or 'is').
		String sMethodNameBase = "get";
		// Only primitive boolean fields use the "is" prefix. A Boolean wrapper field is still
		// looked up as getX. Example: a private boolean field "active" is read through isActive(),
		// a private Boolean field "active" through getActive().
		if (p_f.getType().equals(Boolean.TYPE) == true)
		{
			sMethodNameBase = "is";
		}
			
		final Field oField = p_f;
		Object objRes = null;
		try
		{
			// Public fields, static ones included, are read directly with Field.get. For a static
			// field the p_obj argument is ignored.
			if ((p_f.getModifiers() & Modifier.PUBLIC) == Modifier.PUBLIC)
			{
				objRes = oField.get(p_obj);
			}
			else
			{
				// Only non-public fields reach this branch. getMethod finds public methods only,
				// inherited ones included, so the getter may be declared anywhere above the
				// runtime class of p_obj. The null argument is treated as an empty parameter list,
				// so only a no-argument getter matches. A missing getter throws
				// NoSuchMethodException, which the catch below turns into a warning and a null
				// result.
				final Method m = p_obj.getClass().getMethod(sMethodNameBase + upcaseFirstChar(oField.getName()), null); // TO BE SURE THAT IT IS A GET.
				if ((m.getModifiers() & Modifier.PUBLIC) == Modifier.PUBLIC)
				{
					objRes = m.invoke(p_obj, null);
				}
			}
		}
		catch(Exception e)
		{
			// This uses the three-argument warn overload, which takes no objects to dump.
			// Reporting a failed read therefore never calls back into showAsString or
			// objectToString. The value stays null and the dump goes on with the next field.
			warn("UNABLE TO GET THE " + p_f.getName() + " value from " + (p_obj == null ? p_f.getDeclaringClass() : p_obj.getClass()).getCanonicalName() + " (probably because is missing the Bean method - " + sMethodNameBase + upcaseFirstChar(p_f.getName()) + ")", e, EdiLog.class);
		}
			
		// Null when the field could not be read or holds null. The inline and typed array branches
		// print it as the text "null".
		return objRes;
	}
	
	/**
	 * The first char is put in upper case. 
	 * @param text The text to convert. 
	 * @return Ex. militaryService is converted to MilitaryService.
	 */
	public static String upcaseFirstChar(final String text)
	{
		String sRes;
		// text must be null or non-empty, since charAt(0) on an empty string throws
		// StringIndexOutOfBoundsException. Text that already starts with an upper-case letter is
		// returned unchanged.
		if ((text == null) || (Character.isUpperCase(text.charAt(0))))
		{
			sRes = text;
		}
		else
		{
			sRes = String.valueOf(Character.toUpperCase(text.charAt(0))) + text.substring(1);
		}
		return sRes;
	}
}
