/*
 * Sends an XML request body by HTTP POST to a web service gateway and hands back the response body
 * as text. postEGN encodes the request as UTF-8, posts it as text/xml to the URL in the system
 * property egn.url or the built-in default, reads the whole response entity into a buffer and
 * shuts its client down before returning. Each call builds and discards its own HttpClient, so no
 * connection state is shared between calls. Errors while connecting or reading are printed, not
 * thrown, and leave the result empty or partial. postEGNByLocalFile runs the same exchange with
 * the file in.xml as body against the default URL only, and writes the reply to outFromPost.xml.
 */
package org.melvetor.eu.gssoil.semanticservice;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class EgnPostCaller {

	// eurogeonames webservice url
	private static final String HTTP_WWW_EUROGEONAMES = "http://www.eurogeonames.com:8080/gateway/gateto/anonymous-public";
	/**
	 * Shared by all instances; at info level it records the full request and the full response
	 * text.
	 */
	private static Log logger = LogFactory.getLog(EgnPostCaller.class);

	public String postEGN(String request) {
		if (logger.isInfoEnabled()) {
			logger.info("#postEGN(" + request + ")");
		}
		// Starting the JVM with -Degn.url=... points calls at another endpoint; without it the
		// constant above is used.
		String server = System.getProperty("egn.url", HTTP_WWW_EUROGEONAMES);
		HttpClient client = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(server);
		StringBuffer result = new StringBuffer();

		// The entity below also declares UTF-8 in its content type, matching the bytes produced
		// from the request.
		client.getParams().setParameter("http.protocol.content-charset",
				"UTF-8");

		InputStreamEntity reqEntity = null;
		ByteArrayInputStream byteArray = new ByteArrayInputStream(
				request.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		// A length of -1 tells the entity its length is unknown, although the byte array's size is
		// fixed.
		reqEntity = new InputStreamEntity(byteArray, -1);
		reqEntity.setContentType("text/xml; charset=UTF-8");

		httppost.setEntity(reqEntity);

		HttpResponse response = null;
		try {
			// On either exception the response stays null and the check below returns the empty
			// result.
			response = client.execute(httppost);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (response == null) {
			// The post failed, so there is no answer and the result stays empty.
			client.getConnectionManager().shutdown();
			return result.toString();
		}
		try {
			// Read the contents of the response entity into the result
	        InputStreamReader isr = new InputStreamReader(response.getEntity()
					.getContent(), "UTF-8");
						
			BufferedReader buf = new BufferedReader(isr);
			// Reads in blocks of up to 4096 chars; appending only charsRead chars keeps a short
			// final block from adding leftover chars from the previous read.
			char[] buffer = new char[4096];
			int charsRead = 0;
			while ((charsRead = buf.read(buffer)) != -1) {
				result.append(buffer, 0, charsRead);
			}
			// Closing the reader also closes the entity's content stream.
			isr.close();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		// The client exists only for this call, so its connection manager is shut down on both
		// return paths.
		client.getConnectionManager().shutdown();
		if (logger.isInfoEnabled()) {
			logger.info("#postEGN(" + request + "):" + result.toString());
		}
		return result.toString();
	}
	

	/**
	 * Debug variant that posts the contents of in.xml from the working directory, prints the
	 * request and status lines, and saves the reply to outFromPost.xml.
	 */
	private void postEGNByLocalFile() {
		String server = HTTP_WWW_EUROGEONAMES;
		HttpClient client = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(server);

		InputStreamEntity reqEntity = null;
		try {
			reqEntity = new InputStreamEntity(new FileInputStream("in.xml"), -1);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// Unlike postEGN, no charset is declared, so the file's bytes are sent as they are.
		reqEntity.setContentType("text/xml");

		httppost.setEntity(reqEntity);

		System.out.println("executing request " + httppost.getRequestLine());
		HttpResponse response = null;
		try {
			response = client.execute(httppost);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (response == null) {
			client.getConnectionManager().shutdown();
			return;
		}
		HttpEntity resEntity = response.getEntity();

		System.out.println("----------------------------------------");
		System.out.println(response.getStatusLine());
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream("outFromPost.xml");
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
		}
		try {
			InputStreamReader isr = new InputStreamReader(response.getEntity()
					.getContent(), "UTF-8");
			BufferedReader buf = new BufferedReader(isr);
			StringBuffer sbf = new StringBuffer("");
			String res;
			// readLine drops line terminators, so each line is given a "\n" and the saved file
			// ends every line that way.
			while ((res = buf.readLine()) != null) {
				sbf.append(res);
				sbf.append("\n");
			}
			// getBytes without a charset encodes with the platform default, not the UTF-8 used to
			// decode.
			fos.write(sbf.toString().getBytes());
			fos.flush();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (resEntity != null) {
			System.out.println("Response content length: "
					+ resEntity.getContentLength());
			System.out.println("Chunked?: " + resEntity.isChunked());
		}
		// consumeContent reads out any content still left in the entity before the client is shut
		// down.
		if (resEntity != null) {
			try {
				resEntity.consumeContent();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		client.getConnectionManager().shutdown();

	}
}
