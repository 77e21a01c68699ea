/*
 * Stand-in for the servers the app calls, on this machine: the weather providers (/wwo/...,
 * /wunderground/..., /forecastio/...), geocoding (/maps/api/geocode/json), the store (/store/...) and Parse's push
 * registration (/1/classes/_Installation). Written from what
 * the app requests and parses; every answer is computed from the request (see Sky, GeocodeHandler). The app reaches it through the system property
 * "weather360.server" (HttpUtils), e.g. -Dweather360.server=http://127.0.0.1:8360.
 * Run: java -cp <classes> stubserver.StubServer [port]
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** Starts the server on 127.0.0.1; port 0 takes any free port (server.getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/wwo/", new WwoHandler());
        server.createContext("/wunderground/", new WundergroundHandler());
        server.createContext("/forecastio/", new ForecastIoHandler());
        server.createContext("/maps/api/geocode/json", new GeocodeHandler());
        server.createContext("/store/", new StoreHandler());
        server.createContext(ParseHandler.PATH, new ParseHandler());
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** a JSON object of the key, value pairs */
    static Map<String, Object> o(Object... keysAndValues) {
        Map<String, Object> object = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) object.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    static List<Object> a(Object... values) {
        return Arrays.asList(values);
    }

    static String json(Object value) {
        return new Gson().toJson(value);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
