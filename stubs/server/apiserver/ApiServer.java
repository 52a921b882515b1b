// Stand-in for the app's backend API server, which can't be had here. It answers every tag the app
// sends (POST /<tag> with a JSON map; reply {"code","msg","data"}) from the data file beside it
// (stubs/server/data.json) and from state it keeps in memory: devices, users, SMS codes,
// collections, enrolments and resumes. It also serves the images the data names, from its own
// address. The SMS gateway is stood in for by the log: each code sent is printed there.
// Start: mvn -q test-compile exec:java -Dexec.mainClass=apiserver.ApiServer -Dexec.classpathScope=test
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ApiServer {
    public static final int PORT = 18080;
    static final Path DIR = Paths.get("stubs", "server");

    private static ApiServer running;

    /**
     * What getUserMarkNew sends after the device id: null sends the id alone, "0" or "1" sends
     * "id,flag". Taken from the data file's "deviceFlag".
     */
    public String deviceFlag;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private final Map<String, String> devices = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** How often each image was fetched. */
    public final Map<String, Integer> imageHits = new HashMap<>();

    static class User {
        String phone;
        String pwd;
        final Set<Integer> collections = new LinkedHashSet<>();
        final Map<Integer, JsonObject> enrolments = new HashMap<>();
        JsonObject resume;
    }

    static class Failure extends Exception {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("API server on http://127.0.0.1:" + running.port + "/");
    }

    private int port;

    /** Starts the server once per process on loopback; later calls hand back the running one. */
    public static synchronized ApiServer start(int port) throws IOException {
        if (running == null) {
            ApiServer server = new ApiServer();
            server.port = port;
            server.reset();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            http.createContext("/", server::handle);
            http.start();
            running = server;
        }
        return running;
    }

    /** Forgets all state and reads the data file again. */
    public synchronized void reset() throws IOException {
        String text = new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8);
        data = gson.fromJson(text.replace("{host}", "http://127.0.0.1:" + port), JsonObject.class);
        deviceFlag = data.has("deviceFlag") ? data.get("deviceFlag").getAsString() : null;
        devices.clear();
        smsCodes.clear();
        users.clear();
        tokens.clear();
        imageHits.clear();
    }

    /** The last SMS code sent to the phone, as the user would read it. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("images/")) {
            Path file = DIR.resolve(path).normalize();
            if (!file.startsWith(DIR.resolve("images")) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                imageHits.merge(path, 1, Integer::sum);
            }
            send(exchange, 200, "image/png", Files.readAllBytes(file));
            return;
        }
        Map<?, ?> body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
        JsonObject reply = new JsonObject();
        try {
            JsonElement result;
            synchronized (this) {
                result = answer(path, body == null ? new HashMap<>() : body);
            }
            reply.addProperty("code", "Success");
            reply.addProperty("msg", "");
            reply.add("data", result);
        } catch (Failure failure) {
            reply.addProperty("code", failure.code);
            reply.addProperty("msg", failure.getMessage());
        }
        System.out.println("[api] " + path + " " + body + " -> " + reply.get("code"));
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String tag, Map<?, ?> body) throws Failure {
        switch (tag) {
            case "getUserMarkNew": {
                String key = str(body, "androidid") + "/" + str(body, "oaid") + "/" + str(body, "imei");
                String device = devices.computeIfAbsent(key, k -> "D" + (devices.size() + 1001));
                return gson.toJsonTree(deviceFlag == null ? device : device + "," + deviceFlag);
            }
            case "getCarousel": {
                JsonArray list = new JsonArray();
                for (JsonElement element : data.getAsJsonArray("carousel")) {
                    JsonObject entry = element.getAsJsonObject();
                    JsonObject job = job(integer(entry, "busId"));
                    JsonObject item = new JsonObject();
                    for (String field : Arrays.asList("busId", "title", "summary", "tag", "iconUrl")) {
                        item.add(field, job.get(field));
                    }
                    item.add("imageUrl", entry.get("imageUrl"));
                    list.add(item);
                }
                return list;
            }
            case "getSection":
                return data.get("sections");
            case "getTags":
                return data.get("tags");
            case "getArticle": {
                JsonElement content = data.getAsJsonObject("articles").get(str(body, "type"));
                if (content == null) {
                    throw new Failure("NotFound", "文章不存在");
                }
                JsonObject article = new JsonObject();
                article.add("content", content);
                return article;
            }
            case "getBusinessList":
                return page(body, jobsMatching(body, null), optionalUser(body));
            case "getHistoryBusinessList": {
                User user = user(body);
                List<Integer> ids = integer(body, "type") == 2
                        ? new ArrayList<>(user.enrolments.keySet()) : new ArrayList<>(user.collections);
                return page(body, jobsMatching(body, ids), user);
            }
            case "getBusinessDetailNew": {
                User user = optionalUser(body);
                JsonObject job = view(job(integer(body, "busId")), user);
                JsonObject enrolment = user == null ? null : user.enrolments.get(integer(body, "busId"));
                if (enrolment != null) {
                    job.add("contactType", enrolment.get("contactType"));
                    job.add("contactDetail", enrolment.get("contactDetail"));
                }
                return job;
            }
            case "eventPush":
            case "eventPushNew": {
                User user = user(body);
                int busId = integer(job(integer(body, "busId")), "busId");
                if (integer(body, "type") == 2) {
                    JsonObject enrolment = new JsonObject();
                    enrolment.addProperty("contactType", str(body, "contactType"));
                    enrolment.addProperty("contactDetail", str(body, "contactDetail"));
                    user.enrolments.put(busId, enrolment);
                } else {
                    user.collections.add(busId);
                }
                return null;
            }
            case "expurgateCollection": {
                User user = user(body);
                int busId = integer(body, "busId");
                boolean removed = integer(body, "type") == 2
                        ? user.enrolments.remove(busId) != null : user.collections.remove(busId);
                if (!removed) {
                    throw new Failure("NotFound", "记录不存在");
                }
                return null;
            }
            case "getVerificationCode": {
                String phone = phone(body);
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[sms] to " + phone + ": " + code);
                return null;
            }
            case "regOrLogin": {
                String phone = phone(body);
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(str(body, "vCode"))) {
                    throw new Failure("CodeError", "验证码错误");
                }
                smsCodes.remove(phone);
                User user = users.computeIfAbsent(phone, p -> new User());
                user.phone = phone;
                JsonObject reg = new JsonObject();
                reg.addProperty("state", user.pwd == null ? 1 : 0);
                reg.addProperty("token", newToken(user));
                return reg;
            }
            case "login": {
                User user = users.get(phone(body));
                if (user == null || user.pwd == null || !user.pwd.equalsIgnoreCase(str(body, "pwd"))) {
                    throw new Failure("PasswordError", "手机号或密码错误");
                }
                return gson.toJsonTree(newToken(user));
            }
            case "setPwd":
                user(body).pwd = md5(body, "pwd");
                return null;
            case "changePwd": {
                User user = user(body);
                if (user.pwd == null || !user.pwd.equalsIgnoreCase(str(body, "oldPwd"))) {
                    throw new Failure("PasswordError", "旧密码错误");
                }
                user.pwd = md5(body, "newPwd");
                return null;
            }
            case "cancelUser": {
                User user = user(body);
                users.remove(user.phone);
                tokens.values().removeIf(u -> u == user);
                return null;
            }
            case "getResume": {
                User user = user(body);
                if (user.resume == null) {
                    throw new Failure("NotFound", "暂无简历");
                }
                return user.resume;
            }
            case "generateResume": {
                JsonObject resume = new JsonObject();
                for (String field : Arrays.asList("name", "birthday", "schoolName", "admissionDate",
                        "jobExperience", "selfEvaluation")) {
                    resume.addProperty(field, str(body, field));
                }
                int gender = integer(body, "gender");
                if (resume.get("name").getAsString().isEmpty() || (gender != 1 && gender != 2)) {
                    throw new Failure("ParamError", "简历信息不完整");
                }
                resume.addProperty("gender", gender);
                user(body).resume = resume;
                return null;
            }
            default:
                throw new Failure("NotFound", "未知接口: " + tag);
        }
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private User optionalUser(Map<?, ?> body) {
        return tokens.get(str(body, "token"));
    }

    private User user(Map<?, ?> body) throws Failure {
        User user = optionalUser(body);
        if (user == null) {
            throw new Failure("TokenError", "请先登录");
        }
        return user;
    }

    private JsonObject job(int busId) throws Failure {
        for (JsonElement element : data.getAsJsonArray("jobs")) {
            if (integer(element.getAsJsonObject(), "busId") == busId) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure("NotFound", "职位不存在");
    }

    /** Jobs whose title holds "title", in section "sectionId" and carrying every tag of "tag". */
    private List<JsonObject> jobsMatching(Map<?, ?> body, List<Integer> only) throws Failure {
        String title = str(body, "title");
        String section = str(body, "sectionId");
        List<String> tags = new ArrayList<>();
        for (String tid : str(body, "tag").split(",")) {
            if (!tid.trim().isEmpty()) {
                tags.add(tid.trim());
            }
        }
        List<JsonObject> result = new ArrayList<>();
        List<JsonObject> source = new ArrayList<>();
        if (only == null) {
            data.getAsJsonArray("jobs").forEach(e -> source.add(e.getAsJsonObject()));
        } else {
            for (int busId : only) {
                source.add(job(busId));
            }
        }
        for (JsonObject job : source) {
            Set<String> jobTags = new LinkedHashSet<>();
            job.getAsJsonArray("tag").forEach(t -> jobTags.add(t.getAsJsonObject().get("tid").getAsString()));
            if (job.get("title").getAsString().contains(title)
                    && (section.isEmpty() || section.equals(job.get("sectionId").getAsString()))
                    && jobTags.containsAll(tags)) {
                result.add(job);
            }
        }
        return result;
    }

    private JsonObject page(Map<?, ?> body, List<JsonObject> jobs, User user) {
        int page = Math.max(1, integer(body, "page"));
        int size = Math.max(1, integer(body, "pageSize"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(jobs.size(), page * size); i++) {
            items.add(view(jobs.get(i), user));
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        return list;
    }

    /** A copy of the job as this user sees it: collection 2 when collected, 1 when not. */
    private JsonObject view(JsonObject job, User user) {
        JsonObject copy = job.deepCopy();
        int busId = integer(job, "busId");
        copy.addProperty("collection", user != null && user.collections.contains(busId) ? 2 : 1);
        return copy;
    }

    private static String phone(Map<?, ?> body) throws Failure {
        String phone = str(body, "phoneNum");
        if (!phone.matches("\\d{5,15}")) {
            throw new Failure("PhoneError", "手机号格式错误");
        }
        return phone;
    }

    private static String md5(Map<?, ?> body, String key) throws Failure {
        String value = str(body, key);
        if (!value.matches("[0-9a-fA-F]{32}")) {
            throw new Failure("ParamError", "密码格式错误");
        }
        return value;
    }

    private static String str(Map<?, ?> body, String key) {
        Object value = body.get(key);
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? "" : String.valueOf(value);
    }

    private static int integer(Map<?, ?> body, String key) {
        try {
            return Integer.parseInt(str(body, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int integer(JsonObject object, String key) {
        return object.get(key).getAsInt();
    }
}
