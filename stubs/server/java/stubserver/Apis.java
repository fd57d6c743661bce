// Stand-in for the platform server's HTTP endpoints: each answer is computed from the fleet data and the request.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Fleet.Alarm;
import stubserver.Fleet.Fix;
import stubserver.Fleet.Vehicle;
import stubserver.StubServer.Call;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Said;
import stubserver.StubServer.Zipped;

final class Apis {
    static final String A = StubServer.API, UPLOAD = "/vehicle-admin/file/upload/file";

    private final StubServer s;
    private final Fleet f;

    private Apis(StubServer s) {
        this.s = s;
        this.f = s.fleet;
    }

    static void register(StubServer server, Map<String, StubServer.Api> m) {
        Apis a = new Apis(server);
        m.put("POST " + A + "login", a::login);
        m.put("POST " + A + "logout", a::logout);
        m.put("GET /vehicle-admin/config/get/fileServer", c -> server.fileServer());
        m.put("GET " + A + "user/info", a::userInfo);
        m.put("POST " + A + "user/update/password", a::changePassword);
        m.put("GET " + A + "vehicleAllTreeList", c -> new Zipped(a.f.tree(c.now, c.english)));
        m.put("GET " + A + "vehicleStatistics", a::statistics);
        m.put("POST " + A + "realtime/vehicleGps", a::gps);
        m.put("POST " + A + "realtime/vehicleStatus/ov", a::statusOverview);
        m.put("GET " + A + "alarm/today/alarm-num", a::todayAlarms);
        m.put("POST " + A + "alarm/preview/analyze", a::alarmTrend);
        m.put("POST " + A + "alarm/realtime/alarm/num", c -> a.f.countByType(a.f.alarms(c.json(), c.now), c.english, "key", "key_c", "num"));
        m.put("POST " + A + "alarm/realtime/vehicle/rank", a::safetyRanking);
        m.put("POST " + A + "alarm/realtime/alarm-num/agg", c -> a.f.countByType(a.f.alarms(c.json(), c.now), c.english, "typeCode", "typeName", "num"));
        m.put("POST " + A + "alarm/history/alarm-num/agg", a::historyAggregate);
        m.put("POST " + A + "alarm/realtime/list/detail", c -> a.alarmList(c));
        m.put("POST " + A + "alarm/realtime/list", c -> new Zipped(a.alarmList(c)));
        m.put("POST " + A + "alarm/realtime/solveAlarm", a::solveAlarm);
        m.put("GET " + A + "alarm/setting/type/list2", a::alarmTypes);
        m.put("GET " + A + "vehicle/", a::vehicleInfo);
        m.put("POST " + A + "media/file", a::mediaFiles);
        m.put("POST " + UPLOAD, a::upload);
        m.put("POST " + A + "feedback/question", a::feedback);
        m.put("GET " + A + "version/latest", c -> a.f.data.get("version"));
        m.put("POST " + A + "device/terminal/text", a::sendText);
        m.put("GET " + A + "vedio/monitor/realtimeUrl", a::monitorUrl);
        m.put("POST " + A + "vedio/monitor/control", a::monitorControl);
        m.put("POST " + A + "panTilt/revolve", c -> a.panTilt(c, "param1", 0, 4));
        m.put("POST " + A + "panTilt/control", a::panTiltControl);
        m.put("POST " + A + "locus/vehicleGps/list", a::track);
        m.put("POST " + A + "playback/video/list", a::replayList);
        m.put("POST " + A + "playback/video/play", a::replayUrl);
        m.put("POST " + A + "playback/video/control", a::replayControl);
    }

    // ---- user

    private Object login(Call c) throws Fail {
        JsonObject q = c.json();
        String name = Fleet.str(q, "username"), password = Fleet.str(q, "password");
        if (name == null || !s.passwords.containsKey(name) || !s.passwords.get(name).equals(password)) throw new Fail(500, "Wrong user name or password");
        JsonObject user = user(name);
        String token = s.newToken(user);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tokenHead", s.tokenHead);
        m.put("token", token);
        m.put("loginId", s.sessions.get(token).loginId());
        m.put("username", name);
        m.put("companyName", companyName());
        return m;
    }

    private Object logout(Call c) throws Fail {
        String loginId = Fleet.str(c.json(), "loginId");
        if (!c.session.loginId().equals(loginId)) throw new Fail(500, "Unknown loginId " + loginId);
        s.sessions.values().remove(c.session);
        return null;
    }

    private Object userInfo(Call c) {
        JsonObject u = c.session.user();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"userId", "username", "account", "roleName", "phone", "email", "timeoutAt"}) m.put(k, u.get(k));
        m.put("companyName", companyName());
        return m;
    }

    private Object changePassword(Call c) throws Fail {
        JsonObject q = c.json();
        String name = c.session.user().get("username").getAsString(), password = Fleet.str(q, "password");
        if (!s.passwords.get(name).equals(Fleet.str(q, "oldPassword"))) throw new Fail(500, "The original password is wrong");
        if (password == null || password.length() < 6) throw new Fail(500, "The new password needs at least 6 characters");
        if (!password.equals(Fleet.str(q, "newPassword"))) throw new Fail(500, "The two new passwords differ");
        s.passwords.put(name, password);
        return null;
    }

    private JsonObject user(String name) {
        for (JsonElement u : f.data.getAsJsonArray("users")) if (u.getAsJsonObject().get("username").getAsString().equals(name)) return u.getAsJsonObject();
        return null;
    }

    private String companyName() {
        return f.data.getAsJsonObject("company").get("companyName").getAsString();
    }

    // ---- vehicles

    private Vehicle vehicle(int id) throws Fail {
        Vehicle v = f.vehicles.get(id);
        if (v == null) throw new Fail(500, "No vehicle " + id);
        return v;
    }

    private Vehicle device(String deviceNum) throws Fail {
        for (Vehicle v : f.vehicles.values()) if (v.deviceNum.equals(deviceNum)) return v;
        throw new Fail(500, "No device " + deviceNum);
    }

    private List<Vehicle> vehicles(Iterable<JsonElement> ids) {
        List<Vehicle> l = new ArrayList<>();
        for (JsonElement e : ids) if (f.vehicles.containsKey(e.getAsInt())) l.add(f.vehicles.get(e.getAsInt()));
        return l;
    }

    private Object statistics(Call c) {
        int online = 0, alert = 0;
        for (Vehicle v : f.vehicles.values()) {
            Map<String, Object> st = f.status(v, c.now);
            online += (int) st.get("onlineStatus");
            alert += (int) st.get("alarmStatus");
        }
        return Map.of("vehicleTotal", f.vehicles.size(), "onlineNum", online, "offlineNum", f.vehicles.size() - online, "alertNum", alert);
    }

    private Object gps(Call c) {
        return new Zipped(vehicles(c.array()).stream().map(v -> f.position(v, c.now, c.english)).collect(Collectors.toList()));
    }

    private Object statusOverview(Call c) {
        int[] n = new int[6]; // alert, idle, not positioned, offline, parked, running
        for (Vehicle v : vehicles(c.array())) {
            Fix x = f.fix(v, c.now);
            if (!x.online) {
                n[3]++;
                continue;
            }
            if (f.alarming(v, c.now)) n[0]++;
            if (x.fix == 2) n[2]++;
            n[new int[] {4, 5, 1}[x.drivingState()]]++;
        }
        return Map.of("alertNum", n[0], "idleSpeedNum", n[1], "notPositionNum", n[2], "offlineNum", n[3], "parkingNum", n[4], "runNum", n[5]);
    }

    private Object vehicleInfo(Call c) throws Fail {
        String id = c.ex.getRequestURI().getPath().substring((A + "vehicle/").length());
        if (!id.matches("\\d+")) throw new Fail(500, "No vehicle " + id);
        Vehicle v = vehicle(Integer.parseInt(id));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"vehicleId", "licenseNum", "deviceNum", "phone", "icon", "motorcadeId"}) m.put(k, v.json.get(k));
        for (Map.Entry<String, JsonElement> e : v.json.getAsJsonObject("info").entrySet()) m.put(e.getKey(), e.getValue());
        int group = v.json.get("motorcadeId").getAsInt();
        for (JsonElement g : f.data.getAsJsonArray("motorcades"))
            if (g.getAsJsonObject().get("motorcadeId").getAsInt() == group) m.put("motorcadeName", g.getAsJsonObject().get("motorcadeName"));
        m.put("companyName", companyName());
        return m;
    }

    // ---- alarms

    private Object todayAlarms(Call c) {
        JsonObject q = new JsonObject();
        q.addProperty("startTime", String.valueOf(Fleet.startOfToday(c.now)));
        List<Alarm> today = f.alarms(q, c.now);
        long safety = today.stream().filter(a -> f.sign(a.typeCode) == 1).count();
        return Map.of("commonAlarmNum", today.size() - safety, "alarmNum", safety);
    }

    /** Alarms per day over the request's dates, one entry for every day. */
    private Object alarmTrend(Call c) {
        JsonObject q = c.json();
        List<Alarm> list = f.alarms(q, c.now);
        ZoneId zone = ZoneId.systemDefault();
        LocalDate day = Instant.ofEpochMilli(Fleet.parse(Fleet.str(q, "startTime"), false)).atZone(zone).toLocalDate();
        LocalDate last = Instant.ofEpochMilli(Fleet.parse(Fleet.str(q, "endTime"), true)).atZone(zone).toLocalDate();
        List<Map<String, Object>> out = new ArrayList<>();
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            LocalDate d = day;
            long n = list.stream().filter(a -> Instant.ofEpochMilli(a.time).atZone(zone).toLocalDate().equals(d)).count();
            out.add(Map.of("time", d.toString(), "count", n));
        }
        return out;
    }

    /** Active-safety alarms per vehicle, most first. */
    private Object safetyRanking(Call c) {
        Map<String, String> form = StubServer.form(c.body);
        JsonObject q = new JsonObject();
        q.addProperty("startTime", form.get("startTime"));
        q.addProperty("endTime", form.get("endTime"));
        q.addProperty("alarmSign", 1);
        List<Alarm> list = f.alarms(q, c.now);
        return f.vehicles.values().stream().map(v -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("alarmCount", list.stream().filter(a -> a.vehicle == v).count());
            m.put("vehicleId", v.id);
            m.put("licenseNum", v.licenseNum);
            return m;
        }).sorted((a, b) -> Long.compare((long) b.get("alarmCount"), (long) a.get("alarmCount"))).collect(Collectors.toList());
    }

    private Object historyAggregate(Call c) {
        List<Alarm> list = f.alarms(c.json(), c.now);
        long processed = list.stream().filter(a -> a.solveStatus == 1).count();
        return Map.of("data", f.countByType(list, c.english, "typeCode", "typeName", "num"), "processed", processed, "unprocessed", list.size() - processed);
    }

    private List<Map<String, Object>> alarmList(Call c) {
        return f.alarms(c.json(), c.now).stream().map(a -> f.alarmInfo(a, c.english)).collect(Collectors.toList());
    }

    private Object solveAlarm(Call c) throws Fail {
        JsonObject q = c.json();
        Integer vehicleId = Fleet.integer(q, "vehicleId");
        String type = Fleet.str(q, "alarmType"), start = Fleet.str(q, "startTime");
        for (Alarm a : f.alarms)
            if (a.time <= c.now && vehicleId != null && a.vehicle.id == vehicleId && a.typeCode.equals(type) && Fleet.format(a.time).equals(start)) {
                if (a.solveStatus == 1) throw new Fail(500, "This alarm has already been handled");
                a.solveStatus = 1;
                a.solveTime = Fleet.format(c.now);
                return null;
            }
        throw new Fail(500, "No such alarm");
    }

    private Object alarmTypes(Call c) {
        return f.types.values().stream().map(t -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[] {"typeId", "parentId", "typeCode", "alarmType"}) m.put(k, t.get(k));
            m.put("typeName", t.get(c.english ? "en" : "zh"));
            return m;
        }).collect(Collectors.toList());
    }

    // ---- files

    /** Pictures and clips the terminals uploaded: the data file's captures and every alarm's attachments. */
    private Object mediaFiles(Call c) {
        JsonObject q = c.json();
        Long from = Fleet.parse(Fleet.str(q, "startTime"), false), to = Fleet.parse(Fleet.str(q, "endTime"), true);
        Integer sign = Fleet.integer(q, "alarmSign");
        Set<String> ids = Fleet.strings(q, "vehicleIds");
        List<Map<String, Object>> all = new ArrayList<>();
        int n = 0;
        for (JsonElement e : f.data.getAsJsonArray("media")) {
            JsonObject o = e.getAsJsonObject();
            all.add(media(++n, f.vehicles.get(o.get("vehicleId").getAsInt()), f.at(o.get("minute").getAsDouble()), o.get("channelNum").getAsInt(),
                    o.get("resourceType").getAsInt(), o.get("filePath").getAsString(), 0, ""));
        }
        for (Alarm a : f.alarms)
            if (a.json.has("files")) for (JsonElement e : a.json.getAsJsonArray("files")) {
                JsonObject o = e.getAsJsonObject();
                all.add(media(++n, a.vehicle, a.time + 5_000, 1, o.get("resourceType").getAsInt(), o.get("filePath").getAsString(), f.sign(a.typeCode), a.typeCode));
            }
        all.sort((a, b) -> Long.compare((long) b.get("time"), (long) a.get("time")));
        return all.stream().filter(m -> {
            long t = (long) m.remove("time");
            Object fileSign = m.remove("sign");
            return t <= c.now && (from == null || t >= from) && (to == null || t <= to) && (ids.isEmpty() || ids.contains(m.get("vehicleId")))
                    && (sign == null || sign == -1 || sign.equals(fileSign));
        }).collect(Collectors.toList());
    }

    private Map<String, Object> media(int id, Vehicle v, long time, int channel, int resourceType, String path, int sign, String alarmType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", time);
        m.put("sign", sign);
        m.put("fileId", String.valueOf(id));
        m.put("vehicleId", String.valueOf(v.id));
        m.put("companyId", String.valueOf(f.data.getAsJsonObject("company").get("companyId").getAsInt()));
        m.put("simNum", v.deviceNum);
        m.put("channelNum", String.valueOf(channel));
        m.put("resourceType", resourceType);
        m.put("fileFormat", resourceType == 4 ? "image" : "video");
        m.put("fileName", Path.of(path).getFileName().toString());
        m.put("filePath", path);
        m.put("fileTime", Fleet.format(time));
        m.put("createTime", Fleet.format(time));
        m.put("alarmType", alarmType);
        m.put("uploadStatus", "2");
        return m;
    }

    /** Stores the multipart field "file" and answers its path on the file server. */
    private Object upload(Call c) throws Fail {
        String type = c.ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Fail(500, "Expected a multipart upload");
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : c.body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String header = part.substring(0, head);
            int fn = header.indexOf("filename=\"");
            String name = fn < 0 ? "file" : header.substring(fn + 10, header.indexOf('"', fn + 10));
            name = System.currentTimeMillis() + "_" + new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).replaceAll("[^\\w.-]", "_");
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            try {
                Files.write(s.uploads.resolve(name), content);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return "upload/" + name;
        }
        throw new Fail(500, "No file in the upload");
    }

    private Object feedback(Call c) throws Fail {
        JsonObject q = c.json();
        Integer type = Fleet.integer(q, "type");
        String description = Fleet.str(q, "description");
        if (type == null || type < 1 || type > 4) throw new Fail(500, "Choose a feedback type");
        if (description == null || description.isBlank()) throw new Fail(500, "Describe the problem");
        for (String img : Fleet.str(q, "img") == null ? new String[0] : Fleet.str(q, "img").split(","))
            if (!img.isBlank() && !(img.startsWith("upload/") && Files.isRegularFile(s.uploads.resolve(img.substring(7))))) throw new Fail(500, "Unknown picture " + img);
        q.addProperty("username", c.session.user().get("username").getAsString());
        s.feedback.add(q);
        return null;
    }

    // ---- terminal commands, video and intercom

    private Object sendText(Call c) throws Fail {
        JsonObject q = c.json();
        String content = Fleet.str(q, "content");
        if (content == null || content.isBlank()) throw new Fail(500, "The text is empty");
        List<Vehicle> list = vehicles(q.getAsJsonArray("vehicleIds"));
        if (list.isEmpty()) throw new Fail(500, "Choose a vehicle");
        long online = list.stream().filter(v -> f.fix(v, c.now).online).count();
        if (online == 0) throw new Fail(500, "The vehicle is offline");
        return new Said("Text sent to " + online + " of " + list.size() + " vehicle(s)", null);
    }

    /** A vehicle that is online and has the channel: what every video and camera command needs. */
    private Vehicle channel(String deviceNum, int channel, Call c) throws Fail {
        Vehicle v = device(deviceNum);
        if (Fleet.channel(v, channel) == null) throw new Fail(500, "Device " + deviceNum + " has no channel " + channel);
        if (!f.fix(v, c.now).online) throw new Fail(500, "The vehicle is offline");
        return v;
    }

    /** mediaType 2 gives the intercom socket; any other the live stream of the channel on the file server. */
    private Object monitorUrl(Call c) throws Fail {
        String deviceNum = c.query.get("deviceNum");
        int channel = Integer.parseInt(c.query.getOrDefault("physicalChannel", "0"));
        int mediaType = Integer.parseInt(c.query.getOrDefault("mediaType", "0"));
        int stream = Integer.parseInt(c.query.getOrDefault("streamType", "0"));
        channel(deviceNum, channel, c);
        if (mediaType == 2) return "http://" + StubServer.HOST + ":" + StubServer.PUSH_PORT + "/intercom/" + deviceNum + "/" + channel;
        return s.fileServer() + "/live/" + deviceNum + "/" + channel + "/" + (stream == 0 ? "main" : "sub") + ".mp4";
    }

    private Object monitorControl(Call c) throws Fail {
        JsonObject q = c.json();
        device(Fleet.str(q, "clientId"));
        Integer command = Fleet.integer(q, "command");
        if (command == null || command < 0 || command > 4) throw new Fail(500, "Unknown command " + command);
        return null;
    }

    private Object panTilt(Call c, String paramKey, int min, int max) throws Fail {
        JsonObject q = c.json();
        Vehicle v = channel(Fleet.str(q, "deviceNum"), q.get("channelNo").getAsInt(), c);
        if (Fleet.channel(v, q.get("channelNo").getAsInt()).get("moveStatus").getAsInt() != 1) throw new Fail(500, "This camera cannot pan or tilt");
        int p = q.get(paramKey).getAsInt();
        if (p < min || p > max) throw new Fail(500, "Bad " + paramKey + " " + p);
        return null;
    }

    private Object panTiltControl(Call c) throws Fail {
        String type = Fleet.str(c.json(), "type");
        if (!Set.of("9302", "9303", "9304", "9305", "9306").contains(type)) throw new Fail(500, "Unknown control " + type);
        return panTilt(c, "param", 0, 1);
    }

    // ---- track and recorded video

    /** Reports in the range; drivingState 1 leaves out parked ones, positioningStatus 1 invalid fixes, reportingType 1 re-sent ones. */
    private Object track(Call c) throws Fail {
        JsonObject q = c.json();
        Vehicle v = vehicle(q.get("vehicleId").getAsInt());
        Long from = Fleet.parse(Fleet.str(q, "startTime"), false), to = Fleet.parse(Fleet.str(q, "endTime"), true);
        boolean noParked = Integer.valueOf(1).equals(Fleet.integer(q, "drivingState"));
        boolean noInvalid = Integer.valueOf(1).equals(Fleet.integer(q, "positioningStatus"));
        boolean noResent = Integer.valueOf(1).equals(Fleet.integer(q, "reportingType"));
        List<Map<String, Object>> points = new ArrayList<>();
        double odometer = v.json.get("odometer").getAsDouble(), top = 0, speedSum = 0, km = 0;
        long drive = 0, park = 0, prevTime = 0;
        int moving = 0, lastIndex = -1;
        double[] first = null, last = null;
        for (int i = 0; i < v.track.length; i++) {
            double[] p = v.track[i];
            long t = f.at(p[0]);
            if (t > c.now || (from != null && t < from) || (to != null && t > to)) continue;
            if (noParked && p[4] == 0 || noInvalid && p[5] == 2 || noResent && p[5] == 3) continue;
            if (last != null) {
                km += v.km[i] - v.km[lastIndex];
                if (last[3] > 0) drive += t - prevTime;
                else park += t - prevTime;
            }
            if (first == null) first = p;
            last = p;
            lastIndex = i;
            prevTime = t;
            top = Math.max(top, p[3]);
            if (p[3] > 0) {
                speedSum += p[3];
                moving++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vehicleId", v.id);
            m.put("licenseNum", v.licenseNum);
            m.put("deviceNum", v.deviceNum);
            m.put("positioningTime", t);
            m.put("reportingTime", Fleet.format(t));
            m.put("latitude", p[1]);
            m.put("longitude", p[2]);
            m.put("direction", (int) Math.round(i + 1 < v.track.length && p[3] > 0 ? Fleet.bearing(p, v.track[i + 1]) : i > 0 ? Fleet.bearing(v.track[i - 1], p) : 0));
            m.put("speed", p[3]);
            m.put("mileage", Fleet.round(odometer + v.km[i], 1));
            m.put("reportingType", p[5] == 3 ? 1 : 0);
            m.put("positioningStatus", p[5] == 2 ? 2 : 1);
            m.put("drivingState", p[4] == 0 ? 0 : p[3] > 0 ? 1 : 2);
            m.put("location", p[2] + "," + p[1]);
            points.add(m);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("driveMileage", Fleet.round(km, 2));
        info.put("driveTime", hms(drive));
        info.put("parkTime", hms(park));
        info.put("topSpeed", String.valueOf((int) top));
        info.put("averageSpeed", String.valueOf(moving == 0 ? 0 : Fleet.round(speedSum / moving, 1)));
        info.put("startLocation", first == null ? "" : first[2] + "," + first[1]);
        info.put("endLocation", last == null ? "" : last[2] + "," + last[1]);
        JsonObject aq = new JsonObject();
        aq.add("startTime", q.get("startTime"));
        aq.add("endTime", q.get("endTime"));
        info.put("alarmNum", f.alarms(aq, c.now).stream().filter(a -> a.vehicle == v).count());
        return Map.of("locusInfo", info, "locusList", points);
    }

    private static String hms(long ms) {
        long sec = ms / 1000;
        return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    /** Recordings overlapping the range, grouped by channel; resourceType/streamType 0 mean any, location 0 the terminal and 1 the server. */
    private Object replayList(Call c) throws Fail {
        JsonObject q = c.json();
        Vehicle v = vehicle(q.get("vehicleId").getAsInt());
        Long from = Fleet.parse(Fleet.str(q, "startTime"), false), to = Fleet.parse(Fleet.str(q, "endTime"), true);
        int resource = orZero(q, "resourceType"), stream = orZero(q, "streamType"), location = orZero(q, "location");
        Map<Integer, List<Map<String, Object>>> byChannel = new LinkedHashMap<>();
        for (JsonElement e : v.json.getAsJsonArray("deviceChannelList")) byChannel.put(e.getAsJsonObject().get("physicalChannel").getAsInt(), new ArrayList<>());
        for (JsonElement e : f.data.getAsJsonArray("recordings")) {
            JsonObject r = e.getAsJsonObject();
            long start = f.at(r.get("start").getAsDouble()), end = f.at(r.get("end").getAsDouble());
            if (r.get("vehicleId").getAsInt() != v.id || end > c.now || (from != null && end < from) || (to != null && start > to)) continue;
            if (resource != 0 && r.get("resourceType").getAsInt() != resource || stream != 0 && r.get("streamType").getAsInt() != stream
                    || r.get("location").getAsInt() != location) continue;
            for (JsonElement ch : r.getAsJsonArray("channels")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("channelId", ch.getAsString());
                m.put("channelNum", ch.getAsInt());
                m.put("channelName", Fleet.channel(v, ch.getAsInt()).get("channelName").getAsString());
                m.put("licenseNum", v.licenseNum);
                m.put("simNum", v.deviceNum);
                m.put("startTime", Fleet.format(start));
                m.put("endTime", Fleet.format(end));
                m.put("resourceType", r.get("resourceType").getAsInt());
                m.put("storageType", r.get("storageType").getAsInt());
                m.put("streamType", r.get("streamType").getAsInt());
                byChannel.get(ch.getAsInt()).add(m);
            }
        }
        return byChannel.values().stream().filter(l -> !l.isEmpty()).map(l -> Map.of("deviceFileDetails", l)).collect(Collectors.toList());
    }

    private static int orZero(JsonObject q, String k) {
        Integer i = Fleet.integer(q, k);
        return i == null ? 0 : i;
    }

    /** The URL of a recording that covers the asked range of the channel. */
    private Object replayUrl(Call c) throws Fail {
        JsonObject q = c.json();
        Vehicle v = device(Fleet.str(q, "simNum"));
        int channel = orZero(q, "channelNum");
        Long from = Fleet.parse(Fleet.str(q, "startTime"), false), to = Fleet.parse(Fleet.str(q, "endTime"), true);
        if (from == null || to == null) throw new Fail(500, "Give a start and an end time");
        for (JsonElement e : f.data.getAsJsonArray("recordings")) {
            JsonObject r = e.getAsJsonObject();
            boolean hasChannel = false;
            for (JsonElement ch : r.getAsJsonArray("channels")) hasChannel |= ch.getAsInt() == channel;
            if (r.get("vehicleId").getAsInt() == v.id && hasChannel && f.at(r.get("start").getAsDouble()) <= from && to <= f.at(r.get("end").getAsDouble()))
                return s.fileServer() + "/replay/" + v.deviceNum + "/" + channel + "/" + DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(
                        Instant.ofEpochMilli(from).atZone(ZoneId.systemDefault())) + ".mp4";
        }
        throw new Fail(500, "No recording of channel " + channel + " for this time");
    }

    private Object replayControl(Call c) throws Fail {
        JsonObject q = c.json();
        Vehicle v = device(Fleet.str(q, "deviceNum"));
        if (Fleet.channel(v, orZero(q, "channelNo")) == null) throw new Fail(500, "No channel " + orZero(q, "channelNo"));
        int mode = orZero(q, "playbackMode");
        if (mode < 0 || mode > 2) throw new Fail(500, "Unknown playbackMode " + mode);
        return null;
    }
}
