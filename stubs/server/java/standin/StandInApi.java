/*
 * Stand-in for the app's backend: the API of API.md worked out on its own state (users, students,
 * verification codes, third-party bindings, comments, praises, votes, watches, coupons taken, push
 * client ids, uploaded files), seeded from standin/seed.json on the class path.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class StandInApi {

    /** An error answer: HTTP 200 with a non-zero code and a message the app toasts. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final String base;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final byte[] secret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    private JsonObject seed;
    private Map<String, JsonObject> users;          // userId -> user
    private List<JsonObject> items;                 // topics (raidersType 2), strategies (1), reports (3)
    private List<JsonObject> coupons;
    private List<JsonObject> students;
    private List<JsonObject> comments;              // newest first
    private Map<String, String> codes;              // phone -> last code issued
    private Map<String, String> praises;            // commentId/userId -> praise|tread
    private Map<String, Integer> votes;             // topicId/userId -> 1 support, 2 oppose
    private Set<String> watches;                    // userId/watchType/relateId
    private List<String[]> taken;                   // {userId, couponId, phone}
    private Map<String, byte[]> files;              // upload key -> bytes
    private int nextId;

    StandInApi(String base) {
        this.base = base;
        reset();
    }

    synchronized void reset() {
        try (InputStream in = StandInApi.class.getClassLoader().getResourceAsStream("standin/seed.json")) {
            seed = resolve(JsonParser.parseString(new String(StandInServer.read(in), StandardCharsets.UTF_8))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        users = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("userId", u.get("id").getAsString());
            users.put(u.get("id").getAsString(), u);
        }
        items = list(seed.getAsJsonArray("items"));
        coupons = list(seed.getAsJsonArray("coupons"));
        comments = list(seed.getAsJsonArray("comments"));
        long now = System.currentTimeMillis();
        for (int i = 0; i < comments.size(); i++) {
            comments.get(i).addProperty("id", 601 + i);
            comments.get(i).addProperty("createTime", now - (i + 1) * 3600_000L);
        }
        students = new ArrayList<>();
        codes = new HashMap<>();
        praises = new HashMap<>();
        votes = new HashMap<>();
        watches = new LinkedHashSet<>();
        taken = new ArrayList<>();
        files = new HashMap<>();
        nextId = 10001;
    }

    synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** Answers one API call with {"code","message","data"}. */
    synchronized String call(String path, Map<String, String> p) {
        JsonObject reply = new JsonObject();
        try {
            if (!"system/uploadToken".equals(path) && p.get("sign") == null) {
                throw new Fail(1, "签名错误");
            }
            JsonElement data = answer(path, p);
            reply.addProperty("code", 0);
            reply.addProperty("message", "成功");
            reply.add("data", data);
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) {
                e.printStackTrace();
            }
            reply.addProperty("code", e instanceof Fail ? ((Fail) e).code : 1);
            reply.addProperty("message", e instanceof Fail ? e.getMessage() : "参数错误");
        }
        return gson.toJson(reply);
    }

    private JsonElement answer(String path, Map<String, String> p) {
        String uid = p.get("userId");
        switch (path) {
            case "user/getVerif": {
                String phone = phone(p.get("phone"));
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[standin] 验证码 " + phone + ": " + code);
                return new JsonPrimitive(0);
            }
            case "user/userPhoneLogin": {
                String phone = phone(p.get("phone"));
                if (p.get("verificationCode") == null || !p.get("verificationCode").equals(codes.get(phone))) {
                    throw new Fail(1, "验证码错误");
                }
                codes.remove(phone);
                JsonObject u = null;
                for (JsonObject x : users.values()) {
                    if (phone.equals(str(x, "phone"))) {
                        u = x;
                    }
                }
                if (u == null) {
                    u = new JsonObject();
                    int id = nextId++;
                    u.addProperty("id", id);
                    u.addProperty("userId", String.valueOf(id));
                    u.addProperty("phone", phone);
                    u.addProperty("nickName", p.containsKey("nickName") ? p.get("nickName") : "用户" + phone.substring(7));
                    u.addProperty("image", p.containsKey("image") ? p.get("image") : base + "files/img/avatar.png");
                    u.addProperty("sexCode", num(p.get("sexCode"), 0));
                    u.addProperty("identity", "1");
                    u.addProperty("createTime", System.currentTimeMillis());
                    users.put(String.valueOf(id), u);
                }
                if (p.get("openId") != null) {
                    u.addProperty("openId", p.get("openId"));
                    u.addProperty("openMethod", p.get("openMethod"));
                }
                u.addProperty("accessToken", UUID.randomUUID().toString());
                return userJson(u);
            }
            case "user/selectThirdUser":
                for (JsonObject u : users.values()) {
                    if (p.get("openId") != null && p.get("openId").equals(str(u, "openId")) && String.valueOf(p.get("openMethod")).equals(str(u, "openMethod"))) {
                        u.addProperty("accessToken", UUID.randomUUID().toString());
                        return userJson(u);
                    }
                }
                throw new Fail(1, "该账号还没有绑定手机号");
            case "user/getUserInfo":
                return userJson(user(uid));
            case "user/updateUser": {
                JsonObject u = user(uid);
                for (String f : new String[]{"image", "nickName", "intr"}) {
                    if (p.containsKey(f)) {
                        u.addProperty(f, p.get(f));
                    }
                }
                if (p.containsKey("sexCode")) {
                    u.addProperty("sexCode", num(p.get("sexCode"), 0));
                }
                return new JsonPrimitive(1);
            }
            case "user/insertStudent": {
                user(uid);
                JsonObject s = new JsonObject();
                s.addProperty("id", nextId++);
                s.addProperty("userId", uid);
                s.addProperty("deleted", "0");
                students.add(student(s, p));
                return s.get("id");
            }
            case "user/updateStudent": {
                user(uid);
                for (JsonObject s : students) {
                    if (uid.equals(str(s, "userId")) && "0".equals(str(s, "deleted")) && s.get("id").getAsLong() == num(p.get("id"), -1)) {
                        if ("1".equals(p.get("deleted"))) {
                            s.addProperty("deleted", "1");
                        } else {
                            student(s, p);
                        }
                        return new JsonPrimitive(1);
                    }
                }
                throw new Fail(1, "孩子信息不存在");
            }
            case "system/queryStartUrl": {
                JsonObject d = new JsonObject();
                d.addProperty("id", 1);
                d.addProperty("url", str(seed, "startUrl"));
                d.addProperty("mobiletype", num(p.get("mobiletype"), 1));
                d.addProperty("deleted", false);
                return d;
            }
            case "system/uploadToken": {
                JsonObject policy = new JsonObject();
                policy.addProperty("scope", p.containsKey("bucketCode") ? p.get("bucketCode") : "image");
                policy.addProperty("deadline", System.currentTimeMillis() / 1000 + num(p.get("expires"), 3600));
                String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
                JsonObject d = new JsonObject();
                d.addProperty("token", "standin:" + sign(encoded) + ":" + encoded);
                d.addProperty("bucketUrl", base + "files/up");
                return d;
            }
            case "system/bindUser":
                if (p.get("clientId") == null) {
                    throw new Fail(1, "clientId不能为空");
                }
                user(uid).addProperty("clientId", p.get("clientId"));
                return new JsonPrimitive(1);
            case "system/updateClient": {
                JsonObject v = seed.getAsJsonObject("version");
                double soft;
                try {
                    soft = Double.parseDouble(p.get("softversion"));
                } catch (RuntimeException e) {
                    soft = 0;
                }
                boolean newer = Double.parseDouble(str(v, "androidVersion")) > soft;
                JsonObject d = new JsonObject();
                d.addProperty("isupdate", !newer ? "0" : v.get("force").getAsBoolean() ? "2" : "1");
                d.addProperty("apkUrl", str(v, "apkUrl"));
                d.addProperty("androidVersion", str(v, "androidVersion"));
                d.addProperty("updateContent", str(v, "updateContent"));
                return d;
            }
            case "system/androidHidden":
                return seed.get("androidHidden");
            case "topic/queryHotTopic": {
                JsonArray list = new JsonArray();
                for (JsonObject it : items) {
                    if (it.get("raidersType").getAsInt() == 2) {
                        list.add(item(it, uid));
                    }
                }
                return list;
            }
            case "topic/topicInfo":
                return item(find(2, p.get("topicId")), uid);
            case "topic/acountPercent": {
                user(uid);
                JsonObject t = find(2, p.get("topicId"));
                String key = t.get("id").getAsInt() + "/" + uid;
                if (votes.containsKey(key)) {
                    throw new Fail(1, "您已经表过态了");
                }
                votes.put(key, num(p.get("supposeType"), 0) == 2 ? 2 : 1);
                return item(t, uid);
            }
            case "raiders/raidersList": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject it : items) {
                    if (it.get("raidersType").getAsLong() == num(p.get("raidersType"), 1)) {
                        list.add(item(it, uid));
                    }
                }
                return page(list, p);
            }
            case "raiders/raidersInfo":
                return item(find(1, p.get("raidersInfoId")), uid);
            case "report/reportInfo":
                return item(find(3, p.get("reportId")), uid);
            case "appComment/queryCommentByTopicId": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject c : comments(p, null)) {
                    list.add(commentJson(c, uid));
                }
                return page(list, p);
            }
            case "appComment/insertComment": {
                user(uid);
                if (p.get("content") == null || p.get("content").trim().isEmpty()) {
                    throw new Fail(1, "评论内容不能为空");
                }
                JsonObject it = find((int) num(p.get("relateType"), 0), p.get("relateId"));
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId++);
                c.addProperty("userId", uid);
                c.addProperty("relateId", it.get("id").getAsInt());
                c.addProperty("relateType", it.get("raidersType").getAsInt());
                c.addProperty("content", p.get("content"));
                c.addProperty("support", p.containsKey("support") ? 1 : 0);
                c.addProperty("oppose", p.containsKey("oppose") ? 1 : 0);
                c.addProperty("createTime", System.currentTimeMillis());
                if (p.get("replyUserId") != null) {
                    StringBuilder names = new StringBuilder();
                    for (String id : p.get("replyUserId").split(",")) {
                        JsonObject r = users.get(id.trim());
                        names.append(names.length() == 0 ? "" : ",").append(r == null ? id : str(r, "nickName"));
                    }
                    c.addProperty("replyUserId", p.get("replyUserId"));
                    c.addProperty("replyUserName", names.toString());
                }
                comments.add(0, c);
                return c.get("id");
            }
            case "appComment/addPraise": {
                user(uid);
                JsonObject c = byId(comments, p.get("commentId"), "评论不存在");
                String type = p.get("type");
                if (!"praise".equals(type) && !"tread".equals(type)) {
                    throw new Fail(1, "参数错误");
                }
                String key = c.get("id").getAsInt() + "/" + uid;
                if (praises.containsKey(key)) {
                    throw new Fail(1, "您已经评价过了");
                }
                praises.put(key, type);
                return commentJson(c, uid).get("praise".equals(type) ? "praiseNum" : "treadNum");
            }
            case "appComment/queryCommentByTopicIdUser": {
                Map<String, JsonElement> people = new LinkedHashMap<>();
                for (JsonObject c : comments(p, null)) {
                    if (!people.containsKey(str(c, "userId"))) {
                        JsonObject d = commentJson(c, uid);
                        d.addProperty("id", Integer.parseInt(str(c, "userId")));
                        people.put(str(c, "userId"), d);
                    }
                }
                return page(new ArrayList<>(people.values()), p);
            }
            case "appComment/queryAPPCommentByidentity": {
                JsonArray list = new JsonArray();
                for (JsonObject c : comments(p, uid)) {
                    list.add(commentJson(c, uid));
                }
                return list;
            }
            case "myWatch/addMyWatch":
            case "myWatch/cancleMyWatch": {
                user(uid);
                JsonObject it = find((int) num(p.get("watchType"), 0), p.get("watchRelateId"));
                String key = uid + "/" + it.get("raidersType").getAsInt() + "/" + it.get("id").getAsInt();
                if (path.endsWith("addMyWatch") ? !watches.add(key) : !watches.remove(key)) {
                    throw new Fail(1, path.endsWith("addMyWatch") ? "您已经关注过了" : "您还没有关注");
                }
                return item(it, uid).get("followNum");
            }
            case "myWatch/myWatchList": {
                user(uid);
                List<JsonElement> list = new ArrayList<>();
                String prefix = uid + "/" + num(p.get("watchType"), 0) + "/";
                for (String key : watches) {
                    if (key.startsWith(prefix)) {
                        JsonObject it = item(find((int) num(p.get("watchType"), 0), key.substring(prefix.length())), uid);
                        JsonObject d = new JsonObject();
                        for (String f : new String[]{"id", "title", "intr", "banner", "followNum"}) {
                            d.add(f, it.get(f));
                        }
                        d.add("relateId", it.get("id"));
                        d.addProperty("userId", uid);
                        list.add(0, d);
                    }
                }
                return page(list, p);
            }
            case "myCoupon/getCoupon": {
                user(uid);
                JsonObject c = byId(coupons, p.get("couponId"), "体验券不存在");
                String phone = phone(p.get("phone"));
                for (String[] t : taken) {
                    if (t[0].equals(uid) && t[1].equals(c.get("id").getAsString())) {
                        throw new Fail(1, "您已经领取过该体验券");
                    }
                }
                if (Long.parseLong(str(couponJson(c), "inventory")) <= 0) {
                    throw new Fail(1, "体验券已经领完了");
                }
                taken.add(new String[]{uid, c.get("id").getAsString(), phone});
                return new JsonPrimitive(1);
            }
            case "myCoupon/myCoupon": {
                user(uid);
                List<JsonElement> list = new ArrayList<>();
                for (String[] t : taken) {
                    if (t[0].equals(uid)) {
                        JsonObject d = couponJson(byId(coupons, t[1], "体验券不存在"));
                        d.addProperty("getTime", "1");
                        d.addProperty("userId", uid);
                        d.addProperty("phone", t[2]);
                        list.add(0, d);
                    }
                }
                return page(list, p);
            }
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    /** A page of a list: {"data":[...],"page","pageSize","total"}; pages start at 1, 10 a page by default. */
    private JsonObject page(List<JsonElement> all, Map<String, String> p) {
        int page = (int) Math.max(1, num(p.get("pageIndex"), 1));
        int size = (int) Math.max(1, num(p.get("pageSize"), 10));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            data.add(all.get(i));
        }
        JsonObject d = new JsonObject();
        d.add("data", data);
        d.addProperty("page", page);
        d.addProperty("pageSize", size);
        d.addProperty("total", all.size());
        return d;
    }

    /** A topic, strategy or report as this user sees it (watch, vote, percentages, experts, coupon). */
    private JsonObject item(JsonObject it, String uid) {
        JsonObject d = it.deepCopy();
        int id = d.get("id").getAsInt();
        int type = d.get("raidersType").getAsInt();
        long follows = d.get("followNum").getAsLong();
        for (String w : watches) {
            if (w.endsWith("/" + type + "/" + id)) {
                follows++;
            }
        }
        d.addProperty("followNum", follows);
        d.addProperty("follow", watches.contains(uid + "/" + type + "/" + id) ? "follow_ture" : "follow_false");
        if (type == 3) {
            d.addProperty("topicId", id);
        }
        if (type == 2) {
            for (String side : new String[]{"support", "oppose"}) {
                JsonObject expert = users.get(str(d, side + "TeacherId"));
                d.addProperty(side + "TeacherName", str(expert, "nickName"));
                d.addProperty(side + "Image", str(expert, "image"));
                d.addProperty(side + "Intr", str(expert, "intr"));
            }
            long support = d.get("supportNum").getAsLong();
            long oppose = d.get("opposeNum").getAsLong();
            for (Map.Entry<String, Integer> v : votes.entrySet()) {
                if (v.getKey().startsWith(id + "/")) {
                    if (v.getValue() == 1) {
                        support++;
                    } else {
                        oppose++;
                    }
                }
            }
            double percent = support + oppose == 0 ? 0 : Math.round(support * 100.0 / (support + oppose)) / 100.0;
            d.addProperty("supportNum", support);
            d.addProperty("opposeNum", oppose);
            d.addProperty("supportPercentage", percent);
            d.addProperty("opposePercentage", support + oppose == 0 ? 0 : Math.round((1 - percent) * 100) / 100.0);
            Integer mine = votes.get(id + "/" + uid);
            d.addProperty("praise", mine != null && mine == 1 ? 1 : 0);
            d.addProperty("tread", mine != null && mine == 2 ? 1 : 0);
            if (d.has("couponId")) {
                d.add("couponDto", couponJson(byId(coupons, str(d, "couponId"), "体验券不存在")));
            }
        }
        return d;
    }

    private JsonObject find(int type, String id) {
        JsonObject it = byId(items, id, "内容不存在");
        if (it.get("raidersType").getAsInt() != type) {
            throw new Fail(1, "内容不存在");
        }
        return it;
    }

    private static JsonObject byId(List<JsonObject> list, String id, String error) {
        for (JsonObject o : list) {
            if (o.get("id").getAsLong() == num(id, -1)) {
                return o;
            }
        }
        throw new Fail(1, error);
    }

    /** The comments on relateId/relateType (of one user when userId is given), newest first. */
    private List<JsonObject> comments(Map<String, String> p, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("relateId").getAsLong() == num(p.get("relateId"), -1) && c.get("relateType").getAsLong() == num(p.get("relateType"), -1)
                    && (userId == null || userId.equals(str(c, "userId")))) {
                list.add(c);
            }
        }
        return list;
    }

    /** A comment with its writer, praise/tread counts and this user's yetPraise. */
    private JsonObject commentJson(JsonObject c, String uid) {
        JsonObject d = c.deepCopy();
        JsonObject writer = users.get(str(c, "userId"));
        d.addProperty("nickName", str(writer, "nickName"));
        d.addProperty("image", str(writer, "image"));
        d.addProperty("identity", num(str(writer, "identity"), 0));
        String id = c.get("id").getAsString() + "/";
        long praise = 0;
        long tread = 0;
        for (Map.Entry<String, String> e : praises.entrySet()) {
            if (e.getKey().startsWith(id)) {
                if ("praise".equals(e.getValue())) {
                    praise++;
                } else {
                    tread++;
                }
            }
        }
        d.addProperty("praiseNum", praise);
        d.addProperty("treadNum", tread);
        if (praises.containsKey(id + uid)) {
            d.addProperty("yetPraise", praises.get(id + uid));
        }
        return d;
    }

    private JsonObject couponJson(JsonObject c) {
        JsonObject d = c.deepCopy();
        long left = d.get("totalNum").getAsLong();
        for (String[] t : taken) {
            if (t[1].equals(d.get("id").getAsString())) {
                left--;
            }
        }
        d.addProperty("inventory", String.valueOf(left));
        d.addProperty("getTime", "0");
        return d;
    }

    /** The user a call acts for: a guest ("yk_") or an unknown id is an error. */
    private JsonObject user(String uid) {
        if (uid == null || uid.contains("yk_")) {
            throw new Fail(401, "请先登录");
        }
        JsonObject u = users.get(uid);
        if (u == null) {
            throw new Fail(401, "用户不存在，请重新登录");
        }
        return u;
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject d = u.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject s : students) {
            if (str(u, "userId").equals(str(s, "userId")) && "0".equals(str(s, "deleted"))) {
                list.add(s);
            }
        }
        d.add("studentList", list);
        return d;
    }

    private static JsonObject student(JsonObject s, Map<String, String> p) {
        s.addProperty("name", p.get("name"));
        s.addProperty("stuGrade", p.get("stuGrade"));
        s.addProperty("sexCode", num(p.get("sexCode"), 0));
        return s;
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail(1, "请输入正确的手机号码");
        }
        return phone;
    }

    /** Uploads: a token this server signed and still in time. */
    synchronized boolean tokenValid(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[1].equals(sign(t[2]))) {
            return false;
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    /** Keeps an uploaded file under its key (its hash when no key is given); returns the hash. */
    synchronized String putFile(String key, byte[] data) {
        String hash;
        try {
            hash = b64(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        files.put(key == null ? hash : key, data);
        return hash;
    }

    synchronized byte[] uploaded(String key) {
        return files.get(key);
    }

    /** share/share_strategy.html, share_hotshow.html (raidersInfoId/topicId) and share_comment.html (commentId); null: no such page. */
    synchronized String sharePage(String page, Map<String, String> q) {
        StringBuilder text = new StringBuilder();
        String title;
        try {
            if ("share_comment.html".equals(page)) {
                JsonObject c = commentJson(byId(comments, q.get("commentId"), ""), null);
                title = "热门评论";
                text.append(str(c, "nickName")).append("：").append(str(c, "content"));
            } else if ("share_strategy.html".equals(page) || "share_hotshow.html".equals(page)) {
                JsonObject it = byId(items, q.containsKey("raidersInfoId") ? q.get("raidersInfoId") : q.get("topicId"), "");
                title = str(it, "title");
                text.append(str(it, "intr"));
                for (JsonElement e : it.has("content") ? it.getAsJsonArray("content") : new JsonArray()) {
                    text.append(e.getAsJsonObject().has("txt") ? "\n" + str(e.getAsJsonObject(), "txt") : "");
                }
            } else {
                return null;
            }
        } catch (Fail e) {
            return null;
        }
        String t = esc(title);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h2>" + t
                + "</h2><p>" + esc(text.toString()).replace("\n", "<br>") + "</p></body></html>";
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** Seed strings naming the stand-in's own files ("files/...") get its base address. */
    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(resolve(m.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolve(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? null : o.get(name).getAsString();
    }

    private static long num(String value, long otherwise) {
        try {
            return value == null ? otherwise : (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
