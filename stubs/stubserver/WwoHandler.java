/*
 * Part of the stand-in weather server (see StubServer): /wwo/{address}/{lat},{lon} in the
 * WorldWeatherOnline form WorldWeatherOnlineProvider parses, for the asked place at the time of
 * the request: the current condition, five days with three-hourly forecasts, sunrise and sunset.
 */
package stubserver;

import static stubserver.Sky.DAY;
import static stubserver.Sky.HOUR;
import static stubserver.StubServer.a;
import static stubserver.StubServer.o;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class WwoHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Sky sky = Sky.of(exchange.getRequestURI().getPath());
        if (sky == null) {
            StubServer.send(exchange, 200, StubServer.json(o("data", o("error",
                    a(o("msg", "Unable to find any matching weather location to the query submitted!"))))));
            return;
        }
        long now = System.currentTimeMillis();
        Map<String, Object> current = values(sky, now, "temp_C", "temp_F");

        List<Object> days = new ArrayList<>();
        long midnight = sky.localMidnight(now);
        for (int d = 0; d < 5; d++) {
            long day = midnight + d * DAY;
            List<Object> hourly = new ArrayList<>();
            for (int h = 0; h < 24; h += 3) {
                long t = day + h * HOUR;
                Map<String, Object> hour = values(sky, t, "tempC", "tempF");
                hour.put("time", String.valueOf(h * 100));
                hour.put("UTCdate", Sky.utcDate(t));
                hour.put("UTCtime", String.valueOf(Sky.utcTime(t)));
                hour.put("DewPointC", Sky.round(sky.dewPointC(t)));
                hour.put("DewPointF", Sky.round(Sky.f(sky.dewPointC(t))));
                boolean snow = sky.kind(t) == Sky.Kind.SNOW;
                hour.put("chanceofrain", String.valueOf(snow ? 0 : sky.pop(t)));
                hour.put("chanceofsnow", String.valueOf(snow ? sky.pop(t) : 0));
                hourly.add(hour);
            }
            days.add(o("date", sky.localDate(day).toString(),
                    "astronomy", a(o("sunrise", clock(sky.sunrise(day)), "sunset", clock(sky.sunset(day)))),
                    "maxtempC", Sky.round(sky.maxTempC(day)), "maxtempF", Sky.round(Sky.f(sky.maxTempC(day))),
                    "mintempC", Sky.round(sky.minTempC(day)), "mintempF", Sky.round(Sky.f(sky.minTempC(day))),
                    "uvIndex", String.valueOf(sky.uvIndex(day + 12 * HOUR)),
                    "hourly", hourly));
        }

        StubServer.send(exchange, 200, StubServer.json(o("data", o(
                "request", a(o("type", "LatLon", "query", "Lat " + sky.lat + " and Lon " + sky.lon)),
                "current_condition", a(current),
                "weather", days,
                "time_zone", a(o("utcOffset", String.valueOf(sky.offset)))))));
    }

    /** the fields the current condition and the hours share; the two name the temperature differently */
    private static Map<String, Object> values(Sky sky, long t, String tempC, String tempF) {
        String code = code(sky, t);
        return o(tempC, Sky.round(sky.tempC(t)), tempF, Sky.round(Sky.f(sky.tempC(t))),
                "weatherCode", code,
                "weatherIconUrl", a(o("value", "http://api.example/wwo/icons/" + code + (sky.night(t) ? "_night" : "") + ".png")),
                "windspeedMiles", Sky.round(Sky.mph(sky.windKph(t))), "windspeedKmph", Sky.round(sky.windKph(t)),
                "winddirDegree", String.valueOf(sky.windDegrees(t)), "winddir16Point", sky.windDir(t),
                "precipMM", Sky.fixed(sky.precipMm(t), 1), "humidity", String.valueOf(sky.humidity(t)),
                "visibility", Sky.round(sky.visibilityKm(t)), "pressure", Sky.round(sky.pressureMb(t)),
                "FeelsLikeC", Sky.round(sky.feelsLikeC(t)), "FeelsLikeF", Sky.round(Sky.f(sky.feelsLikeC(t))));
    }

    /** WorldWeatherOnline's weather codes */
    private static String code(Sky sky, long t) {
        boolean heavy = sky.heavy(t);
        switch (sky.kind(t)) {
            case CLEAR: return "113";
            case PARTLY: return "116";
            case MOSTLY: return "119";
            case OVERCAST: return "122";
            case FOG: return "248";
            // Heavy rain is given 302 and heavy snow 332. WorldWeatherOnline uses those codes for
            // moderate rain and moderate snow, and its heavy rain and heavy snow codes are 308 and
            // 338.
            case RAIN: return heavy ? "302" : "296";
            case SNOW: return heavy ? "332" : "326";
            default: return "389";
        }
    }

    /** 5.5 hours gives "05:30 AM" */
    private static String clock(double hours) {
        int minutes = (int) Math.round(hours * 60) % (24 * 60);
        int hour = minutes / 60;
        return String.format(Locale.US, "%02d:%02d %s", hour % 12 == 0 ? 12 : hour % 12, minutes % 60, hour < 12 ? "AM" : "PM");
    }
}
