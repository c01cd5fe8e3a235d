// App server stand-in for local runs and tests: the pet endpoints (pets, certificates, gallery,
// weight records, pet classes and species, foods).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubserver.AppServer.map;

/** Pets of the caller with their certificates, gallery images and weight records. */
final class Pets {
    private static final String P = "/app_server/v1/pet/";
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("y-M-d");
    private static final List<String> PET_FIELDS = List.of("pet_icon", "pet_name", "pet_birthday");
    private static final List<String> PET_INTS = List.of("class_id", "pet_gender", "species_id", "food_id");

    private Pets() {
    }

    static void register(AppServer s) {
        s.route("POST", P + "create_pet", true, r -> {
            Map<String, Object> pet = map("user_id", r.uid(), "class_id", r.needInt("class_id"),
                    "species_id", r.integer("species_id"), "food_id", null, "pet_name", r.need("pet_name"),
                    "pet_icon", r.str("pet_icon"), "pet_gender", r.integer("pet_gender"),
                    "pet_birthday", r.str("pet_birthday"), "pet_weight", r.dbl("pet_weight"),
                    "pet_length", r.dbl("pet_length"), "create_time", now());
            int petId = s.insert("pets", "pet_id", pet);
            for (String url : r.all("images[]")) addImage(s, petId, url);
            String credentials = r.str("credentials");
            if (credentials != null && !credentials.isEmpty()) {
                JsonElement list = JsonParser.parseString(credentials);
                if (list.isJsonArray()) for (JsonElement c : list.getAsJsonArray()) {
                    Map<String, Object> row = s.gson.fromJson(c, Map.class);
                    row.remove("credential_id");
                    row.put("pet_id", petId);
                    s.insert("credentials", "credential_id", row);
                }
            }
            return map("pet_id", String.valueOf(petId));
        });
        s.route("POST", P + "update_pet_info", true, r -> {
            Map<String, Object> pet = pet(s, r, r.needInt("pet_id"));
            for (String k : PET_FIELDS) if (r.str(k) != null) pet.put(k, r.str(k));
            for (String k : PET_INTS) if (r.integer(k) != null) pet.put(k, r.integer(k));
            if (r.dbl("pet_weight") != null) pet.put("pet_weight", r.dbl("pet_weight"));
            if (r.dbl("pet_length") != null) pet.put("pet_length", r.dbl("pet_length"));
            return map();
        });
        s.route("POST", P + "delete_pet", true, r -> {
            int petId = (Integer) pet(s, r, r.needInt("pet_id")).get("pet_id");
            s.table("pets").remove(petId);
            for (String t : List.of("credentials", "images", "weights", "health")) {
                s.table(t).values().removeIf(row -> Integer.valueOf(petId).equals(row.get("pet_id")));
            }
            for (Map<String, Object> d : s.table("devices").values()) if (Integer.valueOf(petId).equals(d.get("pet_id"))) d.put("pet_id", 0);
            return map();
        });
        s.route("GET", P + "get_pet_list", true, r -> map("list", s.rows("pets", p -> p.get("user_id").equals(r.uid()))
                .stream().map(p -> info(s, p)).toList()));
        s.route("GET", P + "get_pet_info", true, r -> {
            Map<String, Object> info = info(s, pet(s, r, r.needInt("pet_id")));
            return map("info", info, "image_list", info.get("image_list"), "credential_list", info.get("credential_list"),
                    "refer_info", info.get("refer_info"), "today_feed", info.get("today_feed"));
        });

        s.route("POST", P + "create_pet_credential", true, r -> {
            int petId = (Integer) pet(s, r, r.needInt("pet_id")).get("pet_id");
            Map<String, Object> row = map("pet_id", petId, "credential_name", r.need("credential_name"),
                    "credential_image", r.str("credential_image") == null ? "" : r.str("credential_image"),
                    "credential_date", r.str("credential_date"), "credential_code", r.str("credential_code"),
                    "organization", r.str("organization"));
            return map("credential_id", String.valueOf(s.insert("credentials", "credential_id", row)));
        });
        s.route("POST", P + "update_pet_credential", true, r -> {
            Map<String, Object> row = credential(s, r, r.needInt("credential_id"));
            for (String k : List.of("credential_name", "credential_image", "credential_date", "credential_code", "organization")) {
                if (r.str(k) != null) row.put(k, r.str(k));
            }
            return new java.util.LinkedHashMap<>(row);
        });
        s.route("GET", P + "delete_pet_credential", true, r -> {
            s.table("credentials").remove(credential(s, r, r.needInt("credential_id")).get("credential_id"));
            return map();
        });

        s.route("POST", P + "add_pet_image", true, r -> {
            int petId = (Integer) pet(s, r, r.needInt("pet_id")).get("pet_id");
            for (String url : r.all("new_images[]")) addImage(s, petId, url);
            return map();
        });
        s.route("GET", P + "get_pet_image_list", true, r -> map("list", images(s, (Integer) pet(s, r, r.needInt("pet_id")).get("pet_id"))));
        s.route("GET", P + "delete_pet_image", true, r -> {
            Map<String, Object> image = s.row("images", r.needInt("image_id"));
            if (image == null) throw AppServer.notFound("image");
            pet(s, r, (Integer) image.get("pet_id"));
            s.table("images").remove(image.get("image_id"));
            return map();
        });

        s.route("GET", P + "create_pet_weight", true, r -> {
            int petId = (Integer) pet(s, r, r.needInt("pet_id")).get("pet_id");
            Map<String, Object> log = map("pet_id", petId);
            setWeight(log, r.dbl("weight"), r.need("date_time"));
            s.insert("weights", "log_id", log);
            syncWeight(s, petId);
            return map();
        });
        s.route("GET", P + "update_pet_weight", true, r -> {
            Map<String, Object> log = weight(s, r, r.needInt("log_id"));
            setWeight(log, r.dbl("weigh"), r.need("date_time"));
            syncWeight(s, (Integer) log.get("pet_id"));
            return map();
        });
        s.route("GET", P + "delete_pet_weight", true, r -> {
            Map<String, Object> log = weight(s, r, r.needInt("log_id"));
            s.table("weights").remove(log.get("log_id"));
            syncWeight(s, (Integer) log.get("pet_id"));
            return map();
        });
        s.route("GET", P + "pet_weight_index", true, r -> {
            Map<String, Object> pet = pet(s, r, r.needInt("pet_id"));
            List<Map<String, Object>> logs = weights(s, (Integer) pet.get("pet_id"));
            long now = now();
            List<Map<String, Object>> refers = new ArrayList<>();
            for (Map<String, Object> l : logs) refers.add(map("last_weight", l.get("date_time")));
            List<Map<String, Object>> newestFirst = new ArrayList<>(logs);
            java.util.Collections.reverse(newestFirst);
            return map("pet_info", map("weight_now", logs.isEmpty() && pet.get("pet_weight") != null ? pet.get("pet_weight") : weightAt(logs, now), "weight_week", weightAt(logs, now - 7 * 86400L),
                    "weight_year", weightAt(logs, now - 365 * 86400L)), "log_list", newestFirst, "refer_list", refers);
        });
        s.route("GET", P + "pet_weight_history", true, r -> {
            List<Map<String, Object>> logs = new ArrayList<>(weights(s, (Integer) pet(s, r, r.needInt("pet_id")).get("pet_id")));
            java.util.Collections.reverse(logs);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : logs) {
                out.add(map("log_id", l.get("log_id"), "weight", l.get("weight"), "unit", l.get("unit"),
                        "date_time", java.time.Instant.ofEpochSecond((Long) l.get("date_time")).atZone(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "date_time_str", l.get("date_time_str")));
            }
            return page(out, r.integer("page"), r.integer("limit"));
        });

        s.route("GET", P + "get_pet_class", false, r -> map("list", s.catalogue("pet_classes")));
        s.route("GET", P + "get_pet_species", false, r -> {
            int classId = r.needInt("class_id");
            return map("list", s.catalogue("pet_species").stream().filter(x -> x.get("class_id").equals(classId)).toList());
        });
        s.route("GET", P + "get_food_brand", false, r -> map("list", s.catalogue("food_brands")));
        s.route("GET", P + "get_food_list", false, r -> {
            int brandId = r.needInt("brand_id");
            return map("list", s.catalogue("foods").stream().filter(f -> f.get("brand_id").equals(brandId)).map(f -> food(s, f)).toList());
        });
        s.route("GET", P + "get_food_recommend", true, r -> {
            Map<String, Object> pet = pet(s, r, r.needInt("pet_id"));
            Double weight = r.dbl("pet_weight");
            return map("recommend", String.valueOf(recommend(s, pet, weight)));
        });
    }

    // ---- shared with the other areas ----

    /** The caller's pet, or a not-found answer. */
    static Map<String, Object> pet(AppServer s, AppServer.Req r, Integer petId) {
        Map<String, Object> pet = petId == null ? null : s.row("pets", petId);
        if (pet == null || !pet.get("user_id").equals(r.uid())) throw AppServer.notFound("pet");
        return pet;
    }

    /** The pet as PetInfoBody reads it: its row with class, species, images, certificates and feeding. */
    static Map<String, Object> info(AppServer s, Map<String, Object> pet) {
        Map<String, Object> info = new java.util.LinkedHashMap<>(pet);
        Map<String, Object> cls = s.catalogueEntry("pet_classes", "class_id", pet.get("class_id"));
        if (cls != null) {
            info.put("class_name", cls.get("class_name"));
            info.put("class_name_en", cls.get("class_name_en"));
        }
        Map<String, Object> species = s.catalogueEntry("pet_species", "species_id", pet.get("species_id"));
        if (species != null) {
            info.put("species_name", species.get("species_name"));
            info.put("species_name_en", species.get("species_name_en"));
        }
        int petId = (Integer) pet.get("pet_id");
        info.put("image_list", images(s, petId));
        info.put("credential_list", s.rows("credentials", c -> c.get("pet_id").equals(petId)));
        List<Map<String, Object>> logs = weights(s, petId);
        info.put("refer_info", logs.isEmpty() ? map() : map("last_weight", logs.get(logs.size() - 1).get("date_time")));
        info.put("today_feed", Health.todayFeed(s, pet));
        return info;
    }

    static List<Map<String, Object>> images(AppServer s, int petId) {
        return s.rows("images", i -> i.get("pet_id").equals(petId));
    }

    /** Daily grams: resting energy 70 * kg^0.75 kcal over the food's kcal per gram (3.5 when unknown). */
    static int recommend(AppServer s, Map<String, Object> pet, Double weight) {
        Number kg = weight != null ? weight : (Number) pet.get("pet_weight");
        if (kg == null || kg.doubleValue() <= 0) return 0;
        Map<String, Object> food = s.catalogueEntry("foods", "food_id", pet.get("food_id"));
        double kcal = food != null && food.get("kcal_per_gram") instanceof Number n ? n.doubleValue() : 3.5;
        return (int) Math.round(70 * Math.pow(kg.doubleValue(), 0.75) / kcal);
    }

    /** A catalogue food with its brand's names, as PetFoodBody reads it. */
    static Map<String, Object> food(AppServer s, Map<String, Object> food) {
        Map<String, Object> brand = s.catalogueEntry("food_brands", "brand_id", food.get("brand_id"));
        if (brand != null) {
            food.put("brand_name", brand.get("brand_name"));
            food.put("brand_name_en", brand.get("brand_name_en"));
        }
        return food;
    }

    /** A page of the list as PageListResult reads it (page from 1, limit 20 by default). */
    static Map<String, Object> page(List<Map<String, Object>> all, Integer page, Integer limit) {
        int p = page == null || page < 1 ? 1 : page, l = limit == null || limit < 1 ? 20 : limit;
        int from = Math.min(all.size(), (p - 1) * l), to = Math.min(all.size(), from + l);
        return map("page", p, "limit", l, "count", all.size(), "list", new ArrayList<>(all.subList(from, to)));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- helpers ----

    private static void addImage(AppServer s, int petId, String url) {
        int order = images(s, petId).size() + 1;
        s.insert("images", "image_id", map("pet_id", petId, "image_url", url, "orders", order, "create_time", (int) now()));
    }

    private static Map<String, Object> credential(AppServer s, AppServer.Req r, int id) {
        Map<String, Object> row = s.row("credentials", id);
        if (row == null) throw AppServer.notFound("credential");
        pet(s, r, (Integer) row.get("pet_id"));
        return row;
    }

    private static Map<String, Object> weight(AppServer s, AppServer.Req r, int id) {
        Map<String, Object> row = s.row("weights", id);
        if (row == null) throw AppServer.notFound("weight record");
        pet(s, r, (Integer) row.get("pet_id"));
        return row;
    }

    /** The pet's weight records, oldest first. */
    private static List<Map<String, Object>> weights(AppServer s, int petId) {
        List<Map<String, Object>> logs = s.rows("weights", w -> w.get("pet_id").equals(petId));
        logs.sort(Comparator.comparingLong(w -> (Long) w.get("date_time")));
        return logs;
    }

    /** The date is "y-M-d" as the app writes it, or epoch seconds. */
    private static void setWeight(Map<String, Object> log, Double weight, String date) {
        if (weight == null) throw new AppServer.ApiError(AppServer.BAD_REQUEST, "missing weight");
        long time;
        try {
            time = date.matches("\\d+") ? Long.parseLong(date) : LocalDate.parse(date, DAY).atStartOfDay(ZONE).toEpochSecond();
        } catch (RuntimeException e) {
            throw new AppServer.ApiError(AppServer.BAD_REQUEST, "bad date_time");
        }
        log.put("weight", weight);
        log.put("unit", "kg");
        log.put("date_time", time);
        log.put("device_time", time);
        log.put("date_time_str", java.time.Instant.ofEpochSecond(time).atZone(ZONE).toLocalDate().format(DAY));
    }

    /** The pet's weight follows its latest record. */
    private static void syncWeight(AppServer s, int petId) {
        List<Map<String, Object>> logs = weights(s, petId);
        if (!logs.isEmpty()) s.row("pets", petId).put("pet_weight", logs.get(logs.size() - 1).get("weight"));
    }

    /** The latest recorded weight at or before the time, 0 when none. */
    private static Object weightAt(List<Map<String, Object>> logs, long time) {
        Object w = 0;
        for (Map<String, Object> l : logs) if ((Long) l.get("date_time") <= time) w = l.get("weight");
        return w;
    }
}
