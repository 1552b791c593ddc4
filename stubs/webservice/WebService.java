// Replacement for the app's web service, which can't be had: a small HTTP server on the JDK's
// com.sun.net.httpserver. Start it with: java stubs/webservice/WebService.java PORT
// GET .../api/get_smscategories.php?app_id=N answers {"data":[{"id","category_name","category_image"}]}
// with the rows of data.tsv for that app_id (an unknown app_id gives an empty array); a row's photo
// is served under /photos/ as photo.png, and its address is built from the request's Host header.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class WebService {
	static final Path DIR = Path.of(System.getProperty("webservice.dir", "stubs/webservice"));

	public static void main(String[] args) throws IOException {
		List<String[]> rows = Files.readAllLines(DIR.resolve("data.tsv")).stream()
				.filter(l -> !l.isEmpty() && !l.startsWith("#")).map(l -> (l + "\t\t").split("\t", -1)).toList();
		byte[] photo = Files.readAllBytes(DIR.resolve("photo.png"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String query = exchange.getRequestURI().getQuery();
			if (path.endsWith("/api/get_smscategories.php")) {
				String appId = query == null ? "" : query.replaceAll("(^|.*&)app_id=([^&]*).*", "$2");
				String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/";
				StringBuilder json = new StringBuilder("{\"data\":[");
				for (String[] row : rows) {
					if (!row[0].equals(appId)) continue;
					if (json.charAt(json.length() - 1) == '}') json.append(',');
					json.append("{\"id\":").append(quote(row[1])).append(",\"category_name\":").append(quote(row[2]))
							.append(",\"category_image\":").append(quote(row[3].isEmpty() ? "" : host + row[3])).append('}');
				}
				send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/photos/") && rows.stream().anyMatch(r -> !r[3].isEmpty() && path.equals("/photos/" + r[3]))) {
				send(exchange, 200, "image/png", photo);
			} else {
				send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		System.out.println("web service replacement on http://127.0.0.1:" + args[0] + "/");
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
