/*
 * Serves the app's game API and its images from one local HttpServer: any request whose Host
 * header does not start with cdn.example is treated as an API call, named by the last segment of
 * its path, with its business_data form field URL-decoded and parsed as plain JSON. An endpoint
 * marked by failNext is removed from the failing set on its next call, logged in calls and
 * answered with HTTP 500 before answer runs, so that call's body is not kept in bodies. Otherwise
 * answer, which is synchronized along with level() and progress(), updates the shared player
 * state, and handle wraps its result as code 1, or as code 0 when it returns null, in an HTTP 200
 * reply. The calls and bodies collections let a test check which endpoints were reached and with
 * what data, and useAsProxy needs start() to have run first because it reads the bound port.
 */
package com.dalnora.pack.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/*
 * Stand-in for the game server behind http://api.example/game/* and the image host cdn.example (the
 * real ones are not rebuilt). A JDK HttpServer on 127.0.0.1 that useAsProxy() makes the JVM's http
 * proxy; cdn.example answers an 8x8 slate-blue PNG. Questions come from questions.json beside this class.
 * Rules (state in memory, deterministic; answers {"code":1,"data":{...}}, unknown endpoint code 0):
 * - Reward per right answer 0.3 * level. Levels 1-3 are "game_main", from 4 "fund_balance".
 * - start_game: a finished level (progress 100) first moves to level + 1, progress 0.
 *   right_fund_up [reward, 2 * reward] from level 2, show_max_mark from level 3.
 * - get_question: the questions in turn, cycling; is_relive=1 with question_id repeats that one.
 * - submit_game: right (user_answer is the right answer's name) +20% and the reward, wrong +5%
 *   and 0, capped at 100. Reaching 100 finishes the level (finish fund level * 1). The level's
 *   2nd right answer, if it does not finish, pops lucky (fund 0.5, cash 0.1, kept pending).
 *   Crossing 50% without finishing raises the withdraw rate level*10 -> (level+1)*10, unlocks
 *   player <level> and pops add-progress (need 3 games).
 * - get_reward lucky: the pending lucky reward (then cleared), finish: finished level * 1.
 *   ad_make double / relive: the reward, lucky: pending lucky x2 (cleared), finish: finished
 *   level * 1, else 0. Fund and cash handed out are totalled; cash shows in bubble_info once > 0.
 * - change_auto_submit flips the switch; player_collect: players 1-5, status 1 up to the level;
 *   extract_fund_reward 0.3; guide_update, show_ad: empty data.
 * - failNext(endpoint): that endpoint's next call answers HTTP 500, as a failing network or server would.
 */
public class GameServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final List<String> RANGE = Arrays.asList("5", "10");
    private final List<JsonElement> questions = new ArrayList<>();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private byte[] png;
    private int level, rightInLevel, answers, next, finished;
    private double progress, fundOut, cashOut;
    private boolean autoSubmit;
    private double[] lucky;

    public GameServer(int level, double progress) {
        this.level = level;
        this.progress = progress;
        JsonParser.parseReader(new InputStreamReader(GameServer.class.getResourceAsStream("questions.json"), UTF_8))
                .getAsJsonArray().forEach(questions::add);
    }

    public void start() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, 0x5C6B8A);
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
    }

    public synchronized int level() {
        return level;
    }

    public synchronized double progress() {
        return progress;
    }

    public List<String> calls() {
        return calls;
    }

    public void failNext(String endpoint) {
        failing.add(endpoint);
    }

    public String lastBusinessData(String endpoint) {
        return bodies.get(endpoint);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out = png;
        String type = "image/png";
        if (!String.valueOf(ex.getRequestHeaders().getFirst("Host")).startsWith("cdn.example")) {
            String path = ex.getRequestURI().getPath(), name = path.substring(path.lastIndexOf('/') + 1), data = null;
            for (String kv : new String(body, UTF_8).split("&")) {
                if (kv.startsWith("business_data=")) data = URLDecoder.decode(kv.substring(14), UTF_8);
            }
            if (failing.remove(name)) {
                calls.add(name);
                ex.sendResponseHeaders(500, -1);
                ex.close();
                return;
            }
            if (data != null) bodies.put(name, data);
            Object d = answer(name, data == null ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject());
            calls.add(name);
            out = GSON.toJson(d == null ? m("code", 0) : m("code", 1, "data", d)).getBytes(UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private synchronized Object answer(String name, JsonObject in) {
        switch (name) {
            case "start_game":
                if (progress >= 100) {
                    level++;
                    progress = 0;
                    rightInLevel = 0;
                }
                Map<String, Object> d = process(m("game_level", level, "right_fund_reward", plain(reward()), "show_max_mark", level >= 3));
                if (level >= 2) d.put("right_fund_up", Arrays.asList(reward(), 2 * reward()));
                return d;
            case "get_question":
                int i = in.has("is_relive") && in.get("is_relive").getAsInt() == 1 ? indexOf(in) : next++ % questions.size();
                JsonObject q = questions.get(i).getAsJsonObject().deepCopy(), n = questions.get((i + 1) % questions.size()).getAsJsonObject();
                JsonElement id = q.remove("question_id");
                q.addProperty("game_level", level);
                return m("game_info", m("question_id", id, "total_correct", rightInLevel, "this_question", q,
                        "next_question", m("play_url", n.get("play_url"), "cover_url", n.get("cover_url"))));
            case "submit_game":
                boolean right = false;
                for (JsonElement a : questions.get(indexOf(in)).getAsJsonObject().getAsJsonObject("game_data").getAsJsonArray("answer")) {
                    JsonObject o = a.getAsJsonObject();
                    if (o.get("is_right").getAsInt() == 1) right = o.get("answer_name").getAsString().equals(in.get("user_answer").getAsString());
                }
                double before = progress;
                progress = Math.min(100, progress + (right ? 20 : 5));
                answers++;
                if (right) {
                    rightInLevel++;
                    fundOut += reward();
                }
                boolean finish = before < 100 && progress >= 100, pop = right && rightInLevel == 2 && !finish, up = before < 50 && progress >= 50 && !finish;
                if (finish) finished = level;
                if (pop) lucky = new double[]{0.5, 0.1};
                return process(m("game_info", m("is_right", right), "question_reward", right ? reward() : 0,
                        "finish_game", finish, "finish_reward_info", finish ? m("fund", level * 1.0) : null,
                        "pop_lucky", pop, "lucky_reward_info", pop ? m("fund", 0.5, "cash", 0.1) : null,
                        "cash_extract_up_info", up ? m("old_rate", level * 10, "new_rate", (level + 1) * 10, "old_title", "提现率", "new_title", "新提现率") : null,
                        "pop_player_unlock", up, "play_unlock_info", up ? m("ring_head_url", "http://cdn.example/head/" + level + ".png",
                                "player_cover_url", "http://cdn.example/cover/player_" + level + ".jpg") : null,
                        "pop_add_process_info", up ? m("add_process_range", RANGE, "add_process_need_game", 3) : null,
                        "user_level_info", m("level", level, "schedule", progress, "limit", 100, "value", answers),
                        "show_video_count", answers, "force_video", false, "clock_force_video", false,
                        "pvp_rank_info", new ArrayList<>(), "bubble_info", bubble()));
            case "get_reward":
                double[] r = "lucky".equals(in.get("reward_type").getAsString()) ? takeLucky(1) : new double[]{finished, 0};
                return pay(m("fund", r[0], "cash", r[1]), r);
            case "ad_make":
                String t = in.get("ad_type").getAsString();
                double[] ad = t.equals("lucky") ? takeLucky(2)
                        : new double[]{t.equals("double") || t.equals("relive") ? reward() : t.equals("finish") ? finished : 0, 0};
                return pay(m("ad_reward", m("fund", ad[0], "cash", ad[1])), ad);
            case "change_auto_submit":
                autoSubmit = !autoSubmit;
                return m("auto_submit", autoSubmit);
            case "player_collect":
                List<Object> players = new ArrayList<>();
                for (int p = 1; p <= 5; p++) {
                    players.add(m("name", "主播" + p, "ring_head_url", "http://cdn.example/head/" + p + ".png", "dec", "第" + p + "关的主播",
                            "toast_dec", "第<font color='#FF3737'>" + p + "</font>关解锁", "status", p <= level ? 1 : 0));
                }
                return m("player_list", players);
            case "extract_fund_reward":
                fundOut += 0.3;
                return m("fund_extract_money", "0.3", "fund_extract_reward", 0.3, "head_url", "http://cdn.example/head/1.png", "name", "小美");
            case "guide_update":
            case "show_ad":
                return m();
            default:
                return null;
        }
    }

    private double reward() {
        return BigDecimal.valueOf(3L * level, 1).doubleValue();
    }

    private int indexOf(JsonObject in) {
        for (int i = 0; ; i++) {
            if (questions.get(i).getAsJsonObject().get("question_id").equals(in.get("question_id"))) return i;
        }
    }

    private double[] takeLucky(int times) {
        double[] r = lucky == null ? new double[2] : new double[]{lucky[0] * times, lucky[1] * times};
        lucky = null;
        return r;
    }

    private Map<String, Object> pay(Map<String, Object> d, double[] r) {
        fundOut += r[0];
        cashOut += r[1];
        d.put("bubble_info", bubble());
        return d;
    }

    private Map<String, Object> process(Map<String, Object> d) {
        d.put("add_process_range", RANGE);
        d.put("process_type", level < 4 ? "game_main" : "fund_balance");
        d.put("finish_process", 100);
        d.put("game_process", progress);
        d.put("process_dec", level < 4 ? "关卡" + level : "关卡" + level + "：<font color='#FF3737'>余额进度</font>");
        return d;
    }

    private Map<String, Object> bubble() {
        List<Object> extract = new ArrayList<>();
        extract.add(m("dec_type", "fund", "dec", "再答<font color='#FF3737'>" + (int) Math.ceil((100 - progress) / 20) + "</font>题可提现"));
        if (cashOut > 0) extract.add(m("dec_type", "cash", "dec", "已领红包<font color='#FF3737'>" + plain(cashOut) + "</font>元"));
        return m("extract", extract, "fund_extract_v3", "");
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
