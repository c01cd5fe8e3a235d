// App server stand-in for local runs and tests: the health plan endpoints, with charts and indexes
// computed from the feed and weigh logs it holds.
package stubserver;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.AppServer.map;
import static stubserver.Devices.intOf;
import static stubserver.Pets.ZONE;
import static stubserver.Pets.now;

/** Health plans per pet, the devices bound to them, and what the pet ate by the logs. */
final class Health {
    private static final String P = "/app_server/v1/health/";
    private static final Set<String> FEEDING = Set.of("WIFI_FEEDER", "WIFI_FEEDER2", "BLE_SPOON", "PET_BOWL");

    private Health() {
    }

    static void register(AppServer s) {
        s.route("GET", P + "get_health_list", true, r -> map("health_list", s.rows("health", h -> h.get("user_id").equals(r.uid()))
                .stream().map(h -> listItem(s, h)).toList()));
        s.route("GET", P + "create_health", true, r -> {
            Map<String, Object> pet = Pets.pet(s, r, r.needInt("pet_id"));
            pet.put("pet_weight", r.dbl("pet_weight"));
            pet.put("pet_length", r.dbl("pet_length"));
            List<Map<String, Object>> own = s.rows("health", h -> h.get("pet_id").equals(pet.get("pet_id")));
            Map<String, Object> plan = own.isEmpty() ? map("user_id", r.uid(), "pet_id", pet.get("pet_id"), "index_flag", 0,
                    "create_time", (int) now(), "macs", new ArrayList<String>()) : own.get(0);
            if (own.isEmpty()) s.insert("health", "health_id", plan);
            if (r.str("mac_code") != null) bind(s, r, plan, r.str("mac_code"));
            return map("health_id", plan.get("health_id"));
        });
        s.route("GET", P + "bind_health_device", true, r -> {
            bind(s, r, plan(s, r, r.needInt("health_id")), r.need("mac_code"));
            return map();
        });
        s.route("GET", P + "update_health_status", true, r -> {
            int flag = r.needInt("index_flag");
            Integer id = r.integer("health_id");
            Map<String, Object> plan = id == null ? null : plan(s, r, id);
            if (flag == 1 || plan == null) for (Map<String, Object> h : s.rows("health", h -> h.get("user_id").equals(r.uid()))) h.put("index_flag", 0);
            if (plan != null) plan.put("index_flag", flag);
            return map();
        });
        s.route("GET", P + "delete_health", true, r -> {
            s.table("health").remove(plan(s, r, r.needInt("health_id")).get("health_id"));
            return map();
        });
        s.route("GET", P + "get_health_index", true, r -> {
            Map<String, Object> plan = plan(s, r, r.needInt("health_id"));
            Map<String, Object> pet = s.row("pets", (Integer) plan.get("pet_id"));
            List<Map<String, Object>> devices = new ArrayList<>();
            int order = 1;
            for (Object mac : (List<?>) plan.get("macs")) {
                Map<String, Object> d = Devices.byMac(s, (String) mac);
                if (d != null) devices.add(planDevice(s, d, pet, order++));
            }
            return map("health_info", map("health_id", plan.get("health_id"), "pet_id", plan.get("pet_id"), "index_flag", plan.get("index_flag")),
                    "pet_info", Pets.info(s, pet), "device_list", devices);
        });
        s.route("GET", P + "health_data_chart", true, r -> {
            Map<String, Object> plan = plan(s, r, r.needInt("health_id"));
            Map<String, Object> pet = s.row("pets", (Integer) plan.get("pet_id"));
            Map<String, Object> d = Devices.device(s, r, r.need("mac_code"));
            LocalDate today = LocalDate.now(ZONE);
            List<long[]> events = events(s, d);
            double eaten = eatenOn(events, today);
            long last = events.isEmpty() ? 0 : events.get(0)[0];
            YearMonth month = YearMonth.from(today);
            List<Map<String, Object>> chart = new ArrayList<>();
            for (YearMonth m : List.of(month.minusMonths(1), month)) {
                List<Map<String, Object>> days = new ArrayList<>();
                for (LocalDate day = m.atDay(1); !day.isAfter(m.atEndOfMonth()) && !day.isAfter(today); day = day.plusDays(1)) {
                    days.add(map("day_str", day.toString(), "count_plan_weight", planned(s, d, pet), "count_weight", eatenOn(events, day)));
                }
                chart.add(map("month", m.toString(), "day_log", days));
            }
            return map("today_data", map("food_elements", elements(s, d, pet, eaten), "today_plan_weight", planned(s, d, pet),
                            "today_count_weight", eaten, "last_food_time", (int) last),
                    "month_data", map("month_weight_average", average(events, month, today), "last_month_weight_average",
                            average(events, month.minusMonths(1), today), "month_reach_rate", reach(s, d, pet, events, month, today),
                            "last_month_reach_rate", reach(s, d, pet, events, month.minusMonths(1), today)),
                    "chart_data", chart);
        });
    }

    /** What the pet ate today by the logs of its devices (TodayFeedBody). */
    static Map<String, Object> todayFeed(AppServer s, Map<String, Object> pet) {
        List<long[]> events = new ArrayList<>();
        for (Map<String, Object> d : petDevices(s, pet)) events.addAll(events(s, d));
        events.sort((a, b) -> Long.compare(b[0], a[0]));
        return map("last_food_weight", events.isEmpty() ? 0 : (int) events.get(0)[1], "last_time", events.isEmpty() ? 0 : (int) events.get(0)[0],
                "food_count", (int) eatenOn(events, LocalDate.now(ZONE)), "food_recommend", Pets.recommend(s, pet, null));
    }

    // ---- helpers ----

    private static Map<String, Object> plan(AppServer s, AppServer.Req r, int id) {
        Map<String, Object> plan = s.row("health", id);
        if (plan == null || !plan.get("user_id").equals(r.uid())) throw AppServer.notFound("health plan");
        return plan;
    }

    @SuppressWarnings("unchecked")
    private static void bind(AppServer s, AppServer.Req r, Map<String, Object> plan, String mac) {
        Map<String, Object> d = Devices.device(s, r, mac);
        List<String> macs = (List<String>) plan.get("macs");
        if (!macs.contains(mac)) macs.add(mac);
        d.put("pet_id", plan.get("pet_id"));
    }

    private static Map<String, Object> listItem(AppServer s, Map<String, Object> h) {
        Map<String, Object> pet = s.row("pets", (Integer) h.get("pet_id"));
        return map("health_id", h.get("health_id"), "user_id", h.get("user_id"), "pet_id", h.get("pet_id"),
                "index_flag", h.get("index_flag"), "create_time", h.get("create_time"), "pet_name", pet.get("pet_name"),
                "pet_icon", pet.get("pet_icon") == null ? "" : pet.get("pet_icon"),
                "count_day", (int) ((now() - intOf(h.get("create_time"))) / 86400) + 1,
                "count_device", ((List<?>) h.get("macs")).size(), "image_list", Pets.images(s, (Integer) pet.get("pet_id")));
    }

    /** A device of the plan as HealthPlanDeviceBody reads it, with its latest log and today's chart. */
    private static Map<String, Object> planDevice(AppServer s, Map<String, Object> d, Map<String, Object> pet, int order) {
        Map<String, Object> out = map("device_id", String.valueOf(d.get("device_id")), "mac_code", d.get("mac_code"),
                "pet_id", d.get("pet_id"), "device_nickname", d.get("device_nickname"), "orders", order,
                "product_name", d.get("product_name"), "product_code", d.get("product_code"), "product_image", d.get("product_image"),
                "icon_online", d.get("icon_online"), "icon_offline", d.get("icon_offline"));
        String mac = (String) d.get("mac_code");
        if (FEEDING.contains(d.get("product_code"))) {
            List<long[]> events = events(s, d);
            LocalDate today = LocalDate.now(ZONE);
            if (!events.isEmpty()) out.put("data_log", map("log_id", (int) events.get(0)[2], "number", events.get(0)[1], "unit", "g", "device_time", events.get(0)[0]));
            double eaten = eatenOn(events, today);
            double planned = planned(s, d, pet);
            out.put("today_chart", map("food_elements", elements(s, d, pet, eaten), "count_plan_food", planned, "count_today_food", eaten,
                    "today_last_time", events.isEmpty() ? "" : Devices.format(events.get(0)[0], java.time.format.DateTimeFormatter.ofPattern("HH:mm")),
                    "count_day", (int) events.stream().filter(e -> day(e[0]).equals(today)).count(),
                    "surplus_quantity", intOf(d.get("residue_food_number"))));
        } else {
            List<Map<String, Object>> logs = Devices.waterLogs(s, mac);
            if (!logs.isEmpty()) out.put("data_log", map("log_id", logs.get(0).get("log_id"), "number", logs.get(0).get("water_number"),
                    "unit", "L", "device_time", (long) intOf(logs.get(0).get("work_start_time"))));
        }
        return out;
    }

    private static List<Map<String, Object>> petDevices(AppServer s, Map<String, Object> pet) {
        return s.rows("devices", d -> pet.get("pet_id").equals(d.get("pet_id")));
    }

    /** Feeding events of the device, newest first: {epoch second, grams, log id}. */
    private static List<long[]> events(AppServer s, Map<String, Object> d) {
        List<long[]> out = new ArrayList<>();
        String mac = (String) d.get("mac_code");
        for (Map<String, Object> l : Devices.feedLogs(s, mac)) {
            out.add(new long[]{(Long) l.get("device_time"), intOf(l.get("food_weight")), intOf(l.get("log_id"))});
        }
        for (Map<String, Object> l : Devices.weighLogs(s, mac)) {
            out.add(new long[]{(Long) l.get("device_time"), Devices.grams(l), intOf(l.get("log_id"))});
        }
        out.sort((a, b) -> Long.compare(b[0], a[0]));
        return out;
    }

    private static LocalDate day(long epochSecond) {
        return java.time.Instant.ofEpochSecond(epochSecond).atZone(ZONE).toLocalDate();
    }

    private static double eatenOn(List<long[]> events, LocalDate date) {
        return events.stream().filter(e -> day(e[0]).equals(date)).mapToLong(e -> e[1]).sum();
    }

    /** Grams a day by the device's active feed plan, else the pet's recommended amount. */
    private static double planned(AppServer s, Map<String, Object> d, Map<String, Object> pet) {
        Map<String, Object> plan = Devices.plan(s, (String) d.get("mac_code"));
        if (plan != null && intOf(plan.get("plan_status")) == 1) {
            return ((List<?>) plan.get("times")).stream().mapToInt(t -> intOf(((Map<?, ?>) t).get("food_weight"))).sum();
        }
        return Pets.recommend(s, pet, null);
    }

    /** The plan food's (or the pet's food's) elements, each in grams eaten: its percent of the grams. */
    private static List<Map<String, Object>> elements(AppServer s, Map<String, Object> d, Map<String, Object> pet, double grams) {
        Map<String, Object> plan = Devices.plan(s, (String) d.get("mac_code"));
        Object foodId = plan != null && intOf(plan.get("food_id")) != 0 ? plan.get("food_id") : pet.get("food_id");
        Map<String, Object> food = s.catalogueEntry("foods", "food_id", foodId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (food == null) return out;
        for (Object o : (List<?>) food.get("food_element")) {
            Map<?, ?> e = (Map<?, ?>) o;
            double percent = ((Number) e.get("quantity")).doubleValue();
            out.add(map("element_name", e.get("element_name"), "element_name_en", e.get("element_name_en"),
                    "quantity", Math.round(grams * percent) / 100.0, "scope_type", intOf(e.get("scope_type"))));
        }
        return out;
    }

    /** Average grams a day over the month's days up to today. */
    private static int average(List<long[]> events, YearMonth m, LocalDate today) {
        int days = 0;
        double sum = 0;
        for (LocalDate day = m.atDay(1); !day.isAfter(m.atEndOfMonth()) && !day.isAfter(today); day = day.plusDays(1)) {
            days++;
            sum += eatenOn(events, day);
        }
        return days == 0 ? 0 : (int) Math.round(sum / days);
    }

    /** Percent of the month's days up to today on which the pet ate at least the planned grams. */
    private static int reach(AppServer s, Map<String, Object> d, Map<String, Object> pet, List<long[]> events, YearMonth m, LocalDate today) {
        double planned = planned(s, d, pet);
        int days = 0, reached = 0;
        for (LocalDate day = m.atDay(1); !day.isAfter(m.atEndOfMonth()) && !day.isAfter(today); day = day.plusDays(1)) {
            days++;
            if (planned > 0 && eatenOn(events, day) >= planned) reached++;
        }
        return days == 0 ? 0 : reached * 100 / days;
    }
}
