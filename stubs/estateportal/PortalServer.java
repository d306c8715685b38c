/*
 * Stand-in for the estate portal server (the app's AppConstants.API_DOMAIN), which can't be had
 * here, and for its payment page (billing). An HTTP server on 127.0.0.1 only (the JDK's
 * com.sun.net.httpserver), JSON by Gson; in-memory state seeded from portal-seed.json; real work
 * for every endpoint of RetrofitAPIs (Portal computes each reply), no canned answers.
 * It also serves the pages it links to (shuttle timetable and route, regulations), the images of
 * its seed, and the payment pages /EstatePortal/Pay and /SuttleBus/Pay that PaymentActivity posts
 * deviceId, lang and paymentId to. Billing rule: a payment is unpaid unless a test's own call
 * markPaid(paymentId) says it was paid; no setting, seed value or start option makes it paid.
 *
 * In tests: PortalServer portal = PortalServer.start(0); System.setProperty("lorroto.portal",
 * portal.baseUrl()) before the app starts; portal.stop() after. On its own:
 * mvn -q compile exec:java -Dexec.mainClass=estateportal.PortalServer -Dexec.arguments=8080
 */
package estateportal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import javax.imageio.ImageIO;

public final class PortalServer {
    private final HttpServer http;
    private final Portal portal;
    private final Map<String, BiFunction<Map<String, String>, JsonObject, Object>> routes;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final String baseUrl;

    private PortalServer(HttpServer http) {
        this.http = http;
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        portal = new Portal(baseUrl);
        routes = portal.routes();
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0 = any free port). */
    public static PortalServer start(int port) throws IOException {
        return new PortalServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    /** http://127.0.0.1:PORT/ — the value for the lorroto.portal property (with or without the last slash). */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Billing, for tests only: the payment (a PaymentId from doBooking, or CreateTicketPayment's data) is paid. */
    public void markPaid(String paymentId) {
        synchronized (portal) {
            portal.markPaid(paymentId);
        }
    }

    /** The portal's settlement hour (seeded off): GetFacilities and GetTicketInfo report it; bookings and ticket payments are refused. */
    public void setSettlementHour(boolean on) {
        synchronized (portal) {
            portal.settlementHour = on;
        }
    }

    /** The device the portal issued this id to (its account's phone and its last landing request), or null. */
    public Portal.Device device(String deviceId) {
        synchronized (portal) {
            return portal.devices.get(deviceId);
        }
    }

    /** The feedback received, oldest first. */
    public List<Portal.Feedback> feedback() {
        synchronized (portal) {
            return new ArrayList<>(portal.feedback);
        }
    }

    /** The AppLogging records received (DeviceId, API, Parameter, Error), oldest first. */
    public List<Map<String, String>> appLogs() {
        synchronized (portal) {
            return new ArrayList<>(portal.appLogs);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // From the raw request target: a doubled slash ("//EstatePortal/Pay") would otherwise parse as a host.
            String[] target = ex.getRequestURI().toString().split("\\?", 2);
            String path = target[0].replaceAll("/+", "/");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> q = params(target.length > 1 ? target[1] : null);
            BiFunction<Map<String, String>, JsonObject, Object> route = routes.get(path);
            if (route != null) {
                JsonObject json = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                Object reply;
                synchronized (portal) {
                    reply = route.apply(q, json);
                }
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/EstatePortal/Pay") || path.equals("/SuttleBus/Pay")) {
                q.putAll(params(body));
                String result;
                synchronized (portal) {
                    result = portal.pay(path.startsWith("/Suttle") ? "ticket" : "booking", q);
                }
                if (result == null) {
                    page(ex, 404, "Payment", "<p>Unknown payment.</p>");
                } else {
                    ex.getResponseHeaders().set("Location", baseUrl + result);
                    send(ex, 302, "text/plain", new byte[0]);
                }
            } else if (path.endsWith("/PayResult")) {
                boolean ok = "100".equals(q.get("rspcode"));
                page(ex, 200, "Payment", "<p>" + (ok ? "付款完成 Payment completed" : "付款未完成 Payment not completed")
                        + "</p><p>" + q.get("ordernum") + "</p>");
            } else if (path.matches("/pages/[\\w-]+/(Chi|Eng|SChi)") && portal.seed.pages.containsKey(path.split("/")[2])) {
                page(ex, 200, path.split("/")[2], portal.seed.pages.get(path.split("/")[2]).get(path.split("/")[3]));
            } else if (path.matches("/images/[\\w-]+\\.png")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = path.hashCode() | 0x404040;
                for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                send(ex, 200, "image/png", png.toByteArray());
            } else {
                send(ex, 404, "text/plain", ("No such page: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void page(HttpExchange ex, int code, String title, String html) throws IOException {
        send(ex, code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    /** a=1&b=2 (query or form body), URL-decoded. */
    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isBlank())
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    /** Runs the stand-in on its own: the port from args[0] (default 8080). */
    public static void main(String[] args) throws Exception {
        PortalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Estate portal stand-in at " + server.baseUrl() + " (run the app with -Dlorroto.portal=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
