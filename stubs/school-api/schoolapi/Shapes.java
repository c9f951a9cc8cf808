/*
 * Stand-in for the school's REST server: the nested records its answers share (a registration
 * with its class and section, subjects, ...) and date handling.
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static schoolapi.Store.copy;
import static schoolapi.Store.num;
import static schoolapi.Store.obj;
import static schoolapi.Store.str;

final class Shapes {

    private Shapes() {
    }

    /** A user record as answered: no password, OTP or token; with master_class and master_section. */
    static JsonObject registration(Store store, JsonObject row) {
        JsonObject out = copy(row);
        out.remove("password");
        out.remove("otp");
        out.remove("device_token");
        out.remove("username");
        out.add("master_class", masterClass(store, num(row, "master_class_id")));
        out.add("master_section", masterSection(store, num(row, "master_section_id")));
        return out;
    }

    static JsonObject masterClass(Store store, int id) {
        JsonObject c = store.byId("master_classes", id);
        return c == null ? obj("id", id, "class_name", "", "roman", "", "flag", 0) : copy(c);
    }

    static JsonObject masterSection(Store store, int id) {
        JsonObject s = store.byId("master_sections", id);
        return s == null ? obj("id", id, "section_name", "") : copy(s);
    }

    static JsonObject masterSubject(Store store, int id) {
        JsonObject s = store.byId("master_subjects", id);
        return s == null ? obj("id", id, "subject_name", "") : copy(s);
    }

    static String name(Store store, int registrationId) {
        return str(store.byId("registrations", registrationId), "name");
    }

    /** Students (role 3) of a class and section, by roll order of id. */
    static List<JsonObject> students(Store store, int classId, int sectionId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where("registrations", "master_role_id", 3)) {
            if (num(r, "master_class_id") == classId && num(r, "master_section_id") == sectionId) {
                out.add(r);
            }
        }
        return out;
    }

    static JsonArray list(List<JsonObject> rows) {
        return Store.arr(rows);
    }

    // ---------------------------------------------------------------- dates

    static final String ISO_DAY = "yyyy-MM-dd";

    /** Parses the date texts the app sends: dd-MM-yyyy, yyyy-MM-dd or Date.toString(); null if none fits. */
    static Date parseDate(String text) {
        String[] patterns = {"dd-MM-yyyy", ISO_DAY, "EEE MMM dd HH:mm:ss zzz yyyy"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
            f.setLenient(false);
            try {
                Date d = f.parse(text.trim());
                if (p.equals("dd-MM-yyyy") && !text.trim().matches("\\d{1,2}-\\d{1,2}-\\d{4}")) {
                    continue;
                }
                return d;
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    static String isoDay(Date date) {
        return new SimpleDateFormat(ISO_DAY, Locale.US).format(date);
    }

    /** "yyyy-MM-dd" → "yyyy-MM-ddT00:00:00+0000", the datetime form some screens parse. */
    static String isoDateTime(String day) {
        return day + "T00:00:00+0000";
    }
}
