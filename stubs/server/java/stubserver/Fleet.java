// Stand-in for the platform's fleet database: groups, vehicles, positions, alarms and files from stubs/server/data/fleet.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The data file's times are minutes from {@link #t0}; every answer only sees what happened up to now. */
final class Fleet {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long MINUTE = 60_000L;
    /** An unsolved alarm keeps a vehicle in the alarm state this long. */
    static final long ALARM_HOLD = 60 * MINUTE;

    final JsonObject data;
    final long t0;
    final Map<Integer, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, JsonObject> types = new LinkedHashMap<>();
    final List<Alarm> alarms = new ArrayList<>();

    static final class Vehicle {
        JsonObject json;
        int id;
        String licenseNum, deviceNum;
        double[][] track;
        double[] km;
    }

    static final class Alarm {
        JsonObject json;
        int id;
        Vehicle vehicle;
        String typeCode;
        long time;
        int solveStatus;
        String solveTime = "";
    }

    /** Where a vehicle is at a given time, and its state. */
    static final class Fix {
        double lat, lng, speed, direction, mileage;
        int acc, fix;
        long time;
        boolean online;

        int drivingState() {
            return acc == 0 ? 0 : speed > 0 ? 1 : 2;
        }
    }

    Fleet(Path file, long t0) throws IOException {
        this.t0 = t0;
        data = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("vehicles")) {
            JsonObject o = e.getAsJsonObject();
            Vehicle v = new Vehicle();
            v.json = o;
            v.id = o.get("vehicleId").getAsInt();
            v.licenseNum = o.get("licenseNum").getAsString();
            v.deviceNum = o.get("deviceNum").getAsString();
            JsonArray t = o.getAsJsonArray("track");
            v.track = new double[t.size()][];
            v.km = new double[t.size()];
            for (int i = 0; i < t.size(); i++) {
                JsonArray p = t.get(i).getAsJsonArray();
                v.track[i] = new double[p.size()];
                for (int j = 0; j < p.size(); j++) v.track[i][j] = p.get(j).getAsDouble();
                if (i > 0) v.km[i] = v.km[i - 1] + distanceKm(v.track[i - 1], v.track[i]);
            }
            vehicles.put(v.id, v);
        }
        for (JsonElement e : data.getAsJsonArray("alarmTypes")) types.put(e.getAsJsonObject().get("typeCode").getAsString(), e.getAsJsonObject());
        // the last few hours' alarms stay "today" even when the server starts just after midnight
        long midnight = LocalDate.ofInstant(Instant.ofEpochMilli(t0), ZoneId.systemDefault())
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (JsonElement e : data.getAsJsonArray("alarms")) {
            JsonObject o = e.getAsJsonObject();
            Alarm a = new Alarm();
            a.json = o;
            a.id = o.get("alarmId").getAsInt();
            a.vehicle = vehicles.get(o.get("vehicleId").getAsInt());
            a.typeCode = o.get("typeCode").getAsString();
            double minute = o.get("minute").getAsDouble();
            a.time = minute > -180 ? Math.max(at(minute), midnight) : at(minute);
            a.solveStatus = o.get("solveStatus").getAsInt();
            alarms.add(a);
        }
    }

    long at(double minute) {
        return t0 + (long) (minute * MINUTE);
    }

    static String format(long ms) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    /** Accepts "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or epoch ms; null when absent. */
    static Long parse(String s, boolean endOfDay) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        if (s.matches("\\d{11,}")) return Long.parseLong(s);
        LocalDateTime t;
        if (s.length() == 10) t = endOfDay ? LocalDate.parse(s).atTime(23, 59, 59) : LocalDate.parse(s).atStartOfDay();
        else t = LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, TIME);
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long startOfToday(long now) {
        ZoneId zone = ZoneId.systemDefault();
        return Instant.ofEpochMilli(now).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
    }

    static double distanceKm(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]);
        double dLa = la2 - la1, dLo = Math.toRadians(b[2] - a[2]);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    static double bearing(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]), la2 = Math.toRadians(b[1]), dLo = Math.toRadians(b[2] - a[2]);
        double y = Math.sin(dLo) * Math.cos(la2);
        double x = Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dLo);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    /**
     * The vehicle at time t: between two reports of its track it is online and moves along the line
     * between them; before its first or after its last report it is offline where it was last seen.
     */
    Fix fix(Vehicle v, long t) {
        double[][] p = v.track;
        int i = 0;
        while (i + 1 < p.length && at(p[i + 1][0]) <= t) i++;
        Fix f = new Fix();
        f.online = i + 1 < p.length && at(p[i][0]) <= t;
        double frac = f.online ? (double) (t - at(p[i][0])) / (at(p[i + 1][0]) - at(p[i][0])) : 0;
        double[] a = p[i], b = f.online ? p[i + 1] : a;
        f.lat = a[1] + frac * (b[1] - a[1]);
        f.lng = a[2] + frac * (b[2] - a[2]);
        f.speed = a[3];
        f.acc = (int) a[4];
        f.fix = (int) a[5];
        f.time = f.online ? t - t % 30_000 : at(a[0]);
        f.mileage = v.json.get("odometer").getAsDouble() + v.km[i] + frac * (f.online ? v.km[i + 1] - v.km[i] : 0);
        if (a[1] != b[1] || a[2] != b[2]) f.direction = bearing(a, b);
        else if (i > 0) f.direction = bearing(p[i - 1], a);
        return f;
    }

    static JsonObject channel(Vehicle v, int channel) {
        for (JsonElement e : v.json.getAsJsonArray("deviceChannelList"))
            if (e.getAsJsonObject().get("physicalChannel").getAsString().equals(String.valueOf(channel))) return e.getAsJsonObject();
        return null;
    }

    boolean alarming(Vehicle v, long now) {
        return alarms.stream().anyMatch(a -> a.vehicle == v && a.solveStatus == 0 && a.time <= now && a.time > now - ALARM_HOLD);
    }

    /** vehicleStatusResult, and the payload of the status push. */
    Map<String, Object> status(Vehicle v, long now) {
        Fix f = fix(v, now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vehicleId", v.id);
        m.put("deviceNum", v.deviceNum);
        m.put("onlineStatus", f.online ? 1 : 0);
        m.put("accStatus", f.online ? f.acc : 0);
        m.put("alarmStatus", alarming(v, now) ? 1 : 0);
        m.put("drivingState", f.drivingState());
        m.put("positioningStatus", f.fix == 2 ? 2 : 1);
        return m;
    }

    /** Payload of the online-status push: 1 offline, 2 driving, 3 idling, 4 parked. */
    Map<String, Object> onlineStatus(Vehicle v, long now) {
        Fix f = fix(v, now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vehicleId", v.id);
        m.put("onlineStatus", !f.online ? 1 : new int[] {4, 2, 3}[f.drivingState()]);
        m.put("internetSignal", f.online ? v.json.get("signal").getAsInt() : 0);
        return m;
    }

    Map<String, Object> position(Vehicle v, long now, boolean english) {
        Fix f = fix(v, now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("vehicleId", v.id);
        m.put("latitude", round(f.lat, 6));
        m.put("longitude", round(f.lng, 6));
        m.put("direction", (float) Math.round(f.direction));
        m.put("speed", f.speed);
        m.put("positioningTime", String.valueOf(f.time));
        m.put("mileage", round(f.mileage, 1));
        m.put("todayMileage", round(f.mileage - fix(v, Math.max(startOfToday(now), at(v.track[0][0]))).mileage, 1));
        m.put("vehicleStatus", statusText(f, english));
        m.put("alarmStatus", alarming(v, now) ? "1" : "0");
        m.put("location", round(f.lng, 6) + "," + round(f.lat, 6));
        m.put("communicationSignal", f.online ? v.json.get("signal").getAsInt() : 0);
        return m;
    }

    static String statusText(Fix f, boolean english) {
        if (!f.online) return english ? "Offline" : "离线";
        String acc = english ? (f.acc == 1 ? "ACC on" : "ACC off") : (f.acc == 1 ? "ACC开" : "ACC关");
        String fix = english ? (f.fix == 2 ? "not positioned" : "positioned") : (f.fix == 2 ? "未定位" : "已定位");
        String drive = english ? new String[] {"parked", "driving", "idling"}[f.drivingState()] : new String[] {"停车", "行驶", "怠速"}[f.drivingState()];
        return acc + "," + fix + "," + drive;
    }

    static double round(double d, int places) {
        double s = Math.pow(10, places);
        return Math.round(d * s) / s;
    }

    Map<String, Object> vehicle(Vehicle v, long now, boolean english) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[] {"vehicleId", "licenseNum", "deviceNum", "icon", "vehicleUseStatus", "phone", "deviceChannelList"}) m.put(k, v.json.get(k));
        Map<String, Object> status = status(v, now);
        m.put("onlineStatus", status.get("onlineStatus"));
        m.put("vehicleStatusResult", status);
        m.put("devicePosition", position(v, now, english));
        return m;
    }

    /** The group tree under the company node, with vehicle counts of each whole subtree. */
    Map<String, Object> tree(long now, boolean english) {
        JsonObject company = data.getAsJsonObject("company");
        Map<String, Object> root = group(company.get("companyId").getAsInt(), company.get("companyName").getAsString(), 0, 1, now, english);
        return Map.of("motorcades", List.of(root));
    }

    private Map<String, Object> group(int id, String name, int parentId, int isCompany, long now, boolean english) {
        List<Map<String, Object>> subs = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("motorcades")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("parentId").getAsInt() == id) subs.add(group(g.get("motorcadeId").getAsInt(), g.get("motorcadeName").getAsString(), id, 0, now, english));
        }
        List<Map<String, Object>> own = vehicles.values().stream().filter(v -> v.json.get("motorcadeId").getAsInt() == id)
                .map(v -> vehicle(v, now, english)).collect(Collectors.toList());
        int count = own.size(), online = (int) own.stream().filter(v -> (int) v.get("onlineStatus") == 1).count();
        for (Map<String, Object> s : subs) {
            count += (int) s.get("count");
            online += (int) s.get("onlineCount");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("motorcadeId", id);
        m.put("motorcadeName", name);
        m.put("parentId", parentId);
        m.put("isCompany", isCompany);
        m.put("count", count);
        m.put("onlineCount", online);
        m.put("vehicles", own);
        m.put("motorcades", subs);
        return m;
    }

    String typeName(String code, boolean english) {
        JsonObject t = types.get(code);
        return t == null ? code : t.get(english ? "en" : "zh").getAsString();
    }

    int sign(String code) {
        JsonObject t = types.get(code);
        return t == null ? 0 : t.get("alarmType").getAsInt();
    }

    String parentCode(String code) {
        JsonObject t = types.get(code);
        if (t == null) return "";
        int parent = t.get("parentId").getAsInt();
        return types.values().stream().filter(p -> p.get("typeId").getAsInt() == parent).map(p -> p.get("typeCode").getAsString()).findFirst().orElse("");
    }

    /** Whether the type or one of the groups above it is among the codes. */
    boolean inGroup(String code, Set<String> codes) {
        for (String c = code; !c.isEmpty(); c = parentCode(c)) if (codes.contains(c)) return true;
        return false;
    }

    /**
     * Alarms up to now matching a request's startTime, endTime, alarmSign, solveStatus, alarmType
     * (type or group codes) and vehicleIds; an absent or empty field does not filter.
     */
    List<Alarm> alarms(JsonObject q, long now) {
        Long from = parse(str(q, "startTime"), false), to = parse(str(q, "endTime"), true);
        Integer sign = integer(q, "alarmSign"), solve = integer(q, "solveStatus");
        Set<String> codes = strings(q, "alarmType");
        Set<String> ids = strings(q, "vehicleIds");
        Predicate<Alarm> p = a -> a.time <= now && (from == null || a.time >= from) && (to == null || a.time <= to)
                && (sign == null || sign(a.typeCode) == sign) && (solve == null || a.solveStatus == solve)
                && (codes.isEmpty() || inGroup(a.typeCode, codes))
                && (ids.isEmpty() || ids.contains(String.valueOf(a.vehicle.id)));
        return alarms.stream().filter(p).sorted((a, b) -> Long.compare(b.time, a.time)).collect(Collectors.toList());
    }

    /** [{typeCode, typeName, num}] by type, most frequent first. */
    List<Map<String, Object>> countByType(List<Alarm> list, boolean english, String codeKey, String nameKey, String numKey) {
        Map<String, Integer> n = new TreeMap<>();
        for (Alarm a : list) n.merge(a.typeCode, 1, Integer::sum);
        return n.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(e -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(codeKey, e.getKey());
            m.put(nameKey, typeName(e.getKey(), english));
            m.put(numKey, e.getValue());
            return m;
        }).collect(Collectors.toList());
    }

    /** An alarm in the shape of the app's AlarmLogInfo. */
    Map<String, Object> alarmInfo(Alarm a, boolean english) {
        Vehicle v = a.vehicle;
        Fix f = fix(v, a.time);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alarmId", a.id);
        m.put("companyId", data.getAsJsonObject("company").get("companyId").getAsInt());
        m.put("companyName", data.getAsJsonObject("company").get("companyName").getAsString());
        m.put("motorcadeId", v.json.get("motorcadeId").getAsInt());
        m.put("vehicleId", v.id);
        m.put("licenseNum", v.licenseNum);
        m.put("deviceNum", v.deviceNum);
        m.put("phone", v.json.get("phone").getAsString());
        m.put("alarmType", a.typeCode);
        m.put("alarmType_c", typeName(a.typeCode, english));
        m.put("alarmLevel", sign(a.typeCode) + 1);
        m.put("longitude", round(f.lng, 6));
        m.put("latitude", round(f.lat, 6));
        m.put("direction", (int) Math.round(f.direction));
        m.put("alarmSpeed", (int) f.speed);
        m.put("vehicleStatus", statusText(f, english));
        m.put("location", round(f.lng, 6) + "," + round(f.lat, 6));
        m.put("startTime", format(a.time));
        m.put("startMileage", (int) f.mileage);
        m.put("solveStatus", a.solveStatus);
        m.put("solveTime", a.solveTime);
        m.put("alarmNo", "A" + a.id);
        List<Map<String, Object>> files = new ArrayList<>();
        JsonArray fs = a.json.has("files") ? a.json.getAsJsonArray("files") : new JsonArray();
        for (int i = 0; i < fs.size(); i++) {
            JsonObject o = fs.get(i).getAsJsonObject();
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileId", a.id * 10 + i);
            file.put("vehicleId", v.id);
            file.put("channelNum", 1);
            file.put("simNum", v.deviceNum);
            file.put("resourceType", o.get("resourceType").getAsInt());
            file.put("filePath", o.get("filePath").getAsString());
            file.put("fileName", Path.of(o.get("filePath").getAsString()).getFileName().toString());
            file.put("alarmNo", "A" + a.id);
            file.put("alarmType", a.typeCode);
            file.put("createTime", format(a.time + 5_000));
            file.put("fileTime", format(a.time));
            files.add(file);
        }
        m.put("fileNum", files.size());
        m.put("asAlarmFiles", files);
        return m;
    }

    static String str(JsonObject q, String k) {
        return q.has(k) && !q.get(k).isJsonNull() ? q.get(k).getAsString() : null;
    }

    static Integer integer(JsonObject q, String k) {
        return q.has(k) && !q.get(k).isJsonNull() ? q.get(k).getAsInt() : null;
    }

    static Set<String> strings(JsonObject q, String k) {
        if (!q.has(k) || !q.get(k).isJsonArray()) return Set.of();
        List<String> l = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray(k)) l.add(e.getAsString());
        return Set.copyOf(l);
    }
}
