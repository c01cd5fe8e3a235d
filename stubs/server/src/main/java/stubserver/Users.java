// App server stand-in for local runs and tests: the user endpoints (codes, login, account, feedback).
package stubserver;

import java.util.List;
import java.util.Map;

import static stubserver.AppServer.BAD_REQUEST;
import static stubserver.AppServer.map;

/** Verification codes, login with a fresh token, user info, account changes, logoff, feedback. */
final class Users {
    private static final String P = "/app_server/v1/user/";

    private Users() {
    }

    static void register(AppServer s) {
        s.route("GET", P + "send_verification_code", false, r -> {
            String account = account(r.str("mobile"), r.str("email"));
            // Four digits: the app's VerifyCodeView takes four.
            String code = String.format("%04d", s.random.nextInt(10_000));
            s.codes.put(account, code);
            System.out.println("verification code for " + account + ": " + code);
            return map();
        });
        s.route("GET", P + "user_login_sms", false, r -> {
            String account = account(r.str("mobile"), r.str("email"));
            checkCode(s, account, r.need("sms_yzm"));
            Map<String, Object> found = find(s, account);
            Map<String, Object> user = found != null ? found : create(s, r.str("mobile"), r.str("email"));
            s.tokens.values().removeIf(id -> id.equals(user.get("user_id")));
            String token = Long.toHexString(s.random.nextLong()) + Long.toHexString(s.random.nextLong());
            s.tokens.put(token, (Integer) user.get("user_id"));
            user.put("token", token);
            return map("info", user);
        });
        s.route("POST", P + "register_user", false, r -> {
            boolean byMail = "".equals(r.str("mobile")) || r.str("mobile") == null;
            String account = account(r.str("mobile"), r.str("email"));
            checkCode(s, account, byMail ? r.need("email_yzm") : r.need("sms_yzm"));
            if (find(s, account) != null) throw new AppServer.ApiError(BAD_REQUEST, "account already registered");
            Map<String, Object> user = create(s, r.str("mobile"), r.str("email"));
            if (r.str("user_name") != null) user.put("user_name", r.str("user_name"));
            if (r.integer("gender") != null) user.put("gender", r.integer("gender"));
            if (r.str("birthday") != null) user.put("birthday", r.str("birthday"));
            return user;
        });
        s.route("GET", P + "get_user_info", true, r -> map("info", r.user));
        // Form fields change the profile; a multipart call carries the new avatar as its file.
        s.route("POST", P + "update_user_info", true, r -> {
            AppServer.FilePart file = r.file();
            if (file != null) {
                String url = s.keepFile(file);
                r.user.put("user_icon", url);
                return map("path", url, "url", url);
            }
            for (String key : List.of("user_name", "user_icon", "birthday", "area")) {
                if (r.str(key) != null) r.user.put(key, r.str(key));
            }
            if (r.integer("gender") != null) r.user.put("gender", r.integer("gender"));
            return r.user;
        });
        s.route("POST", P + "update_user_account", true, r -> {
            String mobile = r.str("mobile"), email = r.str("email");
            String account = account(mobile, email);
            checkCode(s, account, r.need("sms_yzm"));
            Map<String, Object> other = find(s, account);
            if (other != null && other != r.user) throw new AppServer.ApiError(BAD_REQUEST, "account already in use");
            if (mobile != null && !mobile.isEmpty()) r.user.put("mobile", mobile);
            else r.user.put("email", email);
            return r.user;
        });
        s.route("GET", P + "write_off_account", true, r -> {
            int uid = r.uid();
            s.tokens.values().removeIf(id -> id == uid);
            for (String t : List.of("users", "pets", "devices", "health", "feedback")) {
                s.table(t).values().removeIf(row -> Integer.valueOf(uid).equals(row.get("user_id")));
            }
            return map();
        });
        s.route("POST", P + "upload_user_feedback", true, r -> {
            s.insert("feedback", "feedback_id", map("user_id", r.uid(),
                    "feedback_type", r.integer("feedback_type"), "mobile", r.str("mobile"),
                    "content", r.need("content"), "images", r.files.values().stream().map(s::keepFile).toList(),
                    "create_time", (int) (System.currentTimeMillis() / 1000)));
            return map();
        });
    }

    /** The phone number when one is given, otherwise the e-mail. */
    private static String account(String mobile, String email) {
        if (mobile != null && !mobile.isEmpty()) return mobile;
        if (email != null && !email.isEmpty()) return email;
        throw new AppServer.ApiError(BAD_REQUEST, "mobile or email required");
    }

    private static void checkCode(AppServer s, String account, String code) {
        if (code == null || !code.equals(s.codes.get(account))) {
            throw new AppServer.ApiError(BAD_REQUEST, "verification code wrong");
        }
        s.codes.remove(account);
    }

    private static Map<String, Object> find(AppServer s, String account) {
        for (Map<String, Object> u : s.table("users").values()) {
            if (account.equals(u.get("mobile")) || account.equals(u.get("email"))) return u;
        }
        return null;
    }

    private static Map<String, Object> create(AppServer s, String mobile, String email) {
        Map<String, Object> user = map("token", "", "user_id", 0,
                "mobile", mobile == null ? "" : mobile, "email", email == null ? "" : email,
                "user_name", "", "user_icon", "", "birthday", "", "area", "", "gender", 0);
        s.insert("users", "user_id", user);
        return user;
    }
}
