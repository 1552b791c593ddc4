/*
 * Sends one HTTP request with the Apache client and keeps the response body as a string. A caller
 * constructs it with a URL, adds name/value pairs through AddParam, then calls Execute. GET puts
 * the pairs into the query string and POST sends them as a UTF-8 form body. Both paths go through
 * executeRequest, which stores the body for getStrResponse and reports whether the request failed.
 */
package com.soltalio.ipl2015.json;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ClientMethod_JSON {
	/**
	 * Pairs build up across AddParam calls and nothing here clears them, so a second Execute sends
	 * the earlier pairs again.
	 */
	private ArrayList<NameValuePair> params;
	private String url;
	private HttpEntity respEntity;
	private String strResponse;

	public String getStrResponse() {
		return strResponse;
	}

	public enum RequestMethod {
		GET, POST
	}

	public void AddParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	public ClientMethod_JSON(String url) {
		this.url = url;
		params = new ArrayList<NameValuePair>();
	}

	/**
	 * Returns true on failure and false on success. Network errors are caught in executeRequest
	 * and show up only as a true return, while encoding errors propagate to the caller.
	 */
	public boolean Execute(RequestMethod method) throws Exception {
		boolean failed = false;
		switch (method) {
		case GET: {
			// add parameters
			String combinedParams = "";
			if (!params.isEmpty()) {
				combinedParams += "?";
				for (NameValuePair p : params) {
					String paramString = p.getName() + "="
							+ URLEncoder.encode(p.getValue(), "UTF-8");
					// After the leading "?" the string has length 1, so the first pair is appended
					// bare and later ones get "&". For example, pairs (q, "a b") and (n, "1") give
					// "?q=a+b&n=1"; values are URL-encoded but names are not.
					if (combinedParams.length() > 1) {
						combinedParams += "&" + paramString;
					} else {
						combinedParams += paramString;
					}
				}
			}

			HttpGet request = new HttpGet(url + combinedParams);
			failed = executeRequest(request, url);

			break;
		}
		case POST: {
			HttpPost request = new HttpPost(url);

			// add parameters

			if (!params.isEmpty()) {

				request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			}

			failed = executeRequest(request, url);

			break;
		}
		}
		return failed;

	}

	/**
	 * Builds a new client with 90-second connect and read timeouts for each request. Any exception
	 * leaves failed true and strResponse at its previous value.
	 */
	private boolean executeRequest(HttpUriRequest request, String url) {
		boolean failed = true;
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		int timeoutConnection = 90000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 90000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		HttpClient client = new DefaultHttpClient(httpParameters);

		HttpResponse httpResponse;

		try {

			httpResponse = client.execute(request);
			respEntity = httpResponse.getEntity();
			InputStream content = respEntity.getContent();
			strResponse = inputStreamToString(content).toString();
			failed = false;
		} catch (ConnectTimeoutException e) {

			StringWriter strTrace = new StringWriter();
			e.printStackTrace(new PrintWriter(strTrace));

		} catch (Exception e) {

			StringWriter strTrace = new StringWriter();
			e.printStackTrace(new PrintWriter(strTrace));

		}

		return failed;

	}
	/**
	 * readLine strips line endings, so lines are joined with nothing between them: a body of
	 * "a\nb" becomes "ab". On a read error the trace is printed and the text read so far is
	 * returned.
	 */
	private StringBuilder inputStreamToString(InputStream is) {
		String line = "";
		StringBuilder total = new StringBuilder();
		// Wrap a BufferedReader around the InputStream
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		try {
			// Read response until the end
			while ((line = rd.readLine()) != null) {
				total.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Return full string
		return total;
	}

}
