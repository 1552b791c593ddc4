/*
 * Checks how ClientMethod_JSON encodes requests, using a local echo server, and how the JSON
 * handlers parse the "data" array. The server binds a free loopback port for each test and replies
 * with the method, raw query and body separated by spaces, so the response string shows exactly
 * what was sent. Execute returns false on success and true on failure, as the assertions expect.
 */
package com.soltalio.ipl2015.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.soltalio.ipl2015.bean.AppRedirect;
import com.soltalio.ipl2015.bean.CategoryBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebServiceClientTest {
	private HttpServer echo;
	private String url;

	/** A server of the test's own that answers with the method, the query and the body it got. */
	@Before
	public void startEchoServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build the url.
		echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		echo.createContext("/", exchange -> {
			byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
					+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		echo.start();
		url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/api";
	}

	@After
	public void stopEchoServer() {
		echo.stop(0);
	}

	@Test
	public void getEncodesTheParameterValuesAndReturnsTheBody() throws Exception {
		ClientMethod_JSON client = new ClientMethod_JSON(url);
		client.AddParam("app_id", "3");
		client.AddParam("q", "a b&c");
		assertFalse(client.Execute(ClientMethod_JSON.RequestMethod.GET));
		// A GET carries no body, hence the trailing space; the space in the value becomes "+" and
		// the ampersand becomes "%26".
		assertEquals("GET app_id=3&q=a+b%26c ", client.getStrResponse());
	}

	@Test
	public void postSendsTheParametersAsAForm() throws Exception {
		ClientMethod_JSON client = new ClientMethod_JSON(url);
		client.AddParam("name", "x y");
		client.AddParam("id", "7");
		assertFalse(client.Execute(ClientMethod_JSON.RequestMethod.POST));
		// A POST sends no query, so the raw query prints as null, and the form body keeps the
		// order in which the parameters were added.
		assertEquals("POST null name=x+y&id=7", client.getStrResponse());
	}

	@Test
	public void aRefusedConnectionReportsFailure() throws Exception {
		// Stopping the server first makes the connection get refused.
		echo.stop(0);
		assertTrue(new ClientMethod_JSON(url).Execute(ClientMethod_JSON.RequestMethod.GET));
	}

	@Test
	public void handlersReturnEveryEntryOfDataInOrder() {
		String json = "{\"data\":[{\"id\":\"1\",\"category_name\":\"revmob~a.b~NO\",\"category_image\":\"\"},"
				+ "{\"id\":\"2\",\"category_name\":\"admob~c.d~YES\",\"category_image\":\"http://x/p.png\"}]}";
		AppRedirect ads = AppRedirectJSONhandler.getAdDisplay(json);
		assertEquals(Arrays.asList("1", "2"), ads.getAdId());
		assertEquals(Arrays.asList("revmob~a.b~NO", "admob~c.d~YES"), ads.getAdName());
		AppRedirect apps = AppRedirectJSONhandler.getSuccess(json);
		// getSuccess fills its name and image lists from the same entries that getAdDisplay read
		// as id and name.
		assertEquals(Arrays.asList("revmob~a.b~NO", "admob~c.d~YES"), apps.getCatName());
		assertEquals(Arrays.asList("", "http://x/p.png"), apps.getCatImage());
		CategoryBean players = SmsCatagoryJSONhandler.getSuccess(json);
		assertEquals(Arrays.asList("1", "2"), players.getCatId());
		assertEquals(Arrays.asList("revmob~a.b~NO", "admob~c.d~YES"), players.getCatName());
		assertEquals(Arrays.asList("", "http://x/p.png"), players.getCatImage());
	}

	@Test
	public void handlersKeepTheEntriesBeforeAMalformedOne() {
		// The second entry lacks category_name and category_image, so only the first entry's name
		// survives; text that is not JSON yields an empty list instead of an exception.
		String json = "{\"data\":[{\"id\":\"1\",\"category_name\":\"a\",\"category_image\":\"\"},{\"id\":\"2\"}]}";
		assertEquals(Arrays.asList("a"), SmsCatagoryJSONhandler.getSuccess(json).getCatName());
		assertEquals(Arrays.asList(), AppRedirectJSONhandler.getAdDisplay("not json").getAdName());
	}
}
