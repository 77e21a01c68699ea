/*
 * Stand-in for the store server (catalogue and package zips) on this machine, written from what
 * the store screens read (StoreFragment, StoreLoader, StoreTheme, StoreThemeAdapter) and what
 * PackageInstaller unpacks. /store/catalogue.json lists packages per category, with URLs back to
 * this server (from the request's Host); /store/packages/<category>/<id>.zip and
 * /store/previews/<category>/<id>.png are drawn from the category and id: one solid colour per
 * package, an image per file the installer takes.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class StoreHandler implements HttpHandler {

    static final String[] CATEGORIES = {"analog_clock", "digital_clock", "weather"};
    static final String[] NAMES = {"Analog clock", "Digital clock", "Weather icons"};
    /** package ids of each category: first id and count */
    static final int FIRST_ID = 18, COUNT = 6;

    static final String[] CLOCK_FILES = {"dial", "hour", "min", "sec", "preview"};
    static final String[] DIGITAL_FILES = {"bg", "fg", "am", "pm", "preview"};
    static final String[] WEATHER_FILES = {
            "clear", "cloudy", "flurries", "fog", "hazy", "mostlycloudy", "mostlysunny", "partlycloudy",
            "partlysunny", "sleet", "rain", "snow", "tstorms", "sunny"};

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/store/";
        String[] parts = path.split("/");
        if (path.equals("/store/catalogue.json")) {
            StubServer.send(exchange, 200, StubServer.json(catalogue(base)));
        } else if (parts.length == 5 && indexOf(parts[3]) >= 0 && parts[4].matches("\\d+\\.(zip|png)")) {
            int id = Integer.parseInt(parts[4].substring(0, parts[4].indexOf('.')));
            byte[] body = parts[4].endsWith(".zip") ? zip(parts[3], id) : png(color(parts[3], id), 128);
            exchange.getResponseHeaders().set("Content-Type", parts[4].endsWith(".zip") ? "application/zip" : "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } else {
            StubServer.send(exchange, 404, "{}");
        }
    }

    static Map<String, Object> catalogue(String base) throws IOException {
        Map<String, Object> catalogue = new LinkedHashMap<>();
        for (int c = 0; c < CATEGORIES.length; c++) {
            List<Object> items = new ArrayList<>();
            for (int id = FIRST_ID; id < FIRST_ID + COUNT; id++) {
                Map<String, Object> item = StubServer.o("_id", id, "name", NAMES[c] + " " + id, "type", CATEGORIES[c],
                        "image_url", base + "previews/" + CATEGORIES[c] + "/" + id + ".png",
                        "zip_url", base + "packages/" + CATEGORIES[c] + "/" + id + ".zip",
                        "size", zip(CATEGORIES[c], id).length);
                if (CATEGORIES[c].equals("digital_clock")) {
                    item.put("font_size_ratio", "0.5");
                    item.put("hours_color", String.format("#%06x", color(CATEGORIES[c], id).getRGB() & 0xffffff));
                    item.put("minutes_color", "#ffffff");
                } else if (CATEGORIES[c].equals("weather")) {
                    item.put("colorable", id % 2 == 0);
                }
                items.add(item);
            }
            catalogue.put(CATEGORIES[c], items);
        }
        return catalogue;
    }

    /** the files the installer reads for the category, each a solid image of the package's colour */
    static byte[] zip(String category, int id) throws IOException {
        List<String> names = new ArrayList<>();
        if (category.equals("weather")) {
            for (String name : WEATHER_FILES) {
                names.add(name);
                names.add("nt_" + name);
            }
        } else {
            for (String name : category.equals("analog_clock") ? CLOCK_FILES : DIGITAL_FILES) names.add(name);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name + ".png"));
                zip.write(png(name.startsWith("nt_") ? color(category, id).darker() : color(category, id), 64));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static Color color(String category, int id) {
        return Color.getHSBColor(((indexOf(category) * COUNT + id - FIRST_ID) * 0.083f) % 1f, 0.6f, 0.85f);
    }

    static byte[] png(Color color, int size) throws IOException {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static int indexOf(String category) {
        for (int i = 0; i < CATEGORIES.length; i++) if (CATEGORIES[i].equals(category)) return i;
        return -1;
    }
}
