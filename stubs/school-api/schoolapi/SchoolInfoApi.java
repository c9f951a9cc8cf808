/*
 * Stand-in for the school's REST server: school information for everyone — home feed, notices,
 * news, events, gallery, videos, directory, director's message, academic calendar, achievements,
 * complaint types and the library catalogue.
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static schoolapi.Store.copy;
import static schoolapi.Store.num;
import static schoolapi.Store.obj;
import static schoolapi.Store.str;

final class SchoolInfoApi {

    /** Rows per page of the paged lists (news, gallery, videos, notices). */
    static final int PAGE_SIZE = 10;

    private SchoolInfoApi() {
    }

    static void register(SchoolApiServer s) {
        Store st = s.store();
        s.route("POST", "school_app/api/home_screen_api", r -> home(st));
        s.route("POST", "school_app/api/notification", r -> notices(st, r));
        s.route("POST", "school_app/api/notification_details", r -> noticeDetail(st, r));
        s.route("GET", "mk_jain/api/Registrations/news.json", r -> news(st, r));
        s.route("POST", "school_app/api/fetch_event", r -> event(st, r));
        s.route("POST", "school_app/api/fetch_events", r -> events(st, r));
        s.route("GET", "mk_jain/api/Registrations/gallery.json", r -> galleries(st, r));
        s.route("POST", "school_app/api/fetch_gallery", r -> galleryPhotos(st, r));
        s.route("GET", "mk_jain/api/Registrations/video.json", r -> videos(st, r));
        s.route("POST", "school_app/api/contactDetails", r -> directory(st));
        s.route("GET", "mk_jain/api/Registrations/getDirectorMessages.json", r -> directorMessage(st));
        s.route("GET", "mk_jain/api/Registrations/getAcademicCalender.json", r -> academicCalendar(st));
        s.route("POST", "mk_jain/api/Registrations/achivement.json", r -> achievements(st));
        s.route("GET", "mk_jain/api/Registrations/compalainttype.json", r -> complaintTypes(st));
        s.route("POST", "school_app/library/api/search_book", r -> searchBooks(st, r));
        s.route("POST", "school_app/library/api/fetch_book_data", r -> bookData(st, r));
    }

    /** Page p (1-based; 0 counts as 1) of the rows, or null past the end. */
    static List<JsonObject> page(List<JsonObject> rows, int p) {
        int from = (Math.max(p, 1) - 1) * PAGE_SIZE;
        if (from >= rows.size() || (p < 0)) {
            return null;
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    static JsonObject galleryShape(Store st, JsonObject g) {
        JsonObject out = copy(g);
        out.addProperty("id", str(g, "id"));
        out.add("gallery_rows", photos(st, str(g, "id")));
        return out;
    }

    static JsonArray photos(Store st, String galleryId) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : st.where("gallery_rows", "gallery_id", galleryId)) {
            rows.add(copy(p));
        }
        return rows;
    }

    /** HomeResponse: status, error, responce{events, slider, news, gallery}. */
    private static JsonObject home(Store st) {
        JsonArray events = new JsonArray();
        for (JsonObject e : st.rows("events")) {
            Date d = Shapes.parseDate(str(e, "date_from"));
            JsonObject row = copy(e);
            row.addProperty("id", str(e, "id"));
            row.add("date_time", obj("date", str(e, "date_from").substring(8, 10),
                    "month", d == null ? "" : new SimpleDateFormat("MMM", Locale.US).format(d),
                    "day", d == null ? "" : new SimpleDateFormat("EEEE", Locale.US).format(d)));
            events.add(row);
        }
        JsonArray gallery = new JsonArray();
        for (JsonObject p : st.rows("gallery_rows")) {
            gallery.add(copy(p));
        }
        return obj("status", true, "error", "", "responce", obj("events", events,
                "slider", Shapes.list(st.rows("sliders")), "news", Shapes.list(newestFirst(sortByDate(st.rows("news"), "news_date"))),
                "gallery", gallery));
    }

    static List<JsonObject> sortByDate(List<JsonObject> rows, final String field) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> str(a, field).compareTo(str(b, field)));
        return out;
    }

    /** NoticeResponse: status, notification[] — field id is the page number. */
    private static JsonObject notices(Store st, SchoolApiServer.Req r) {
        int p = r.has("id") ? r.i("id") : 1;
        List<JsonObject> rows = page(newestFirst(sortByDate(st.rows("notices"), "dateofpublish")), p);
        if (rows == null) {
            // no notices at all (the first page is 0 or 1): an empty list, which the screen shows
            // as its empty layout
            return p <= 1 ? obj("status", false, "error", "No notices", "notification", new JsonArray())
                    : obj("status", false, "error", "No more notices");
        }
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, stringId(rows.get(i)));
        }
        return obj("status", true, "error", "", "notification", Shapes.list(rows));
    }

    static JsonObject stringId(JsonObject row) {
        JsonObject out = copy(row);
        out.addProperty("id", str(row, "id"));
        return out;
    }

    /** NoticeDetailResponse: status, notification_details{...}. */
    private static JsonObject noticeDetail(Store st, SchoolApiServer.Req r) {
        JsonObject n = st.byId("notices", r.s("notice_id"));
        if (n == null) {
            return obj("status", false, "error", "Notice not found");
        }
        return obj("status", true, "error", "", "notification_details", stringId(n));
    }

    /** NewsRequestResponse: success, news[] newest first; past the last page there is no list. */
    private static JsonObject news(Store st, SchoolApiServer.Req r) {
        List<JsonObject> rows = page(newestFirst(sortByDate(st.rows("news"), "news_date")), r.has("page_no") ? r.i("page_no") : 1);
        if (rows == null) {
            return obj("success", false, "message", "No more news");
        }
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, stringId(rows.get(i)));
        }
        return obj("success", true, "message", "", "news", Shapes.list(rows));
    }

    /**
     * EventDetailResponse: status, error, fetch_event{..., event_pic (full address)}, fetch_event_details[{event_id, name, date,
     * event_tag (in this user's calendar), date_time{year, month_id (0-based), date, h, i}}].
     */
    private static JsonObject event(Store st, SchoolApiServer.Req r) {
        JsonObject e = st.byId("events", r.s("event_id"));
        if (e == null) {
            return obj("status", false, "error", "Event not found");
        }
        JsonArray subs = new JsonArray();
        for (JsonObject d : st.where("event_details", "event_id", str(e, "id"))) {
            String day = str(d, "date");
            String[] hm = str(d, "time").split(":");
            subs.add(obj("id", str(d, "id"), "event_id", str(d, "id"), "name", str(d, "name"), "date", day,
                    "time", str(d, "time"),
                    "event_tag", StudentApi.calendarEntry(st, r.i("user_id"), r.i("role_id"), str(d, "id")) != null,
                    "date_time", obj("year", day.substring(0, 4), "month_id", Integer.parseInt(day.substring(5, 7)) - 1,
                            "date", day.substring(8, 10), "h", hm[0], "i", hm.length > 1 ? hm[1] : "00")));
        }
        JsonObject event = stringId(e);
        event.addProperty("event_pic", r.fileUrl(str(e, "event_pic")));
        return obj("status", true, "error", "", "fetch_event", event, "fetch_event_details", subs);
    }

    /** EventResponse: status, error, events[{id, title, date_text, discription, event_pic (full address), gallery_id}] by date, page 1-based. */
    private static JsonObject events(Store st, SchoolApiServer.Req r) {
        List<JsonObject> rows = page(sortByDate(st.rows("events"), "date_from"), r.has("page") ? r.i("page") : 1);
        if (rows == null) {
            return obj("status", false, "error", "No more events");
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : rows) {
            JsonObject row = stringId(e);
            row.addProperty("event_pic", r.fileUrl(str(e, "event_pic")));
            String from = str(e, "date_from");
            String to = str(e, "date_to");
            row.addProperty("date_text", to.isEmpty() || to.equals(from) ? dayText(from) : dayText(from) + " - " + dayText(to));
            out.add(row);
        }
        return obj("status", true, "error", "", "events", out);
    }

    /** "2027-01-16" as "16 Jan 2027". */
    static String dayText(String day) {
        Date d = Shapes.parseDate(day);
        return d == null ? day : new SimpleDateFormat("dd MMM yyyy", Locale.US).format(d);
    }

    /** GalleryResponse: success, galleries[{id, title, media_date, image_url, gallery_rows[]}]. */
    private static JsonObject galleries(Store st, SchoolApiServer.Req r) {
        List<JsonObject> rows = page(newestFirst(sortByDate(st.rows("galleries"), "media_date")), r.has("page_no") ? r.i("page_no") : 1);
        if (rows == null) {
            return obj("success", false, "message", "No more albums");
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : rows) {
            out.add(galleryShape(st, g));
        }
        return obj("success", true, "message", "", "galleries", out);
    }

    /** ThumbnailResponse: status, gallery[{gallery_pic}]. */
    private static JsonObject galleryPhotos(Store st, SchoolApiServer.Req r) {
        if (st.byId("galleries", r.s("gallery_id")) == null) {
            return obj("status", false, "error", "Album not found");
        }
        return obj("status", true, "error", "", "gallery", photos(st, r.s("gallery_id")));
    }

    /** YouTubeResponse: success, videoes[{title, video_url}]. */
    private static JsonObject videos(Store st, SchoolApiServer.Req r) {
        List<JsonObject> rows = page(st.rows("videos"), r.has("page_no") ? r.i("page_no") : 1);
        if (rows == null) {
            return obj("success", false, "message", "No more videos");
        }
        return obj("success", true, "message", "", "videoes", Shapes.list(rows));
    }

    /** DirectoryResponse: type "ok", responce{contact_detail[{name, designation, mobile_no}]}. */
    private static JsonObject directory(Store st) {
        List<JsonObject> rows = st.rows("contacts");
        return rows.isEmpty() ? obj("type", "error", "message", "No contacts")
                : obj("type", "ok", "message", "", "responce", obj("contact_detail", Shapes.list(rows)));
    }

    /** DirectorsResponse: success, directormessages{discription, image, created_on} (the latest). */
    private static JsonObject directorMessage(Store st) {
        List<JsonObject> rows = st.rows("director_messages");
        return rows.isEmpty() ? obj("success", false, "message", "No message")
                : obj("success", true, "message", "", "directormessages", copy(rows.get(rows.size() - 1)));
    }

    /** CalendarResponse: success, calenderdatas[{year, monthdata[{month_id (0-based), data[{date, event[{name, type}]}]}]}]. */
    private static JsonObject academicCalendar(Store st) {
        Map<String, Map<Integer, Map<String, JsonArray>>> years = new TreeMap<>();
        for (JsonObject e : sortByDate(st.rows("academic_calendar"), "date")) {
            String day = str(e, "date");
            String year = day.substring(0, 4);
            int month = Integer.parseInt(day.substring(5, 7)) - 1;
            if (!years.containsKey(year)) {
                years.put(year, new TreeMap<Integer, Map<String, JsonArray>>());
            }
            Map<Integer, Map<String, JsonArray>> months = years.get(year);
            if (!months.containsKey(month)) {
                months.put(month, new LinkedHashMap<String, JsonArray>());
            }
            Map<String, JsonArray> days = months.get(month);
            String date = day.substring(8, 10);
            if (!days.containsKey(date)) {
                days.put(date, new JsonArray());
            }
            days.get(date).add(obj("name", str(e, "name"), "type", str(e, "type")));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<Integer, Map<String, JsonArray>>> y : years.entrySet()) {
            JsonArray monthdata = new JsonArray();
            for (Map.Entry<Integer, Map<String, JsonArray>> m : y.getValue().entrySet()) {
                JsonArray data = new JsonArray();
                for (Map.Entry<String, JsonArray> d : m.getValue().entrySet()) {
                    data.add(obj("date", d.getKey(), "event", d.getValue()));
                }
                monthdata.add(obj("month_id", m.getKey(), "data", data));
            }
            out.add(obj("year", y.getKey(), "monthdata", monthdata));
        }
        return obj("success", out.size() > 0, "message", "", "calenderdatas", out);
    }

    /** AchievementResponse: success, years[{achivement_year, achivement, achivement_rank, achievement_rows[{image}]}]. */
    private static JsonObject achievements(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.rows("achievements")) {
            JsonObject row = copy(a);
            JsonArray images = new JsonArray();
            images.add(obj("image", str(a, "image"), "name", Shapes.name(st, num(a, "student_id"))));
            row.add("achievement_rows", images);
            out.add(row);
        }
        return obj("success", out.size() > 0, "message", "", "years", out);
    }

    /** ComplainTypeResponse: success, message, ComplainTypes[{id, name}], MasterClasses[...]. */
    private static JsonObject complaintTypes(Store st) {
        return obj("success", true, "message", "", "ComplainTypes", Shapes.list(st.rows("complain_types")),
                "MasterClasses", TeacherApi.masterClasses(st, false));
    }

    /** SearchBooksResponse: status, search_data[] — unique_key 1 searches titles, 2 authors. */
    private static JsonObject searchBooks(Store st, SchoolApiServer.Req r) {
        if (!r.has("search_key")) {
            return obj("status", false, "msg", "Enter a book name");
        }
        String field = "2".equals(r.s("unique_key")) ? "author" : "title";
        String key = r.s("search_key").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonObject b : st.rows("books")) {
            if (str(b, field).toLowerCase().contains(key)) {
                out.add(copy(b));
            }
        }
        return out.size() == 0 ? obj("status", false, "msg", "No book found")
                : obj("status", true, "msg", "", "search_data", out);
    }

    /** FetchBookDataResponse: status, msg, fetchdata{titles[], authors[]} (id "" = all books, else that one). */
    private static JsonObject bookData(Store st, SchoolApiServer.Req r) {
        JsonArray titles = new JsonArray();
        JsonArray authors = new JsonArray();
        for (JsonObject b : st.rows("books")) {
            if (!r.has("id") || str(b, "id").equals(r.s("id"))) {
                titles.add(new com.google.gson.JsonPrimitive(str(b, "title")));
                if (!authors.contains(new com.google.gson.JsonPrimitive(str(b, "author")))) {
                    authors.add(new com.google.gson.JsonPrimitive(str(b, "author")));
                }
            }
        }
        return titles.size() == 0 ? obj("status", false, "msg", "Book not found")
                : obj("status", true, "msg", "", "fetchdata", obj("titles", titles, "authors", authors));
    }
}
