// Stand-in for the outside recognition service that com.telvario.tpp.core.api.ApiClient calls
// (ID-card and business-licence OCR, face compare), which can't be had. It reads the text an image
// carries in its pixels (see writeText) and scores two faces by comparing the pictures.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class OcrServer {

    /** Text is drawn as 8x8-pixel cells from the top-left corner, row by row: dark cell = bit 1. */
    private static final int CELL = 8;

    private final Gson gson = new Gson();
    private final HttpServer server;

    private OcrServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ocr/idcard", ex -> answer(ex, this::idCard));
        server.createContext("/ocr/license", ex -> answer(ex, this::license));
        server.createContext("/face/compare", ex -> answer(ex, this::compare));
        server.start();
    }

    /** Starts the service on 127.0.0.1; port 0 picks a free one. */
    public static OcrServer start(int port) throws IOException {
        return new OcrServer(port);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("OCR / face-compare service: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Writes text into the image: a 16-bit length, then the UTF-8 bytes, one bit per cell. */
    public static void writeText(BufferedImage image, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int cols = image.getWidth() / CELL;
        for (int i = 0; i < 16 + bytes.length * 8; i++) {
            int bit = i < 16 ? bytes.length >> (15 - i) : bytes[(i - 16) / 8] >> (7 - (i - 16) % 8);
            int rgb = (bit & 1) == 1 ? 0x000000 : 0xffffff;
            for (int y = 0; y < CELL; y++) {
                for (int x = 0; x < CELL; x++) {
                    image.setRGB(i % cols * CELL + x, i / cols * CELL + y, rgb);
                }
            }
        }
    }

    /** The text written by writeText, or null when the image carries none. */
    static String readText(BufferedImage image) {
        int cols = image.getWidth() / CELL;
        int cells = cols * (image.getHeight() / CELL);
        if (cells < 16) {
            return null;
        }
        int length = 0;
        for (int i = 0; i < 16; i++) {
            length = length << 1 | bit(image, cols, i);
        }
        if (length == 0 || 16 + length * 8 > cells) {
            return null;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length * 8; i++) {
            bytes[i / 8] |= bit(image, cols, 16 + i) << (7 - i % 8);
        }
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            return null;
        }
    }

    private static int bit(BufferedImage image, int cols, int i) {
        long sum = 0;
        for (int y = 0; y < CELL; y++) {
            for (int x = 0; x < CELL; x++) {
                sum += luma(image.getRGB(i % cols * CELL + x, i / cols * CELL + y));
            }
        }
        return sum / (CELL * CELL) < 128 ? 1 : 0;
    }

    private static int luma(int rgb) {
        return ((rgb >> 16 & 0xff) * 299 + (rgb >> 8 & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
    }

    /** "key=value" lines of the text in the image */
    private static Map<String, String> fields(BufferedImage image) {
        Map<String, String> fields = new HashMap<>();
        String text = image == null ? null : readText(image);
        if (text != null) {
            for (String line : text.split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    fields.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        return fields;
    }

    /** side "face" gives name, num, sex; side "back" gives start_date, end_date, issue */
    private JsonObject idCard(String body) throws IOException {
        JsonObject request = gson.fromJson(body, JsonObject.class);
        Map<String, String> card = fields(image(request.get("image").getAsString()));
        boolean face = "face".equals(request.get("side").getAsString());
        return result(card, face ? new String[]{"name", "num", "sex"} : new String[]{"start_date", "end_date", "issue"},
                face ? new String[]{"name", "num"} : new String[]{"end_date"});
    }

    private JsonObject license(String body) throws IOException {
        JsonObject request = gson.fromJson(body, JsonObject.class);
        Map<String, String> licence = fields(image(request.get("image").getAsString()));
        return result(licence, new String[]{"reg_num", "name"}, new String[]{"reg_num"});
    }

    private static JsonObject result(Map<String, String> read, String[] keys, String[] required) {
        JsonObject result = new JsonObject();
        boolean success = true;
        for (String key : required) {
            success &= read.containsKey(key);
        }
        result.addProperty("success", success);
        for (String key : keys) {
            if (success && read.containsKey(key)) {
                result.addProperty(key, read.get(key));
            }
        }
        return result;
    }

    /** content_1 and content_2 are each a Base64 picture or the URL of one; score 0-100 */
    private JsonObject compare(String body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        double[] a = thumbnail(picture(form.get("content_1")));
        double[] b = thumbnail(picture(form.get("content_2")));
        double ab = 0, aa = 0, bb = 0;
        for (int i = 0; i < a.length; i++) {
            ab += a[i] * b[i];
            aa += a[i] * a[i];
            bb += b[i] * b[i];
        }
        double r = aa == 0 || bb == 0 ? 0 : ab / Math.sqrt(aa * bb);
        JsonObject result = new JsonObject();
        result.addProperty("score", Math.round(Math.max(0, r) * 10000) / 100.0);
        return result;
    }

    private static BufferedImage picture(String content) throws IOException {
        if (content == null) {
            throw new IOException("picture missing");
        }
        if (content.startsWith("http")) {
            try (InputStream in = new URL(content).openStream()) {
                return ImageIO.read(in);
            }
        }
        return image(content);
    }

    private static BufferedImage image(String base64) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        if (image == null) {
            throw new IOException("not a picture");
        }
        return image;
    }

    /** 32x32 grey levels, box-averaged, less their mean */
    private static double[] thumbnail(BufferedImage image) {
        int n = 32;
        double[] grey = new double[n * n];
        double mean = 0;
        for (int ty = 0; ty < n; ty++) {
            for (int tx = 0; tx < n; tx++) {
                int x0 = tx * image.getWidth() / n, x1 = Math.max(x0 + 1, (tx + 1) * image.getWidth() / n);
                int y0 = ty * image.getHeight() / n, y1 = Math.max(y0 + 1, (ty + 1) * image.getHeight() / n);
                long sum = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        sum += luma(image.getRGB(x, y));
                    }
                }
                grey[ty * n + tx] = sum / (double) ((x1 - x0) * (y1 - y0));
                mean += grey[ty * n + tx] / grey.length;
            }
        }
        for (int i = 0; i < grey.length; i++) {
            grey[i] -= mean;
        }
        return grey;
    }

    private interface Service {
        JsonObject answer(String body) throws IOException;
    }

    /** 200 with the service's JSON, or 400 when the request can't be read */
    private static void answer(HttpExchange ex, Service service) throws IOException {
        int status = 200;
        JsonObject reply;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            reply = service.answer(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            status = 400;
            reply = new JsonObject();
            reply.addProperty("error", String.valueOf(e.getMessage()));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
