package tls.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the TLS licence server, which can't be had. It listens on loopback at the port it
 * is given and refuses every licence request, heartbeat and release with HTTP 403: it grants no
 * licence, whatever it is sent.
 * Usage: java tls.server.RefusingLicenseServer PORT
 */
public class RefusingLicenseServer {
  static final String REFUSAL = "Refused: this stand-in licence server grants no licence.";

  public static void main(String[] args) throws IOException {
    HttpServer server = start(Integer.parseInt(args[0]));
    System.out.println("Refusing licence server stand-in listening on http://127.0.0.1:"
        + server.getAddress().getPort() + "/");
  }

  /**
   * Port 0 takes a free one: getAddress() tells which.
   */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", exchange -> {
      try (InputStream in = exchange.getRequestBody()) {
        in.readAllBytes();
      }
      byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
      exchange.sendResponseHeaders(403, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    server.start();
    return server;
  }
}
