/*
 * Runs the signed-in user's home dashboard and routes taps to the other screens. The role stored
 * with the user picks what is shown: role 3 shows the student scroll view and role 2 the teacher
 * one. onResume rebuilds the header from the stored user JSON and asks the server for the current
 * version code, which can lead to an update prompt. The class also draws the toolbar's
 * notification badge, shares a quote image, runs an option-button poll dialog whose answer goes to
 * the server, and logs out by clearing the current account slot's preferences. Poll state lives in
 * fields written by showPoll and read by the click handlers and submitPoll.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.classtest.ClassMarksResponse;
import com.nordevo.mkjainclasses.model.fcmDeviceRegistration.FCMDeviceRegistrationResponse;
import com.nordevo.mkjainclasses.model.poll.Options;
import com.nordevo.mkjainclasses.model.poll.PollResponse;
import com.nordevo.mkjainclasses.model.version.AppVersionResponce;
import com.nordevo.mkjainclasses.permission.PermissionsActivity;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.BadgeDrawable;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MkJainHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The storage permission shareImage checks before it writes the bitmap to a file; if it is
     * missing, shareImage asks for it and does not share.
     */
    private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.textSection)
    TextView textSection;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.textviewStandard)
    TextView textviewStandard;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The notification menu icon as a layer list, so setBadgeCount can swap its ic_badge layer in
     * place.
     */
    LayerDrawable badgeLayerDrawable;
    TextView pollQuestion;
    TextView skipButton;
    TextView submitButton;
    ImageView pollImage;

    /**
     * The private "PREFS" file. onCreate, onResume and getPrefs all open this same file, so the
     * quote, the user JSON and the account-slot keys share one store.
     */
    SharedPreferences prefs;

    PermissionsChecker permissionsChecker;
    String fcmToken;

    String quoteText;

    @BindView(R.id.rlStudentRemarks)
    RelativeLayout rlStudentRemarks;
    @BindView(R.id.imganim)
    ImageView imganim;
    @BindView(R.id.imganimTeacher)
    ImageView imganimTeacher;
    @BindView(R.id.imgNotification)
    ImageView imgNotification;
    @BindView(R.id.txtStandard)
    TextView txtStandard;
    @BindView(R.id.txtmenu1)
    TextView txtmenu1;
    @BindView(R.id.txtmenu1Teacher)
    TextView txtmenu1Teacher;
    @BindView(R.id.imgmenu1)
    ImageView imgmenu1;
    @BindView(R.id.imgmenu1Teacher)
    ImageView imgmenu1Teacher;
    @BindView(R.id.txtmenu2)
    TextView txtmenu2;
    @BindView(R.id.txtmenu2Teacher)
    TextView txtmenu2Teacher;
    @BindView(R.id.imgmenu2)
    ImageView imgmenu2;
    @BindView(R.id.imgmenu2Teacher)
    ImageView imgmenu2Teacher;
    @BindView(R.id.txtmenu3)
    TextView txtmenu3;
    @BindView(R.id.txtmenu3Teacher)
    TextView txtmenu3Teacher;
    @BindView(R.id.imgmenu3)
    ImageView imgmenu3;
    @BindView(R.id.imgmenu3Teacher)
    ImageView imgmenu3Teacher;
    @BindView(R.id.txtmenu4)
    TextView txtmenu4;
    @BindView(R.id.txtmenu4Teacher)
    TextView txtmenu4Teacher;
    @BindView(R.id.imgmenu4)
    ImageView imgmenu4;
    @BindView(R.id.imgmenu4Teacher)
    ImageView imgmenu4Teacher;
    @BindView(R.id.txtmenu14)
    TextView txtmenu14;
    @BindView(R.id.txtmenu14Teacher)
    TextView txtmenu14Teacher;
    @BindView(R.id.imgmenu14)
    ImageView imgmenu14;
    @BindView(R.id.imgmenu14Teacher)
    ImageView imgmenu14Teacher;
    @BindView(R.id.txtmenu5)
    TextView txtmenu5;
    @BindView(R.id.txtmenu5Teacher)
    TextView txtmenu5Teacher;
    @BindView(R.id.imgmenu5)
    ImageView imgmenu5;
    @BindView(R.id.imgmenu5Teacher)
    ImageView imgmenu5Teacher;
    @BindView(R.id.txtmenu6)
    TextView txtmenu6;
    @BindView(R.id.txtmenu6Teacher)
    TextView txtmenu6Teacher;
    @BindView(R.id.imgmenu6)
    ImageView imgmenu6;
    @BindView(R.id.imgmenu6Teacher)
    ImageView imgmenu6Teacher;
    @BindView(R.id.txtmenu7)
    TextView txtmenu7;
    @BindView(R.id.txtmenu7Teacher)
    TextView txtmenu7Teacher;
    @BindView(R.id.imgmenu7)
    ImageView imgmenu7;
    @BindView(R.id.imgmenu7Teacher)
    ImageView imgmenu7Teacher;
    @BindView(R.id.txtmenu8)
    TextView txtmenu8;
    @BindView(R.id.txtmenu8Teacher)
    TextView txtmenu8Teacher;
    @BindView(R.id.imgmenu8)
    ImageView imgmenu8;
    @BindView(R.id.imgmenu8Teacher)
    ImageView imgmenu8Teacher;
    @BindView(R.id.txtmenu9)
    TextView txtmenu9;
    @BindView(R.id.txtmenu9Teacher)
    TextView txtmenu9Teacher;
    @BindView(R.id.imgmenu9)
    ImageView imgmenu9;
    @BindView(R.id.imgmenu9Teacher)
    ImageView imgmenu9Teacher;
    @BindView(R.id.txtmenu10)
    TextView txtmenu10;
    @BindView(R.id.txtmenu10Teacher)
    TextView txtmenu10Teacher;
    @BindView(R.id.imgmenu10)
    ImageView imgmenu10;
    @BindView(R.id.imgmenu10Teacher)
    ImageView imgmenu10Teacher;
    @BindView(R.id.txtmenu11)
    TextView txtmenu11;
    @BindView(R.id.txtmenu11Teacher)
    TextView txtmenu11Teacher;
    @BindView(R.id.imgmenu11)
    ImageView imgmenu11;
    @BindView(R.id.imgmenu11Teacher)
    ImageView imgmenu11Teacher;
    @BindView(R.id.txtmenu12Teacher)
    TextView txtmenu12Teacher;
    @BindView(R.id.imgmenu12Teacher)
    ImageView imgmenu12Teacher;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.txtTeacherName)
    TextView txtTeacherName;
    @BindView(R.id.txtSections)
    TextView txtSections;
    @BindView(R.id.txtMore)
    TextView txtMore;
    @BindView(R.id.txtRemarks)
    TextView txtRemarks;
    @BindView(R.id.imgLogout)
    ImageView imgLogout;
    @BindView(R.id.textViewRemarks)
    TextView textViewRemarks;
    AppVersionResponce appVersionResponse;
    FCMDeviceRegistrationResponse fcmResponse;
    @BindView(R.id.rlAcademics)
    CardView rlAcademics;
    @BindView(R.id.rlNewsnEvents)
    CardView rlNewsnEvents;
    @BindView(R.id.rlSyllabus)
    CardView rlSyllabus;
    @BindView(R.id.rlSection)
    RelativeLayout rlSection;
    @BindView(R.id.rlHomework)
    CardView rlHomework;
    @BindView(R.id.rlAttendance)
    CardView rlAttendance;
    @BindView(R.id.rlmenu)
    RelativeLayout rlmenu;
    @BindView(R.id.rlmenuTeacher)
    RelativeLayout rlmenuTeacher;
    @BindView(R.id.rlGallery)
    CardView rlGallery;
    @BindView(R.id.rlDirectorMsg)
    CardView rlDirectorMsg;
    @BindView(R.id.rlTimeTable)
    CardView rlTimeTable;
    @BindView(R.id.rlClassTest)
    CardView rlClassTest;
    @BindView(R.id.rlAchievement)
    CardView rlAchievement;
    @BindView(R.id.svTeacher)
    ScrollView svTeacher;
    @BindView(R.id.svstudent)
    ScrollView svstudent;
    @BindView(R.id.rlDirectoryTeacher)
    CardView rlDirectoryTeacher;
    @BindView(R.id.rlAcademicsTeacher)
    CardView rlAcademicsTeacher;
    @BindView(R.id.rlNewsnEventsTeacher)
    CardView rlNewsnEventsTeacher;
    @BindView(R.id.rlHomeworkTeacher)
    CardView rlHomeworkTeacher;
    @BindView(R.id.rlRemarksTeacher)
    CardView rlRemarksTeacher;
    @BindView(R.id.rlAttendanceTeacher)
    CardView rlAttendanceTeacher;
    @BindView(R.id.rlDirectorMsgTeacher)
    CardView rlDirectorMsgTeacher;
    @BindView(R.id.rlPrincipalMsgTeacher)
    CardView rlPrincipalMsgTeacher;
    @BindView(R.id.rlComplain)
    CardView rlComplain;
    @BindView(R.id.rlFee)
    CardView rlFee;
    @BindView(R.id.rlFeeTeacher)
    CardView rlFeeTeacher;
    @BindView(R.id.llinfo)
    LinearLayout llinfo;
    @BindView(R.id.rlGalleryTeacher)
    CardView rlGalleryTeacher;
    @BindView(R.id.rlClassTestTeacher)
    CardView rlClassTestTeacher;
    @BindView(R.id.rlComplainTeacher)
    CardView rlComplainTeacher;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.rlimgmenu1)
    RelativeLayout rlimgmenu1;
    @BindView(R.id.rlimgmenu2)
    RelativeLayout rlimgmenu2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.rlimgmenu3)
    RelativeLayout rlimgmenu3;
    @BindView(R.id.rlimgmenu4)
    RelativeLayout rlimgmenu4;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.rlimgmenu14)
    RelativeLayout rlimgmenu14;
    @BindView(R.id.rlimgmenu5)
    RelativeLayout rlimgmenu5;
    @BindView(R.id.ll4)
    LinearLayout ll4;
    @BindView(R.id.rlimgmenu6)
    RelativeLayout rlimgmenu6;
    @BindView(R.id.rlimgmenu7)
    RelativeLayout rlimgmenu7;
    @BindView(R.id.ll1Teacher)
    LinearLayout ll1Teacher;
    @BindView(R.id.rlimgmenu1Teacher)
    RelativeLayout rlimgmenu1Teacher;
    @BindView(R.id.rlimgmenu2Teacher)
    RelativeLayout rlimgmenu2Teacher;
    @BindView(R.id.rlQuote)
    RelativeLayout rlQuote;
    @BindView(R.id.ll2Teacher)
    LinearLayout ll2Teacher;
    @BindView(R.id.rlimgmenu3Teacher)
    RelativeLayout rlimgmenu3Teacher;
    @BindView(R.id.rlimgmenu4Teacher)
    RelativeLayout rlimgmenu4Teacher;
    @BindView(R.id.ll3Teacher)
    LinearLayout ll3Teacher;
    @BindView(R.id.rlimgmenu14Teacher)
    RelativeLayout rlimgmenu14Teacher;
    @BindView(R.id.rlimgmenu5Teacher)
    RelativeLayout rlimgmenu5Teacher;
    @BindView(R.id.rlQuote1)
    RelativeLayout rlQuote1;
    @BindView(R.id.ll4Teacher)
    LinearLayout ll4Teacher;
    @BindView(R.id.rlimgmenu6Teacher)
    RelativeLayout rlimgmenu6Teacher;
    @BindView(R.id.rlimgmenu7Teacher)
    RelativeLayout rlimgmenu7Teacher;
    @BindView(R.id.rlAppointTeacher)
    RelativeLayout rlAppointTeacher;
    /**
     * The dialog on screen now. showPollDialog reassigns it on each call, and submitPoll dismisses
     * whatever it points to after a submission succeeds.
     */
    AlertDialog pollDialog;
    PollResponse pollResponse;
    /**
     * Options from the last poll shown, index-aligned with optionButtons. clearOptionSelection
     * walks both lists by the same index.
     */
    List<Options> pollOptions;
    @BindView(R.id.rlimgmenu8)
    RelativeLayout rlimgmenu8;
    @BindView(R.id.rlimgmenu11Teacher)
    RelativeLayout rlimgmenu11Teacher;
    @BindView(R.id.rlimgmenu12Teacher)
    RelativeLayout rlimgmenu12Teacher;
    @BindView(R.id.rlimgmenu8Teacher)
    RelativeLayout rlimgmenu8Teacher;
    @BindView(R.id.rlimgmenu9)
    RelativeLayout rlimgmenu9;
    @BindView(R.id.rlimgmenu9Teacher)
    RelativeLayout rlimgmenu9Teacher;
    @BindView(R.id.rlimgmenu10)
    RelativeLayout rlimgmenu10;
    @BindView(R.id.rlimgmenu10Teacher)
    RelativeLayout rlimgmenu10Teacher;
    @BindView(R.id.rlimgmenu11)
    RelativeLayout rlimgmenu11;
    @BindView(R.id.rlcalendar)
    RelativeLayout rlcalendar;
    @BindView(R.id.llMain)
    RelativeLayout llMain;
    /**
     * Poll id taken from the first option in showPoll, sent with every submit or skip.
     */
    String pollId;
    /**
     * Text of the option button last tapped. The submit handler refuses to send until a tap has
     * set it.
     */
    String selectedOptionText;
    EditText answerInput;
    String answerText;
    ClassMarksResponse classMarksResponse;
    GridLayout optionsGrid;
    View optionRowView;
    ProgressBar progressBar;
    AlertDialog.Builder dialogBuilder;
    /**
     * One button per poll option. Each button's view id is set to its option's numeric id, which
     * is how a tap records selectedOptionId.
     */
    Button[] optionButtons;
    /**
     * Gates the poll dialog: the quote dialog's dismiss handler only opens it when this is true.
     */
    boolean pollEnabled = false;
    /**
     * userId and roleId are read from Utils in onCreate and sent with poll answers; onResume
     * then replaces roleId with the role from the stored user JSON.
     */
    private int selectedOptionId, userId, roleId;
    /**
     * Response that showPollDialog hands to showPoll. showPoll reads isSuccessful() on it right
     * away, so it must be set before the dialog opens.
     */
    Response<PollResponse> pendingPollResponse;
    private ArrayList historyList = new ArrayList();
    private ArrayList pendingList = new ArrayList();
    private int counter = 0;

    /**
     * Sets the count on the badge layer of a layer-list icon. The icon must contain a layer with
     * id ic_badge, or setDrawableByLayerId has nothing to replace.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {
        BadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        // Reuses the BadgeDrawable already in the layer, so repeated calls, for example after
        // invalidateOptionsMenu, update one badge instead of building a new one each time.
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        // mutate() gives this icon its own drawable state, so changing the layer does not change
        // other drawables loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkjain_home);
        // Binding must come after setContentView, because every @BindView field below is looked up
        // in that layout; the later findViewById calls reassign views that are already bound.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        permissionsChecker = new PermissionsChecker(this);
        // Account values cached for poll submissions. roleId here can be replaced in onResume.
        userId = Utils.getUserId(this);
        roleId = Utils.getRoleId(this);

        // Builds the quote view (text, typeface, optional image, share and dismiss buttons) from
        // the stored "quote" and "quote_image" values. An empty image URL leaves the ImageView
        // without a request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MaterialDialogTheme);
        View dialogView = getLayoutInflater().inflate(R.layout.quote_dialog_layout, null);
        builder.setCancelable(false);

        builder.setView(dialogView);
        TextView quoteView = (TextView) dialogView.findViewById(R.id.quote);
        TextView shareButton = (TextView) dialogView.findViewById(R.id.share_button);
        TextView dismissButton = (TextView) dialogView.findViewById(R.id.dismiss_button);
        String quote = prefs.getString("quote", "");
        quoteView.setText(quote);
        quoteView.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.MEDIUM));
        final ImageView quoteImage = (ImageView) dialogView.findViewById(R.id.quote_image);
        String quoteImageUrl = prefs.getString("quote_image", "");
        if (!TextUtils.isEmpty(quoteImageUrl)) {
            Picasso.with(this).load(quoteImageUrl).into(quoteImage);
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever bitmap Picasso has put into quoteImage so far, with the quote
                // text as the message.
                shareImage(quoteImage, quote);
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the quote view chains into the poll only when pollEnabled is set.
                pollDialog.dismiss();
                if (pollEnabled) {
                    showPollDialog();
                }
            }
        });
        // A stored quote opens with the screen, and the poll is fetched while it shows.
        if (!TextUtils.isEmpty(quote)) {
            pollDialog = builder.show();
            fetchPoll();
        }


        llMain = findViewById(R.id.llMain);
        // Every card, including the logout and notification icons, goes to the single onClick
        // switch below, so a new card needs both a listener here and a case there.
        rlAcademicsTeacher.setOnClickListener(this);
        rlNewsnEventsTeacher.setOnClickListener(this);
        rlDirectorMsgTeacher.setOnClickListener(this);
        rlPrincipalMsgTeacher.setOnClickListener(this);
        rlAttendanceTeacher.setOnClickListener(this);
        rlGalleryTeacher.setOnClickListener(this);
        rlComplainTeacher.setOnClickListener(this);
        rlHomeworkTeacher.setOnClickListener(this);
        rlClassTestTeacher.setOnClickListener(this);
        rlRemarksTeacher.setOnClickListener(this);
        rlQuote.setOnClickListener(this);

        rlFeeTeacher.setOnClickListener(this);
        rlComplain.setOnClickListener(this);

        rlAcademics.setOnClickListener(this);
        rlNewsnEvents.setOnClickListener(this);
        rlSyllabus.setOnClickListener(this);
        rlHomework.setOnClickListener(this);
        rlAttendance.setOnClickListener(this);
        rlGallery.setOnClickListener(this);
        rlDirectorMsg.setOnClickListener(this);
        rlTimeTable.setOnClickListener(this);
        rlClassTest.setOnClickListener(this);
        rlAchievement.setOnClickListener(this);


        imgNotification.setOnClickListener(this);
        imgLogout.setOnClickListener(this);
        rlFee.setOnClickListener(this);


        // Backgrounds are set in code for both role layouts, so changing these lines overrides
        // whatever the layout XML gives the cards.
        rlDirectorMsg.setBackgroundResource(R.drawable.yellow_box);
        rlAcademics.setBackgroundResource(R.drawable.bg_box_peach);
        rlSyllabus.setBackgroundResource(R.drawable.bg_box_orange);
        rlHomework.setBackgroundResource(R.drawable.red_box);
        rlClassTest.setBackgroundResource(R.drawable.bg_box_plum);
        rlTimeTable.setBackgroundResource(R.drawable.green_box);
        rlGallery.setBackgroundResource(R.drawable.bg_box_parrot);
        rlNewsnEvents.setBackgroundResource(R.drawable.blue_box);
        rlAttendance.setBackgroundResource(R.drawable.pink_box);
        rlComplain.setBackgroundResource(R.drawable.bg_box_sea);
        rlFee.setBackgroundResource(R.drawable.bg_box_purple);
        rlAchievement.setBackgroundResource(R.drawable.bg_box_orange);
        rlDirectorMsgTeacher.setBackgroundResource(R.drawable.yellow_box);
        rlPrincipalMsgTeacher.setBackgroundResource(R.drawable.bg_box_peach);
        rlAcademicsTeacher.setBackgroundResource(R.drawable.bg_box_orange);
        rlHomeworkTeacher.setBackgroundResource(R.drawable.red_box);
        rlClassTestTeacher.setBackgroundResource(R.drawable.bg_box_plum);
        rlRemarksTeacher.setBackgroundResource(R.drawable.green_box);
        rlGalleryTeacher.setBackgroundResource(R.drawable.bg_box_parrot);
        rlNewsnEventsTeacher.setBackgroundResource(R.drawable.blue_box);
        rlAttendanceTeacher.setBackgroundResource(R.drawable.pink_box);
        rlComplainTeacher.setBackgroundResource(R.drawable.bg_box_sea);
        rlFeeTeacher.setBackgroundResource(R.drawable.bg_box_purple);
        setTitle(getString(R.string.app_name));
        // Only the student menu labels (txtmenu1 to txtmenu11 and txtmenu14) get the light
        // typeface; the Teacher labels keep the layout's font.
        applyMenuTypefaces();
    }

    /**
     * Builds a new poll dialog on every call, finds its views, shows it, and only then fills it
     * through showPoll. showPoll writes into the fields found here, so they must be assigned
     * first.
     */
    private void showPollDialog() {

        dialogBuilder = new AlertDialog.Builder(MkJainHomeActivity.this);
        View dialogView = getLayoutInflater().inflate(R.layout.poll_dialog_layout, null);
        dialogBuilder.setCancelable(true);
        pollDialog.setCanceledOnTouchOutside(true);
        dialogBuilder.setView(dialogView);

        submitButton = (TextView) dialogView.findViewById(R.id.sbmt_btn);
        skipButton = (TextView) dialogView.findViewById(R.id.skip_btn);
        pollQuestion = (TextView) dialogView.findViewById(R.id.poll_question_tv);

        prefs.getString("quote", "");
        optionsGrid = (GridLayout) dialogView.findViewById(R.id.option_grid_view);
        progressBar = (ProgressBar) dialogView.findViewById(R.id.progressBar);
        pollImage = (ImageView) dialogView.findViewById(R.id.poll_image);
        answerInput = (EditText) dialogView.findViewById(R.id.answeredit);
        // show() creates and shows the dialog in one step; the result is kept in pollDialog so a
        // successful submission can dismiss it.
        pollDialog = dialogBuilder.show();
        showPoll(pendingPollResponse);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are disabled before the request so a double tap cannot send two
                // submissions. The else branch turns them back on when no option was chosen.
                submitButton.setEnabled(false);
                skipButton.setEnabled(false);
                // Free-text answer, sent along with the chosen option text.
                answerText = answerInput.getText().toString();
                if (selectedOptionText != null && selectedOptionText != "") {
                    submitPoll(userId, roleId, pollId, selectedOptionText, answerText);
                } else {
                    submitButton.setEnabled(true);
                    skipButton.setEnabled(true);
                    Toast.makeText(MkJainHomeActivity.this, "Please Select an Option", Toast.LENGTH_SHORT).show();
                }

            }
        });


        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitButton.setEnabled(false);
                skipButton.setEnabled(false);
                // Skipping sends the same request as a submit, but with an empty option and an
                // empty answer.
                submitPoll(userId, roleId, pollId, "", "");
            }
        });

    }

    /**
     * Posts one poll answer as (user, role, poll id, option text, free text) through the Retrofit
     * service. The reply is parsed as ClassMarksResponse and kept in classMarksResponse.
     */
    private void submitPoll(int userId, int roleId, String pollId, String optionText, String answerText) {
        RestClient.getApiService().submitPollFeedback(userId, roleId, pollId, optionText, answerText).enqueue(new Callback<ClassMarksResponse>() {
            @Override
            public void onResponse(Call<ClassMarksResponse> call, Response<ClassMarksResponse> response) {
                // The dialog only closes when the server accepts the answer; any other reply is
                // handled as a failure.
                if (response.isSuccessful()) {
                    classMarksResponse = response.body();

                    if (classMarksResponse.isStatus()) {
                        Toast.makeText(MkJainHomeActivity.this, "Submitted", Toast.LENGTH_SHORT).show();
                        pollDialog.dismiss();
                        return;
                    }

                }
                onFailure(call, null);
            }

            @Override
            public void onFailure(Call<ClassMarksResponse> call, Throwable t) {
                // The dialog stays open with both buttons enabled again, so the user can retry.
                Toast.makeText(MkJainHomeActivity.this, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                submitButton.setEnabled(true);
                skipButton.setEnabled(true);
            }
        });

    }

    /**
     * Keeps the poll reply in pendingPollResponse and sets pollEnabled when it holds a poll to
     * answer, so dismissing the quote opens the poll dialog.
     */
    private void fetchPoll() {
        RestClient.getApiService().getPolls(userId, roleId).enqueue(new Callback<PollResponse>() {
            @Override
            public void onResponse(Call<PollResponse> call, Response<PollResponse> response) {
                pendingPollResponse = response;
                pollEnabled = response.isSuccessful() && response.body().getStatus();
            }

            @Override
            public void onFailure(Call<PollResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Resets every option button whose option id differs from selectedOptionId to the unselected
     * look. Example: ids 5, 6 and 7 with 6 selected resets the buttons at indexes 0 and 2 and
     * leaves index 1 alone. Because the loop indexes both lists with j, pollOptions and
     * optionButtons must stay the same length and order.
     */
    public void clearOptionSelection() {
        for (int j = 0; j < pollOptions.size(); j++) {
            // Integer.parseInt throws NumberFormatException if an option id is not a decimal
            // integer.
            if (selectedOptionId != Integer.parseInt(pollOptions.get(j).getId())) {
                optionButtons[j].setSelected(false);
                optionButtons[j].setBackground(getResources().getDrawable(R.drawable.yellow_small_box_2));
            }
        }
    }

    /**
     * Fills the poll dialog from a Retrofit response: hides the progress bar, shows or hides the
     * image, sets the question, and adds one option button per option to the grid. The response
     * must be non-null, and a true status needs a body with at least one option.
     */
    public void showPoll(Response<PollResponse> pollResponse) {
        if (pollResponse.isSuccessful()) {
            // The progress bar is hidden as soon as an HTTP success arrives, whether the poll's
            // status is true or false.
            progressBar.setVisibility(View.GONE);
            this.pollResponse = pollResponse.body();
            if (this.pollResponse.getStatus()) {
                String pollImageurl = this.pollResponse.getResponce().getImage();
                // A null or empty image URL hides the ImageView so it takes up no room.
                if (pollImageurl == null || pollImageurl.isEmpty()) {
                    pollImage.setVisibility(View.GONE);
                } else
                    Picasso.with(MkJainHomeActivity.this).load(pollImageurl).into(pollImage);
                pollQuestion.setText(this.pollResponse.getResponce().getQuestion());
                pollOptions = this.pollResponse.getResponce().getOptions();
                // The poll id comes from the first option, so an empty option list throws
                // IndexOutOfBoundsException here before any button is built.
                pollId = this.pollResponse.getResponce().getOptions().get(0).getPollId();

                // Sized to the options so that index i of optionButtons always matches index i of
                // pollOptions.
                optionButtons = new Button[pollOptions.size()];
                // Create an empty row view
                for (int i = 0; i < pollOptions.size(); i++) {
                    // Each option gets its own inflated child. It is inflated with no parent and
                    // then added to the grid, so it takes the grid's layout params.
                    optionRowView = LayoutInflater.from(MkJainHomeActivity.this).inflate(R.layout.poll_grid_child_layout, null, false);
                    optionsGrid.addView(optionRowView);
                    optionButtons[i] = (Button) optionRowView.findViewById(R.id.btn_option);
                    optionButtons[i].setText(pollOptions.get(i).getPollOption());
                    // The button's view id becomes the option id, so a tap can read the id back
                    // from the button alone.
                    optionButtons[i].setId(Integer.parseInt(pollOptions.get(i).getId()));

                    // A final copy of i for the listener, which runs long after the loop has moved
                    // on.
                    final int finalI = i;
                    optionButtons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedOptionId = optionButtons[finalI].getId();
                            selectedOptionText = optionButtons[finalI].getText().toString();
                            // Records the tapped option, clears every other button, then marks
                            // this one selected with its highlight background.
                            clearOptionSelection();

                            optionButtons[finalI].setSelected(true);
                            optionButtons[finalI].setBackground(getResources().getDrawable(R.drawable.not));

                        }
                    });
                    // Runs on every pass, so the buttons end up enabled only when at least one
                    // option was added.
                    submitButton.setEnabled(true);
                    skipButton.setEnabled(true);

                }
            } else {
                progressBar.setVisibility(View.GONE);

            }
        }


    }


    private static final int REQ_CODE_STORAGE_PERMISSION = 0;

    /**
     * Starts PermissionsActivity with request code 0 for the given permissions; this class has no
     * handler that finishes the share once the user answers.
     */
    private void requestPermissions(String[] permissions) {
        PermissionsActivity.startActivityForResult(this, REQ_CODE_STORAGE_PERMISSION, permissions);
    }

    /**
     * Shares a bitmap plus text through the system chooser and returns the URI it shared. It
     * returns null, and shares nothing, when the image has no BitmapDrawable yet (for example,
     * before Picasso finishes), when storage permission is missing, or when writing the file
     * fails.
     */
    public Uri shareImage(ImageView imageView, String message) {

        Uri imageUri = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable bmpDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bmp = bmpDrawable.getBitmap();
            // Without the permission it only requests it; the user has to tap share again once
            // access is granted.
            if (permissionsChecker.lacksAnyPermission(storagePermissions)) {
                requestPermissions(storagePermissions);
            } else {
                try {
                    // App-specific external pictures folder, with a name stamped in milliseconds
                    // so each share writes a new file instead of overwriting the last one.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value of 90 here. The stream
                    // is closed before the URI is built so the file is complete when another app
                    // reads it.
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.close();
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
                    } else {
                        imageUri = Uri.fromFile(file);
                    }
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("image/*");
                    // Grants the receiving app read access to the content URI for this share only.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(Intent.createChooser(shareIntent, "Share image via:"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    // IO failures are only logged. In that case imageUri is still null when it is
                    // returned.
                    e.printStackTrace();
                }

            }

        }
        return imageUri;
    }

    /**
     * Runs on every return to the screen, so profile changes made elsewhere and the server version
     * check are picked up each time, not just at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String student = prefs.getString("student_data", "");
        quoteText = prefs.getString("quote", "");
        // Parses the "student_data" JSON into Details. Everything below reads from it, so it must
        // parse to a non-null object.
        Details details = new Gson().fromJson(student, Details.class);

        roleId = details.getRole_id();

        // Role 3 shows the student layout with the name in txtStudentName; role 2 shows the
        // teacher layout with the name in txtTeacherName. Any other role leaves both views as the
        // layout set them.
        if (roleId == 3) {
            svstudent.setVisibility(View.VISIBLE);
            svTeacher.setVisibility(View.GONE);
            txtStudentName.setText(details.getStudentName());
        } else if (roleId == 2) {
            svstudent.setVisibility(View.GONE);
            svTeacher.setVisibility(View.VISIBLE);
            txtTeacherName.setText(details.getStudentName());
        }

        // Both avatars load the same image URL, built from the baseUrl inherited from BaseActivity
        // plus the relative image path. An empty path falls back to gen_icon.
        if (TextUtils.isEmpty(details.getStudentImage())) {
            imganim.setImageDrawable(getResources().getDrawable(R.drawable.gen_icon));
        } else {
            Picasso.with(this).load(baseUrl + details.getStudentImage()).into(imganim);
        }


        if (TextUtils.isEmpty(details.getStudentImage())) {
            imganimTeacher.setImageDrawable(getResources().getDrawable(R.drawable.gen_icon));
        } else {
            Picasso.with(this).load(baseUrl + details.getStudentImage()).into(imganimTeacher);
        }
        try {
            String appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The installed versionCode is sent as a string to compare with the server's value.
            // NameNotFoundException cannot happen for the app's own package, but it is a checked
            // exception and must be caught.
            String appVersionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            checkAppVersion(appVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty device token for the current user, closes this screen, removes the keys of
     * whichever of the three account slots holds the current user id, and opens the login
     * selection screen.
     */
    public void logout() {
        // The request runs asynchronously after finish(), and its failure toast is skipped because
        // isFinishing() is then true.
        registerFcmDevice("", Utils.getUserId(this), fcmToken);
        finish();


        // The slot checks run before any key is removed, while the current user id can still be
        // read. If the id matches no slot, no keys are removed at all, but the login screen is
        // still opened.
        if (Utils.getUserId(this) == Utils.getUserIdFirst(this)) {
            getPrefs().edit().remove("user_id").remove("user_id_first").remove("student_data_first").remove("ISLOGGED").apply();
        } else if (Utils.getUserId(this) == Utils.getUserIdSecond(this)) {
            getPrefs().edit().remove("user_id").remove("user_id_second").remove("student_data_second").remove("ISLOGGED").apply();
        } else if (Utils.getUserId(this) == Utils.getUserIdThird(this)) {
            getPrefs().edit().remove("user_id").remove("user_id_third").remove("student_data_third").remove("ISLOGGED").apply();
        }

        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the login screen cannot
        // return to this signed-in dashboard.
        startActivity(new Intent(MkJainHomeActivity.this, LoginSelectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("EXIT", true));

    }

    /**
     * Registers the given token for the user id through the Retrofit service; logout passes an
     * empty token. A successful reply is only stored in fcmResponse.
     */
    public void registerFcmDevice(String androidDeviceToken, int studentId, String token) {
        RestClient.getApiService().updateDeviceToken(androidDeviceToken, studentId).enqueue(new Callback<FCMDeviceRegistrationResponse>() {
            @Override
            public void onResponse(Call<FCMDeviceRegistrationResponse> call, Response<FCMDeviceRegistrationResponse> response) {
                if (response.isSuccessful()) {
                    fcmResponse = response.body();
                    if (fcmResponse.getStatus()) {
                        fcmResponse.getMsg();
                    }
                }
            }

            @Override
            public void onFailure(Call<FCMDeviceRegistrationResponse> call, Throwable t) {
                // Skips the toast when the activity is already finishing, as it is during logout.
                if (!isFinishing()) {
                    Toast.makeText(MkJainHomeActivity.this, "Login Failed...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.notification, menu);
        final MenuItem item = menu.findItem(R.id.action_notification);
        // The menu item's icon must be a LayerDrawable or this cast throws ClassCastException. Its
        // badge shows the stored notification count as text, so 0 is drawn as "0".
        badgeLayerDrawable = (LayerDrawable) item.getIcon();
        int notificationCount = Utils.getNotificationData(this);
        setBadgeCount(this, badgeLayerDrawable, String.valueOf(notificationCount));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Opening notifications sets the stored "notification_data" count to 0, clears the
        // launcher icon badge through ShortcutBadger, and calls invalidateOptionsMenu. That makes
        // onCreateOptionsMenu run again and redraw the toolbar badge from the new count.
        if (id == R.id.action_notification) {
            startActivity(new Intent(MkJainHomeActivity.this, NotificationActivity.class));
            SharedPreferences notificationData = Utils.getPreferences(MkJainHomeActivity.this);
            notificationData.edit().putInt("notification_data", 0).apply();
            ShortcutBadger.applyCount(this, 0);
            invalidateOptionsMenu();
        }
        if (id == R.id.action_poll) {
            startActivity(new Intent(MkJainHomeActivity.this, PollActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the "PREFS" file lazily, so logout still works even if onCreate never set prefs.
     */
    private SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        }
        return prefs;
    }

    public void applyMenuTypefaces() {
        txtmenu1.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu2.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu3.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu4.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu5.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu6.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu7.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu8.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu9.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu10.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu14.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
        txtmenu11.setTypeface(UIUtils.getTypeface(MkJainHomeActivity.this, TSTypeface.LIGHT));
    }

    /**
     * One handler for every card; the case is chosen by view id. Several student and teacher cards
     * open the same screen, some with an "id" extra that the target screen reads.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgLogout:
                MkJainHomeActivity.this.logout();
                break;
            case R.id.rlDirectorMsg:
                startActivity(new Intent(MkJainHomeActivity.this, DirectorsMessageActivity.class).putExtra("id", "Director"));
                break;
            case R.id.rlDirectorMsgTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, DirectorsMessageActivity.class).putExtra("id", "Director"));
                break;
            case R.id.rlAcademics:
                startActivity(new Intent(MkJainHomeActivity.this, AcademicCalendarActivity.class).putExtra("id", "Academics"));
                break;
            case R.id.rlPrincipalMsgTeacher:
                // This case opens AcademicCalendarActivity, the same screen as the Academics card,
                // but passes "Principal" as the "id" extra.
                startActivity(new Intent(MkJainHomeActivity.this, AcademicCalendarActivity.class).putExtra("id", "Principal"));

                break;
            case R.id.rlSyllabus:
                startActivity(new Intent(MkJainHomeActivity.this, SubjectwiseSyllabusActivity.class));
                break;
            case R.id.imgNotification:
                startActivity(new Intent(MkJainHomeActivity.this, NotificationActivity.class));
                break;
            case R.id.rlSyllabusTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, SubjectwiseSyllabusActivity.class));
                break;
            case R.id.rlHomework:
                startActivity(new Intent(MkJainHomeActivity.this, ViewPagerHomeworkActivity.class).putExtra("id", "Homework"));
                break;
            case R.id.rlHomeworkTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, ViewAssignmentActivity.class));
                break;
            case R.id.rlAttendance:
                startActivity(new Intent(MkJainHomeActivity.this, AttendanceActivity.class).putExtra("id", "Sports"));
                break;
            case R.id.rlClassTest:
                startActivity(new Intent(MkJainHomeActivity.this, ClassTestActivity.class).putExtra("id", "ClassTest"));
                break;
            case R.id.rlClassTestTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, MkJainClassTestActivity.class));
                break;
            case R.id.rlAttendanceTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, TakeAttandenceActivity.class));
                break;
            case R.id.rlTimeTable:
                startActivity(new Intent(MkJainHomeActivity.this, ViewPagerTimeTableActivity.class));

                break;
            case R.id.rlGallery:
                startActivity(new Intent(MkJainHomeActivity.this, MediaActivity.class).putExtra("id", "Gallery"));
                break;
            case R.id.rlGalleryTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, MediaActivity.class).putExtra("id", "Gallery"));
                break;
            case R.id.rlNewsnEvents:
                startActivity(new Intent(MkJainHomeActivity.this, LeaveActivity.class).putExtra("id", "News Letter"));
                break;
            case R.id.rlNewsnEventsTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, LeaveActivity.class).putExtra("id", "News Letter"));
                break;
            case R.id.rlComplain:
                startActivity(new Intent(MkJainHomeActivity.this, QueryActivity.class));
                break;
            case R.id.rlComplainTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, QueryActivity.class));
                break;
            case R.id.rlAchievement:
                startActivity(new Intent(MkJainHomeActivity.this, ViewPagerAchievementActivity.class));
                break;
            case R.id.rlFee:
                startActivity(new Intent(MkJainHomeActivity.this, FeeActivity.class));
                break;

            case R.id.llinfo:
                // Request code 100 must match the check in onActivityResult, which refreshes the
                // avatar after the profile screen returns.
                startActivityForResult(new Intent(MkJainHomeActivity.this, StudentProfileActivity.class), 100);
                break;
            case R.id.llinfoTeacher:
                startActivityForResult(new Intent(MkJainHomeActivity.this, StudentProfileActivity.class), 100);
                break;
            case R.id.rlDirectoryTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, DirectoryActivity.class));
                break;


            case R.id.rlTimeTableTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, ViewPagerTimeTableActivity.class));
                break;
            case R.id.rlAchievementTeacher:
                startActivity(new Intent(MkJainHomeActivity.this, ViewPagerAchievementActivity.class));
                break;
            default:
                break;

        }
    }

    /**
     * Fetches the server's version list and opens the update dialog when the first entry differs
     * from the installed versionCode. The check is string inequality, not an ordering: installed
     * "12" with server "12" shows nothing, while server "13" or "11" both show the dialog.
     */
    public void checkAppVersion(String appVersionCode) {
        RestClient.getApiService().getAppVersion().enqueue(new Callback<AppVersionResponce>() {
            @Override
            public void onResponse(Call<AppVersionResponce> call, Response<AppVersionResponce> response) {
                if (response.isSuccessful()) {
                    appVersionResponse = response.body();
                    // Needs a successful body with a non-empty apiversions list; the comparison
                    // ignores case.
                    if (appVersionResponse.getSuccess() && !appVersionResponse.getApiversions().get(0).getVersion().equalsIgnoreCase(appVersionCode)) {
                        showUpdateDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppVersionResponce> call, Throwable t) {
            }
        });
    }

    /**
     * A confirm dialog with two results. Confirming opens the market details page for this
     * package; declining finishes this activity, so the user leaves the dashboard without
     * updating.
     */
    private void showUpdateDialog() {
        Utils.showDialog(MkJainHomeActivity.this, getString(R.string.want_to_update), getString(R.string.need_update), getString(R.string.app_name), getString(R.string.update), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the store app open in its own task instead of on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                MkJainHomeActivity.this.finish();
            }
        });
    }

    /**
     * Handles the profile screen's result, which arrives with request code 100 and result code
     * 100. Its "url" extra is a relative image path; an empty path resets the student avatar to
     * gen_icon.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100 && data != null) {
            String imgPath = data.getStringExtra("url");
            if (TextUtils.isEmpty(imgPath)) {
                imganim.setImageDrawable(getResources().getDrawable(R.drawable.gen_icon));
            } else {
                // Clears Picasso's memory entry, then loads with NO_CACHE on both memory and
                // network, so an image replaced at the same path is downloaded again instead of
                // showing the old copy. Only the student avatar, imganim, is refreshed here.
                Picasso.with(this).invalidate(imgPath);
                Picasso.with(this).load(baseUrl + imgPath).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(imganim);
            }
        }
    }
}
