// Stand-in for the portal backend (tppapi/gxapp) and its update server (yyzxpt), which can't be had.
// A small working replacement on 127.0.0.1 with an in-memory store: it answers the ApiService endpoints the app calls
// in the envelope the app reads ({"header":{"returnCode","msg"},"data":…}; "0" success, "5000" token invalid)
// and serves the files uploaded to it. There is no SMS: check codes are printed and kept for lastCode(phone).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortalServer {

    private static final String API = "/tppapi/gxapp/";
    private static final String UPDATE = "/yyzxpt/";
    private static final String FILES = "/files/";
    private static final int MAX_CERTIFICATES = 5;
    // certificate catalogue: {menuCode, fatherCode, certificateName}; an empty fatherCode marks a group
    private static final String[][] CERT_MENU = {
            {"01", "", "工程类"}, {"0101", "01", "一级建造师"}, {"0102", "01", "二级建造师"}, {"0103", "01", "注册造价工程师"},
            {"02", "", "财会类"}, {"0201", "02", "注册会计师"}, {"0202", "02", "中级会计师"},
            {"03", "", "法律类"}, {"0301", "03", "法律职业资格"}};

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> userId
    private final Map<String, String> codes = new HashMap<>();           // account -> code
    private final Map<String, StoredFile> files = new HashMap<>();       // file id -> file
    private final Map<String, StoredFile> uploads = new HashMap<>();     // fileType/fileRelationId -> latest upload
    private final Map<String, Org> orgs = new LinkedHashMap<>();
    private final Version published = new Version();
    private int seq;

    static class User {
        String userId, telephoneNum, realName = "", idNumber = "", headPortraitUrl = "", uploadIdCard = "00",
                faceIdentification = "00", userInfoIntact = "00", email = "", termOfValidity = "", orgName = "",
                speciality = "", category = "", education = "", academicDegree = "", sex = "", deviceUUID = "", deviceName = "";
        List<Cert> userCertificateList = new ArrayList<>();
        transient String idCardFrontUrl = "", idCardReverseUrl = "";
    }

    static class Cert {
        String userCertificateId, userCertificateName;
        Cert(String id, String name) { userCertificateId = id; userCertificateName = name; }
    }

    static class Org {
        String orgId, orgName, orgCode, registerType, legalRealName, legalIdNumber, manageName, telephoneNum, effectiveDate,
                orginfoPortraitUrl = "", isLegalIdCard = "00", isBusinessLicense = "00", businessLicenseUrl = "",
                taxpayerType = "", taxNumber = "", bankName = "", bankAccount = "", registeredCapital = "";
        transient String ownerId, legalFrontUrl = "", legalReverseUrl = "";
    }

    static class Version {
        int versionCode;
        String versionName = "", fileName = "", downloadUrl = "";
        boolean isForceUpdate, hasUpdate;
    }

    static class StoredFile {
        final String name, type;
        final byte[] bytes;
        String url;
        StoredFile(String name, String type, byte[] bytes) { this.name = name; this.type = type; this.bytes = bytes; }
    }

    /** A refusal with its return code and the message the app shows. */
    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    private PortalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free one. */
    public static PortalServer start(int port) throws IOException {
        return new PortalServer(port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() {
        return root() + API;
    }

    public String updateUrl() {
        return root() + UPDATE;
    }

    /** The last check code issued for this account (phone number or ID number), or null. */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    /** The id of the organisation registered under this code, or null. */
    public synchronized String orgId(String orgCode) {
        for (Org org : orgs.values()) if (org.orgCode.equals(orgCode)) return org.orgId;
        return null;
    }

    /** Publishes a new app version on the update server; the apk is served from this server. */
    public synchronized void publishVersion(int versionCode, String versionName, boolean forceUpdate, byte[] apk) {
        StoredFile f = store(new StoredFile("tpp-" + versionName + ".apk", "application/vnd.android.package-archive", apk));
        published.versionCode = versionCode;
        published.versionName = versionName;
        published.isForceUpdate = forceUpdate;
        published.fileName = f.name;
        published.downloadUrl = f.url;
    }

    public static void main(String[] args) throws IOException {
        PortalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Portal API:    " + server.baseUrl());
        System.out.println("Update server: " + server.updateUrl());
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith(FILES)) {
                StoredFile f;
                synchronized (this) {
                    f = files.get(path.substring(FILES.length()).split("/")[0]);
                }
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, f.type, f.bytes);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = read(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> f = new HashMap<>();
            Map<String, StoredFile> parts = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type, f, parts);
            else parseForm(new String(body, StandardCharsets.UTF_8), f);
            String token = ex.getRequestHeaders().getFirst("X-AUTH-TOKEN");
            int status = 200;
            Object reply;
            synchronized (this) {
                if (path.startsWith(UPDATE)) {
                    reply = "getToolUpdateVersionInfo".equals(ex.getRequestURI().getQuery())
                            && path.equals(UPDATE + "toolVersionUpdateController.do") ? checkVersion(f) : null;
                } else if (path.startsWith(API)) {
                    reply = api(path.substring(API.length()), f, parts, token);
                } else {
                    reply = null;
                }
            }
            if (reply == null) {
                status = 404;
                reply = Collections.singletonMap("msg", "no such endpoint: " + path);
            } else if (reply instanceof Fail) {
                status = "5000".equals(((Fail) reply).code) ? 401 : 400;
                reply = Collections.singletonMap("msg", ((Fail) reply).getMessage());
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String body, Map<String, String> f) {
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> f, Map<String, StoredFile> parts) {
        String boundary = contentType.replaceAll("(?s).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) return;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(head), file = FILENAME.matcher(head), type = PART_TYPE.matcher(head);
            if (name.find()) {
                if (file.find()) parts.put(name.group(1), new StoredFile(file.group(1), type.find() ? type.group(1).trim() : guessType(file.group(1)), content));
                else f.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    private StoredFile store(StoredFile file) {
        String id = String.valueOf(++seq);
        file.url = root() + FILES + id + "/" + file.name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(id, file);
        return file;
    }

    // ---- the portal API ----

    private static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("returnCode", code);
        header.put("msg", msg);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("header", header);
        result.put("data", data);
        return result;
    }

    private Object api(String endpoint, Map<String, String> f, Map<String, StoredFile> parts, String token) {
        try {
            Object data = endpoint(endpoint, f, parts, token);
            return data == null ? null : envelope("0", "成功", data);
        } catch (Fail e) {
            return envelope(e.code, e.getMessage(), new JsonObject());
        }
    }

    private Object endpoint(String endpoint, Map<String, String> f, Map<String, StoredFile> parts, String token) {
        JsonObject ok = new JsonObject();
        User u;
        Org org;
        switch (endpoint) {
            case "common/sendPhoneCheckCode":
                return sendCheckCode(need(f, "telephoneNum", "请输入手机号码"));
            case "user/personalRegister":
                return register(f);
            case "user/logout":
                me(token, f);
                tokens.remove(token);
                return ok;
            case "user/getPersonalInfo":
                return userBean(me(token, f), token);
            case "user/getPersonalComplete":
                u = me(token, f);
                userBean(u, token);     // works out userInfoIntact from the current fields
                return pick(u, "userInfoIntact", "uploadIdCard", "faceIdentification");
            case "user/perfectingPersonalInfo":
                return fill(me(token, f), f, "idNumber", "email", "education", "academicDegree", "termOfValidity", "orgName",
                        "speciality", "category", "sex");
            case "user/identityInfoCheck":
                return fill(me(token, f), f, "realName", "idNumber");
            case "user/getUserCertificateMenus":
                me(token, f);
                List<Map<String, String>> menu = new ArrayList<>();
                for (String[] m : CERT_MENU) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("id", "C" + m[0]);
                    item.put("certificateName", m[2]);
                    item.put("menuCode", m[0]);
                    item.put("fatherCode", m[1]);
                    menu.add(item);
                }
                return menu;
            case "user/addUserCertificate":
                return addCertificates(me(token, f), f);
            case "user/delUserCertificate":
                u = me(token, f);
                String certId = need(f, "userCertificateId", "请选择要删除的证书");
                if (!u.userCertificateList.removeIf(c -> c.userCertificateId.equals(certId))) throw new Fail("1003", "证书不存在");
                return ok;
            case "user/setFaceIdentification":
                return fill(me(token, f), f, "faceIdentification");
            case "user/getUserIdCardImage":
                u = me(token, f);
                Map<String, String> card = new LinkedHashMap<>();
                card.put("idCardFrontImageDownUrl", u.idCardFrontUrl);
                card.put("idCardReverseSideImageDownUrl", u.idCardReverseUrl);
                return card;
            case "common/uploadFileServlet":
                return upload(auth(token), f, parts);
            case "orgInfo/orgEidt":
                return editOrg(me(token, f), f);
            case "orgInfo/getOrgDetailInfoByOrgId":
                return gson.toJsonTree(myOrg(me(token, f), f));
            case "orgInfo/uploadOrgFile":
                return linkOrgFile(myOrg(me(token, f), f), f);
            case "orgInfo/fetchOrgInfo":
                auth(token);
                org = orgs.get(need(f, "orgId", "机构编号不能为空"));
                if (org == null) throw new Fail("1003", "机构不存在");
                User manager = users.get(org.ownerId);
                JsonObject basic = pick(org, "orgName", "orgCode", "legalRealName", "legalIdNumber");
                basic.addProperty("linkerName", manager.realName);
                basic.addProperty("linkTel", manager.telephoneNum);
                return basic;
            case "orgInfo/getOrgTaxpayerTypeInfo":
                return pick(myOrg(me(token, f), f), "taxpayerType", "taxNumber");
            case "orgInfo/addOrgTaxpayerTypeInfo":
                return fill(myOrg(me(token, f), f), f, "taxpayerType", "taxNumber");
            case "orgInfo/getOrgBankInfo":
                return pick(myOrg(me(token, f), f), "bankName", "bankAccount", "registeredCapital");
            case "orgInfo/addOrgBankInfo":
                return fill(myOrg(me(token, f), f), f, "bankName", "bankAccount", "registeredCapital");
            default:
                return null;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String need(Map<String, String> f, String field, String msg) {
        String v = f.get(field);
        if (empty(v)) throw new Fail("1001", msg);
        return v.trim();
    }

    private User auth(String token) {
        User u = token == null ? null : users.get(tokens.get(token));
        if (u == null) throw new Fail("5000", "登录已失效，请重新登录");
        return u;
    }

    /** The token's user, who must be the one the request's userId names. */
    private User me(String token, Map<String, String> f) {
        User u = auth(token);
        if (!u.userId.equals(need(f, "userId", "用户编号不能为空"))) throw new Fail("1004", "用户信息不一致，无权操作");
        return u;
    }

    private JsonObject pick(Object bean, String... names) {
        JsonObject all = gson.toJsonTree(bean).getAsJsonObject(), some = new JsonObject();
        for (String n : names) some.add(n, all.get(n));
        return some;
    }

    /** Stores the fields the request gives (the app checks their values before it calls). */
    private Object fill(Object bean, Map<String, String> f, String... fields) {
        for (String field : fields) {
            String v = f.get(field);
            if (empty(v)) continue;
            try {
                bean.getClass().getDeclaredField(field).set(bean, v.trim());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return new JsonObject();
    }

    private User findUser(String phoneOrId) {
        for (User u : users.values()) if (phoneOrId.equals(u.telephoneNum) || phoneOrId.equalsIgnoreCase(u.idNumber)) return u;
        return null;
    }

    private Object sendCheckCode(String account) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        System.out.println("[PortalServer] check code for " + account + ": " + code);
        return new JsonObject();
    }

    private Object register(Map<String, String> f) {
        String account = need(f, "telephoneNum", "请输入手机号码"), code = need(f, "checkCode", "请输入验证码");
        if (!code.equals(codes.get(account))) throw new Fail("1002", "验证码错误");
        codes.remove(account);
        User u = findUser(account);
        if (u == null) {
            if (account.length() == 18) throw new Fail("1003", "该证件号码未注册");
            u = new User();
            u.userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            u.telephoneNum = account;
            users.put(u.userId, u);
        }
        if (f.get("deviceUUID") != null) u.deviceUUID = f.get("deviceUUID");
        if (f.get("deviceName") != null) u.deviceName = f.get("deviceName");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        return userBean(u, token);
    }

    private JsonObject userBean(User u, String token) {
        boolean vocational = "专科".equals(u.education);
        boolean intact = true;
        for (String v : new String[]{u.realName, u.idNumber, u.telephoneNum, u.email, u.termOfValidity, u.education,
                u.orgName, u.speciality, u.category, vocational ? "-" : u.academicDegree}) intact &= !empty(v);
        u.userInfoIntact = intact ? "01" : "00";
        JsonObject bean = gson.toJsonTree(u).getAsJsonObject();
        bean.addProperty("token", token);
        return bean;
    }

    private Object addCertificates(User u, Map<String, String> f) {
        String name = f.get("userCertificateName"), id = f.get("userCertificateId");
        // catalogue ids may come comma-joined in either field
        List<Cert> add = new ArrayList<>();
        for (String ids : new String[]{id, name}) {
            if (empty(ids) || !add.isEmpty()) continue;
            for (String one : ids.split(",")) {
                for (String[] m : CERT_MENU) if (!m[1].isEmpty() && ("C" + m[0]).equals(one.trim())) add.add(new Cert("C" + m[0], m[2]));
            }
        }
        if (add.isEmpty()) {
            if (empty(name)) throw new Fail("1001", "请选择或输入证书");
            add.add(new Cert("U" + (++seq), name.trim()));
        }
        add.removeIf(c -> u.userCertificateList.stream().anyMatch(o -> o.userCertificateId.equals(c.userCertificateId)));
        if (u.userCertificateList.size() + add.size() > MAX_CERTIFICATES) throw new Fail("1004", "最多添加" + MAX_CERTIFICATES + "个证书");
        u.userCertificateList.addAll(add);
        return new JsonObject();
    }

    private Object upload(User u, Map<String, String> f, Map<String, StoredFile> parts) {
        String type = need(f, "fileType", "文件类型不能为空"), relation = need(f, "fileRelationId", "文件关联编号不能为空");
        StoredFile file = parts.get("file");
        if (file == null || file.bytes.length == 0) throw new Fail("1001", "请选择要上传的文件");
        boolean personal = type.equals("headPortrait") || type.startsWith("idNumber");
        if (personal && !relation.equals(u.userId)) throw new Fail("1004", "用户信息不一致，无权操作");
        store(file);
        uploads.put(type + "/" + relation, file);
        if (type.equals("headPortrait")) u.headPortraitUrl = file.url;
        if (type.equals("idNumberFront")) u.idCardFrontUrl = file.url;
        if (type.equals("idNumberReverseSide")) u.idCardReverseUrl = file.url;
        if (!u.idCardFrontUrl.isEmpty() && !u.idCardReverseUrl.isEmpty()) u.uploadIdCard = "01";
        return new JsonObject();
    }

    // ---- organisations ----

    private Org myOrg(User u, Map<String, String> f) {
        Org org = orgs.get(need(f, "orgId", "机构编号不能为空"));
        if (org == null) throw new Fail("1003", "机构不存在");
        if (!org.ownerId.equals(u.userId)) throw new Fail("1004", "无权操作该机构");
        return org;
    }

    private Object editOrg(User u, Map<String, String> f) {
        String type = need(f, "registerType", "注册类型不能为空");
        String name = need(f, "orgName", "请输入机构名称"), code = need(f, "orgCode", "请输入统一社会信用代码");
        boolean admin = type.equals("01");  // an administrator registers: the legal person is named in the request
        Org org = empty(f.get("orgId")) ? null : myOrg(u, f);
        for (Org other : orgs.values()) if (other != org && other.orgCode.equals(code)) throw new Fail("1004", "该机构已注册");
        if (org == null) {
            org = new Org();
            org.orgId = "ORG" + (++seq);
            org.ownerId = u.userId;
            org.effectiveDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            orgs.put(org.orgId, org);
        }
        org.registerType = type;
        org.orgName = name;
        org.orgCode = code;
        org.legalRealName = admin ? f.get("legalRealName") : u.realName;
        org.legalIdNumber = admin ? f.get("legalIdNumber") : u.idNumber;
        org.manageName = u.realName;
        org.telephoneNum = u.telephoneNum;
        return new JsonObject();
    }

    private Object linkOrgFile(Org org, Map<String, String> f) {
        String type = need(f, "fileType", "文件类型不能为空");
        StoredFile file = uploads.get(type + "/" + need(f, "fileRelationId", "文件关联编号不能为空"));
        if (file == null) throw new Fail("1003", "文件不存在，请重新上传");
        switch (type) {
            case "orginfoPortrait": org.orginfoPortraitUrl = file.url; break;
            case "legalRepresentative": org.legalFrontUrl = file.url; break;
            case "legalRepresentativeSide": org.legalReverseUrl = file.url; break;
            case "businessLicense": org.businessLicenseUrl = file.url; org.isBusinessLicense = "01"; break;
            default: throw new Fail("1001", "不支持的文件类型");
        }
        if (!org.legalFrontUrl.isEmpty() && !org.legalReverseUrl.isEmpty()) org.isLegalIdCard = "01";
        return new JsonObject();
    }

    // ---- raw (unwrapped) answers ----

    private Object checkVersion(Map<String, String> f) {
        String version = f.get("version");
        if (empty(version)) return new Fail("1001", "version is required");
        version = version.trim();
        Version v = gson.fromJson(gson.toJson(published), Version.class);
        v.hasUpdate = v.versionCode > 0 && (version.matches("\\d+")
                ? Integer.parseInt(version) < v.versionCode : compareVersions(version, v.versionName) < 0);
        v.isForceUpdate &= v.hasUpdate;
        return v;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }
}
