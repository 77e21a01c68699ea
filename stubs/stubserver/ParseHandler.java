/*
 * Stand-in for the Parse push server (/1/classes/_Installation), written from what parse-android 1.13.1
 * sends and parses when the app saves its installation (ParseManager): a POST of a new installation is
 * answered 201 with an object id made for it and its creation time, a PUT of a saved one with its update
 * time. Nothing is kept and no push is sent.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

class ParseHandler implements HttpHandler {

    static final String PATH = "/1/classes/_Installation";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.equals(PATH)) {
            String objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            StubServer.send(exchange, 201, StubServer.json(StubServer.o("objectId", objectId, "createdAt", now())));
        } else if (method.equals("PUT") && path.matches(PATH + "/\\w+")) {
            StubServer.send(exchange, 200, StubServer.json(StubServer.o("updatedAt", now())));
        } else {
            StubServer.send(exchange, 404, "{}");
        }
    }

    /** the time now as Parse writes dates */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
