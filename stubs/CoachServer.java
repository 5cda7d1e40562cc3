// Stand-in for the driving-coach app's HTTP API server, which is not available.
// It serves the /v1/users/* (verification code, signup, signin, signout) and
// /v1/bookings/* (coach schedule, open/close, pick and add students) endpoints,
// working from its own in-memory state, seeded with one coach and three students.
// Start it with:  java stubs/CoachServer.java [port]     (default port 10022)
// The app reaches it through the JVM proxy settings -Dhttp.proxyHost=127.0.0.1
// -Dhttp.proxyPort=<port>; it serves its paths whatever host the request names.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CoachServer {

    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    static final String[] PERIODS = {"08:00-10:00", "10:00-12:00", "14:00-16:00", "16:00-18:00"};

    record Student(String id, String name, String mobile) {}

    static class Period {
        final String period;
        boolean enable = true;
        final List<Student> members = new ArrayList<>();
        Period(String period) { this.period = period; }
    }

    static class Day {
        final String date, week;
        boolean enable = true;
        String messge = "";
        final List<Period> periods = new ArrayList<>();
        Day(LocalDate d) {
            date = d.toString();
            week = WEEK[d.getDayOfWeek().getValue() - 1];
            for (String p : PERIODS) periods.add(new Period(p));
        }
    }

    static class Item {
        final String id, name;
        final List<Student> students = new ArrayList<>();
        final List<Day> days = new ArrayList<>();
        Item(String id, String name) {
            this.id = id;
            this.name = name;
            LocalDate today = LocalDate.now();
            for (int i = 1; i <= 7; i++) days.add(new Day(today.plusDays(i)));
        }
    }

    static class User {
        String mobile, password, id, coachId, name, corpId, corpName;
        Item item;
    }

    /** An error answer: HTTP status plus Chinese message. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    private final Map<String, User> users = new HashMap<>();      // mobile -> coach
    private final Map<String, String> tokens = new HashMap<>();   // auth token -> mobile
    private final Map<String, String> codes = new HashMap<>();    // mobile -> verification code
    private final SecureRandom random = new SecureRandom();
    private int nextUser = 2, nextCoach = 2, nextItem = 8;
    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) throws IOException {
        CoachServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 10022);
        System.out.println("CoachServer listening on port " + s.port());
    }

    public static CoachServer start(int port) throws IOException {
        CoachServer s = new CoachServer();
        s.seed();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool();
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public synchronized String codeFor(String mobile) { return codes.get(mobile); }

    private void seed() {
        User u = new User();
        u.mobile = "13800000000";
        u.password = "123456";
        u.id = "u1";
        u.coachId = "1";
        u.name = "王教练";
        u.corpId = "1";
        u.corpName = "示例驾校";
        u.item = new Item("7", "科目二");
        u.item.students.add(new Student("101", "张三", "13900000001"));
        u.item.students.add(new Student("102", "李四", "13900000002"));
        u.item.students.add(new Student("103", "王五", "13900000003"));
        u.item.days.get(0).periods.get(0).members.add(u.item.students.get(0));
        users.put(u.mobile, u);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String method = ex.getRequestMethod();
            if ("POST".equals(method)) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (type == null || type.toLowerCase().startsWith("application/x-www-form-urlencoded")) parseForm(form, p);
            }
            p.remove("token");
            synchronized (this) {
                body = route(method, ex.getRequestURI().getPath(), p);
            }
        } catch (Fail f) {
            status = f.status;
            body = "{\"error\":" + q(f.getMessage()) + "}";
        } catch (IllegalArgumentException e) {
            status = 400;
            body = "{\"error\":\"参数格式错误\"}";
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = "{\"error\":" + q(String.valueOf(e)) + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private String route(String method, String path, Map<String, String> p) {
        boolean get = "GET".equals(method), post = "POST".equals(method);
        switch (path) {
            case "/v1/users/send_verification_token": if (post) return sendCode(p); break;
            case "/v1/users/signup": if (post) return signup(p); break;
            case "/v1/users/signin": if (get) return signin(p); break;
            case "/v1/users/signout": if (post) return signout(p); break;
            case "/v1/bookings/coach": if (get) return coachBookings(p); break;
            case "/v1/bookings/open": if (post) return openOrClose(p, true); break;
            case "/v1/bookings/close": if (post) return openOrClose(p, false); break;
            case "/v1/bookings/select_members": if (get) return selectMembers(p); break;
            case "/v1/bookings/add_member": if (post) return addMember(p); break;
            default: break;
        }
        throw new Fail(404, "not found");
    }

    // ---- users ----

    private String sendCode(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        if (!mobile.matches("\\d{11}")) throw new Fail(400, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": verification code " + code);
        return "{\"message\":\"验证码已发送\"}";
    }

    private String signup(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "");
        String password = p.getOrDefault("password", "");
        String code = codes.get(mobile);
        if (code == null || !code.equals(p.get("verification_token"))) throw new Fail(400, "验证码错误");
        if (users.containsKey(mobile)) throw new Fail(400, "该手机号已注册");
        if (password.isEmpty()) throw new Fail(400, "密码不能为空");
        User seed = users.get("13800000000");
        User u = new User();
        u.mobile = mobile;
        u.password = password;
        u.id = "u" + nextUser++;
        u.coachId = String.valueOf(nextCoach++);
        u.name = p.getOrDefault("name", "").isEmpty() ? mobile : p.get("name");
        u.corpId = seed.corpId;
        u.corpName = seed.corpName;
        u.item = new Item(String.valueOf(nextItem++), seed.item.name);
        users.put(mobile, u);
        codes.remove(mobile);
        return "{\"id\":" + q(u.id) + ",\"auth_token\":" + q(issueToken(mobile)) + "}";
    }

    private String signin(Map<String, String> p) {
        User u = users.get(p.getOrDefault("mobile", ""));
        if (u == null || !u.password.equals(p.get("password"))) throw new Fail(401, "手机号或密码错误");
        return "{\"id\":" + q(u.id) + ",\"auth_token\":" + q(issueToken(u.mobile))
                + ",\"mobile\":" + q(u.mobile) + ",\"coach_id\":" + q(u.coachId) + ",\"name\":" + q(u.name)
                + ",\"corp\":{\"corp_id\":" + q(u.corpId) + ",\"name\":" + q(u.corpName) + "}"
                + ",\"training_items\":[{\"id\":" + q(u.item.id) + ",\"name\":" + q(u.item.name) + "}]}";
    }

    private String signout(Map<String, String> p) {
        if (tokens.remove(p.getOrDefault("auth_token", "")) == null) throw new Fail(400, "未登录");
        return "{\"message\":\"已退出登录\"}";
    }

    private String issueToken(String mobile) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, mobile);
        return t;
    }

    // ---- bookings ----

    private User coach(Map<String, String> p) {
        String mobile = tokens.get(p.getOrDefault("auth_token", ""));
        if (mobile == null) throw new Fail(401, "请先登录");
        User u = users.get(mobile);
        if (!u.item.id.equals(p.get("training_item_id"))) throw new Fail(400, "训练项目不存在");
        return u;
    }

    private static Day day(Item item, Map<String, String> p) {
        for (Day d : item.days) if (d.date.equals(p.get("booking_date"))) return d;
        throw new Fail(400, "日期或时段不存在");
    }

    private static Period period(Day d, String name) {
        for (Period per : d.periods) if (per.period.equals(name)) return per;
        throw new Fail(400, "日期或时段不存在");
    }

    private String coachBookings(Map<String, String> p) {
        User u = coach(p);
        StringBuilder sb = new StringBuilder();
        sb.append("{\"coach_id\":").append(q(u.coachId)).append(",\"coach_name\":").append(q(u.name))
                .append(",\"training_item_id\":").append(q(u.item.id)).append(",\"bookings\":[");
        for (int i = 0; i < u.item.days.size(); i++) {
            Day d = u.item.days.get(i);
            if (i > 0) sb.append(',');
            sb.append("{\"date\":").append(q(d.date)).append(",\"week\":").append(q(d.week))
                    .append(",\"enable\":").append(d.enable).append(",\"messge\":").append(q(d.messge)).append(",\"items\":[");
            for (int j = 0; j < d.periods.size(); j++) {
                Period per = d.periods.get(j);
                if (j > 0) sb.append(',');
                sb.append("{\"period\":").append(q(per.period)).append(",\"enable\":").append(per.enable)
                        .append(",\"members\":").append(students(per.members)).append('}');
            }
            sb.append("]}");
        }
        return sb.append("]}").toString();
    }

    private String openOrClose(Map<String, String> p, boolean open) {
        User u = coach(p);
        Day d = day(u.item, p);
        String name = p.getOrDefault("booking_period", "");
        if (!name.isEmpty()) {
            period(d, name).enable = open;
        } else {
            d.enable = open;
            d.messge = open ? "" : p.getOrDefault("remark", "");
        }
        return open ? "{\"message\":\"已开放预约\"}" : "{\"message\":\"已关闭预约\"}";
    }

    private String selectMembers(Map<String, String> p) {
        User u = coach(p);
        Period per = period(day(u.item, p), p.get("booking_period"));
        List<Student> free = new ArrayList<>(u.item.students);
        free.removeAll(per.members);
        return students(free);
    }

    private String addMember(Map<String, String> p) {
        User u = coach(p);
        Student s = null;
        for (Student st : u.item.students) if (st.id().equals(p.get("member_id"))) s = st;
        if (s == null) throw new Fail(400, "学员不存在");
        Day d = day(u.item, p);
        Period per = period(d, p.get("booking_period"));
        if (!d.enable || !per.enable) throw new Fail(400, "该时段已关闭");
        if (per.members.contains(s)) throw new Fail(400, "该学员已预约此时段");
        per.members.add(s);
        return "{\"message\":\"添加成功\"}";
    }

    // ---- JSON ----

    private static String students(List<Student> list) {
        StringBuilder sb = new StringBuilder("[");
        for (Student s : list) {
            if (sb.length() > 1) sb.append(',');
            sb.append("{\"id\":").append(q(s.id())).append(",\"name\":").append(q(s.name()))
                    .append(",\"mobile\":").append(q(s.mobile())).append('}');
        }
        return sb.append(']').toString();
    }

    private static String q(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
