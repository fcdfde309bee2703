/*
 * Turns the XML text of a WFS reply into an EMF Resource by using that text as the resource URI. A
 * custom URIConverter hands the URI's own text back as the input stream, and the WFS resource
 * factory parses it with the WFS and EGN packages registered under their namespace URIs. After
 * loading, the model is saved again as UTF-8 XML into a string and printed to standard output. Any
 * exception while binding is caught, logged only when info logging is on, and turned into a null
 * result. A private variant reads the text from a file and installs an inline converter instead.
 */
package org.melvetor.eu.gssoil.semanticservice;

import eu.eurogeonames.egn.EgnPackage;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Map;

import net.opengis.wfs.WfsPackage;
import net.opengis.wfs.util.WfsResourceFactoryImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ContentHandler;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.URIHandler;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.xml.sax.SAXParseException;

public class EgnResponseBinder {

	/**
	 * Static and shared by every instance; messages go out only when info level is enabled.
	 */
	private static Log logger = LogFactory.getLog(EgnResponseBinder.class);
	
	public EgnResponseBinder() {
		super();
	}
	
	// -------------------- Binds the Response with the EGN and WFS Model -------------------- 
	public Resource bindWFSAndEGN(String response) throws SAXParseException {	
		Resource resource=null;
		try{
			
			// The whole reply text goes into this log line, so a large reply gives an equally
			// large log entry.
			if (logger.isInfoEnabled()){
				logger.info("#bindWFSAndEGN(" + response + ")");
			}						
			
			// The response text itself is used as the URI; URIConverterImpl turns it back into the input stream
			URI uriRes = URI.createURI(response);							
	
			// ------- Register Plugins -------
			ResourceSet resourceSetWFSFeatureCollection = new ResourceSetImpl();
			// Register the appropriate resource factory to handle all file extensions.
			resourceSetWFSFeatureCollection.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new WfsResourceFactoryImpl());
			// Register the package
			resourceSetWFSFeatureCollection.getPackageRegistry().put("http://www.opengis.net/wfs", WfsPackage.eINSTANCE);
			resourceSetWFSFeatureCollection.getPackageRegistry().put("http://www.eurogeonames.eu/egn", EgnPackage.eINSTANCE);
			// The converter must be set before getResource, because loading asks the resource
			// set's converter for the input stream of the URI, and this one returns the reply text
			// itself.
			resourceSetWFSFeatureCollection.setURIConverter(new URIConverterImpl());
			
			// -------
			resource = resourceSetWFSFeatureCollection.getResource(uriRes, true);
		
			// Saves the loaded model back to XML only so it can be printed. An IOException here is
			// printed, and the loaded resource is still returned.
			StringWriter sw = new StringWriter();
		    URIConverter.WriteableOutputStream uws = new URIConverter.WriteableOutputStream(sw, "UTF-8");
			try {
				resource.save(uws, null);
			} catch (IOException e) {
				e.printStackTrace();
			}
			String resourceString = sw.toString();
			System.out.println(resourceString);
			
			if (logger.isInfoEnabled()){
				logger.info("#bindWFSAndEGN(" + response + "):"+resource);
			}		
			
			return resource;
		}
		catch (Exception e) {
			if (logger.isInfoEnabled()){
				logger.info("#Error:"+e);
			}
			return null;
		}
	}
	
	// -------------------- Bind the EGN from File --------------------   
	private void bindWFSAndEGNFromFile(String fileName){
		// Reads the whole file into a string and then binds it the same way as bindWFSAndEGN, with
		// the file content as the URI. A missing file prints the stack trace and returns without
		// binding.
		FileInputStream fio = null;
		try {
			fio = new FileInputStream(fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}	
		
		String strBytes = new String();
		int readen =0;
		byte[] buf = new byte[2048];
		
		while (true)
		{  
			try {
				readen = fio.read(buf);
			} catch (IOException e1) {
				e1.printStackTrace();
				readen = -1;
			}
			// read returns -1 only at end of file; a failed read ends the loop too.
			if (readen == -1)
			{
				break;
			}
			else
			{
				// Each chunk of up to 2048 bytes is decoded with the platform default charset and
				// appended to the growing string.
				strBytes += new String (buf,0,readen);
			}
		}
		try {
			fio.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The file content becomes the resource URI, and the converter below turns it back into
		// bytes.
		URI uriRes = URI.createURI(strBytes);
		
		// ------- Register Plugins -------
		ResourceSet resourceSetWFSFeatureCollection = new ResourceSetImpl();
		// Register the appropriate resource factory to handle all file extensions.
		resourceSetWFSFeatureCollection.getResourceFactoryRegistry().getExtensionToFactoryMap().put(Resource.Factory.Registry.DEFAULT_EXTENSION, new WfsResourceFactoryImpl());
		// Register the package
		resourceSetWFSFeatureCollection.getPackageRegistry().put("http://www.opengis.net/wfs", WfsPackage.eINSTANCE);
		resourceSetWFSFeatureCollection.getPackageRegistry().put("http://www.eurogeonames.eu/egn", EgnPackage.eINSTANCE);
		// Only the one-argument createInputStream has a body here; it returns the URI text encoded
		// in the platform default charset. The other methods return null or false, or do nothing.
		resourceSetWFSFeatureCollection.setURIConverter(new URIConverterImpl(){
			@Override
			public InputStream createInputStream(URI uri) throws IOException {
				ByteArrayInputStream bio = new ByteArrayInputStream (uri.toString().getBytes());
				return bio;
			}

			@Override
			public OutputStream createOutputStream(URI uri) throws IOException {			
				return null;
			}

			@Override
			public Map<URI, URI> getURIMap() {
				return null;
			}

			@Override
			public URI normalize(URI uri) {
				return null;
			}

			@Override
			public Map<String, ?> contentDescription(URI uri, Map<?, ?> options) throws IOException {
				return null;
			}

			@Override
			public InputStream createInputStream(URI uri, Map<?, ?> options) throws IOException {
				return null;
			}

			@Override
			public OutputStream createOutputStream(URI uri, Map<?, ?> options) throws IOException {
				return null;
			}

			@Override
			public void delete(URI uri, Map<?, ?> options) throws IOException {
				
			}

			@Override
			public boolean exists(URI uri, Map<?, ?> options) {
				return false;
			}

			@Override
			public Map<String, ?> getAttributes(URI uri, Map<?, ?> options) {
				return null;
			}

			@Override
			public EList<ContentHandler> getContentHandlers() {
				return null;
			}

			@Override
			public URIHandler getURIHandler(URI uri) {
				return null;
			}

			@Override
			public EList<URIHandler> getURIHandlers() {
				return null;
			}

			@Override
			public void setAttributes(URI uri, Map<String, ?> attributes, Map<?, ?> options)
					throws IOException {
				
			}

		});
		
		// -------
		Resource resource = resourceSetWFSFeatureCollection.getResource(uriRes, true);
		
		// An IOException during this save is swallowed with no output, and the printed string may
		// then be partial or empty.
		StringWriter sw = new StringWriter();
	    URIConverter.WriteableOutputStream uws = new URIConverter.WriteableOutputStream(sw, "UTF-8");
		try {
			resource.save(uws, null);
		} catch (IOException e) {
		}
		String resourceString = sw.toString();
		System.out.println(resourceString);
		
	}
	
	/**
	 * URI converter that serves the URI text itself as the content of the resource.
	 */
	public class URIConverterImpl implements URIConverter {
		/**
		 * Encodes the URI text as UTF-8 and returns it as the stream, which is how the reply XML
		 * reaches the parser.
		 */
		public InputStream createInputStream(URI uri) throws IOException {										
			ByteArrayInputStream bio = new ByteArrayInputStream (uri.toString().getBytes("UTF-8"));
			return bio;
		}

		public OutputStream createOutputStream(URI uri) throws IOException {			
			return null;
		}

		public Map<URI, URI> getURIMap() {
			return null;
		}

		/**
		 * Returns the URI unchanged, so the reply text is never rewritten before it is used as
		 * content.
		 */
		public URI normalize(URI uri) {
			return uri;
		}

		public Map<String, ?> contentDescription(URI uri, Map<?, ?> options)
				throws IOException {
			return null;
		}

		public InputStream createInputStream(URI uri, Map<?, ?> options)
				throws IOException {

			// Same as the one-argument version; the options map is ignored.
			ByteArrayInputStream bio = new ByteArrayInputStream (uri.toString().getBytes("UTF-8"));
			return bio;
		}

		public OutputStream createOutputStream(URI uri, Map<?, ?> options)
				throws IOException {
			return null;
		}

		public void delete(URI uri, Map<?, ?> options) throws IOException {
			
		}

		/**
		 * Always reports that no resource exists.
		 */
		public boolean exists(URI uri, Map<?, ?> options) {
			return false;
		}

		public Map<String, ?> getAttributes(URI uri, Map<?, ?> options) {
			return null;
		}

		public EList<ContentHandler> getContentHandlers() {
			return null;
		}

		public URIHandler getURIHandler(URI uri) {
			return null;
		}

		public EList<URIHandler> getURIHandlers() {
			return null;
		}

		public void setAttributes(URI uri, Map<String, ?> attributes,
				Map<?, ?> options) throws IOException {
			
		}

	};
	

}
