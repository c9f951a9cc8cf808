/*
 * Stand-in for the school's REST server: teacher tasks — class/section/subject mapping, daily
 * attendance, class-test marks, homework with its file, class-test papers and the work report.
 */
package schoolapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static schoolapi.Store.copy;
import static schoolapi.Store.num;
import static schoolapi.Store.obj;
import static schoolapi.Store.str;

/**
 * Registers teacher routes on the given SchoolApiServer, and each handler reads fields from the
 * request, reads or writes rows in the server's shared Store, and answers with a JSON object
 * carrying a status or success flag plus error or message text. masterClasses groups each class's
 * section mappings by section, collecting that section's subjects and, when asked, its students;
 * classSectionRoles flattens that into class and section lists. The attendance and marks handlers
 * check every submitted entry before writing anything, then add a row or overwrite the stored one
 * per student and day, or per student and test. Homework, work reports and new tests are only ever
 * inserted as new rows.
 */
final class TeacherApi {

    private TeacherApi() {
    }

    static void register(SchoolApiServer s) {
        Store st = s.store();
        s.route("GET", "mk_jain/api/Registrations/mapping.json", r ->
                obj("success", true, "message", "", "MasterClasses", masterClasses(st, true)));
        s.route("POST", "school_app/api/ClassWiseSubjectList", r -> classSectionRoles(st));
        s.route("POST", "mk_jain/api/Registrations/fecthAttendenceView.json", r -> roster(st, r));
        s.route("POST", "mk_jain/api/Registrations/updateStudentAttendances.json", r -> takeAttendance(st, r));
        s.route("POST", "school_app/api/ClassTestData", r -> enterMarks(st, r));
        s.route("POST", "school_app/api/ClassTestTeacher", r -> teacherTests(st, r));
        s.route("POST", "school_app/api/ClassTestTeacherFetch", r -> testForUpdate(st, r));
        s.route("POST", "school_app/api/ClassTestDataUpdate", r -> updateMarks(st, r));
        s.route("POST", "school_app/api/WorkReport", r -> workReport(st, r));
        s.route("POST", "mk_jain/api/Registrations/assignment.json", r -> assignHomework(st, r));
        s.route("GET", "mk_jain/api/Registrations/getClassTest.json", r -> testPapers(st, r));
    }

    /**
     * MasterClasses[{id, class_name, roman, flag, class_section_mappings[{..., master_section{id,
     * section_name, master_subject[], registrations[] (students, when asked)}}]}], one mapping per section.
     */
    static JsonArray masterClasses(Store st, boolean withStudents) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.rows("master_classes")) {
            Map<Integer, JsonObject> bySection = new LinkedHashMap<>();
            for (JsonObject m : st.where("class_section_mappings", "master_class_id", str(c, "id"))) {
                int sectionId = num(m, "master_section_id");
                if (!bySection.containsKey(sectionId)) {
                    JsonObject mapping = copy(m);
                    JsonObject section = Shapes.masterSection(st, sectionId);
                    section.add("master_subject", new JsonArray());
                    if (withStudents) {
                        JsonArray students = new JsonArray();
                        for (JsonObject s : Shapes.students(st, num(c, "id"), sectionId)) {
                            students.add(obj("id", num(s, "id"), "name", str(s, "name"), "roll_no", str(s, "roll_no")));
                        }
                        section.add("registrations", students);
                    }
                    mapping.add("master_section", section);
                    bySection.put(sectionId, mapping);
                }
                bySection.get(sectionId).getAsJsonObject("master_section").getAsJsonArray("master_subject")
                        .add(Shapes.masterSubject(st, num(m, "master_subject_id")));
            }
            JsonObject cls = copy(c);
            cls.add("class_section_mappings", Shapes.list(new ArrayList<>(bySection.values())));
            out.add(cls);
        }
        return out;
    }

    /** SubListResponse: status, error, class_section_roles[{class_id, class_name, section[{section_id, section_name}]}]. */
    private static JsonObject classSectionRoles(Store st) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : masterClasses(st, false)) {
            JsonObject c = e.getAsJsonObject();
            JsonArray sections = new JsonArray();
            for (com.google.gson.JsonElement m : c.getAsJsonArray("class_section_mappings")) {
                JsonObject s = m.getAsJsonObject().getAsJsonObject("master_section");
                sections.add(obj("section_id", str(s, "id"), "section_name", str(s, "section_name")));
            }
            out.add(obj("class_id", str(c, "id"), "class_name", str(c, "class_name"), "section", sections));
        }
        return obj("status", out.size() > 0, "error", "", "class_section_roles", out);
    }

    // ---------------------------------------------------------------- attendance

    private static JsonObject attendanceRow(Store st, int studentId, String day) {
        for (JsonObject a : st.where("attendances", "registration_id", studentId)) {
            if (str(a, "attendance_date").equals(day)) {
                return a;
            }
        }
        return null;
    }

    /** FetchAttendanceResponseTeacher: status, error, studentlist[{id, name, attendance_mark (1 present, 2 absent, 3 leave), editable}]. */
    private static JsonObject roster(Store st, SchoolApiServer.Req r) {
        Date date = Shapes.parseDate(r.s("attendance_date"));
        if (date == null || r.missing("master_class_id", "master_section_id") != null) {
            return obj("status", false, "error", "Select class, section and date");
        }
        String day = Shapes.isoDay(date);
        boolean editable = !day.equals("") && day.compareTo(Shapes.isoDay(new Date())) <= 0;
        JsonArray list = new JsonArray();
        for (JsonObject s : Shapes.students(st, r.i("master_class_id"), r.i("master_section_id"))) {
            JsonObject a = attendanceRow(st, num(s, "id"), day);
            list.add(obj("id", num(s, "id"), "name", str(s, "name"), "roll_no", str(s, "roll_no"),
                    "attendance_mark", a == null ? 1 : num(a, "attendance_mark"), "editable", editable));
        }
        return list.size() == 0 ? obj("status", false, "error", "No students in this class")
                : obj("status", true, "error", "", "studentlist", list);
    }

    /** TakeAttendanceResponse: status, error. Saves (or replaces) each student's mark for the day. */
    private static JsonObject takeAttendance(Store st, SchoolApiServer.Req r) {
        JsonObject teacher = st.byId("registrations", r.i("registration_id"));
        if (teacher == null || num(teacher, "master_role_id") != 2) {
            return obj("status", false, "error", "Only a teacher can mark attendance");
        }
        Date date = Shapes.parseDate(r.s("attendance_date"));
        if (date == null) {
            return obj("status", false, "error", "Select a date");
        }
        String day = Shapes.isoDay(date);
        if (day.compareTo(Shapes.isoDay(new Date())) > 0) {
            return obj("status", false, "error", "Attendance cannot be marked for a future date");
        }
        List<String> ids = r.list("student_id");
        List<String> marks = r.list("attendance_mark");
        if (ids.isEmpty() || ids.size() != marks.size()) {
            return obj("status", false, "error", "Attendance list is empty or incomplete");
        }
        int classId = r.i("master_class_id");
        int sectionId = r.i("master_section_id");
        for (int i = 0; i < ids.size(); i++) {
            JsonObject s = st.byId("registrations", ids.get(i));
            int mark = parse(marks.get(i));
            if (s == null || num(s, "master_class_id") != classId || num(s, "master_section_id") != sectionId) {
                return obj("status", false, "error", "Student " + ids.get(i) + " is not in this class");
            }
            if (mark < 1 || mark > 3) {
                return obj("status", false, "error", "Mark attendance for " + str(s, "name"));
            }
        }
        for (int i = 0; i < ids.size(); i++) {
            int studentId = parse(ids.get(i));
            JsonObject a = attendanceRow(st, studentId, day);
            if (a == null) {
                st.insert("attendances", obj("registration_id", studentId, "master_class_id", classId,
                        "master_section_id", sectionId, "attendance_date", day, "attendance_mark", parse(marks.get(i)),
                        "marked_by", num(teacher, "id")));
            } else {
                a.addProperty("attendance_mark", parse(marks.get(i)));
                a.addProperty("marked_by", num(teacher, "id"));
            }
        }
        return obj("status", true, "error", "Attendance submitted");
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- class-test marks

    /** One test as the student and teacher lists show it; mark may be null (teacher view). */
    static JsonObject examShape(Store st, JsonObject exam, JsonObject mark) {
        JsonObject out = obj("id", str(exam, "id"), "exam_type_id", str(exam, "id"), "exam_type", str(exam, "term_name"),
                "class_id", str(exam, "master_class_id"), "section_id", str(exam, "master_section_id"),
                "subject_id", str(exam, "master_subject_id"), "teacher_id", str(exam, "teacher_id"),
                "class_name", str(Shapes.masterClass(st, num(exam, "master_class_id")), "class_name"),
                "subject_name", str(Shapes.masterSubject(st, num(exam, "master_subject_id")), "subject_name"),
                "test_date", str(exam, "test_taken"), "max_marks", str(exam, "max_marks"));
        if (mark != null) {
            out.addProperty("obtained_marks", str(mark, "marks"));
        }
        return out;
    }

    /** Checks marks[i] against max: a number from 0 to max, or "-" for absent. Returns an error text or null. */
    private static String checkMarks(Store st, List<String> ids, List<String> marks, String max, int classId, int sectionId) {
        if (ids.isEmpty() || ids.size() != marks.size()) {
            return "Please enter student marks";
        }
        double maxMarks;
        try {
            maxMarks = Double.parseDouble(max);
        } catch (NumberFormatException e) {
            return "Enter maximum marks";
        }
        for (int i = 0; i < ids.size(); i++) {
            JsonObject s = st.byId("registrations", ids.get(i));
            if (s == null || num(s, "master_class_id") != classId || num(s, "master_section_id") != sectionId) {
                return "Student " + ids.get(i) + " is not in this class";
            }
            if (marks.get(i).equals("-")) {
                continue;
            }
            try {
                double m = Double.parseDouble(marks.get(i));
                if (m < 0 || m > maxMarks) {
                    return "Marks of " + str(s, "name") + " are more than the maximum";
                }
            } catch (NumberFormatException e) {
                return "Marks of " + str(s, "name") + " are not a number";
            }
        }
        return null;
    }

    /** ClassTestData (enter a new test's marks) → ClassMarksResponse: status, message. */
    private static JsonObject enterMarks(Store st, SchoolApiServer.Req r) {
        String missing = r.missing("class_id", "teacher_id", "section_id", "subject_id", "term_name", "test_taken", "max_marks");
        if (missing != null) {
            return obj("status", false, "message", "Missing " + missing);
        }
        JsonObject teacher = st.byId("registrations", r.i("teacher_id"));
        Date taken = Shapes.parseDate(r.s("test_taken"));
        if (teacher == null || num(teacher, "master_role_id") != 2 || taken == null) {
            return obj("status", false, "message", teacher == null ? "Teacher not found" : "Enter the test date");
        }
        List<String> ids = r.list("student_id");
        List<String> marks = r.list("marks");
        String error = checkMarks(st, ids, marks, r.s("max_marks"), r.i("class_id"), r.i("section_id"));
        if (error != null) {
            return obj("status", false, "message", error);
        }
        JsonObject exam = st.insert("exam_types", obj("master_class_id", r.i("class_id"), "master_section_id", r.i("section_id"),
                "master_subject_id", r.i("subject_id"), "teacher_id", r.i("teacher_id"), "term_name", r.s("term_name"),
                "test_taken", Shapes.isoDay(taken), "max_marks", r.s("max_marks")));
        for (int i = 0; i < ids.size(); i++) {
            st.insert("exam_marks", obj("exam_type_id", num(exam, "id"), "student_id", parse(ids.get(i)), "marks", marks.get(i)));
        }
        return obj("status", true, "message", "Marks saved", "exam_type_id", num(exam, "id"));
    }

    /** ClassTestTeacherResponse: status, responce{classtest[{exam_type_id, exam_type, class_id, subject_name, test_date}]}. */
    private static JsonObject teacherTests(Store st, SchoolApiServer.Req r) {
        JsonArray tests = new JsonArray();
        for (JsonObject exam : st.where("exam_types", "teacher_id", r.i("teacher_id"))) {
            tests.add(examShape(st, exam, null));
        }
        return tests.size() == 0 ? obj("status", false, "error", "No class tests yet")
                : obj("status", true, "error", "", "responce", obj("classtest", tests));
    }

    /** FetchUpdateResponse: status, responce{classtest{..., data[{student_id, student_name, max_marks, obtained_marks}]}}. */
    private static JsonObject testForUpdate(Store st, SchoolApiServer.Req r) {
        JsonObject exam = st.byId("exam_types", r.s("exam_type_id"));
        if (exam == null || num(exam, "teacher_id") != r.i("teacher_id")) {
            return obj("status", false, "error", "Class test not found");
        }
        JsonObject test = examShape(st, exam, null);
        JsonArray data = new JsonArray();
        for (JsonObject s : Shapes.students(st, num(exam, "master_class_id"), num(exam, "master_section_id"))) {
            String obtained = "-";
            for (JsonObject m : st.where("exam_marks", "exam_type_id", str(exam, "id"))) {
                if (num(m, "student_id") == num(s, "id")) {
                    obtained = str(m, "marks");
                }
            }
            data.add(obj("student_id", str(s, "id"), "student_name", str(s, "name"), "max_marks", str(exam, "max_marks"),
                    "obtained_marks", obtained));
        }
        test.add("data", data);
        return obj("status", true, "error", "", "responce", obj("classtest", test));
    }

    /** ClassTestDataUpdate → UpdateResponse: status, message. */
    private static JsonObject updateMarks(Store st, SchoolApiServer.Req r) {
        JsonObject exam = st.byId("exam_types", r.s("exam_type_id"));
        if (exam == null || num(exam, "teacher_id") != r.i("teacher_id")) {
            return obj("status", false, "message", "Class test not found");
        }
        List<String> ids = r.list("student_id");
        List<String> marks = r.list("marks");
        String error = checkMarks(st, ids, marks, str(exam, "max_marks"), num(exam, "master_class_id"), num(exam, "master_section_id"));
        if (error != null) {
            return obj("status", false, "message", error);
        }
        for (int i = 0; i < ids.size(); i++) {
            JsonObject row = null;
            for (JsonObject m : st.where("exam_marks", "exam_type_id", str(exam, "id"))) {
                if (str(m, "student_id").equals(ids.get(i))) {
                    row = m;
                }
            }
            if (row == null) {
                st.insert("exam_marks", obj("exam_type_id", num(exam, "id"), "student_id", parse(ids.get(i)), "marks", marks.get(i)));
            } else {
                row.addProperty("marks", marks.get(i));
            }
        }
        return obj("status", true, "message", "Marks updated");
    }

    // ---------------------------------------------------------------- homework, papers, work report

    /**
     * Multipart homework from HomeworkAssignmentActivity (user_id, class_id, section_id, subject_id,
     * submission_date, file) or AssignmentFillFragment (registration_id, master_*_id,
     * assignment_date, assignment_file) → AssignResponse: status, message.
     */
    private static JsonObject assignHomework(Store st, SchoolApiServer.Req r) {
        String teacherId = first(r, "user_id", "registration_id");
        String classId = first(r, "class_id", "master_class_id");
        String sectionId = first(r, "section_id", "master_section_id");
        String subjectId = first(r, "subject_id", "master_subject_id");
        String date = first(r, "submission_date", "assignment_date");
        String type = r.s("assignment_type").toLowerCase();
        JsonObject teacher = st.byId("registrations", teacherId);
        if (teacher == null || num(teacher, "master_role_id") != 2) {
            return obj("status", false, "message", "Only a teacher can assign homework");
        }
        if (st.byId("master_classes", classId) == null || st.byId("master_sections", sectionId) == null
                || st.byId("master_subjects", subjectId) == null) {
            return obj("status", false, "message", "Select class, section and subject");
        }
        Date due = Shapes.parseDate(date);
        if (!r.has("topic") || !r.has("description") || due == null) {
            return obj("status", false, "message", "Enter topic, date and description");
        }
        boolean studentWise = type.startsWith("student");
        if (!studentWise && !type.startsWith("class")) {
            return obj("status", false, "message", "Unknown assignment type");
        }
        List<String> ids = studentWise ? r.list("student_id") : new ArrayList<String>();
        if (studentWise && ids.isEmpty()) {
            return obj("status", false, "message", "Select the students");
        }
        JsonArray studentIds = new JsonArray();
        for (String id : ids) {
            JsonObject s = st.byId("registrations", id);
            if (s == null || !str(s, "master_class_id").equals(classId) || !str(s, "master_section_id").equals(sectionId)) {
                return obj("status", false, "message", "Student " + id + " is not in this class");
            }
            studentIds.add(new com.google.gson.JsonPrimitive(parse(id)));
        }
        Store.StoredFile file = r.files.containsKey("file") ? r.files.get("file") : r.files.get("assignment_file");
        String path = file == null || file.bytes.length == 0 ? "" : st.saveUpload("assignments", file);
        String now = Shapes.isoDateTime(Shapes.isoDay(new Date()));
        JsonObject row = st.insert("assignments", obj("assignment_type", studentWise ? "student_wise" : "class_wise",
                "master_role_id", 2, "registration_id", parse(teacherId), "master_class_id", parse(classId),
                "master_section_id", parse(sectionId), "master_subject_id", parse(subjectId), "topic", r.s("topic"),
                "description", r.s("description"), "assignment_date", Shapes.isoDay(due), "assignment_file", path,
                "student_ids", studentIds, "is_deleted", 0, "created_by", parse(teacherId), "edited_by", parse(teacherId),
                "created_on", now, "updated_on", now));
        return obj("status", true, "message", "Work assigned", "id", num(row, "id"));
    }

    private static String first(SchoolApiServer.Req r, String... names) {
        for (String n : names) {
            if (r.has(n)) {
                return r.s(n);
            }
        }
        return "";
    }

    /** ClassTestDataResponse: success, classtests[{test_type, test_date, question_paper_pdf, key_solution_pdf}] of a class. */
    private static JsonObject testPapers(Store st, SchoolApiServer.Req r) {
        List<JsonObject> rows = st.where("class_test_papers", "master_class_id", r.i("class_id"));
        return rows.isEmpty() ? obj("success", false, "message", "No class tests for this class")
                : obj("success", true, "message", "", "classtests", Shapes.list(rows));
    }

    /** ClassMarksResponse: status, message. */
    private static JsonObject workReport(Store st, SchoolApiServer.Req r) {
        String missing = r.missing("user_id", "field", "date", "description", "remarks");
        if (missing != null) {
            return obj("status", false, "message", "Missing " + missing);
        }
        if (st.byId("registrations", r.i("user_id")) == null) {
            return obj("status", false, "message", "User not found");
        }
        st.insert("work_reports", obj("user_id", r.i("user_id"), "field", r.s("field"), "date", r.s("date"),
                "description", r.s("description"), "remarks", r.s("remarks")));
        return obj("status", true, "message", "Work report sent");
    }
}
