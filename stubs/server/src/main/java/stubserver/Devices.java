// App server stand-in for local runs and tests: the device endpoints (binding, settings, logs,
// feed plans, voices and their clocks).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.AppServer.BAD_REQUEST;
import static stubserver.AppServer.map;
import static stubserver.Pets.ZONE;
import static stubserver.Pets.now;

/** Devices bound per user, the logs they upload, feed plans and voices. */
final class Devices {
    private static final String P = "/app_server/v1/device/";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private Devices() {
    }

    static void register(AppServer s) {
        s.route("GET", P + "get_product_list", false, r -> map("product_list", s.catalogue("products")));
        s.route("GET", P + "bind_user_device", true, r -> {
            String mac = r.need("mac_code");
            Map<String, Object> product = s.catalogueEntry("products", "product_code", r.need("product_code"));
            if (product == null) throw AppServer.notFound("product");
            Map<String, Object> old = byMac(s, mac);
            if (old != null && !old.get("user_id").equals(r.uid())) throw new AppServer.ApiError(BAD_REQUEST, "device bound by another user");
            if (old != null) s.table("devices").remove(old.get("device_id"));
            Integer petId = r.integer("pet_id");
            if (petId != null) Pets.pet(s, r, petId);
            String name = r.str("device_nickname");
            Map<String, Object> d = map("user_id", r.uid(), "mac_code", mac, "product_code", product.get("product_code"),
                    "product_name", product.get("product_name"), "device_nickname", name == null ? product.get("product_name") : name,
                    "device_key", r.need("device_key"), "pet_id", petId == null ? 0 : petId, "is_iot", product.get("is_iot"), "online", 1,
                    "icon_online", product.get("icon_online"), "icon_offline", product.get("icon_offline"),
                    "product_image", product.get("icon_online"), "residue_food_number", 0, "on_off", 1, "device_model", 1,
                    "voice_onoff", 1, "filter_reset_time", now(), "create_time", now());
            return map("device_id", String.valueOf(s.insert("devices", "device_id", d)));
        });
        s.route("GET", P + "unbind_user_device", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            s.table("devices").remove(d.get("device_id"));
            for (Map<String, Object> h : s.table("health").values()) ((List<?>) h.get("macs")).remove(d.get("mac_code"));
            return map();
        });
        s.route("GET", P + "get_user_devices", true, r -> {
            Integer petId = r.integer("pet_id");
            return map("device_list", s.rows("devices", d -> d.get("user_id").equals(r.uid())
                    && (petId == null || petId.equals(d.get("pet_id")))));
        });
        s.route("GET", P + "update_device_info", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            if (r.str("device_nickname") != null) d.put("device_nickname", r.str("device_nickname"));
            Integer voice = r.integer("voice_onoff");
            if (voice != null && voice != 99) d.put("voice_onoff", voice);
            return map();
        });
        s.route("GET", P + "update_device_model", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            d.put("device_model", r.needInt("device_model"));
            if (r.str("night_start") != null) d.put("night_start", r.str("night_start"));
            if (r.str("night_end") != null) d.put("night_end", r.str("night_end"));
            return map();
        });
        s.route("GET", P + "update_device_switch", true, r -> {
            device(s, r, r.need("mac_code")).put("on_off", r.needInt("on_off"));
            return map();
        });
        s.route("GET", P + "reset_filter", true, r -> {
            Integer time = r.integer("reset_time");
            device(s, r, r.need("mac_code")).put("filter_reset_time", time == null ? now() : time.longValue());
            return map();
        });
        s.route("GET", P + "update_residue_food_number", true, r -> {
            device(s, r, r.need("mac_code")).put("residue_food_number", r.needInt("residue_food_number"));
            return map();
        });
        s.route("GET", P + "query_update_firmware", false, r -> {
            Map<String, Object> product = s.catalogueEntry("products", "product_code", r.need("product_code"));
            if (product == null) throw AppServer.notFound("product");
            return product.get("firmware");
        });

        // ---- feeder ----
        s.route("POST", P + "uploads_feed_log", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            for (Map<String, Object> log : list(s, r.need("log_list"))) {
                long time = ((Number) log.getOrDefault("device_time", 0)).longValue();
                if (!s.rows("feed_logs", l -> l.get("mac_code").equals(d.get("mac_code")) && l.get("device_time").equals(time)).isEmpty()) continue;
                int number = intOf(log.get("food_number"));
                Map<String, Object> row = map("mac_code", d.get("mac_code"), "device_id", d.get("device_id"),
                        "original_number", intOf(log.get("original_number")), "food_number", number,
                        "food_weight", log.get("food_weight") instanceof Number n ? n.intValue() : number * portion(s, d),
                        "unit", "g", "lack_number", intOf(log.get("lack_number")), "jam_number", intOf(log.get("jam_number")),
                        "feed_type", intOf(log.get("feed_type")), "device_time", time,
                        "device_time_str", format(time, DAY) + " " + format(time, TIME), "time_str", format(time, TIME),
                        "status", intOf(log.get("status")));
                s.insert("feed_logs", "log_id", row);
                d.put("residue_food_number", Math.max(0, intOf(d.get("residue_food_number")) - number));
            }
            return map();
        });
        s.route("POST", P + "get_feeder_index", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            Map<String, Object> plan = plan(s, (String) d.get("mac_code"));
            String today = format(now(), DAY);
            List<Map<String, Object>> logs = feedLogs(s, (String) d.get("mac_code"));
            logs.removeIf(l -> !format((Long) l.get("device_time"), DAY).equals(today));
            return map("device_info", d, "plan_info", plan == null ? null : planInfo(s, plan),
                    "plan_times", plan == null ? List.of() : plan.get("times"), "log_list", logs);
        });
        s.route("GET", P + "get_feed_record_wifiFeeder", true, r ->
                map("record_list", feedLogs(s, (String) device(s, r, r.need("mac_code")).get("mac_code"))));
        s.route("GET", P + "get_feed_log", true, r -> {
            Map<String, Map<String, List<Map<String, Object>>>> months = new LinkedHashMap<>();
            String mac = (String) device(s, r, r.need("mac_code")).get("mac_code");
            List<Map<String, Object>> all = feedLogs(s, mac);
            for (Map<String, Object> w : weighLogs(s, mac)) all.add(map("food_weight", grams(w), "device_time", w.get("device_time"),
                    "device_time_str", w.get("date_time_str"), "time_str", format((Long) w.get("device_time"), TIME)));
            for (Map<String, Object> l : all) {
                long t = (Long) l.get("device_time");
                months.computeIfAbsent(format(t, MONTH), x -> new LinkedHashMap<>())
                        .computeIfAbsent(format(t, DAY), x -> new ArrayList<>()).add(l);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            months.forEach((month, days) -> {
                List<Map<String, Object>> dayList = new ArrayList<>();
                days.forEach((day, logs) -> dayList.add(map("day", day, "log_list", logs)));
                out.add(map("month", month, "day_log", dayList));
            });
            return map("list", out);
        });
        s.route("POST", P + "create_food_plan", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            Map<String, Object> old = plan(s, (String) d.get("mac_code"));
            if (old != null) s.table("plans").remove(old.get("plan_id"));
            Map<String, Object> plan = map("mac_code", d.get("mac_code"), "pet_id", d.get("pet_id") == null ? 0 : d.get("pet_id"),
                    "food_id", r.integer("food_id") == null ? 0 : r.integer("food_id"), "plan_status", 1,
                    "date_start", (int) now(), "date_end", 0, "times", new ArrayList<>());
            int planId = s.insert("plans", "plan_id", plan);
            setTimes(s, plan, planId, r.str("time_list"), d);
            return map("plan_id", String.valueOf(planId));
        });
        s.route("GET", P + "get_food_plan_info", true, r -> {
            Map<String, Object> plan = plan(s, (String) device(s, r, r.need("mac_code")).get("mac_code"));
            return plan == null ? map("plan_times", List.of()) : map("plan_info", planInfo(s, plan), "plan_times", plan.get("times"));
        });
        s.route("POST", P + "update_food_plan_info", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            Map<String, Object> plan = plan(s, (String) d.get("mac_code"));
            if (plan == null) throw AppServer.notFound("feed plan");
            if (r.integer("food_id") != null) plan.put("food_id", r.integer("food_id"));
            Integer status = r.integer("plan_status");
            if (status != null) {
                plan.put("plan_status", status);
                plan.put("date_end", status == 1 ? 0 : (int) now());
                if (status == 1) plan.put("date_start", (int) now());
            }
            if (r.str("time_list") != null) setTimes(s, plan, (Integer) plan.get("plan_id"), r.str("time_list"), d);
            return map();
        });

        // ---- spoon and bowl ----
        s.route("POST", P + "uploads_device_log_scoop", true, r -> {
            for (Map<String, Object> log : list(s, r.need("log_list"))) {
                Map<String, Object> d = device(s, r, String.valueOf(log.get("mac_code")));
                long time = ((Number) log.getOrDefault("device_time", log.getOrDefault("date_time", now()))).longValue();
                if (!s.rows("weigh_logs", l -> l.get("mac_code").equals(d.get("mac_code")) && l.get("device_time").equals(time)).isEmpty()) continue;
                s.insert("weigh_logs", "log_id", map("mac_code", d.get("mac_code"), "weight", log.get("weight"),
                        "unit", log.getOrDefault("unit", "g"), "date_time", time, "device_time", time,
                        "date_time_str", format(time, DAY) + " " + format(time, TIME)));
            }
            return map();
        });
        s.route("GET", P + "device_log_scoop", true, r -> {
            String mac = (String) device(s, r, r.need("mac_code")).get("mac_code");
            List<Map<String, Object>> logs = weighLogs(s, mac);
            return Pets.page(logs, r.integer("page"), r.integer("limit"));
        });
        s.route("GET", P + "delete_device_log_scoop", true, r -> {
            Map<String, Object> log = s.row("weigh_logs", r.needInt("log_id"));
            if (log == null) throw AppServer.notFound("log");
            device(s, r, (String) log.get("mac_code"));
            s.table("weigh_logs").remove(log.get("log_id"));
            return map();
        });

        // ---- water dispenser ----
        s.route("GET", P + "uploads_water_log", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            for (Map<String, Object> log : list(s, r.need("log_list"))) {
                int start = intOf(log.get("work_start_time")), end = intOf(log.get("work_end_time"));
                if (!s.rows("water_logs", l -> l.get("mac_code").equals(d.get("mac_code")) && l.get("work_start_time").equals(start)).isEmpty()) continue;
                s.insert("water_logs", "log_id", map("mac_code", d.get("mac_code"), "work_start_time", start,
                        "work_end_time", end, "create_time", (int) now(),
                        "work_time", log.get("work_time") == null ? Math.max(0, end - start) / 60 : intOf(log.get("work_time")),
                        "water_number", log.get("water_number") instanceof Number n ? n.doubleValue() : 0.0));
            }
            return map();
        });
        s.route("GET", P + "get_water_index", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            String today = format(now(), DAY);
            List<Map<String, Object>> logs = waterLogs(s, (String) d.get("mac_code"));
            logs.removeIf(l -> !format(intOf(l.get("work_start_time")), DAY).equals(today));
            long days = (now() - ((Number) d.get("filter_reset_time")).longValue()) / 86400;
            return map("on_off", d.get("on_off"), "device_model", d.get("device_model"), "filter_work_day", (int) days, "log_list", logs);
        });
        s.route("GET", P + "get_water_log", true, r -> {
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            double water = 0;
            int time = 0;
            for (Map<String, Object> l : waterLogs(s, (String) device(s, r, r.need("mac_code")).get("mac_code"))) {
                days.computeIfAbsent(format(intOf(l.get("work_start_time")), DAY), x -> new ArrayList<>()).add(l);
                water += (Double) l.get("water_number");
                time += intOf(l.get("work_time"));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            days.forEach((day, logs) -> out.add(map("date_day", day, "logs", logs)));
            return map("count_water", water, "count_time", time, "log_list", out);
        });

        // ---- voices ----
        s.route("GET", P + "get_device_config_voices", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            int type = r.needInt("voice_type");
            return map("list", voices(s, d).stream().filter(v -> v.get("voice_type").equals(type)).toList());
        });
        s.route("GET", P + "query_voice_info", true, r -> {
            Map<String, Object> v = voice(s, r, r.needInt("voice_id"));
            return map("info", v, "clock_list", s.rows("clocks", c -> c.get("voice_id").equals(v.get("voice_id"))));
        });
        s.route("POST", P + "voice_add_custom", true, r -> {
            Map<String, Object> d = device(s, r, r.need("mac_code"));
            AppServer.FilePart file = r.file();
            if (file == null) throw new AppServer.ApiError(BAD_REQUEST, "missing custom_voice");
            String url = s.keepPath(file);
            Map<String, Object> v = map("mac_code", d.get("mac_code"), "voice_type", 2, "voice_name", r.need("voice_name"),
                    "voice_path", url, "on_off", 1, "voice_code", "", "default_voice_path", "", "custom_voice_path", url, "is_default", 99);
            int voiceId = s.insert("voices", "voice_id", v);
            String clocks = r.str("clock_list");
            if (clocks != null && !clocks.isEmpty()) for (Map<String, Object> c : list(s, clocks)) {
                s.insert("clocks", "clock_id", map("voice_id", voiceId, "time_str", String.valueOf(c.get("time_str")),
                        "repetition_type", c.get("repetition_type") == null ? 0 : intOf(c.get("repetition_type"))));
            }
            return map("voice_id", String.valueOf(voiceId));
        });
        s.route("POST", P + "voice_edit", true, r -> {
            Map<String, Object> v = voice(s, r, r.needInt("voice_id"));
            AppServer.FilePart file = r.file();
            if (file != null) {
                String url = s.keepPath(file);
                v.put("custom_voice_path", url);
                v.put("voice_path", url);
            }
            if (r.str("voice_name") != null) v.put("voice_name", r.str("voice_name"));
            if (r.integer("on_off") != null) v.put("on_off", r.integer("on_off"));
            return map();
        });
        s.route("GET", P + "voice_delete", true, r -> {
            Map<String, Object> v = voice(s, r, r.needInt("voice_id"));
            if (v.get("voice_type").equals(1)) throw new AppServer.ApiError(BAD_REQUEST, "official voices cannot be deleted");
            s.table("voices").remove(v.get("voice_id"));
            s.table("clocks").values().removeIf(c -> c.get("voice_id").equals(v.get("voice_id")));
            return map();
        });
        s.route("GET", P + "voice_clock_add", true, r -> {
            Map<String, Object> v = voice(s, r, r.needInt("voice_id"));
            return map("clock_id", String.valueOf(s.insert("clocks", "clock_id",
                    map("voice_id", v.get("voice_id"), "time_str", r.need("time_str"), "repetition_type", 0))));
        });
        s.route("GET", P + "voice_clock_edit", true, r -> {
            clock(s, r, r.needInt("clock_id")).put("time_str", r.need("time_str"));
            return map();
        });
        s.route("GET", P + "voice_clock_delete", true, r -> {
            s.table("clocks").remove(clock(s, r, r.needInt("clock_id")).get("clock_id"));
            return map();
        });
    }

    // ---- shared with the other areas ----

    static Map<String, Object> byMac(AppServer s, String mac) {
        for (Map<String, Object> d : s.table("devices").values()) if (d.get("mac_code").equals(mac)) return d;
        return null;
    }

    /** The caller's device with that mac, or a not-found answer. */
    static Map<String, Object> device(AppServer s, AppServer.Req r, String mac) {
        Map<String, Object> d = byMac(s, mac);
        if (d == null || !d.get("user_id").equals(r.uid())) throw AppServer.notFound("device");
        return d;
    }

    /** The device's feeder logs, newest first. */
    static List<Map<String, Object>> feedLogs(AppServer s, String mac) {
        List<Map<String, Object>> logs = s.rows("feed_logs", l -> l.get("mac_code").equals(mac));
        logs.sort(Comparator.comparingLong(l -> -(Long) l.get("device_time")));
        return logs;
    }

    /** The spoon or bowl's weigh logs, newest first. */
    static List<Map<String, Object>> weighLogs(AppServer s, String mac) {
        List<Map<String, Object>> logs = s.rows("weigh_logs", l -> l.get("mac_code").equals(mac));
        logs.sort(Comparator.comparingLong(l -> -(Long) l.get("device_time")));
        return logs;
    }

    /** The grams a weigh log weighed (an ounce is 28.35 g). */
    static long grams(Map<String, Object> weighLog) {
        double w = weighLog.get("weight") instanceof Number n ? n.doubleValue() : 0;
        return Math.round("oz".equals(weighLog.get("unit")) ? w * 28.35 : w);
    }

    static List<Map<String, Object>> waterLogs(AppServer s, String mac) {
        List<Map<String, Object>> logs = s.rows("water_logs", l -> l.get("mac_code").equals(mac));
        logs.sort(Comparator.comparingInt(l -> -intOf(l.get("work_start_time"))));
        return logs;
    }

    static Map<String, Object> plan(AppServer s, String mac) {
        List<Map<String, Object>> plans = s.rows("plans", p -> p.get("mac_code").equals(mac));
        return plans.isEmpty() ? null : plans.get(0);
    }

    /** Grams per portion of the device's product (catalogue), 0 when not a feeder. */
    static int portion(AppServer s, Map<String, Object> d) {
        Map<String, Object> product = s.catalogueEntry("products", "product_code", d.get("product_code"));
        return product == null ? 0 : intOf(product.get("portion_grams"));
    }

    static String format(long epochSecond, DateTimeFormatter f) {
        return Instant.ofEpochSecond(epochSecond).atZone(ZONE).format(f);
    }

    static int intOf(Object o) {
        return o instanceof Number n ? n.intValue() : o == null || o.toString().isEmpty() ? 0 : (int) Double.parseDouble(o.toString());
    }

    // ---- helpers ----

    /** A JSON array of objects sent as text; "{}" stands for none. */
    private static List<Map<String, Object>> list(AppServer s, String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonElement e;
        try {
            e = JsonParser.parseString(json);
        } catch (RuntimeException ex) {
            throw new AppServer.ApiError(BAD_REQUEST, "bad log_list");
        }
        if (e.isJsonArray()) for (JsonElement item : e.getAsJsonArray()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = s.gson.fromJson(item, LinkedHashMap.class);
            out.add(m);
        }
        return out;
    }

    /** The plan as FeedPlanBody reads it, with its food's names and days counted. */
    private static Map<String, Object> planInfo(AppServer s, Map<String, Object> plan) {
        Map<String, Object> info = new LinkedHashMap<>(plan);
        info.remove("times");
        Map<String, Object> food = s.catalogueEntry("foods", "food_id", plan.get("food_id"));
        if (food != null) {
            Pets.food(s, food);
            for (String k : List.of("food_name", "food_name_en", "brand_name", "brand_name_en")) info.put(k, food.get(k));
        }
        int end = intOf(plan.get("date_end"));
        info.put("count_day", (int) (((end == 0 ? now() : end) - intOf(plan.get("date_start"))) / 86400) + 1);
        Map<String, Object> pet = s.row("pets", intOf(plan.get("pet_id")));
        info.put("recommend", pet == null ? 0 : Pets.recommend(s, pet, null));
        return info;
    }

    private static void setTimes(AppServer s, Map<String, Object> plan, int planId, String json, Map<String, Object> d) {
        if (json == null) return;
        List<Map<String, Object>> times = new ArrayList<>();
        int id = 1;
        for (Map<String, Object> t : list(s, json)) {
            int number = intOf(t.get("food_number"));
            times.add(map("plan_id", planId, "time_id", id++, "time_str", t.get("time_str"), "food_number", number,
                    "food_weight", t.get("food_weight") == null || intOf(t.get("food_weight")) == 0 ? number * portion(s, d) : intOf(t.get("food_weight")),
                    "time", t.get("time") == null ? null : intOf(t.get("time")), "plan_status", plan.get("plan_status")));
        }
        plan.put("times", times);
    }

    /** The device's voices; the catalogue's official voices are added on first use. */
    private static List<Map<String, Object>> voices(AppServer s, Map<String, Object> d) {
        Object mac = d.get("mac_code");
        if (s.rows("voices", v -> v.get("mac_code").equals(mac) && v.get("voice_type").equals(1)).isEmpty()) {
            for (Map<String, Object> o : s.catalogue("voices")) {
                String path = (String) o.get("voice_path");
                s.insert("voices", "voice_id", map("mac_code", mac, "voice_type", 1, "voice_name", o.get("voice_name"),
                        "voice_path", path, "on_off", 1, "voice_code", o.get("voice_code"), "default_voice_path", path,
                        "custom_voice_path", "", "is_default", 1));
            }
        }
        return s.rows("voices", v -> v.get("mac_code").equals(mac));
    }

    private static Map<String, Object> voice(AppServer s, AppServer.Req r, int id) {
        Map<String, Object> v = s.row("voices", id);
        if (v == null) throw AppServer.notFound("voice");
        device(s, r, (String) v.get("mac_code"));
        return v;
    }

    private static Map<String, Object> clock(AppServer s, AppServer.Req r, int id) {
        Map<String, Object> c = s.row("clocks", id);
        if (c == null) throw AppServer.notFound("clock");
        voice(s, r, (Integer) c.get("voice_id"));
        return c;
    }
}
