/*
 * Stand-in of the app's server for running the app here (not the real server): the data set read
 * from standin/data.json at start, and the users, tokens, favourites, game progress and feedback,
 * all kept in memory. Each method answers one endpoint with the fields the app's api classes read.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Holds all state in memory for as long as one Store lives. The constructor loads the texts,
 * idioms and topics once from the class path and never writes them back. login hands out tokens,
 * and user(token) maps each token back to its User. The per-user methods then read or change that
 * User's favourites, solved count, gold and monthly tally. Every reply is built from ok() or
 * fail(), a map with code 0 or 1 and a message, to which each endpoint adds its own fields.
 */
final class Store {
    static final String RELOGIN = "请重新登录";
    static final int PAGE = 8, CY_PAGE = 15, START_GOLD = 30, REMIND_COST = 10, TV_GOLD = 20;

    static final class Text { int id, type; String title, author, dynasty, content, explain_org, remark_org, appreciate, desc; }
    static final class Idiom { int id; String answer, explain, provenance; }
    static final class Topic { int id; String answer, option; }
    static final class Data { List<Text> texts; List<Idiom> idioms; List<Topic> topics; }

    static final class User {
        int id, solved, gold = START_GOLD, monthPass;
        String tel, pwd, month = "";
        final List<Text> favourites = new ArrayList<>(); // newest first

        int monthPass() { return month.equals(YearMonth.now().toString()) ? monthPass : 0; }
    }

    private final Data data;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Map<String, Object>> suggestions = new ArrayList<>();
    private int lastUserId = 0;

    Store() {
        try (InputStreamReader r = new InputStreamReader(Store.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, Data.class);
        } catch (Exception e) {
            throw new IllegalStateException("standin/data.json not readable on the class path", e);
        }
    }

    static Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("message", "");
        return m;
    }

    static Map<String, Object> fail(String message) {
        Map<String, Object> m = ok();
        m.put("code", 1);
        m.put("message", message);
        return m;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** The page'th (from 1) slice of size items; an empty list past the end. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    User user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // api/tokens: an unknown tel registers with the password given.
    Map<String, Object> login(JsonObject b) {
        String tel = str(b, "tel").trim(), pwd = str(b, "pwd");
        if (tel.isEmpty() || pwd.isEmpty()) return fail("请输入用户名和密码");
        User u = users.values().stream().filter(x -> x.tel.equals(tel)).findFirst().orElse(null);
        Map<String, Object> m = ok();
        if (u == null) {
            u = new User();
            u.id = ++lastUserId;
            u.tel = tel;
            u.pwd = pwd;
            users.put(u.id, u);
            m.put("message", "注册成功");
        } else if (!u.pwd.equals(pwd)) {
            return fail("密码错误");
        } else {
            m.put("message", "登录成功");
        }
        String token = "st|" + UUID.randomUUID().toString().replace("-", "") + "|" + u.id;
        tokens.put(token, u.id);
        m.put("token", token);
        return m;
    }

    Map<String, Object> info(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("tel", u.tel);
        d.put("pass", u.solved + 1);
        d.put("gold", u.gold);
        Map<String, Object> m = ok();
        m.put("data", d);
        return m;
    }

    Map<String, Object> delMine(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
        Map<String, Object> m = ok();
        m.put("message", "账号已注销");
        return m;
    }

    private static boolean matches(Text t, String kw) {
        return kw.isEmpty() || t.title.contains(kw) || t.author.contains(kw);
    }

    private static Map<String, Object> row(Text t) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", t.id);
        r.put("title", t.title);
        r.put("author", t.author);
        r.put("dynasty", t.dynasty);
        r.put("explain", t.content.split("\n")[0]);
        r.put("type", t.type);
        return r;
    }

    private static Map<String, Object> list(List<Text> found, int page) {
        Map<String, Object> m = ok();
        m.put("list", page(found, page, PAGE).stream().map(Store::row).collect(Collectors.toList()));
        m.put("total", found.size());
        return m;
    }

    Map<String, Object> gushiList(JsonObject b) {
        int type = b.has("type") ? num(b, "type") : 1;
        String kw = str(b, "kw").trim();
        return list(data.texts.stream().filter(t -> t.type == type && matches(t, kw)).collect(Collectors.toList()), num(b, "page"));
    }

    private Text text(int id, int type) {
        return data.texts.stream().filter(t -> t.id == id && (type == 0 || t.type == type)).findFirst().orElse(null);
    }

    // api/gushi/detail: the favourite flag is the calling user's (the token's, else user_id's).
    Map<String, Object> detail(Map<String, String> q, User caller, String base) {
        Text t = text(parse(q.get("id")), parse(q.get("type")));
        if (t == null) return fail("作品不存在");
        User u = caller != null ? caller : users.get(parse(q.get("user_id")));
        Map<String, Object> m = ok();
        m.put("id", t.id);
        m.put("title", t.title);
        m.put("author", t.author);
        m.put("dynasty", t.dynasty);
        m.put("avatar", base + "img/author.png");
        m.put("content", t.content);
        m.put("explain_org", t.explain_org);
        m.put("remark_org", t.remark_org);
        m.put("appreciate", t.appreciate);
        m.put("desc", t.desc);
        m.put("favourite", u != null && u.favourites.contains(t) ? 1 : 0);
        return m;
    }

    private static int parse(String s) {
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    Map<String, Object> favourite(User u, JsonObject b) {
        Text t = text(num(b, "id"), num(b, "type"));
        if (t == null) return fail("作品不存在");
        boolean now = !u.favourites.remove(t);
        if (now) u.favourites.add(0, t);
        Map<String, Object> m = ok();
        m.put("message", now ? "已收藏" : "取消收藏");
        m.put("op_type", now ? 1 : 0);
        return m;
    }

    Map<String, Object> favourites(User u, JsonObject b) {
        int type = num(b, "type");
        String kw = str(b, "kw").trim();
        return list(u.favourites.stream().filter(t -> (type == 0 || t.type == type) && matches(t, kw)).collect(Collectors.toList()), num(b, "page"));
    }

    Map<String, Object> idioms(JsonObject b) {
        String kw = str(b, "kw").trim();
        List<Idiom> found = data.idioms.stream().filter(i -> i.answer.contains(kw)).collect(Collectors.toList());
        Map<String, Object> m = ok();
        m.put("list", page(found, num(b, "page"), CY_PAGE));
        m.put("total", found.size());
        return m;
    }

    Map<String, Object> top() {
        List<Map<String, Object>> rows = users.values().stream()
                .sorted(Comparator.comparingInt(User::monthPass).reversed().thenComparingInt(u -> u.id))
                .limit(10).map(u -> {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", u.id);
                    r.put("tel", u.tel);
                    r.put("pass", u.solved + 1);
                    r.put("gold", u.gold);
                    r.put("month_pass", u.monthPass());
                    return r;
                }).collect(Collectors.toList());
        Map<String, Object> m = ok();
        m.put("data", rows);
        return m;
    }

    Map<String, Object> suggest(JsonObject b) {
        String email = str(b, "email").trim(), desc = str(b, "desc").trim();
        if (email.isEmpty()) return fail("请输入联系邮箱");
        if (desc.isEmpty()) return fail("请输入意见或建议");
        suggestions.add(Map.of("email", email, "desc", desc));
        Map<String, Object> m = ok();
        m.put("message", "提交成功，感谢您的反馈");
        return m;
    }

    // The game: a user's current topic is the one after those solved, from the first again after the last.
    private Topic current(User u) {
        return data.topics.get(u.solved % data.topics.size());
    }

    private Topic topic(int id) {
        return data.topics.stream().filter(t -> t.id == id).findFirst().orElse(null);
    }

    private Map<String, Object> topicData(User u, Topic t, String base) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", t.id);
        d.put("pass", u.solved + 1);
        d.put("gold", u.gold);
        d.put("img", base + "img/" + t.id + ".png");
        d.put("option", t.option);
        return d;
    }

    Map<String, Object> next(User u, String base) {
        Map<String, Object> m = ok();
        m.put("data", topicData(u, current(u), base));
        return m;
    }

    Map<String, Object> check(User u, JsonObject b, String base) {
        Topic t = topic(num(b, "id"));
        if (t == null) return fail("题目不存在");
        if (!t.answer.equals(str(b, "answer"))) return fail("答案错误，请再想想");
        if (t == current(u)) {
            u.monthPass = u.monthPass() + 1;
            u.month = YearMonth.now().toString();
            u.solved++;
        }
        Idiom i = data.idioms.stream().filter(x -> x.answer.equals(t.answer)).findFirst().orElse(null);
        Map<String, Object> d = topicData(u, t, base);
        d.put("explain", i == null ? "" : i.explain);
        d.put("provenance", i == null ? "" : i.provenance);
        Map<String, Object> m = ok();
        m.put("data", d);
        return m;
    }

    // api/topic/remind: sets the first wrong or empty slot to the right character, for REMIND_COST gold.
    Map<String, Object> remind(User u, JsonObject b) {
        Topic t = topic(num(b, "id"));
        if (t == null) return fail("题目不存在");
        List<String> sel = new ArrayList<>();
        if (b.has("selectedList") && b.get("selectedList").isJsonArray()) {
            b.getAsJsonArray("selectedList").forEach(e -> sel.add(e.isJsonNull() ? "" : e.getAsString()));
        }
        while (sel.size() < 4) sel.add("");
        int i = 0;
        while (i < 4 && sel.get(i).equals(t.answer.substring(i, i + 1))) i++;
        Map<String, Object> m = ok();
        if (i < 4) {
            if (u.gold < REMIND_COST) {
                m = fail("金币不足，请观看视频获取金币");
            } else {
                u.gold -= REMIND_COST;
                sel.set(i, t.answer.substring(i, i + 1));
            }
        }
        m.put("gold", u.gold);
        m.put("selectedList", sel.subList(0, 4));
        return m;
    }

    Map<String, Object> tv(User u, JsonObject b) {
        u.gold += TV_GOLD * num(b, "amount");
        Map<String, Object> m = ok();
        m.put("gold", u.gold);
        return m;
    }
}
