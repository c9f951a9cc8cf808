/*
 * Stand-in for the school's REST server: accounts — login, forgot/change password, push token,
 * profile and profile photo, app version.
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

import static schoolapi.Store.num;
import static schoolapi.Store.obj;
import static schoolapi.Store.str;

final class AccountApi {

    private static final Random RANDOM = new Random();

    private AccountApi() {
    }

    static void register(SchoolApiServer s) {
        Store store = s.store();
        s.route("POST", "mk_jain/api/Registrations/login.json", r -> login(store, r));
        s.route("POST", "school_app/api/ForgotPassword", r -> forgotPassword(store, r));
        s.route("POST", "school_app/api/ChangePassword", r -> changePassword(store, r));
        s.route("POST", "mk_jain/api/Registrations/updateDeviceTokens.json", r -> deviceToken(store, r));
        s.route("POST", "mk_jain/api/Registrations/getProfiles.json", r -> profile(store, r));
        s.route("POST", "mk_jain/api/Registrations/updateProfileImages.json", r -> profileImage(store, r));
        s.route("GET", "mk_jain/api/Registrations/getApi.json", r -> appVersion(store));
    }

    /** LoginResponse: success, message, registrations[]. */
    private static JsonObject login(Store store, SchoolApiServer.Req r) {
        if (r.missing("username", "password", "role_id") != null) {
            return loginFail("Enter user name, password and role");
        }
        JsonObject user = null;
        for (JsonObject row : store.rows("registrations")) {
            if (str(row, "username").equalsIgnoreCase(r.s("username"))) {
                user = row;
            }
        }
        if (user == null) {
            return loginFail("No account found for " + r.s("username"));
        }
        if (!str(user, "password").equals(r.s("password"))) {
            return loginFail("Wrong password");
        }
        if (num(user, "master_role_id") != r.i("role_id")) {
            return loginFail(num(user, "master_role_id") == 2
                    ? "This is a teacher account; log in as teacher" : "This is a student account; log in as student");
        }
        JsonArray regs = new JsonArray();
        regs.add(Shapes.registration(store, user));
        return obj("success", true, "message", "Login successful", "registrations", regs);
    }

    private static JsonObject loginFail(String message) {
        return obj("success", false, "message", message, "registrations", new JsonArray());
    }

    /** OtpResponse: status, message, responce{id, mobile_no, scholer_no}; the OTP goes to the phone only. */
    private static JsonObject forgotPassword(Store store, SchoolApiServer.Req r) {
        String identity = r.s("login_identity").toLowerCase();
        int role = identity.equals("student") || identity.equals("3") ? 3
                : identity.equals("teacher") || identity.equals("2") ? 2 : -1;
        if (role < 0) {
            return obj("status", false, "message", "Unknown login identity");
        }
        if (!r.has("mobile_no") || (role == 3 && !r.has("scholer_no"))) {
            return obj("status", false, "message", role == 3 ? "Enter mobile no. and scholar no." : "Enter mobile no.");
        }
        String mobile = r.s("mobile_no");
        for (JsonObject row : store.where("registrations", "master_role_id", role)) {
            boolean mobileMatches = mobile.equals(str(row, "student_mobile_no")) || mobile.equals(str(row, "father_mobile_no"))
                    || mobile.equals(str(row, "mother_mobile_no")) || mobile.equals(str(row, "teacher_mobile_no"));
            if (mobileMatches && (role != 3 || str(row, "scholer_no").equalsIgnoreCase(r.s("scholer_no")))) {
                String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
                row.addProperty("otp", otp);
                return obj("status", true, "message", "OTP sent to " + mobile,
                        "responce", obj("id", str(row, "id"), "mobile_no", mobile, "scholer_no", str(row, "scholer_no")));
            }
        }
        return obj("status", false, "message", role == 3
                ? "Mobile no. and scholar no. do not match any student" : "Mobile no. does not match any teacher");
    }

    /** ChangePasswordResponse: status, message. Takes the OTP that ForgotPassword sent for the account. */
    private static JsonObject changePassword(Store store, SchoolApiServer.Req r) {
        if (r.missing("password", "id") != null) {
            return obj("status", false, "message", "Enter the new password");
        }
        JsonObject user = store.byId("registrations", r.i("id"));
        if (user == null) {
            return obj("status", false, "message", "User not found");
        }
        if (!r.has("otp") || !r.s("otp").equals(str(user, "otp"))) {
            return obj("status", false, "message", "Wrong OTP");
        }
        user.addProperty("password", r.s("password"));
        user.remove("otp");
        return obj("status", true, "message", "Password changed");
    }

    /** FCMDeviceRegistrationResponse: status, msg. An empty token (logout) clears it. */
    private static JsonObject deviceToken(Store store, SchoolApiServer.Req r) {
        JsonObject user = store.byId("registrations", r.i("id"));
        if (user == null) {
            return obj("status", false, "msg", "User not found");
        }
        user.addProperty("device_token", r.s("device_token"));
        store.insert("device_tokens", obj("registration_id", r.i("id"), "device_token", r.s("device_token")));
        return obj("status", true, "msg", r.has("device_token") ? "Device registered" : "Device removed");
    }

    /** ProfileResponse: success, message, userprofiles{... master_class, master_section, master_medium, master_role}. */
    private static JsonObject profile(Store store, SchoolApiServer.Req r) {
        JsonObject user = store.byId("registrations", r.i("id"));
        if (user == null || num(user, "master_role_id") != r.i("master_role_id")) {
            return obj("success", false, "message", "Profile not found");
        }
        JsonObject p = Shapes.registration(store, user);
        JsonObject medium = store.byId("master_mediums", num(user, "master_medium_id"));
        JsonObject role = store.byId("master_roles", num(user, "master_role_id"));
        p.add("master_medium", medium == null ? obj("id", num(user, "master_medium_id")) : Store.copy(medium));
        p.add("master_role", role == null ? obj("id", num(user, "master_role_id")) : Store.copy(role));
        return obj("success", true, "message", "", "userprofiles", p);
    }

    /** Multipart id, master_role_id, profile_pic → LoginResponse with the updated registration. */
    private static JsonObject profileImage(Store store, SchoolApiServer.Req r) {
        JsonObject user = store.byId("registrations", r.i("id"));
        if (user == null || num(user, "master_role_id") != r.i("master_role_id")) {
            return loginFail("User not found");
        }
        Store.StoredFile pic = r.files.get("profile_pic");
        if (pic == null || pic.bytes.length == 0) {
            return loginFail("Select a picture to upload");
        }
        user.addProperty("profile_pic", store.saveUpload("profile", pic));
        JsonArray regs = new JsonArray();
        regs.add(Shapes.registration(store, user));
        return obj("success", true, "message", "Profile picture updated", "registrations", regs);
    }

    /** AppVersionResponce: success, apiversions[{version}]. */
    private static JsonObject appVersion(Store store) {
        List<JsonObject> versions = store.rows("app_versions");
        return obj("success", !versions.isEmpty(), "message", "", "apiversions", Shapes.list(versions));
    }
}
