/*
 * Declares every HTTP endpoint the app calls as a Retrofit service interface, which RestClient
 * turns into one shared implementation bound to its base address and a Gson converter. Each method
 * only describes a request: the returned Call sends nothing until the caller runs execute or
 * enqueue, and Gson then maps the JSON reply onto the named model class. Paths fall under
 * /school_app/api, /school_app/library/api and /mk_jain/api/Registrations. Most requests send
 * form-encoded fields, a few send query strings, two send multipart bodies, and createShortLink
 * posts to an address the caller passes in through @Url, resolved against the base address.
 */
package com.nordevo.mkjainclasses.rest;

import com.nordevo.mkjainclasses.library.model.bookData.FetchBookDataResponse;
import com.nordevo.mkjainclasses.library.model.searchBook.SearchBooksResponse;
import com.nordevo.mkjainclasses.model.FeeResponse;
import com.nordevo.mkjainclasses.model.Youtube.YouTubeResponse;
import com.nordevo.mkjainclasses.model.academicCalender.CalendarResponse;
import com.nordevo.mkjainclasses.model.achievement.AchievementResponse;
import com.nordevo.mkjainclasses.model.addToCalendar.AddtoCalendarResponse;
import com.nordevo.mkjainclasses.model.appointment.InsertAppointment;
import com.nordevo.mkjainclasses.model.assignHomework.AssignResponse;
import com.nordevo.mkjainclasses.model.assignmentlist.AssignmentListResponse;
import com.nordevo.mkjainclasses.model.assignmentlist.AssignmnetDataResponse;
import com.nordevo.mkjainclasses.model.attendance.FetchAttendanceResponse;
import com.nordevo.mkjainclasses.model.attendance.TakeAttendanceResponse;
import com.nordevo.mkjainclasses.model.classTestData.ClassTestDataResponse;
import com.nordevo.mkjainclasses.model.classTestTeacher.ClassTestTeacherResponse;
import com.nordevo.mkjainclasses.model.classtest.ClassMarksResponse;
import com.nordevo.mkjainclasses.model.classtest.ClassTestResponse;
import com.nordevo.mkjainclasses.model.complainType.ComplainTypeResponse;
import com.nordevo.mkjainclasses.model.directorMessage.DirectorsResponse;
import com.nordevo.mkjainclasses.model.directory.DirectoryResponse;
import com.nordevo.mkjainclasses.model.enquiry.EnquiryResponse;
import com.nordevo.mkjainclasses.model.event.EventResponse;
import com.nordevo.mkjainclasses.model.eventDetail.EventDetailResponse;
import com.nordevo.mkjainclasses.model.fcmDeviceRegistration.FCMDeviceRegistrationResponse;
import com.nordevo.mkjainclasses.model.fetchAttendance.FetchAttendanceResponseTeacher;
import com.nordevo.mkjainclasses.model.fetchclasssection.FecthClassSection;
import com.nordevo.mkjainclasses.model.gallery.GalleryResponse;
import com.nordevo.mkjainclasses.model.home.HomeResponse;
import com.nordevo.mkjainclasses.model.leave.FetchLeaveResponse;
import com.nordevo.mkjainclasses.model.leave.LeaveApplyResponse;
import com.nordevo.mkjainclasses.model.login.LoginResponse;
import com.nordevo.mkjainclasses.model.myCalender.MyCalendarResponse;
import com.nordevo.mkjainclasses.model.news.NewsRequestResponse;
import com.nordevo.mkjainclasses.model.notice.NoticeResponse;
import com.nordevo.mkjainclasses.model.noticeDetail.NoticeDetailResponse;
import com.nordevo.mkjainclasses.model.notification.NotificationResponse;
import com.nordevo.mkjainclasses.model.otp.ChangePasswordResponse;
import com.nordevo.mkjainclasses.model.otp.OtpResponse;
import com.nordevo.mkjainclasses.model.poll.PollResponse;
import com.nordevo.mkjainclasses.model.profile.ProfileResponse;
import com.nordevo.mkjainclasses.model.remarks.FetchRemarks;
import com.nordevo.mkjainclasses.model.subject.SubListResponse;
import com.nordevo.mkjainclasses.model.syllabus.SyllabusReponse;
import com.nordevo.mkjainclasses.model.thumbnail.ThumbnailResponse;
import com.nordevo.mkjainclasses.model.timetable.TimeTableResponse;
import com.nordevo.mkjainclasses.model.updateMarks.FetchUpdateResponse;
import com.nordevo.mkjainclasses.model.updateMarks.UpdateResponse;
import com.nordevo.mkjainclasses.model.version.AppVersionResponce;
import com.nordevo.mkjainclasses.support.DynamicShortLinkResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {

    //HOME
    @POST("/school_app/api/home_screen_api")
    Call<HomeResponse> getHome();

    //NOTICE
    @FormUrlEncoded
    @POST("/school_app/api/notification")
    Call<NoticeResponse> getNotices(
            @Field("id") int id
    );

    //POLLS
    @FormUrlEncoded
    @POST("/school_app/api/PollList")
    Call<PollResponse> getPolls(
            @Field("user_id") int user_id,
            @Field("role_id") int role_id
    );

    //remarks
    @FormUrlEncoded
    @POST("/school_app/api/RemarksAction")
    Call<FetchRemarks> submitRemarks(
            @FieldMap() Map<String, String> remarks
    );


    //NOTICE DETAIL
    @FormUrlEncoded
    @POST("/school_app/api/notification_details")
    Call<NoticeDetailResponse> getNoticeDetail(
            @Field("notice_id") String notice_id
    );

    //ADD TO CALENDAR-------------------------------------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/add_to_calendar")
    Call<AddtoCalendarResponse> addToCalendar(
            @Field("role_id") int role_id,
            @Field("user_id") int user_id,
            @Field("event_id") String event_id,
            @Field("option") String option
    );

    //FETCH ADDED EVENTS LIST IN MY CALENDAR---------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/fetch_add_to_calendar")
    Call<MyCalendarResponse> getMyCalendar(
            @Field("user_id") int user_id,
            @Field("role_id") int role_id
    );

    //FETCH EVENTS DETAILS------------------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/fetch_event")
    Call<EventDetailResponse> fetchEvent(
        @Field("event_id") String event_id,
    @Field("user_id") int user_id,
    @Field("role_id") int role_id
    );

    //FETCH EVENTS LIST------------------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/fetch_events")
    Call<EventResponse> getEvents(
            @Field("user_id") String user_id,
            @Field("page") int page
    );

    //APPOINTMENT CALL------------------------------------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/appointment_data")
    Call<InsertAppointment> insertAppointment(
            @Field("name") String name,
            @Field("appoint_to") String appoint_to,
            @Field("appoint_date") String appoint_date,
            @Field("appoint_time") String appoint_time,
            @Field("reason") String reason,
            @Field("mobile_no") String mobile_no,
            @Field("student_id") String student_id,
            @Field("response_type") String response
    );


    //FETCH GALLERY IMAGES THUMBNAIL------------------------------------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/fetch_gallery")
    Call<ThumbnailResponse> getGalleryThumbnail(
            @Field("gallery_id") String gallery_id
    );

    //DIRECTORY------------------------------------
    @POST("/school_app/api/contactDetails")
    Call<DirectoryResponse> getDirectory();

    //submitPollFeedback------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/PollFeedback")
    Call<ClassMarksResponse> submitPollFeedback(
            @Field("user_id") int user_id,
            @Field("role_id") int role_id,
            @Field("poll_id") String poll_id,
            @Field("feedback") String feedback,
            @Field("suggestion") String suggestion
    );

    //WorkReport------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/WorkReport")
    Call<ClassMarksResponse> submitWorkReport(
            @Field("user_id") int user_id,
            @Field("field") String field,
            @Field("date") String date,
            @Field("description") String description,
            @Field("remarks") String remarks
    );

    //getClassTestData------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/ClassTestData")
    Call<ClassMarksResponse> getClassTestData(
            @FieldMap() Map<String, String> classMarks
    );

    //getClassTests------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/ClassTest")
    Call<ClassTestResponse> getClassTests(
            @Field("student_id") int student_id
    );

    //forgotPassword------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/ForgotPassword")
    Call<OtpResponse> forgotPassword(
            @FieldMap Map<String, String> forgotPass
    );

    //ChangePassword------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/ChangePassword")
    Call<ChangePasswordResponse> changePassword(
            @Field("password") String password,
            @Field("id") String id,
            @Field("otp") String otp
    );

    //getSubjectList------------------------------------
    @POST("/school_app/api/ClassWiseSubjectList")
    Call<SubListResponse> getSubjectList();

    //ClassTestTeacher------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/ClassTestTeacher")
    Call<ClassTestTeacherResponse> getClassTestTeacher(@Field("teacher_id") int teacher_id);

    //ClassTestTeacherFetch------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/ClassTestTeacherFetch")
    Call<FetchUpdateResponse> fetchClassTestUpdates(
            @Field("teacher_id") int teacher_id,
            @Field("exam_type_id") String exam_type_id);

    //ClassTestDataUpdate------------------------------------
    @FormUrlEncoded
    @POST("/school_app/api/ClassTestDataUpdate")
    Call<UpdateResponse> updateClassTest(
            @FieldMap() Map<String, String> dataUpdate);


    //---------------------------COMPLAINT BOX--------------------------------------------
    @GET(value = "/mk_jain/api/Registrations/compalainttype.json")
    Call<ComplainTypeResponse> getComplaintTypes();

    /**
     * This posts to the same path as postComplaintReason but sends the sender's name, email and
     * mobile number instead of a registration_id. Each Retrofit method sends only the fields it
     * declares, so the two request bodies carry different field sets. The int fields are always
     * present, since Retrofit writes them with String.valueOf, for example complain_type_id=3.
     */
    @FormUrlEncoded
    @POST(value = "/mk_jain/api/Registrations/complaint.json")
    Call<EnquiryResponse> postComplaint(@Field("complain_type_id") int complain_type_id,
                                         @Field("name") String name,
                                         @Field("email_id") String email_id,
                                         @Field("mobile_no") String mobile_no,
                                         @Field("query_reason") String query_reason,
                                         @Field("master_role_id") int master_role_id
                                         );

    /**
     * This identifies the sender by registration_id instead of contact details. Its parameter
     * order differs from postComplaint: master_role_id comes second here and last there, so
     * callers must match arguments to this signature and not to the other method's.
     */
    @FormUrlEncoded
    @POST(value = "/mk_jain/api/Registrations/complaint.json")
    Call<EnquiryResponse> postComplaintReason(@Field("complain_type_id") int complain_type_id,
                                        @Field("master_role_id") int master_role_id,
                                        @Field("registration_id") int registration_id,
                                        @Field("query_reason") String query_reason
    );


    //---------------------------COMPLAINT BOX--------------------------------------------

    //------------------------------------LIBRARY----------------------------------------------
    @FormUrlEncoded
    @POST(value = "/school_app/library/api/search_book")
    Call<SearchBooksResponse> searchBooks(@Field("search_key") String search_key,
                                          @Field("unique_key") String unique_key);
    //------------------------------------LIBRARY----------------------------------------------


    //------------------------------------ACHIEVEMENTS----------------------------------------------
    @POST(value = "mk_jain/api/Registrations/achivement.json")
    Call<AchievementResponse> getAchievements();
    //------------------------------------ACHIEVEMENTS----------------------------------------------

    //------------------------------------CLASS TEST----------------------------------------------
    @GET(value = "mk_jain/api/Registrations/getClassTest.json?")
    Call<ClassTestDataResponse> getClassTestsForClass(@Query("class_id") int class_id );
    //------------------------------------CLASS TEST---------------------------------------------

    //------------------------------------NEWS----------------------------------------------
    @GET(value = "mk_jain/api/Registrations/news.json?")
    Call<NewsRequestResponse> getNews(@Query("page_no") int page_no);
    //------------------------------------NEWS----------------------------------------------

    //------------------------------------DIRECTORS----------------------------------------------
    @GET(value = "mk_jain/api/Registrations/getDirectorMessages.json")
    @Headers("User-Agent: Core-App")
    Call<DirectorsResponse> getDirectorMessages();
    //------------------------------------DIRECTORS----------------------------------------------

    //------------------------------------LEAVES----------------------------------------------
    @FormUrlEncoded
    @POST(value = "/mk_jain/api/Registrations/leave.json")
    Call<LeaveApplyResponse> applyLeave(@Field("from_date") String from_date, @Field("to_date") String to_date,
                                        @Field("registration_id") int registration_id,  @Field("reason") String reason
                                        );


    //------------------------------------LEAVES----------------------------------------------
    @GET(value = "mk_jain/api/Registrations/leaveview.json?")
    Call<FetchLeaveResponse> getLeaves(@Query("registration_id") int registration_id);
    //------------------------------------LEAVES----------------------------------------------


    //------------------------------------ATTENDANCE----------------------------------------------
    @GET(value = "mk_jain/api/Registrations/attendanceview.json?")
    Call<FetchAttendanceResponse> getAttendance(@Query("registration_id") int registration_id,
                                                @Query("attendance_date") String attendance_date
    );
    //------------------------------------ATTENDANCE----------------------------------------------

    //------------------------------------CLASS SECTIONS----------------------------------------------
    @GET(value = "mk_jain/api/Registrations/mapping.json")
    Call<FecthClassSection> getClassSections();
    //------------------------------------CLASS SECTIONS----------------------------------------------

    //------------------------------------TIME TABLE----------------------------------------------
    @POST(value = "mk_jain/api/Registrations/getTimeTables.json")
    @FormUrlEncoded
    Call<TimeTableResponse> getTimeTables(
            @Field("master_class_id") int master_class_id,
            @Field("master_section_id") int master_section_id,
            @Field("master_role_id") int master_role_id,
            @Field("registration_id") int registration_id
    );
    //------------------------------------TIME TABLE----------------------------------------------

    //------------------------------------VIDEOS----------------------------------------------
    @GET(value = "/mk_jain/api/Registrations/video.json?")
    Call<YouTubeResponse> getVideos(@Query("page_no") int page_no);
    //------------------------------------VIDEOS----------------------------------------------

    //------------------------------------PROFILE----------------------------------------------
    @FormUrlEncoded
    @POST(value = "mk_jain/api/Registrations/getProfiles.json")
    Call<ProfileResponse> getProfile(
            @Field("master_role_id") int master_role_id,
            @Field("id") int id
    );
    //------------------------------------PROFILE----------------------------------------------

    //------------------------------------GALLERY----------------------------------------------
    @GET(value = "/mk_jain/api/Registrations/gallery.json?")
    Call<GalleryResponse> getGallery(@Query("page_no") int page_no);
    //------------------------------------GALLERY----------------------------------------------

    //------------------------------------ACADEMIC CALENDAR----------------------------------------------
    @GET(value = "/mk_jain/api/Registrations/getAcademicCalender.json")
    Call<CalendarResponse> getAcademicCalendar();
    //------------------------------------ACADEMIC CALENDAR----------------------------------------------


    //------------------------------------NOTIFICATIONS----------------------------------------------
    @GET(value = "mk_jain/api/Registrations/notification.json")
    Call<NotificationResponse> getNotifications(@Query("registration_id") int registration_id);
    //------------------------------------NOTIFICATIONS----------------------------------------------

    //------------------------------------LOGIN----------------------------------------------
    @POST(value = "mk_jain/api/Registrations/login.json")
    @FormUrlEncoded
    Call<LoginResponse> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("role_id") int role_id);
    //------------------------------------LOGIN----------------------------------------------

    //-------------------------------------UPDATE TOKEN API----------------------------------
    @POST(value = "mk_jain/api/Registrations/updateDeviceTokens.json")
    @FormUrlEncoded
    Call<FCMDeviceRegistrationResponse> updateDeviceToken(
            @Field("device_token") String device_token,
            @Field("id") int id);
    //-------------------------------------UPDATE TOKEN API----------------------------------

    //------------------------------------UPDATE PROFILE----------------------------------------------
    @Multipart
    @POST(value = "mk_jain/api/Registrations/updateProfileImages.json")
    Call<LoginResponse> uploadProfileImage(
            @PartMap Map<String, RequestBody> parts
    );
    //------------------------------------UPDATE PROFILE----------------------------------------------

    //------------------------------------ASSIGNMENT----------------------------------------------
    @Multipart
    @POST(value = "mk_jain/api/Registrations/assignment.json")
    Call<AssignResponse> uploadAssignment(
            @PartMap Map<String, RequestBody> parts
    );
    //------------------------------------ASSIGNMENT----------------------------------------------


    //------------------------------------ASSIGNMENT LIST----------------------------------------------
    @GET(value = "/mk_jain/api/Registrations/assignmentview.json?")
    Call<AssignmentListResponse> getAssignmentList(@QueryMap Map<String, String> examOptions);
    //------------------------------------ASSIGNMENT LIST----------------------------------------------

    //------------------------------------ASSIGNMENT DATA----------------------------------------------
    @FormUrlEncoded
    @POST(value = "/school_app/api/fetch_assignment_data")
    Call<AssignmnetDataResponse> fetchAssignmentData(@Field("assignment_id") String assignment_id,
                                                     @Field("student_id") int student_id);
    //------------------------------------ASSIGNMENT DATA----------------------------------------------

    //------------------------------------SYLLABUS----------------------------------------------
    @FormUrlEncoded
    @POST(value = "/mk_jain/api/Registrations/syllabus.json")
    Call<SyllabusReponse> getSyllabus(@Field("class_id") int class_id,
                                      @Field("section_id") int section_id);
    //------------------------------------SYLLABUS----------------------------------------------

    //------------------------------------FEE RECEIPTS----------------------------------------------
    @FormUrlEncoded
    @POST(value = "mk_jain/api/Registrations/getFess.json")
    Call<FeeResponse> getFees(@Field("registration_id") int registration_id);
    //------------------------------------FEE RECEIPTS----------------------------------------------

    //------------------------------------APP VERSION----------------------------------------------
    @GET(value = "/mk_jain/api/Registrations/getApi.json")
    Call<AppVersionResponce> getAppVersion();
    //------------------------------------APP VERSION----------------------------------------------

    //------------------------------------UPDATE ATTENDANCE TEACHER----------------------------------------------
    @FormUrlEncoded
    @POST(value = "mk_jain/api/Registrations/updateStudentAttendances.json")
    Call<TakeAttendanceResponse> updateAttendance(@FieldMap() Map<String, String> attendanceData);
    //------------------------------------UPDATE ATTENDANCE TEACHER----------------------------------------------


    //------------------------------------LIBRARY----------------------------------------------
    @FormUrlEncoded
    @POST(value = "/school_app/library/api/fetch_book_data")
    Call<FetchBookDataResponse> fetchBookData(@Field("id") String id);
    //------------------------------------LIBRARY----------------------------------------------


    //-----------------------------------TEACHER ATTENDANCE HANDLING----------------------------------------------
    @FormUrlEncoded
    @POST(value = "/mk_jain/api/Registrations/fecthAttendenceView.json")
    Call<FetchAttendanceResponseTeacher> getTeacherAttendance(@Field("master_class_id") int master_class_id,
                                                              @Field("master_section_id") int master_section_id,
                                                              @Field("attendance_date") String attendance_date);
    //-----------------------------------TEACHER ATTENDANCE HANDLING----------------------------------------------


    //******************************************DYNAMIC LINKS*********************************
    @FormUrlEncoded
    @POST
    Call<DynamicShortLinkResponse> createShortLink(@Url String url, @Field("longDynamicLink") String longLink);
    //******************************************DYNAMIC LINKS*********************************
}
