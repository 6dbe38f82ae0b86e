/*
 * Stand-in for the plug-in site's files API, on this machine only. It answers
 * GET /servermods/files?projectIds=N with the JSON array in FOLDER/N.json, or [] when there is none.
 * Start: java -cp stubs/target/server.jar standin.UpdateServer PORT FOLDER
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

public class UpdateServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Update server stand-in on http://localhost:" + server.getAddress().getPort());
	}

	/** Serves the folder's files on the loopback address; port 0 takes a free one. */
	public static HttpServer start(int port, File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/servermods/files", exchange -> {
			String query = String.valueOf(exchange.getRequestURI().getQuery());
			if (!query.matches("projectIds=\\d+")) {
				exchange.sendResponseHeaders(400, -1);
				exchange.close();
				return;
			}
			File files = new File(folder, query.substring("projectIds=".length()) + ".json");
			byte[] body = files.isFile() ? Files.readAllBytes(files.toPath()) : "[]".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
