// App server stand-in for local runs and tests: uploads, adverts, app version, knowledge and help,
// read from the catalogue; articles are served as small HTML pages at the links it returns.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.AppServer.map;

/** Uploads and the catalogue's read-only content. */
final class Content {
    private Content() {
    }

    static void register(AppServer s) {
        AppServer.Handler upload = r -> {
            AppServer.FilePart file = r.file();
            if (file == null) throw new AppServer.ApiError(AppServer.BAD_REQUEST, "missing file");
            String url = s.keepFile(file);
            return map("path", url, "url", url);
        };
        s.route("POST", "/app_server/v1/index/upload_image", true, upload);
        s.route("POST", "/app_server/v1/index/upload_audio", true, upload);
        s.route("GET", "/app_server/v1/index/get_advertising_list", false, r -> {
            String space = r.need("space_code");
            List<Map<String, Object>> ads = s.catalogue("adverts");
            ads.removeIf(a -> !space.equals(a.get("space_code")));
            for (Map<String, Object> a : ads) {
                a.put("ad_image", s.baseUrl() + a.get("ad_image"));
                a.put("ad_link", s.baseUrl() + a.get("ad_link"));
            }
            return map("list", ads);
        });
        // The current version when it is newer than version_now, otherwise no data (the app
        // then shows no dialog).
        s.route("GET", "/app_server/v1/device/query_update_soft", false, r -> {
            Map<String, Object> v = s.gson.fromJson(s.catalogue.get("app_version"), Map.class);
            return newer(String.valueOf(v.get("version")), r.need("version_now")) ? v : null;
        });
        s.route("GET", "/app_server/v1/knowledge/knowledge_index", false, r -> {
            String petClass = r.str("pet_class_code") == null ? "" : r.str("pet_class_code");
            // The app sends 0 for "all modules" and "all classes".
            Integer moduleId = zeroAsNull(r.integer("module_id")), classId = zeroAsNull(r.integer("class_id"));
            String search = r.str("search") == null ? "" : r.str("search");
            List<Map<String, Object>> modules = s.catalogue("knowledge_modules");
            List<Map<String, Object>> classes = s.catalogue("knowledge_classes");
            classes.removeIf(c -> !String.valueOf(c.get("pet_class_codes")).contains(petClass)
                    || moduleId != null && !moduleId.equals(c.get("module_id")));
            for (Map<String, Object> c : classes) {
                Map<String, Object> m = s.catalogueEntry("knowledge_modules", "module_id", c.get("module_id"));
                c.put("module_name", m == null ? "" : m.get("module_name"));
                c.put("module_name_en", m == null ? "" : m.get("module_name_en"));
            }
            List<Object> classIds = classes.stream().map(c -> c.get("class_id")).toList();
            List<Map<String, Object>> articles = s.catalogue("knowledge_articles");
            articles.removeIf(a -> !classIds.contains(a.get("class_id")) || classId != null && !classId.equals(a.get("class_id"))
                    || !(String.valueOf(a.get("title")) + a.get("title_en")).toLowerCase().contains(search.toLowerCase()));
            for (Map<String, Object> a : articles) a.put("path", s.baseUrl() + "page/knowledge/" + a.get("knowledge_id"));
            Map<String, Object> page = Pets.page(articles, r.integer("page"), r.integer("limit"));
            page.put("module_list", modules);
            page.put("class_list", classes);
            return page;
        });
        s.route("GET", "/app_server/v1/help/get_help_class", false, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.catalogue("help_classes")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> q : s.catalogue("help_questions")) {
                    if (q.get("class_id").equals(c.get("class_id"))) list.add(map("article_id", q.get("article_id"),
                            "article_title", q.get("article_title"), "link", s.baseUrl() + "page/help/" + q.get("article_id")));
                }
                out.add(map("class_id", c.get("class_id"), "class_name", c.get("class_name"), "article_list", list));
            }
            return map("list", out);
        });
    }

    /** The HTML page of a knowledge article or help question at /page/knowledge/N or /page/help/N. */
    static String page(AppServer s, String path) {
        String[] parts = path.split("/");
        if (parts.length != 4) return null;
        boolean help = parts[2].equals("help");
        Map<String, Object> e = s.catalogueEntry(help ? "help_questions" : "knowledge_articles", help ? "article_id" : "knowledge_id", parts[3]);
        if (e == null) return null;
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(e.get(help ? "article_title" : "title"))
                + "</title></head><body><h1>" + escape(e.get(help ? "article_title" : "title")) + "</h1><p>"
                + escape(e.get(help ? "content" : "cover_story")) + "</p></body></html>";
    }

    private static String escape(Object o) {
        return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Integer zeroAsNull(Integer id) {
        return id == null || id == 0 ? null : id;
    }

    /** Whether dotted version a is above b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
