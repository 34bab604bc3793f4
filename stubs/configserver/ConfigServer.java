/*
 * Stand-in for the ad config server, which is the maker's and can't be had: a small HTTP server on
 * 127.0.0.1, on a port chosen when it starts. It answers the global config request (POST of a
 * GlobalConfigBeanPb.Req) with a Resp built from the "global" object of its JSON data file, and the
 * slot config request with the file's "slot" object, the push config request with its "push"
 * object, and the 4G config and common list requests with its "4g-config" and "common-config"
 * values. It keeps each batch of stats uploaded to it. A JSON API request (under /api/) whose header
 * ("phead") carries a right signature gets {code:0, data} back at /api/echo, with the data it sent,
 * and code 404 elsewhere; a wrong signature gets code 401. Under /redirect/ it answers 302 with the
 * rest of the path as the Location. Told to fail, it answers 500. start() sets the system property
 * that SdkUtils.getBaseHost reads, so the app sends its requests here.
 */
package configserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.xiang.yun.component.beans.pb.GlobalConfigBeanPb;
import com.xiang.yun.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigServer {

    /** The system property that points the app at a config server. */
    public static final String PROPERTY = "lorvaria.server";
    /** The data file beside this class. */
    public static final File DATA = new File("stubs/configserver/config.json");

    private final HttpServer server;
    public volatile File data;
    public volatile boolean failing;
    /** The paths of the requests received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The global config requests received. */
    public final List<GlobalConfigBeanPb.Req> requests = new CopyOnWriteArrayList<>();
    /** The batches of stats uploaded, in order. */
    public final List<JsonArray> batches = new CopyOnWriteArrayList<>();

    private ConfigServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the data file and points the app at it. */
    public static ConfigServer start(File data) throws IOException {
        ConfigServer s = new ConfigServer(data);
        System.setProperty(PROPERTY, "http://127.0.0.1:" + s.server.getAddress().getPort());
        return s;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(PROPERTY);
    }

    public int count(String path) {
        int n = 0;
        for (String p : received) {
            if (p.equals(path)) {
                n++;
            }
        }
        return n;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        received.add(path);
        int code = 200;
        byte[] answer = new byte[0];
        String type = "application/json";
        try {
            JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            if (failing) {
                code = 500;
            } else if (path.equals("/global-config")) {
                requests.add(GlobalConfigBeanPb.Req.parseFrom(body));
                GlobalConfigBeanPb.Resp.Builder resp = GlobalConfigBeanPb.Resp.newBuilder();
                fill(resp, root.getAsJsonObject("global"));
                answer = resp.build().toByteArray();
                type = "application/x-protobuf";
            } else if (path.equals("/slot-config")) {
                answer = root.get("slot").toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/push-config")) {
                answer = root.get("push").toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/4g-config") || path.equals("/common-config")) {
                answer = root.get(path.substring(1)).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/stat-upload")) {
                batches.add(new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonArray());
                answer = "{}".getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/api/")) {
                answer = api(path, new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject())
                        .toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/redirect/")) {
                code = 302;
                exchange.getResponseHeaders().set("Location", path.substring("/redirect".length()));
            } else {
                code = 404;
            }
        } catch (RuntimeException e) {
            code = 400;
        }
        System.out.println("config server: " + exchange.getRequestMethod() + " " + path + " -> " + code);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static JsonObject api(String path, JsonObject request) {
        JsonObject answer = new JsonObject();
        if (!signed(request.getAsJsonObject("phead"))) {
            answer.addProperty("code", 401);
            answer.addProperty("msg", "bad signature");
        } else if (path.equals("/api/echo")) {
            answer.addProperty("code", 0);
            answer.add("data", request.get("data"));
        } else {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such api");
        }
        return answer;
    }

    /** Whether the header's "signature" is the sign of the rest of the header. */
    private static boolean signed(JsonObject phead) {
        if (phead == null || !phead.has("signature")) {
            return false;
        }
        JsonObject rest = phead.deepCopy();
        String signature = rest.remove("signature").getAsString();
        try {
            return signature.equals(EncodeUtils.generateSign(new JSONObject(rest.toString())));
        } catch (JSONException e) {
            return false;
        }
    }

    /** Sets each field of the message whose proto name the JSON object holds. */
    private static void fill(Message.Builder builder, JsonObject json) {
        for (FieldDescriptor field : builder.getDescriptorForType().getFields()) {
            JsonElement value = json.get(field.getName());
            if (value == null) {
                continue;
            }
            if (field.isRepeated()) {
                JsonArray array = value.getAsJsonArray();
                for (JsonElement item : array) {
                    builder.addRepeatedField(field, convert(builder, field, item));
                }
            } else {
                builder.setField(field, convert(builder, field, value));
            }
        }
    }

    private static Object convert(Message.Builder builder, FieldDescriptor field, JsonElement value) {
        switch (field.getJavaType()) {
            case MESSAGE:
                Message.Builder child = builder.newBuilderForField(field);
                fill(child, value.getAsJsonObject());
                return child.build();
            case INT:
                return value.getAsInt();
            case LONG:
                return value.getAsLong();
            case DOUBLE:
                return value.getAsDouble();
            case FLOAT:
                return value.getAsFloat();
            case BOOLEAN:
                return value.getAsBoolean();
            default:
                return value.getAsString();
        }
    }
}
