/*
 * Stand-in for the school's REST server: a student's own records — attendance, leave, class-test
 * marks, fees, homework, syllabus, time table, remarks, notifications, my calendar, polls,
 * appointments and complaints.
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static schoolapi.Store.copy;
import static schoolapi.Store.num;
import static schoolapi.Store.obj;
import static schoolapi.Store.str;

final class StudentApi {

    private StudentApi() {
    }

    static void register(SchoolApiServer s) {
        Store st = s.store();
        s.route("GET", "mk_jain/api/Registrations/attendanceview.json", r -> attendance(st, r));
        s.route("POST", "mk_jain/api/Registrations/leave.json", r -> applyLeave(st, r));
        s.route("GET", "mk_jain/api/Registrations/leaveview.json", r -> leaves(st, r));
        s.route("POST", "school_app/api/ClassTest", r -> classTests(st, r));
        s.route("POST", "mk_jain/api/Registrations/getFess.json", r -> fees(st, r));
        s.route("GET", "mk_jain/api/Registrations/assignmentview.json", r -> assignments(st, r));
        s.route("POST", "school_app/api/fetch_assignment_data", r -> assignment(st, r));
        s.route("POST", "mk_jain/api/Registrations/syllabus.json", r -> syllabus(st, r));
        s.route("POST", "mk_jain/api/Registrations/getTimeTables.json", r -> timeTables(st, r));
        s.route("POST", "school_app/api/RemarksAction", r -> remarks(st, r));
        s.route("GET", "mk_jain/api/Registrations/notification.json", r -> notifications(st, r));
        s.route("POST", "school_app/api/fetch_add_to_calendar", r -> myCalendar(st, r));
        s.route("POST", "school_app/api/add_to_calendar", r -> addToCalendar(st, r));
        s.route("POST", "school_app/api/PollList", r -> polls(st, r));
        s.route("POST", "school_app/api/PollFeedback", r -> pollFeedback(st, r));
        s.route("POST", "school_app/api/appointment_data", r -> appointment(st, r));
        s.route("POST", "mk_jain/api/Registrations/complaint.json", r -> complaint(st, r));
    }

    static final String[] MARKS = {"", "Present", "Absent", "Leave"};

    /** FetchAttendanceResponse: status, response = 12 months (index 0 = January) of the asked year. */
    private static JsonObject attendance(Store st, SchoolApiServer.Req r) {
        JsonObject student = st.byId("registrations", r.i("registration_id"));
        if (student == null) {
            return obj("status", false, "message", "Student not found");
        }
        Date asked = r.has("attendance_date") ? Shapes.parseDate(r.s("attendance_date")) : new Date();
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(asked == null ? new Date() : asked);
        int year = cal.get(Calendar.YEAR);
        JsonArray months = new JsonArray();
        for (int month = 1; month <= 12; month++) {
            String prefix = String.format(Locale.US, "%04d-%02d-", year, month);
            int[] counts = new int[4];
            JsonArray result = new JsonArray();
            for (JsonObject a : st.where("attendances", "registration_id", num(student, "id"))) {
                String day = str(a, "attendance_date");
                if (!day.startsWith(prefix)) {
                    continue;
                }
                int mark = num(a, "attendance_mark");
                if (mark >= 1 && mark <= 3) {
                    counts[mark]++;
                }
                Date d = Shapes.parseDate(day);
                result.add(obj("attendance_date", Shapes.isoDateTime(day), "attendance_mark", mark >= 1 && mark <= 3 ? MARKS[mark] : "",
                        "date", day.substring(8, 10), "month", day.substring(5, 7), "year", day.substring(0, 4),
                        "day", d == null ? "" : new SimpleDateFormat("EEE", Locale.US).format(d)));
            }
            int holidays = 0;
            for (JsonObject h : st.where("academic_calendar", "type", "Holiday")) {
                if (str(h, "date").startsWith(prefix)) {
                    holidays++;
                }
            }
            cal.clear();
            cal.set(year, month - 1, 1);
            int working = 0;
            for (int d = 1; d <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                cal.set(Calendar.DAY_OF_MONTH, d);
                if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    working++;
                }
            }
            months.add(obj("month", month, "year", String.valueOf(year), "total_working", String.valueOf(working - holidays),
                    "total_present", counts[1], "total_absent", counts[2], "total_leave", counts[3],
                    "total_holiday", holidays, "result", result));
        }
        return obj("status", true, "message", "", "response", months);
    }

    /** LeaveApplyResponse: status, error (the text the screen shows either way). */
    private static JsonObject applyLeave(Store st, SchoolApiServer.Req r) {
        String missing = r.missing("from_date", "to_date", "registration_id", "reason");
        if (missing != null) {
            return obj("status", false, "error", "Missing " + missing);
        }
        if (st.byId("registrations", r.i("registration_id")) == null) {
            return obj("status", false, "error", "User not found");
        }
        Date from = Shapes.parseDate(r.s("from_date"));
        Date to = Shapes.parseDate(r.s("to_date"));
        if (from == null || to == null) {
            return obj("status", false, "error", "Dates must be dd-MM-yyyy");
        }
        if (to.before(from)) {
            return obj("status", false, "error", "To date is before from date");
        }
        st.insert("leaves", obj("registration_id", r.i("registration_id"), "from_date", Shapes.isoDay(from),
                "to_date", Shapes.isoDay(to), "reason", r.s("reason"), "status", "Pending",
                "created_on", Shapes.isoDateTime(Shapes.isoDay(new Date()))));
        return obj("status", true, "error", "Leave applied successfully");
    }

    /** FetchLeaveResponse: success, leaves[{from_date, to_date, reason, status, registration{name}}]. */
    private static JsonObject leaves(Store st, SchoolApiServer.Req r) {
        JsonObject user = st.byId("registrations", r.i("registration_id"));
        if (user == null) {
            return obj("success", false, "message", "User not found");
        }
        JsonArray out = new JsonArray();
        for (JsonObject l : st.where("leaves", "registration_id", num(user, "id"))) {
            JsonObject row = copy(l);
            row.add("registration", Shapes.registration(st, user));
            out.add(row);
        }
        return out.size() == 0 ? obj("success", false, "message", "No leave applications")
                : obj("success", true, "message", "", "leaves", out);
    }

    /** ClassTestResponse: status, responce{classtest[{exam_type, max_marks, obtained_marks, subject_name, test_date}]}. */
    private static JsonObject classTests(Store st, SchoolApiServer.Req r) {
        JsonObject student = st.byId("registrations", r.i("student_id"));
        if (student == null) {
            return obj("status", false, "error", "Student not found");
        }
        JsonArray tests = new JsonArray();
        for (JsonObject mark : st.where("exam_marks", "student_id", num(student, "id"))) {
            JsonObject exam = st.byId("exam_types", num(mark, "exam_type_id"));
            if (exam != null) {
                tests.add(TeacherApi.examShape(st, exam, mark));
            }
        }
        return tests.size() == 0 ? obj("status", false, "error", "No class tests yet")
                : obj("status", true, "error", "", "responce", obj("classtest", tests));
    }

    /** FeeResponse: success, studentfeesdatas{due_fee}; success false when nothing is due. */
    private static JsonObject fees(Store st, SchoolApiServer.Req r) {
        List<JsonObject> fee = st.where("fees", "registration_id", r.i("registration_id"));
        if (st.byId("registrations", r.i("registration_id")) == null || fee.isEmpty()) {
            return obj("success", false, "message", "No fee record");
        }
        if (num(fee.get(0), "due_fee") <= 0) {
            return obj("success", false, "message", "No dues");
        }
        return obj("success", true, "message", "", "studentfeesdatas", obj("due_fee", num(fee.get(0), "due_fee")));
    }

    /** Whether a homework row is for this student (class-wise for the class/section, or named). */
    static boolean assignedTo(JsonObject a, JsonObject student) {
        if (num(a, "master_class_id") != num(student, "master_class_id")
                || num(a, "master_section_id") != num(student, "master_section_id")) {
            return false;
        }
        JsonArray ids = a.has("student_ids") ? a.getAsJsonArray("student_ids") : new JsonArray();
        if (ids.size() == 0) {
            return true;
        }
        for (JsonElement id : ids) {
            if (id.getAsString().equals(str(student, "id"))) {
                return true;
            }
        }
        return false;
    }

    static JsonObject assignmentShape(Store st, JsonObject a) {
        JsonObject out = copy(a);
        out.remove("student_ids");
        if (str(a, "assignment_file").isEmpty()) {
            out.remove("assignment_file"); // a homework without a file is listed with a null file
        }
        JsonObject teacher = st.byId("registrations", num(a, "registration_id"));
        out.add("registration", teacher == null ? obj("id", num(a, "registration_id")) : Shapes.registration(st, teacher));
        out.add("master_class", Shapes.masterClass(st, num(a, "master_class_id")));
        out.add("master_section", Shapes.masterSection(st, num(a, "master_section_id")));
        out.add("master_subject", Shapes.masterSubject(st, num(a, "master_subject_id")));
        return out;
    }

    /** AssignmentListResponse: success, assignments[]. Teachers get what they set, students what is set for them. */
    private static JsonObject assignments(Store st, SchoolApiServer.Req r) {
        JsonObject user = st.byId("registrations", r.i("registration_id"));
        if (user == null) {
            return obj("success", false, "message", "User not found");
        }
        JsonArray out = new JsonArray();
        List<JsonObject> rows = st.rows("assignments");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject a = rows.get(i);
            boolean mine = num(user, "master_role_id") == 2
                    ? num(a, "registration_id") == num(user, "id")
                    && (!r.has("master_class_id") || r.i("master_class_id") <= 0 || r.i("master_class_id") == num(a, "master_class_id"))
                    : assignedTo(a, user);
            if (mine) {
                out.add(assignmentShape(st, a));
            }
        }
        return out.size() == 0 ? obj("success", false, "message", "No homework")
                : obj("success", true, "message", "", "assignments", out);
    }

    /** AssignmnetDataResponse: status, error, fetch_assignment_data{topic, submission_date, teacher_name, description, file (full URL)}. */
    private static JsonObject assignment(Store st, SchoolApiServer.Req r) {
        JsonObject a = st.byId("assignments", r.s("assignment_id"));
        JsonObject student = st.byId("registrations", r.i("student_id"));
        if (a == null || student == null || !(assignedTo(a, student) || num(a, "registration_id") == num(student, "id"))) {
            return obj("status", false, "error", "Homework not found");
        }
        return obj("status", true, "error", "", "fetch_assignment_data", obj("id", str(a, "id"), "topic", str(a, "topic"),
                "submission_date", str(a, "assignment_date"), "teacher_name", Shapes.name(st, num(a, "registration_id")),
                "description", str(a, "description"),
                "file", r.fileUrl(str(a, "assignment_file")),
                "subject_name", str(Shapes.masterSubject(st, num(a, "master_subject_id")), "subject_name")));
    }

    /** SyllabusReponse: success, syllabus[{syllabus_file, master_subject{subject_name}}]. */
    private static JsonObject syllabus(Store st, SchoolApiServer.Req r) {
        if (r.missing("class_id", "section_id") != null) {
            return obj("success", false, "message", "Select class and section");
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : st.where("syllabus", "master_class_id", r.i("class_id"))) {
            if (num(s, "master_section_id") == r.i("section_id")) {
                JsonObject row = copy(s);
                row.add("master_subject", Shapes.masterSubject(st, num(s, "master_subject_id")));
                out.add(row);
            }
        }
        return out.size() == 0 ? obj("success", false, "message", "No syllabus for this class")
                : obj("success", true, "message", "", "syllabus", out);
    }

    /**
     * TimeTableResponse: success, message, time_tables_data[{week_name, time_tables[]}] for the class and
     * section, or for a teacher (master_role_id 2) the periods registered to them, in every class when
     * master_class_id is 0.
     */
    private static JsonObject timeTables(Store st, SchoolApiServer.Req r) {
        JsonObject user = st.byId("registrations", r.i("registration_id"));
        if (user == null) {
            return obj("success", false, "message", "User not found");
        }
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (String day : new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"}) {
            byDay.put(day, new JsonArray());
        }
        int found = 0;
        boolean ownPeriods = r.i("master_role_id") == 2 && num(user, "master_role_id") == 2;
        boolean everyClass = ownPeriods && r.i("master_class_id") == 0;
        for (JsonObject t : st.rows("time_tables")) {
            if ((!ownPeriods || num(t, "registration_id") == r.i("registration_id")) && (everyClass
                    || num(t, "master_class_id") == r.i("master_class_id") && num(t, "master_section_id") == r.i("master_section_id"))) {
                JsonObject row = copy(t);
                JsonObject teacher = st.byId("registrations", num(t, "registration_id"));
                row.add("registration", teacher == null ? obj("id", num(t, "registration_id")) : Shapes.registration(st, teacher));
                row.add("master_class", Shapes.masterClass(st, num(t, "master_class_id")));
                row.add("master_section", Shapes.masterSection(st, num(t, "master_section_id")));
                row.add("master_subject", Shapes.masterSubject(st, num(t, "master_subject_id")));
                byDay.get(str(t, "week_name")).add(row);
                found++;
            }
        }
        if (found == 0) {
            return obj("success", false, "message", "No time table for this class");
        }
        JsonArray days = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            days.add(obj("week_name", e.getKey(), "time_tables", e.getValue()));
        }
        return obj("success", true, "message", "", "time_tables_data", days);
    }

    /**
     * FetchRemarks: type "ok"/"error", responce{remarks[] with teacher_image (full address)}. response_type 2 lists (a teacher's own
     * when role_id is 2); response_type 1 adds one (student_id, teacher_id, gread, remark).
     */
    private static JsonObject remarks(Store st, SchoolApiServer.Req r) {
        if ("1".equals(r.s("response_type"))) {
            String missing = r.missing("student_id", "teacher_id", "gread", "remark");
            if (missing != null || st.byId("registrations", r.i("student_id")) == null) {
                return obj("type", "error", "message", missing != null ? "Missing " + missing : "Student not found");
            }
            st.insert("remarks", obj("student_id", r.i("student_id"), "teacher_id", r.i("teacher_id"), "gread", r.s("gread"),
                    "remark", r.s("remark"), "timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())));
            return obj("type", "ok", "message", "Remark saved", "responce", obj("remarks", new JsonArray()));
        }
        if (!"2".equals(r.s("response_type")) || st.byId("registrations", r.i("student_id")) == null) {
            return obj("type", "error", "message", "Unknown request");
        }
        boolean teacher = r.i("role_id") == 2;
        JsonArray out = new JsonArray();
        for (JsonObject rem : st.where("remarks", teacher ? "teacher_id" : "student_id", r.i("student_id"))) {
            JsonObject student = st.byId("registrations", num(rem, "student_id"));
            JsonObject by = st.byId("registrations", num(rem, "teacher_id"));
            out.add(obj("id", str(rem, "id"), "gread", str(rem, "gread"), "remark", str(rem, "remark"),
                    "timestamp", str(rem, "timestamp"), "teacher_name", str(by, "name"), "teacher_image", r.fileUrl(str(by, "profile_pic")),
                    "student_name", str(student, "name"),
                    "class_name", str(Shapes.masterClass(st, num(student, "master_class_id")), "class_name"),
                    "section_name", str(Shapes.masterSection(st, num(student, "master_section_id")), "section_name")));
        }
        return out.size() == 0 ? obj("type", "error", "message", "No remarks")
                : obj("type", "ok", "message", "", "responce", obj("remarks", out));
    }

    /** NotificationResponse: success, notifications[{title, message, notify_date, notify_time}], newest first. */
    private static JsonObject notifications(Store st, SchoolApiServer.Req r) {
        if (st.byId("registrations", r.i("registration_id")) == null) {
            return obj("success", false, "message", "User not found");
        }
        List<JsonObject> rows = st.where("notifications", "registration_id", r.i("registration_id"));
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(copy(rows.get(i)));
        }
        return out.size() == 0 ? obj("success", false, "message", "No notifications")
                : obj("success", true, "message", "", "notifications", out);
    }

    // ---------------------------------------------------------------- my calendar

    /** MyCalendarResponse: status, error, responce[{date_time{date, month, year}, add_event[]}] by day. */
    private static JsonObject myCalendar(Store st, SchoolApiServer.Req r) {
        if (st.byId("registrations", r.i("user_id")) == null) {
            return obj("status", false, "error", "User not found");
        }
        Map<String, JsonArray> byDay = new java.util.TreeMap<>();
        for (JsonObject c : st.where("calendar_entries", "user_id", r.i("user_id"))) {
            if (num(c, "role_id") != r.i("role_id")) {
                continue;
            }
            JsonObject sub = st.byId("event_details", str(c, "event_id"));
            JsonObject event = st.byId("events", num(sub, "event_id"));
            if (sub == null) {
                continue;
            }
            String day = str(sub, "date");
            if (!byDay.containsKey(day)) {
                byDay.put(day, new JsonArray());
            }
            byDay.get(day).add(obj("event_id", str(sub, "id"), "title", str(sub, "name"), "event_date", day,
                    "event_time", str(sub, "time"), "discription", str(event, "title") + " - " + str(event, "location")));
        }
        if (byDay.isEmpty()) {
            return obj("status", false, "error", "No events in your calendar");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            Date d = Shapes.parseDate(e.getKey());
            out.add(obj("date_time", obj("date", e.getKey().substring(8, 10),
                    "month", d == null ? "" : new SimpleDateFormat("MMM", Locale.US).format(d),
                    "year", e.getKey().substring(0, 4)), "add_event", e.getValue()));
        }
        return obj("status", true, "error", "", "responce", out);
    }

    /** AddtoCalendarResponse: status, error. option "add" or "remove" for a sub-event id. */
    private static JsonObject addToCalendar(Store st, SchoolApiServer.Req r) {
        String missing = r.missing("role_id", "user_id", "event_id", "option");
        if (missing != null) {
            return obj("status", false, "error", "Missing " + missing);
        }
        if (st.byId("registrations", r.i("user_id")) == null || st.byId("event_details", r.s("event_id")) == null) {
            return obj("status", false, "error", "Unknown user or event");
        }
        JsonObject existing = calendarEntry(st, r.i("user_id"), r.i("role_id"), r.s("event_id"));
        if (r.s("option").equalsIgnoreCase("add")) {
            if (existing == null) {
                st.insert("calendar_entries", obj("user_id", r.i("user_id"), "role_id", r.i("role_id"), "event_id", r.s("event_id")));
            }
            return obj("status", true, "error", "Added to your calendar");
        } else if (r.s("option").equalsIgnoreCase("remove")) {
            if (existing == null) {
                return obj("status", false, "error", "Not in your calendar");
            }
            st.delete("calendar_entries", existing);
            return obj("status", true, "error", "Removed from your calendar");
        }
        return obj("status", false, "error", "Unknown option " + r.s("option"));
    }

    static JsonObject calendarEntry(Store st, int userId, int roleId, String subEventId) {
        for (JsonObject c : st.where("calendar_entries", "user_id", userId)) {
            if (num(c, "role_id") == roleId && str(c, "event_id").equals(subEventId)) {
                return c;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- polls, appointments, complaints

    /** PollResponse: status, message, responce{id, question, image (full address), options[{id, poll_id, poll_option}]}: the first poll not yet answered. */
    private static JsonObject polls(Store st, SchoolApiServer.Req r) {
        if (st.byId("registrations", r.i("user_id")) == null) {
            return obj("status", false, "message", "User not found");
        }
        for (JsonObject p : st.rows("polls")) {
            if (num(p, "is_active") != 1 || answered(st, r.i("user_id"), r.i("role_id"), str(p, "id"))) {
                continue;
            }
            JsonObject out = copy(p);
            out.addProperty("image", r.fileUrl(str(p, "image")));
            JsonArray options = new JsonArray();
            for (JsonObject o : st.where("poll_options", "poll_id", str(p, "id"))) {
                options.add(obj("id", str(o, "id"), "poll_id", str(o, "poll_id"), "poll_option", str(o, "poll_option")));
            }
            out.add("options", options);
            return obj("status", true, "message", "", "responce", out);
        }
        return obj("status", false, "message", "No poll right now");
    }

    private static boolean answered(Store st, int userId, int roleId, String pollId) {
        for (JsonObject a : st.where("poll_answers", "user_id", userId)) {
            if (num(a, "role_id") == roleId && str(a, "poll_id").equals(pollId)) {
                return true;
            }
        }
        return false;
    }

    /** ClassMarksResponse: status, message. Empty feedback and suggestion mean the poll was skipped. */
    private static JsonObject pollFeedback(Store st, SchoolApiServer.Req r) {
        JsonObject poll = st.byId("polls", r.s("poll_id"));
        if (st.byId("registrations", r.i("user_id")) == null || poll == null) {
            return obj("status", false, "message", "Unknown user or poll");
        }
        if (answered(st, r.i("user_id"), r.i("role_id"), r.s("poll_id"))) {
            return obj("status", false, "message", "You have already answered this poll");
        }
        if (r.has("feedback")) {
            boolean known = false;
            for (JsonObject o : st.where("poll_options", "poll_id", r.s("poll_id"))) {
                known |= str(o, "poll_option").equalsIgnoreCase(r.s("feedback"));
            }
            if (!known) {
                return obj("status", false, "message", "Not an option of this poll");
            }
        }
        st.insert("poll_answers", obj("user_id", r.i("user_id"), "role_id", r.i("role_id"), "poll_id", r.s("poll_id"),
                "feedback", r.s("feedback"), "suggestion", r.s("suggestion"), "skipped", !r.has("feedback") && !r.has("suggestion")));
        return obj("status", true, "message", "Thank you for your feedback");
    }

    /** InsertAppointment: status, message. student_id "0" is an anonymous visitor. */
    private static JsonObject appointment(Store st, SchoolApiServer.Req r) {
        String missing = r.missing("name", "appoint_to", "appoint_date", "appoint_time", "reason", "mobile_no");
        if (missing != null) {
            return obj("status", false, "message", "Missing " + missing);
        }
        if (!r.s("mobile_no").matches("\\d{10}")) {
            return obj("status", false, "message", "Enter a valid 10-digit mobile no.");
        }
        if (r.i("student_id") > 0 && st.byId("registrations", r.i("student_id")) == null) {
            return obj("status", false, "message", "Student not found");
        }
        JsonObject row = st.insert("appointments", obj("name", r.s("name"), "appoint_to", r.s("appoint_to"),
                "appoint_date", r.s("appoint_date"), "appoint_time", r.s("appoint_time"), "reason", r.s("reason"),
                "mobile_no", r.s("mobile_no"), "student_id", Math.max(0, r.i("student_id")), "response_type", r.s("response_type"),
                "status", "Requested"));
        return obj("status", true, "message", "Appointment requested", "id", num(row, "id"));
    }

    /**
     * EnquiryResponse: status, message. With registration_id it is a member's complaint; without,
     * a guest enquiry that must carry name and mobile_no.
     */
    private static JsonObject complaint(Store st, SchoolApiServer.Req r) {
        if (st.byId("complain_types", r.i("complain_type_id")) == null) {
            return obj("status", false, "message", "Select a complaint type");
        }
        if (!r.has("query_reason")) {
            return obj("status", false, "message", "Enter your query");
        }
        JsonObject row = obj("complain_type_id", r.i("complain_type_id"), "master_role_id", r.i("master_role_id"),
                "query_reason", r.s("query_reason"), "created_on", Shapes.isoDateTime(Shapes.isoDay(new Date())));
        if (r.fields.containsKey("registration_id")) {
            JsonObject user = st.byId("registrations", r.i("registration_id"));
            if (user == null) {
                return obj("status", false, "message", "User not found");
            }
            row.addProperty("registration_id", r.i("registration_id"));
            row.addProperty("name", str(user, "name"));
            row.addProperty("kind", "complaint");
        } else {
            String missing = r.missing("name", "mobile_no");
            if (missing != null) {
                return obj("status", false, "message", "Missing " + missing);
            }
            if (!r.s("mobile_no").matches("\\d{10}")) {
                return obj("status", false, "message", "Invalid number");
            }
            row.addProperty("name", r.s("name"));
            row.addProperty("email_id", r.s("email_id"));
            row.addProperty("mobile_no", r.s("mobile_no"));
            row.addProperty("kind", "enquiry");
        }
        st.insert("complaints", row);
        return obj("status", true, "message", "Your complaint is submitted");
    }
}
