// Stand-in for the app's backend server, which can't be had here: a small HTTP server on the JDK's
// com.sun.net.httpserver that serves the paths of the app's AuthService, DailyPowerApi and
// SubscriptionService with in-memory users, tokens, uploads, progress and planner state.
// Every answer is computed from the requests received so far and the made-up Catalog.
package stub.backend;

import static stub.backend.Json.obj;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stub.backend.Catalog.*;

public final class BackendServer {
  // Error codes, as the app's ApiError.Type has them.
  static final int UNKNOWN = -1, SERVER_ERROR = 1000, FILE_UPLOAD_ERROR = 2000,
      FILE_TOO_LARGE = 2001, FILE_MISSING = 2002, USER_NOT_FOUND = 3000, USER_EXISTS = 3001,
      EMPTY_EMAIL = 3002, EMPTY_PASSWORD = 3003, BAD_CREDENTIALS = 3004, INVALID_TOKEN = 3005,
      EXPIRED_TOKEN = 3007, WRONG_PASSWORD = 3018, CATEGORY_NOT_FOUND = 4000,
      COURSE_NOT_FOUND = 5000, PLAN_NOT_FOUND = 5100, WEEK_NOT_FOUND = 5200,
      TRAINING_NOT_FOUND = 8000, SET_WRONG_INDEX = 8001, SET_WRONG_COUNT = 8002;

  static final int MAX_IMAGE = 10 * 1024 * 1024;
  static final long ACCESS_TTL_MS = 24L * 3600 * 1000;
  static final Pattern EMAIL =
      Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);
  static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9._%+@-]{6,20}$");

  /** A failure answered with the app's error body {"error":code,"message":...}. */
  static final class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status, code;

    ApiException(int status, int code, String message) {
      super(message);
      this.status = status;
      this.code = code;
    }
  }

  static final class User {
    int id;
    String email, salt, hash, pendingReset;
    boolean subscribed;
    Integer before, after; // upload ids
    /** Completed trainings: training id -> set number -> {reps, weight, time}. */
    final Map<Integer, Map<Integer, int[]>> done = new HashMap<>();
    /** Results kept by a reset with save_last, shown as "previous". */
    final Map<Integer, Map<Integer, int[]>> last = new HashMap<>();
    final Set<Integer> dayFlags = new HashSet<>();
  }

  record Access(User user, long expiresAt) {}

  record Refresh(User user, String access) {}

  record Upload(User owner, byte[] bytes, String type) {}

  record Group(int id, User owner, String name) {}

  record Task(int id, int group, User owner, String name, boolean completed) {}

  record Reply(int status, String type, byte[] body) {}

  interface Handler {
    Object handle(Request r) throws Exception;
  }

  record Route(Set<String> methods, Pattern path, boolean secured, Handler handler) {}

  /** One incoming call: the matched path groups, the body and, on secured routes, the user. */
  final class Request {
    final HttpExchange ex;
    Matcher m;
    User user;
    private byte[] body;

    Request(HttpExchange ex) {
      this.ex = ex;
    }

    int id(int group) {
      try {
        return Integer.parseInt(m.group(group));
      } catch (NumberFormatException e) {
        throw fail(404, UNKNOWN, "Not found");
      }
    }

    byte[] body() throws IOException {
      if (body == null) body = ex.getRequestBody().readNBytes(MAX_IMAGE + 65537);
      if (body.length > MAX_IMAGE + 65536) throw tooLarge();
      return body;
    }

    Map<String, Object> json() throws IOException {
      Object v;
      try {
        v = Json.parse(new String(body(), StandardCharsets.UTF_8));
      } catch (IllegalArgumentException e) {
        throw fail(400, UNKNOWN, "Malformed request body");
      }
      if (!(v instanceof Map)) throw fail(400, UNKNOWN, "A JSON object was expected");
      @SuppressWarnings("unchecked")
      Map<String, Object> map = (Map<String, Object>) v;
      return map;
    }

    /** The query value of a name, or null. */
    String query(String name) {
      for (String pair : String.valueOf(ex.getRequestURI().getRawQuery()).split("&")) {
        String[] kv = pair.split("=", 2);
        if (decode(kv[0]).equals(name)) return kv.length > 1 ? decode(kv[1]) : "";
      }
      return null;
    }

    /** Base URL as the client reached us, for links it loads later (images). */
    String base() {
      String host = ex.getRequestHeaders().getFirst("Host");
      return host == null || host.isBlank() ? url() : "http://" + host + "/";
    }
  }

  private final Catalog catalog = new Catalog();
  private final Map<String, User> users = new HashMap<>(); // by lower-case e-mail
  private final Map<String, Access> accessTokens = new HashMap<>();
  private final Map<String, Refresh> refreshTokens = new HashMap<>();
  private final Map<Integer, Upload> uploads = new HashMap<>();
  private final Map<Integer, Group> groups = new LinkedHashMap<>();
  private final Map<Integer, Task> tasks = new LinkedHashMap<>();
  private int nextUser = 1, nextUpload = 1, nextGroup = 1001, nextTask = 2001;
  private final SecureRandom random = new SecureRandom();
  private final List<Route> routes = new ArrayList<>();
  private final int requestedPort;
  private HttpServer server;
  private ExecutorService executor;

  /** A server for 127.0.0.1 on the given port (0 picks a free one); call start() to serve. */
  public BackendServer(int port) {
    this.requestedPort = port;
    String m = "v3/mobile/";
    route("POST", m + "register", false, this::register);
    route("POST", m + "auth", false, this::login);
    route("POST", m + "token/refresh", false, this::refresh);
    route("POST", m + "resetting", false, this::resetPassword);
    route("GET", "subscriptions/subscriptionActive/([^/]*)", false, this::subscription);
    route("GET", "uploads/(\\d+)\\.jpg", false, this::image);

    route("GET", m + "content/training_pinned_video", true, r -> catalog.welcomeVideo);
    route("GET", m + "motivations", true, r -> catalog.reasons);
    route("GET", m + "rations", true, r -> catalog.rations);
    route("GET", m + "all_courses", true, r -> courses());
    route("GET", m + "profile", true, r -> profile(r));
    route("POST", m + "profile/images/(before|after)", true, this::upload);
    route("POST", m + "delete_account", true, this::deleteAccount);

    route("GET", m + "task-groups", true, this::missions);
    route("POST", m + "task-groups", true, this::createMission);
    route("PUT PATCH", m + "task-groups/(\\d+)", true, this::renameMission);
    route("DELETE", m + "task-groups/(\\d+)", true, this::deleteMission);
    route("GET", m + "task-groups/(\\d+)/tasks", true, this::tasks);
    route("POST", m + "task-groups/(\\d+)/tasks", true, this::createTask);
    route("PUT PATCH", m + "tasks/(\\d+)", true, this::updateTask);
    route("DELETE", m + "tasks/(\\d+)", true, this::deleteTask);

    route("GET", m + "free_plans/(\\d+)/weeks", true, this::freeWeeks);
    route("GET", m + "user/progress/free_plans/(\\d+)", true, this::freePlanProgress);
    route("DELETE", m + "user/progress/free_plans/(\\d+)", true, this::clearFreePlan);
    route("GET", m + "user/progress/free_weeks/(\\d+)", true, this::freeWeekProgress);
    route("PUT PATCH", m + "free_trainings/(\\d+)", true, this::completeFreeTraining);
    route("PUT PATCH", m + "free_days/(\\d+)", true, this::completeFreeDay);

    route("GET", m + "workouts/(\\d+)/plans/(\\d+)", true, this::planDetail);
    route("GET", m + "user/progress/workouts/", true, r -> courseProgress(r.user));
    route("GET", m + "user/progress/workouts/(\\d+)/plans/(\\d+)", true, this::planProgress);
    route("DELETE", m + "user/progress/workouts/(\\d+)/plans/(\\d+)", true, this::resetPlan);
    route("GET", m + "user/progress/training-category/(\\d+)", true, this::categoryProgress);
    route("PUT PATCH", m + "user/progress/workouts/(\\d+)/trainings/(\\d+)", true,
        this::completeTraining);
  }

  private void route(String methods, String path, boolean secured, Handler h) {
    routes.add(new Route(Set.of(methods.split(" ")), Pattern.compile(path), secured, h));
  }

  // ---------------------------------------------------------------- lifecycle and Java API

  public synchronized void start() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
    server.createContext("/", this::exchange);
    executor = Executors.newFixedThreadPool(4);
    server.setExecutor(executor);
    server.start();
  }

  public synchronized void stop() {
    if (server != null) {
      server.stop(0);
      executor.shutdownNow();
      server = null;
    }
  }

  /** The base URL, ending in "/", e.g. http://127.0.0.1:8080/ . */
  public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

  /** Creates a user as the register call would, without issuing tokens. */
  public synchronized void addUser(String email, String password) {
    if (users.containsKey(email.toLowerCase())) throw new IllegalStateException("exists: " + email);
    User u = new User();
    u.id = nextUser++;
    u.email = email;
    setPassword(u, password);
    users.put(email.toLowerCase(), u);
  }

  /** Makes subscriptions/subscriptionActive/{email} answer true (or false again). */
  public synchronized void setSubscribed(String email, boolean subscribed) {
    userOrFail(email).subscribed = subscribed;
  }

  /** Lets every access token of the user expire now, so the next secured call answers 3007. */
  public synchronized void expireAccessTokens(String email) {
    User u = userOrFail(email);
    accessTokens.replaceAll((t, a) -> a.user() == u ? new Access(u, 0) : a);
  }

  /** The temporary password the last reset request "mailed" to the user, or null. */
  public synchronized String pendingResetPassword(String email) {
    return userOrFail(email).pendingReset;
  }

  private User userOrFail(String email) {
    User u = users.get(email.toLowerCase());
    if (u == null) throw new IllegalArgumentException("no such user: " + email);
    return u;
  }

  public static void main(String[] args) throws IOException {
    BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    s.start();
    System.out.println(s.url());
  }

  // ---------------------------------------------------------------- HTTP plumbing

  private void exchange(HttpExchange ex) throws IOException {
    Reply reply;
    try {
      synchronized (this) {
        reply = toReply(dispatch(new Request(ex)));
      }
    } catch (ApiException e) {
      reply = error(e.status, e.code, e.getMessage());
    } catch (Exception e) {
      e.printStackTrace();
      reply = error(500, SERVER_ERROR, "Internal server error");
    }
    try (ex) {
      if (reply.body() == null) {
        ex.sendResponseHeaders(reply.status(), -1);
      } else {
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
          out.write(reply.body());
        }
      }
    }
  }

  private Object dispatch(Request r) throws Exception {
    String path = r.ex.getRequestURI().getRawPath().substring(1);
    String method = r.ex.getRequestMethod();
    boolean pathKnown = false;
    for (Route route : routes) {
      Matcher m = route.path().matcher(path);
      if (!m.matches()) continue;
      pathKnown = true;
      if (!route.methods().contains(method)) continue;
      r.m = m;
      if (route.secured()) r.user = authenticate(r);
      return route.handler().handle(r);
    }
    if (pathKnown) throw fail(405, UNKNOWN, "Method not allowed");
    throw fail(404, UNKNOWN, "Not found");
  }

  private User authenticate(Request r) {
    String h = r.ex.getRequestHeaders().getFirst("Authorization");
    Access a = h != null && h.startsWith("Bearer ") ? accessTokens.get(h.substring(7).trim()) : null;
    if (a == null) throw fail(401, INVALID_TOKEN, "Your session has ended. Please log in again.");
    if (a.expiresAt() <= System.currentTimeMillis()) {
      throw fail(401, EXPIRED_TOKEN, "The access token has expired");
    }
    return a.user();
  }

  private static Reply toReply(Object result) {
    if (result instanceof Reply reply) return reply;
    if (result == null) return new Reply(204, null, null);
    return new Reply(200, "application/json; charset=UTF-8",
        Json.write(result).getBytes(StandardCharsets.UTF_8));
  }

  static Reply error(int status, int code, String message) {
    return new Reply(status, "application/json; charset=UTF-8",
        Json.write(obj("error", code, "message", message)).getBytes(StandardCharsets.UTF_8));
  }

  /** Percent-decoding that keeps '+' as it is, as a URL path needs. */
  static String decode(String s) {
    return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
  }

  static String str(Map<String, Object> body, String key) {
    if (body.get(key) instanceof String s) return s;
    throw fail(400, UNKNOWN, "The field '" + key + "' is missing or not a string");
  }

  static boolean bool(Map<String, Object> body, String key) {
    if (body.get(key) instanceof Boolean b) return b;
    throw fail(400, UNKNOWN, "The field '" + key + "' is missing or not a boolean");
  }

  static int num(Map<?, ?> body, String key, int fallback) {
    Object v = body.get(key);
    if (v == null) return fallback;
    if (v instanceof Number n) return n.intValue();
    throw fail(400, UNKNOWN, "The field '" + key + "' is not a number");
  }

  static ApiException fail(int status, int code, String message) {
    return new ApiException(status, code, message);
  }

  static ApiException notFound(int code, String what) {
    return fail(404, code, what + " not found");
  }

  // ---------------------------------------------------------------- accounts and tokens

  private String randomHex(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    return HexFormat.of().formatHex(b);
  }

  private static String hash(String salt, String password) {
    try {
      return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
          .digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private void setPassword(User u, String password) {
    u.salt = randomHex(8);
    u.hash = hash(u.salt, password);
  }

  private static boolean checkPassword(User u, String password) {
    return u.hash.equals(hash(u.salt, password));
  }

  private Map<String, Object> issueTokens(User u) {
    String access = randomHex(32), refresh = randomHex(32);
    accessTokens.put(access, new Access(u, System.currentTimeMillis() + ACCESS_TTL_MS));
    refreshTokens.put(refresh, new Refresh(u, access));
    return obj("token", access, "refresh_token", refresh);
  }

  private Object register(Request r) throws IOException {
    Map<String, Object> b = r.json();
    String email = str(b, "email").trim(), password = str(b, "password");
    if (email.isEmpty()) throw fail(400, EMPTY_EMAIL, "Please enter your e-mail");
    if (password.isEmpty()) throw fail(400, EMPTY_PASSWORD, "Please enter a password");
    if (email.length() > 64 || !EMAIL.matcher(email).matches()) {
      throw fail(400, UNKNOWN, "The e-mail address is not valid");
    }
    if (!PASSWORD.matcher(password).matches()) {
      throw fail(400, UNKNOWN,
          "The password must have 6 to 20 characters: letters, digits or . _ % + @ -");
    }
    if (users.containsKey(email.toLowerCase())) {
      throw fail(409, USER_EXISTS, "A user with this e-mail already exists");
    }
    addUser(email, password);
    return issueTokens(users.get(email.toLowerCase()));
  }

  private Object login(Request r) throws IOException {
    Map<String, Object> b = r.json();
    String email = str(b, "email").trim(), password = str(b, "password");
    User u = users.get(email.toLowerCase());
    if (u != null && u.pendingReset != null && u.pendingReset.equals(password)) {
      setPassword(u, password); // the mailed password becomes the password once used
      u.pendingReset = null;
    } else if (u == null || !checkPassword(u, password)) {
      throw fail(401, BAD_CREDENTIALS, "Wrong e-mail or password");
    }
    return issueTokens(u);
  }

  private Object refresh(Request r) throws IOException {
    Refresh old = refreshTokens.remove(str(r.json(), "refresh_token"));
    if (old == null) throw fail(401, BAD_CREDENTIALS, "The refresh token is not valid");
    accessTokens.remove(old.access());
    return issueTokens(old.user());
  }

  private Object resetPassword(Request r) throws IOException {
    String email = str(r.json(), "email").trim();
    if (email.isEmpty()) throw fail(400, EMPTY_EMAIL, "Please enter your e-mail");
    User u = users.get(email.toLowerCase());
    if (u == null) throw fail(404, USER_NOT_FOUND, "No user with this e-mail");
    u.pendingReset = randomHex(5);
    return obj("status", 200, "message", "A new password has been sent to " + u.email);
  }

  private Object deleteAccount(Request r) throws IOException {
    User u = r.user;
    if (!checkPassword(u, str(r.json(), "password"))) throw fail(400, WRONG_PASSWORD, "Wrong password");
    users.values().remove(u);
    accessTokens.values().removeIf(a -> a.user() == u);
    refreshTokens.values().removeIf(t -> t.user() == u);
    uploads.values().removeIf(up -> up.owner() == u);
    tasks.values().removeIf(t -> t.owner() == u);
    groups.values().removeIf(g -> g.owner() == u);
    return null;
  }

  private Object subscription(Request r) {
    User u = users.get(decode(r.m.group(1)).toLowerCase());
    return new Reply(200, "text/plain; charset=UTF-8",
        String.valueOf(u != null && u.subscribed).getBytes(StandardCharsets.UTF_8));
  }

  // ---------------------------------------------------------------- profile images

  private Map<String, Object> profile(Request r) {
    User u = r.user;
    String base = r.base();
    return obj("email", u.email, "images", obj(
        "before", u.before == null ? null : base + "uploads/" + u.before + ".jpg",
        "after", u.after == null ? null : base + "uploads/" + u.after + ".jpg"));
  }

  private Object image(Request r) {
    Upload up = uploads.get(r.id(1));
    if (up == null) throw fail(404, UNKNOWN, "Not found");
    return new Reply(200, up.type(), up.bytes());
  }

  static ApiException tooLarge() {
    return fail(413, FILE_TOO_LARGE, "The image is too large (10 MB at most)");
  }

  private Object upload(Request r) throws IOException {
    String type = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
    Matcher bm = Pattern.compile("(?i)^multipart/.*;\\s*boundary=\"?([^\";]+)").matcher(type);
    if (!bm.find()) throw fail(400, FILE_UPLOAD_ERROR, "The image could not be read");
    // ISO-8859-1 maps every byte to one char and back, so the parts can be cut as strings.
    String body = new String(r.body(), StandardCharsets.ISO_8859_1), delim = "\r\n--" + bm.group(1);
    Upload up = null;
    for (int pos = ("\r\n" + body).indexOf(delim); pos >= 0 && up == null; ) {
      int head = pos + delim.length() - 2, end = body.indexOf("\r\n\r\n", head);
      int next = end < 0 ? -1 : body.indexOf(delim, end);
      if (body.startsWith("--", head) || next < 0) break;
      String headers = body.substring(head, end);
      Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*?;\\s*name=\"([^\"]*)\"")
          .matcher(headers);
      if (name.find() && name.group(1).equals("image")) {
        Matcher ct = Pattern.compile("(?i)content-type:\\s*(image/[^\\s;]+)").matcher(headers);
        up = new Upload(r.user, body.substring(end + 4, next).getBytes(StandardCharsets.ISO_8859_1),
            ct.find() ? ct.group(1) : "image/jpeg");
      }
      pos = next + 2;
    }
    if (up == null) throw fail(400, FILE_MISSING, "No image in the request");
    if (up.bytes().length > MAX_IMAGE) throw tooLarge();
    if (up.bytes().length == 0) throw fail(400, FILE_UPLOAD_ERROR, "The image is empty");
    int id = nextUpload++;
    uploads.put(id, up);
    Integer old = r.m.group(1).equals("before") ? r.user.before : r.user.after;
    if (r.m.group(1).equals("before")) r.user.before = id;
    else r.user.after = id;
    if (old != null) uploads.remove(old);
    return profile(r);
  }

  // ---------------------------------------------------------------- planner

  private Map<String, Object> missionJson(Group g) {
    List<Task> own = tasks.values().stream().filter(t -> t.group() == g.id()).toList();
    return obj("id", g.id(), "name", g.name(),
        "isCompleted", !own.isEmpty() && own.stream().allMatch(Task::completed));
  }

  private static Map<String, Object> taskJson(Task t) {
    return obj("id", t.id(), "name", t.name(), "isCompleted", t.completed());
  }

  private static String name(Map<String, Object> body) {
    String n = str(body, "name").trim();
    if (n.isEmpty() || n.length() > 255) {
      throw fail(400, UNKNOWN, "The name must have 1 to 255 characters");
    }
    return n;
  }

  private Group group(Request r) {
    Group g = groups.get(r.id(1));
    if (g == null || g.owner() != r.user) throw fail(404, UNKNOWN, "Mission not found");
    return g;
  }

  private Task task(Request r) {
    Task t = tasks.get(r.id(1));
    if (t == null || t.owner() != r.user) throw fail(404, UNKNOWN, "Task not found");
    return t;
  }

  private Object missions(Request r) {
    return groups.values().stream().filter(g -> g.owner() == r.user).map(this::missionJson).toList();
  }

  private Object createMission(Request r) throws IOException {
    Group g = new Group(nextGroup++, r.user, name(r.json()));
    groups.put(g.id(), g);
    return missionJson(g);
  }

  private Object renameMission(Request r) throws IOException {
    Group g = group(r);
    groups.put(g.id(), g = new Group(g.id(), r.user, name(r.json())));
    return missionJson(g);
  }

  private Object deleteMission(Request r) {
    Group g = group(r);
    tasks.values().removeIf(t -> t.group() == g.id());
    groups.remove(g.id());
    return null;
  }

  private Object tasks(Request r) {
    Group g = group(r);
    return tasks.values().stream().filter(t -> t.group() == g.id()).map(BackendServer::taskJson).toList();
  }

  private Object createTask(Request r) throws IOException {
    Group g = group(r);
    Map<String, Object> b = r.json();
    Task t = new Task(nextTask++, g.id(), r.user, name(b), bool(b, "isCompleted"));
    tasks.put(t.id(), t);
    return taskJson(t);
  }

  private Object updateTask(Request r) throws IOException {
    Task t = task(r);
    Map<String, Object> b = r.json();
    tasks.put(t.id(), t = new Task(t.id(), t.group(), r.user, name(b), bool(b, "isCompleted")));
    return taskJson(t);
  }

  private Object deleteTask(Request r) {
    tasks.remove(task(r).id());
    return null;
  }

  // ---------------------------------------------------------------- content

  private Object courses() {
    return catalog.courses.stream().map(c -> obj("id", c.id(), "name", c.name(), "sort", c.sort(),
        "image", Catalog.media(c.name(), "jpg"), "subName", c.subName(), "description", c.description(),
        "video", Catalog.media(c.name(), "mp4"), "isFree", c.free(), "plans", c.plans().stream().map(p -> obj(
            "id", p.id(), "name", p.name(), "image", Catalog.media(p.name(), "jpg"),
            "description", p.description(), "videoPreview", Catalog.media(p.name() + "-preview", "jpg"),
            "video", Catalog.media(p.name(), "mp4"), "sort", p.sort(), "extraDescriptions", List.of(
                obj("title", "What you need", "description", "A mat and some space.",
                    "image", Catalog.media("mat", "jpg")),
                obj("title", "How long", "description", "Weeks: " + p.weeks().size() + ", 30 minutes a day.",
                    "image", Catalog.media("clock", "jpg"))))).toList())).toList();
  }

  /** A plan of the course with this id, or 404 (5000 unknown course, 5100 plan not in it). */
  private Plan coursePlan(int courseId, int planId) {
    Course c = catalog.get(courseId, Course.class);
    if (c == null) throw notFound(COURSE_NOT_FOUND, "Course");
    Plan p = catalog.get(planId, Plan.class);
    if (p == null || catalog.ancestor(p, Course.class) != c) throw notFound(PLAN_NOT_FOUND, "Plan");
    return p;
  }

  private boolean isFree(Object item) {
    Course c = catalog.ancestor(item, Course.class);
    return c != null && c.free();
  }

  private Object planDetail(Request r) {
    Plan p = coursePlan(r.id(1), r.id(2));
    User u = r.user;
    List<Object> weeks = new ArrayList<>();
    for (Week w : p.weeks()) {
      List<Object> days = new ArrayList<>();
      for (Day d : w.days()) {
        var cats = d.categories().stream().map(c -> obj("id", c.id(), "name", c.name(),
            "image", Catalog.media(c.name(), "jpg"), "type", c.type(), "trainings", c.trainings().stream()
                .map(t -> obj("id", t.id(), "setsCount", t.setsCount(), "repeatsCount", t.repeatsCount(),
                    "restTime", t.restTime(), "exercise", exerciseJson(t.exercise()))).toList())).toList();
        days.add(obj("id", d.id(), "index", d.index(), "dayIndex", d.index(), "name", d.name(),
            "nameDefault", "Day " + (d.index() + 1), "warmUp", Catalog.media("warm-up", "mp4"),
            "videoIntro", Catalog.media(d.name() + "-intro", "mp4"),
            "videoIntroImage", Catalog.media(d.name() + "-intro", "jpg"), "restTime", 60,
            "isCompleted", dayDone(u, d), "trainingCategories", cats));
      }
      weeks.add(obj("id", w.id(), "name", w.name(), "isCompleted", weekDone(u, w), "days", days));
    }
    return obj("id", p.id(), "name", p.name(), "image", Catalog.media(p.name(), "jpg"),
        "description", p.description(), "videoPreview", Catalog.media(p.name() + "-preview", "jpg"),
        "video", Catalog.media(p.name(), "mp4"), "sort", p.sort(), "weeks", weeks);
  }

  private static Map<String, Object> exerciseJson(Exercise e) {
    return obj("id", e.id(), "name", e.name(), "description", e.description(), "level", e.level(),
        "withWeight", e.withWeight(), "video", e.video(), "videoPreview", e.preview(),
        "detailedVideo", e.detailedVideo());
  }

  private Object freeWeeks(Request r) {
    Plan p = catalog.get(r.id(1), Plan.class);
    if (p == null || !isFree(p)) throw notFound(PLAN_NOT_FOUND, "Free plan");
    return p.weeks().stream().map(w -> obj("id", w.id(), "name", w.name(), "days", w.days().stream()
        .map(d -> obj("id", d.id(), "dayIndex", d.index(), "name", d.name(), "trainings", d.trainings()
            .stream().map(t -> obj("id", t.id(), "exercise", obj("name", t.exercise().name(),
                "videoPreview", t.exercise().preview(), "video", t.exercise().video()))).toList()))
        .toList())).toList();
  }

  // ---------------------------------------------------------------- progress, derived on read

  private static boolean trainingDone(User u, Training t) { return u.done.containsKey(t.id()); }

  private static boolean categoryDone(User u, Category c) {
    return !c.trainings().isEmpty() && c.trainings().stream().allMatch(t -> trainingDone(u, t));
  }

  private static boolean dayDone(User u, Day d) {
    return u.dayFlags.contains(d.id())
        || !d.categories().isEmpty() && d.categories().stream().allMatch(c -> categoryDone(u, c));
  }

  private static boolean weekDone(User u, Week w) {
    return !w.days().isEmpty() && w.days().stream().allMatch(d -> dayDone(u, d));
  }

  private static boolean planDone(User u, Plan p) {
    return !p.weeks().isEmpty() && p.weeks().stream().allMatch(w -> weekDone(u, w));
  }

  private Object courseProgress(User u) {
    List<Object> out = new ArrayList<>();
    for (Course c : catalog.courses) {
      List<Plan> plans = new ArrayList<>(c.plans());
      plans.sort((a, b) -> Integer.compare(a.sort(), b.sort()));
      List<Object> ps = new ArrayList<>();
      for (int i = 0; i < plans.size(); i++) {
        boolean done = planDone(u, plans.get(i));
        ps.add(obj("id", plans.get(i).id(), "workoutPlanId", plans.get(i).id(), "isCompleted", done,
            "isAvailable", i == 0 || done || planDone(u, plans.get(i - 1))));
      }
      out.add(obj("id", c.id(), "workoutCourseId", c.id(), "plans", ps));
    }
    return out;
  }

  private Object planProgress(Request r) {
    Plan p = coursePlan(r.id(1), r.id(2));
    User u = r.user;
    List<Week> ws = p.weeks();
    int current = ws.size() - 1;
    for (int i = ws.size() - 1; i >= 0; i--) if (!weekDone(u, ws.get(i))) current = i;
    List<Object> weeks = new ArrayList<>();
    for (int i = 0; i < ws.size(); i++) {
      Week w = ws.get(i);
      List<Day> ds = w.days();
      int currentDay = -1;
      for (int j = ds.size() - 1; j >= 0; j--) if (!dayDone(u, ds.get(j))) currentDay = j;
      List<Object> days = new ArrayList<>();
      for (int j = 0; j < ds.size(); j++) {
        Day d = ds.get(j);
        List<Object> cats = new ArrayList<>();
        for (Category c : d.categories()) {
          cats.add(obj("id", c.id(), "workoutTrainingCategoryId", c.id(), "isCompleted", categoryDone(u, c)));
        }
        boolean done = dayDone(u, d);
        days.add(obj("id", d.id(), "index", d.index(), "isCompleted", done,
            "isCurrent", i == current && j == currentDay,
            "isAvailable", j == 0 || done || dayDone(u, ds.get(j - 1)), "trainingCategories", cats));
      }
      boolean done = weekDone(u, w);
      weeks.add(obj("id", w.id(), "workoutWeekId", w.id(), "isCompleted", done, "isCurrent", i == current,
          "isAvailable", i == 0 || done || weekDone(u, ws.get(i - 1)), "days", days));
    }
    return obj("id", p.id(), "workoutPlanId", p.id(), "isCompleted", planDone(u, p), "weeks", weeks);
  }

  private Object categoryProgress(Request r) {
    Category c = catalog.get(r.id(1), Category.class);
    if (c == null) throw notFound(CATEGORY_NOT_FOUND, "Training category");
    User u = r.user;
    List<Object> trainings = new ArrayList<>();
    for (Training t : c.trainings()) {
      Map<Integer, int[]> now = u.done.getOrDefault(t.id(), Map.of());
      Map<Integer, int[]> before = u.last.getOrDefault(t.id(), Map.of());
      List<Object> sets = new ArrayList<>();
      for (int seq = 0; seq < t.setsCount(); seq++) {
        int[] cur = now.getOrDefault(seq, new int[3]), prev = before.getOrDefault(seq, new int[3]);
        sets.add(obj("id", t.id() * 100 + seq, "sequence", seq, "previous", prev[0], "current", cur[0],
            "previousWeight", prev[1], "currentWeight", cur[1]));
      }
      trainings.add(obj("id", t.id(), "trainingId", t.id(), "isCompleted", trainingDone(u, t),
          "sets", sets));
    }
    return obj("id", c.id(), "workoutTrainingCategoryId", c.id(), "isCompleted", categoryDone(u, c),
        "trainings", trainings);
  }

  private Object freePlanProgress(Request r) {
    Plan p = catalog.get(r.id(1), Plan.class);
    if (p == null || !isFree(p)) throw notFound(PLAN_NOT_FOUND, "Free plan");
    return obj("freePlanId", p.id(), "isCompleted", planDone(r.user, p));
  }

  private Object freeWeekProgress(Request r) {
    Week w = catalog.get(r.id(1), Week.class);
    if (w == null || !isFree(w)) throw notFound(WEEK_NOT_FOUND, "Free week");
    User u = r.user;
    return obj("isCompleted", weekDone(u, w), "days", w.days().stream().map(d -> obj(
        "isCompleted", dayDone(u, d), "freeDayId", d.id(), "trainings", d.trainings().stream().map(t -> obj(
            "isCompleted", trainingDone(u, t), "freeTrainingId", t.id())).toList())).toList());
  }

  private Object completeFreeTraining(Request r) {
    Training t = catalog.get(r.id(1), Training.class);
    if (t == null || !isFree(t)) throw notFound(TRAINING_NOT_FOUND, "Free training");
    r.user.done.put(t.id(), new HashMap<>());
    return null;
  }

  private Object completeFreeDay(Request r) {
    Day d = catalog.get(r.id(1), Day.class);
    if (d == null || !isFree(d)) throw notFound(UNKNOWN, "Free day");
    r.user.dayFlags.add(d.id());
    return null;
  }

  private Object clearFreePlan(Request r) {
    Plan p = catalog.get(r.id(1), Plan.class);
    if (p == null || !isFree(p)) throw notFound(PLAN_NOT_FOUND, "Free plan");
    for (Training t : catalog.trainings(p)) r.user.done.remove(t.id());
    for (Week w : p.weeks()) for (Day d : w.days()) r.user.dayFlags.remove(d.id());
    return null;
  }

  /** Body: {"exerciseSets":[{"setNumber":0,"repCount":12,"weight":20,"repTime":0,...}]}. */
  private Object completeTraining(Request r) throws IOException {
    Course c = catalog.get(r.id(1), Course.class);
    if (c == null) throw notFound(COURSE_NOT_FOUND, "Course");
    Training t = catalog.get(r.id(2), Training.class);
    if (t == null || catalog.ancestor(t, Course.class) != c) throw notFound(TRAINING_NOT_FOUND, "Training");
    if (!(r.json().get("exerciseSets") instanceof List<?> list)) {
      throw fail(400, UNKNOWN, "The field 'exerciseSets' is missing or not a list");
    }
    if (list.size() > t.setsCount()) {
      throw fail(400, SET_WRONG_COUNT, "This training has only " + t.setsCount() + " sets");
    }
    Map<Integer, int[]> sets = new HashMap<>();
    for (int i = 0; i < list.size(); i++) {
      if (!(list.get(i) instanceof Map<?, ?> s)) throw fail(400, UNKNOWN, "A set must be an object");
      int seq = num(s, "setNumber", i);
      if (seq < 0 || seq >= t.setsCount()) {
        throw fail(400, SET_WRONG_INDEX, "There is no set number " + seq);
      }
      sets.put(seq, new int[] {num(s, "repCount", 0), num(s, "weight", 0), num(s, "repTime", 0)});
    }
    r.user.done.put(t.id(), sets);
    return null;
  }

  /** Clears the plan's completions; with save_last=1 the results stay as "previous" values. */
  private Object resetPlan(Request r) {
    Plan p = coursePlan(r.id(1), r.id(2));
    User u = r.user;
    String saveLast = r.query("save_last");
    boolean keep = "1".equals(saveLast) || "true".equalsIgnoreCase(saveLast);
    for (Training t : catalog.trainings(p)) {
      Map<Integer, int[]> run = u.done.remove(t.id());
      if (!keep) u.last.remove(t.id());
      else if (run != null && !run.isEmpty()) u.last.put(t.id(), run);
    }
    for (Week w : p.weeks()) for (Day d : w.days()) u.dayFlags.remove(d.id());
    return null;
  }
}
