/*
 * Runs the home screen shown after sign-in: a card grid, a side drawer menu, a daily quote dialog
 * and a follow-up poll dialog. onCreate reads the stored quote and shows it, starts the poll
 * request in the background, looks up every card and attaches click handlers, then builds the
 * drawer through ViewHolder, setupToolbar, setupMenu and setupDrawerToggle, in that order, because
 * each of the later steps reads ViewHolder's fields. Closing the quote dialog opens the poll
 * dialog only if the poll request has already returned; submitting or skipping the poll posts an
 * answer to the server. On every resume the stored student details decide between the student and
 * staff card grids, fill the drawer header and start an app version check. The dialog field is
 * shared: it first holds the quote dialog and is replaced by the poll dialog, which submitPoll
 * later dismisses.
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
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.HomeAdapter;
import com.nordevo.mkjainclasses.adapter.MenuAdapter;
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
import com.nordevo.mkjainclasses.support.NavOption;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for its own cards through onClick, and for the drawer menu through
 * onOptionClicked, onHeaderClicked and onFooterClicked.
 */
public class NewHomeActivity extends BaseActivity implements View.OnClickListener, HomeAdapter.ClickListener, DuoMenuView.OnMenuClickListener {
    TextView homeLabelA;
    TextView homeLabelB;
    TextView homeLabelC;
    TextView homeLabelD;
    TextView homeLabelE;
    TextView homeLabelF;
    TextView homeLabelG;
    TextView homeLabelH;
    TextView homeLabelI;
    TextView homeLabelJ;
    TextView homeLabelK;
    TextView homeLabelL;
    TextView homeLabelM;
    TextView homeLabelN;
    TextView homeLabelO;
    TextView homeLabelP;
    TextView homeLabelQ;
    TextView homeLabelR;
    TextView homeLabelS;
    TextView homeLabelT;
    TextView homeLabelU;
    TextView homeLabelV;
    TextView homeLabelW;
    TextView homeLabelX;
    RelativeLayout directorCard;
    RelativeLayout principalCard;
    PermissionsChecker permissionsChecker;
    RelativeLayout queryCardB;
    RelativeLayout achievementCardB;
    RelativeLayout pollEmptyCard;
    RelativeLayout pollContentLayout;
    ScrollView studentMenuScroll;
    ScrollView staffMenuScroll;
    SharedPreferences prefs;
    String userType;
    String quote;
    NavOption navOption;
    LinearLayout menuToggleLayout;
    RecyclerView menuRecycler;
    Toolbar toolbar;
    AppVersionResponce appVersionResponse;
    FCMDeviceRegistrationResponse fcmResponse;
    /**
     * Holds the quote dialog from onCreate until showPollDialog replaces it with the poll dialog;
     * submitPoll dismisses whichever one it holds at that moment.
     */
    AlertDialog dialog;
    PollResponse pollResponse;
    /**
     * Options of the loaded poll, in server order; each index matches the same index in
     * optionButtons.
     */
    List<Options> pollOptions;
    /**
     * Taken from the first option's poll id in populatePoll and sent with both the submit and the
     * skip calls.
     */
    String pollId;
    /**
     * Text of the chosen option button; it stays null until an option is tapped, and the submit
     * handler checks that.
     */
    String selectedOption;
    String pollComment;
    ClassMarksResponse classMarksResponse;
    GridLayout optionsGrid;
    ProgressBar progressBar;
    EditText commentInput;
    View optionView;
    RelativeLayout academicsCard;
    RelativeLayout assignmentCard;
    RelativeLayout classTestCard;
    RelativeLayout remarksCard;
    RelativeLayout galleryCard;
    RelativeLayout newsletterCard;
    RelativeLayout homeCardAg;
    RelativeLayout directoryCard;
    RelativeLayout homeCardAi;
    RelativeLayout appointmentCard;
    RelativeLayout noticeCard;
    RelativeLayout queryCard;
    RelativeLayout achievementCard;
    RelativeLayout directorCardB;
    RelativeLayout principalCardB;
    RelativeLayout teacherAcademicsCard;
    RelativeLayout homeworkCard;
    RelativeLayout classTestCardB;
    RelativeLayout homeCardAs;
    RelativeLayout galleryCardB;
    RelativeLayout newsletterCardB;
    RelativeLayout homeCardAv;
    RelativeLayout directoryCardB;
    RelativeLayout attendanceCard;
    RelativeLayout homeCardAy;
    RelativeLayout noticeCardB;
    /**
     * Notification icon from the options menu; it must be a LayerDrawable that has a badge layer
     * for setBadgeCount to work on.
     */
    LayerDrawable badgeIcon;
    AlertDialog.Builder dialogBuilder;
    /**
     * One button per poll option, created in populatePoll; each button's view id is set to the
     * numeric option id.
     */
    Button[] optionButtons;
    /**
     * Storage write permission checked before shareImage writes the quote picture to a file.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private DuoMenuView drawerMenu;
    /**
     * Last drawer position tapped; it is written in onOptionClicked and not read anywhere else in
     * this class.
     */
    private int selectedMenuPosition;
    private MenuAdapter menuAdapter;
    private ViewHolder viewHolder;
    private int userId;
    private int roleId;
    TextView homeLabelYc;
    /**
     * Raw poll response kept by fetchPoll so the poll dialog can be filled later, after the quote
     * dialog closes.
     */
    Response<PollResponse> pollCallResponse;
    TextView pollQuestion;
    TextView homeLabelYe;
    TextView homeLabelYf;
    TextView skipButton;
    TextView submitButton;
    /**
     * Becomes true as soon as fetchPoll gets any response, including an unsuccessful HTTP status,
     * and false if the request fails; the quote dialog's close button opens the poll dialog only
     * when it is true.
     */
    boolean pollLoaded = false;
    /**
     * View id of the selected option button, equal to that option's numeric id; clearPollSelection
     * leaves the button with this id as it is.
     */
    private int selectedOptionId;
    ImageView homeImageI;
    ImageView studentImage;
    ImageView pollImage;
    HomeAdapter homeAdapter;
    TextView homeLabelM2;
    TextView homeLabelN2;
    TextView homeLabelO2;
    TextView homeLabelP2;
    TextView homeLabelQ2;
    TextView homeLabelR2;
    TextView homeLabelS2;
    TextView homeLabelT2;
    TextView homeLabelU2;
    TextView homeLabelV2;
    TextView homeLabelX2;
    TextView homeLabelY2;
    TextView homeLabelZ2;


    /**
     * Puts a count on the badge layer of the given icon. It reuses the layer when it is already a
     * BadgeDrawable, so repeated calls update one badge instead of stacking new ones. For example,
     * a stored count of 5 reaches here as "5" and is written into the badge.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {

        BadgeDrawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
        if (reuse instanceof BadgeDrawable) {
            badge = (BadgeDrawable) reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        badge.setCount(count);
        // mutate gives this icon its own drawable state, so swapping the layer does not change
        // other drawables loaded from the same resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    /**
     * Drawer titles and icons copied from NavOption; each list position is the position
     * onOptionClicked switches on, so both lists must stay in the same order.
     */
    private ArrayList menuTitles = new ArrayList();
    private ArrayList menuIcons = new ArrayList();

    /**
     * Builds the screen. The poll request starts before the quote dialog is shown, which gives it
     * time to return while the user reads the quote. The card lookups and click registrations must
     * follow setContentView, and ViewHolder must be created before the toolbar, menu and drawer
     * toggle are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        this.permissionsChecker = new PermissionsChecker(this);
        AlertDialog.Builder quoteDialog = new AlertDialog.Builder(this);
        View quoteDialogView = getLayoutInflater().inflate(R.layout.dialog_quote, null);
        quoteDialog.setCancelable(false);
        quoteDialog.setView(quoteDialogView);
        this.userId = Utils.getUserId(this);
        this.roleId = Utils.getRoleId(this);
        // The poll is loaded in the background and shown once the quote dialog is closed
        fetchPoll(this.userId, this.roleId);
        TextView quoteView = (TextView) quoteDialogView.findViewById(R.id.quote);
        TextView share = (TextView) quoteDialogView.findViewById(R.id.shareBtn);
        TextView close = (TextView) quoteDialogView.findViewById(R.id.closeBtn);
        // This local quote, not the quote field, is what the share listener below captures; the
        // field is filled separately in onResume.
        String quote = this.prefs.getString("quote", "");
        quoteView.setText(quote);
        quoteView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        final ImageView quoteImage = (ImageView) quoteDialogView.findViewById(R.id.quote_image);
        String url = this.prefs.getString("quote_image", "");
        // An empty stored URL skips the image request, and the dialog then shows the layout's own
        // image view content.
        if (url != null && !url.isEmpty()) {
            Picasso.with(this).load(url).into(quoteImage);
        }
        // show() returns the dialog, and it is kept in the field so the close button can dismiss
        // it.
        this.dialog = quoteDialog.show();
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewHomeActivity.this.shareImage(quoteImage, quote);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewHomeActivity.this.dialog.dismiss();
                // If the poll request is still pending or has failed, closing the quote dialog
                // shows nothing more.
                if (NewHomeActivity.this.pollLoaded) {
                    NewHomeActivity.this.showPollDialog();
                }
            }
        });
        this.menuToggleLayout = (LinearLayout) findViewById(R.id.menuToggleLayout);
        this.navOption = new NavOption();
        this.studentMenuScroll = (ScrollView) findViewById(R.id.studentMenuScroll);
        this.staffMenuScroll = (ScrollView) findViewById(R.id.staffMenuScroll);
        this.homeImageI = (ImageView) findViewById(R.id.home_image_i);
        this.homeLabelYe = (TextView) findViewById(R.id.home_label_ye);
        this.homeLabelYf = (TextView) findViewById(R.id.home_label_yf);
        this.menuRecycler = (RecyclerView) findViewById(R.id.menuRecycler);
        this.menuRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        this.homeLabelF = (TextView) findViewById(R.id.home_label_f);
        this.homeLabelM2 = (TextView) findViewById(R.id.home_label_m2);
        this.homeLabelN2 = (TextView) findViewById(R.id.home_label_n2);
        this.homeLabelO2 = (TextView) findViewById(R.id.home_label_o2);
        this.homeLabelP2 = (TextView) findViewById(R.id.home_label_p2);
        this.homeLabelQ2 = (TextView) findViewById(R.id.home_label_q2);
        this.homeLabelR2 = (TextView) findViewById(R.id.home_label_r2);
        this.homeLabelS2 = (TextView) findViewById(R.id.home_label_s2);
        this.homeLabelT2 = (TextView) findViewById(R.id.home_label_t2);
        this.homeLabelU2 = (TextView) findViewById(R.id.home_label_u2);
        this.homeLabelV2 = (TextView) findViewById(R.id.home_label_v2);
        this.homeLabelX2 = (TextView) findViewById(R.id.home_label_x2);
        this.homeLabelY2 = (TextView) findViewById(R.id.home_label_y2);
        this.homeLabelZ2 = (TextView) findViewById(R.id.home_label_z2);
        this.homeLabelA = (TextView) findViewById(R.id.home_label_a);
        this.homeLabelB = (TextView) findViewById(R.id.home_label_b);
        this.homeLabelC = (TextView) findViewById(R.id.home_label_c);
        this.homeLabelD = (TextView) findViewById(R.id.home_label_d);
        this.homeLabelE = (TextView) findViewById(R.id.home_label_e);

        this.homeLabelG = (TextView) findViewById(R.id.home_label_g);
        this.homeLabelH = (TextView) findViewById(R.id.home_label_h);
        this.homeLabelI = (TextView) findViewById(R.id.home_label_i);
        this.homeLabelJ = (TextView) findViewById(R.id.home_label_j);
        this.homeLabelK = (TextView) findViewById(R.id.home_label_k);
        this.homeLabelL = (TextView) findViewById(R.id.home_label_l);
        this.homeLabelM = (TextView) findViewById(R.id.home_label_m);
        this.homeLabelN = (TextView) findViewById(R.id.home_label_n);
        this.homeLabelO = (TextView) findViewById(R.id.home_label_o);
        this.homeLabelP = (TextView) findViewById(R.id.home_label_p);
        this.homeLabelQ = (TextView) findViewById(R.id.home_label_q);
        this.homeLabelR = (TextView) findViewById(R.id.home_label_r);
        this.homeLabelS = (TextView) findViewById(R.id.home_label_s);
        this.homeLabelT = (TextView) findViewById(R.id.home_label_t);
        this.homeLabelU = (TextView) findViewById(R.id.home_label_u);
        this.homeLabelV = (TextView) findViewById(R.id.home_label_v);
        this.homeLabelW = (TextView) findViewById(R.id.home_label_w);
        this.homeLabelX = (TextView) findViewById(R.id.home_label_x);
        this.homeLabelYc = (TextView) findViewById(R.id.home_label_yc);
        this.directorCard = (RelativeLayout) findViewById(R.id.directorCard);
        this.principalCard = (RelativeLayout) findViewById(R.id.principalCard);
        this.academicsCard = (RelativeLayout) findViewById(R.id.academicsCard);
        this.assignmentCard = (RelativeLayout) findViewById(R.id.assignmentCard);
        this.classTestCard = (RelativeLayout) findViewById(R.id.classTestCard);
        this.remarksCard = (RelativeLayout) findViewById(R.id.remarksCard);
        this.galleryCard = (RelativeLayout) findViewById(R.id.galleryCard);
        this.newsletterCard = (RelativeLayout) findViewById(R.id.newsletterCard);
        this.homeCardAg = (RelativeLayout) findViewById(R.id.home_card_ag);
        this.directoryCard = (RelativeLayout) findViewById(R.id.directoryCard);
        this.homeCardAi = (RelativeLayout) findViewById(R.id.home_card_ai);
        this.appointmentCard = (RelativeLayout) findViewById(R.id.appointmentCard);
        this.achievementCard = (RelativeLayout) findViewById(R.id.achievementCard);
        this.queryCard = (RelativeLayout) findViewById(R.id.queryCard);
        this.noticeCard = (RelativeLayout) findViewById(R.id.noticeCard);
        this.directorCardB = (RelativeLayout) findViewById(R.id.directorCardB);
        this.principalCardB = (RelativeLayout) findViewById(R.id.principalCardB);
        this.teacherAcademicsCard = (RelativeLayout) findViewById(R.id.teacherAcademicsCard);
        this.homeworkCard = (RelativeLayout) findViewById(R.id.homeworkCard);
        this.classTestCardB = (RelativeLayout) findViewById(R.id.classTestCardB);
        this.homeCardAs = (RelativeLayout) findViewById(R.id.home_card_as);
        this.galleryCardB = (RelativeLayout) findViewById(R.id.galleryCardB);
        this.newsletterCardB = (RelativeLayout) findViewById(R.id.newsletterCardB);
        this.attendanceCard = (RelativeLayout) findViewById(R.id.attendanceCard);
        this.homeCardAv = (RelativeLayout) findViewById(R.id.home_card_av);
        this.directoryCardB = (RelativeLayout) findViewById(R.id.directoryCardB);
        this.homeCardAy = (RelativeLayout) findViewById(R.id.home_card_ay);
        this.achievementCardB = (RelativeLayout) findViewById(R.id.achievementCardB);
        this.queryCardB = (RelativeLayout) findViewById(R.id.queryCardB);
        this.noticeCardB = (RelativeLayout) findViewById(R.id.noticeCardB);
        this.teacherAcademicsCard.setOnClickListener(this);
        this.attendanceCard.setOnClickListener(this);
        this.newsletterCardB.setOnClickListener(this);
        this.directorCardB.setOnClickListener(this);
        this.principalCardB.setOnClickListener(this);
        this.homeCardAv.setOnClickListener(this);
        this.galleryCardB.setOnClickListener(this);
        this.homeCardAy.setOnClickListener(this);
        this.queryCardB.setOnClickListener(this);
        this.homeworkCard.setOnClickListener(this);
        this.classTestCardB.setOnClickListener(this);
        this.homeCardAs.setOnClickListener(this);
        this.directoryCardB.setOnClickListener(this);
        this.noticeCardB.setOnClickListener(this);
        this.achievementCardB.setOnClickListener(this);
        this.queryCard.setOnClickListener(this);
        this.academicsCard.setOnClickListener(this);
        this.appointmentCard.setOnClickListener(this);
        this.newsletterCard.setOnClickListener(this);
        this.principalCard.setOnClickListener(this);
        this.assignmentCard.setOnClickListener(this);
        this.homeCardAg.setOnClickListener(this);
        this.galleryCard.setOnClickListener(this);
        this.homeCardAi.setOnClickListener(this);
        this.directorCard.setOnClickListener(this);
        this.remarksCard.setOnClickListener(this);
        this.noticeCard.setOnClickListener(this);
        this.achievementCard.setOnClickListener(this);
        this.directoryCard.setOnClickListener(this);
        this.classTestCard.setOnClickListener(this);
        // Each tap builds a new drawer toggle and registers it as the drawer listener, replacing
        // the previous one.
        this.menuToggleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewHomeActivity.this.setupDrawerToggle();
            }
        });
        // NavOption supplies parallel arrays of titles and icons; they are copied into modifiable
        // lists for MenuAdapter.
        this.menuTitles = new ArrayList(Arrays.asList(this.navOption.getNavMenu()));
        this.menuIcons = new ArrayList(Arrays.asList(this.navOption.getImg()));
        // ViewHolder looks up the drawer, its menu view and the toolbar; it must exist before the
        // three setup calls below, which all read its fields.
        this.viewHolder = new ViewHolder();
        setupToolbar();
        setupMenu();
        setupDrawerToggle();
        // Marks drawer position 0 as selected at start; it must run after setupMenu has created
        // menuAdapter.
        this.menuAdapter.setSelectedOption(0, true);
        setTitle(getString(R.string.app_name));
        applyTypeface();
    }

    /**
     * Inflates the poll layout, stores its views in fields, shows it as the new dialog, then fills
     * it from the stored response. It relies on pollCallResponse being set, which the caller
     * checks through pollLoaded. Submit and skip both disable the two buttons first, so a second
     * tap cannot send a second request while one is in flight.
     */
    private void showPollDialog() {
        this.dialogBuilder = new AlertDialog.Builder(this);
        View pollDialog = getLayoutInflater().inflate(R.layout.dialog_poll, null);
        this.dialogBuilder.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialogBuilder.setView(pollDialog);
        this.submitButton = (TextView) pollDialog.findViewById(R.id.submitButton);
        this.skipButton = (TextView) pollDialog.findViewById(R.id.skipButton);
        this.pollQuestion = (TextView) pollDialog.findViewById(R.id.pollQuestion);
        this.prefs.getString("quote", "");
        this.optionsGrid = (GridLayout) pollDialog.findViewById(R.id.optionsGrid);
        this.pollContentLayout = (RelativeLayout) pollDialog.findViewById(R.id.pollContent);
        this.pollEmptyCard = (RelativeLayout) pollDialog.findViewById(R.id.emptyCard);
        this.progressBar = (ProgressBar) pollDialog.findViewById(R.id.progressBar);
        this.pollImage = (ImageView) pollDialog.findViewById(R.id.pollImage);
        this.commentInput = (EditText) pollDialog.findViewById(R.id.commentInput);
        this.dialog = this.dialogBuilder.show();
        populatePoll(this.pollCallResponse);
        this.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewHomeActivity.this.submitButton.setEnabled(false);
                NewHomeActivity.this.skipButton.setEnabled(false);
                NewHomeActivity.this.pollComment = NewHomeActivity.this.commentInput.getText().toString();
                // No option tapped yet: the buttons are enabled again and a toast asks for a
                // choice, so no request is sent.
                if (NewHomeActivity.this.selectedOption == null || NewHomeActivity.this.selectedOption == "") {
                    NewHomeActivity.this.submitButton.setEnabled(true);
                    NewHomeActivity.this.skipButton.setEnabled(true);
                    Toast.makeText(NewHomeActivity.this, "Please Select an Option", Toast.LENGTH_SHORT).show();
                } else {
                    NewHomeActivity.this.submitPoll(NewHomeActivity.this.userId, NewHomeActivity.this.roleId, NewHomeActivity.this.pollId, NewHomeActivity.this.selectedOption, NewHomeActivity.this.pollComment);
                }
            }
        });
        this.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewHomeActivity.this.submitButton.setEnabled(false);
                NewHomeActivity.this.skipButton.setEnabled(false);
                // A skip is sent as a normal answer with an empty option and an empty comment, for
                // the same poll id.
                NewHomeActivity.this.submitPoll(NewHomeActivity.this.userId, NewHomeActivity.this.roleId, NewHomeActivity.this.pollId, "", "");
            }
        });
    }

    /**
     * Sends one poll answer; the dialog is closed only when the call succeeds and the status is
     * true. On failure a toast asks to try again, the buttons are enabled again and the dialog
     * stays open.
     */
    private void submitPoll(int userId, int roleId, String pollId, String selectedOption, String pollComment) {
        RestClient.getApiService().submitPollFeedback(userId, roleId, pollId, selectedOption, pollComment).enqueue(new Callback<ClassMarksResponse>() {
            @Override
            public void onResponse(Call<ClassMarksResponse> call, Response<ClassMarksResponse> response) {
                if (response.isSuccessful()) {
                    NewHomeActivity.this.classMarksResponse = response.body();
                    // An HTTP success whose body reports a false status is treated like a failure:
                    // it falls through to onFailure below.
                    if (NewHomeActivity.this.classMarksResponse.isStatus()) {
                        Toast.makeText(NewHomeActivity.this, "Submitted", Toast.LENGTH_SHORT).show();
                        NewHomeActivity.this.dialog.dismiss();
                        return;
                    }
                }
                // The throwable is passed as null, which is harmless because onFailure only shows
                // a toast and enables the buttons again.
                onFailure(call, null);
            }

            @Override
            public void onFailure(Call<ClassMarksResponse> call, Throwable t) {
                Toast.makeText(NewHomeActivity.this, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                NewHomeActivity.this.submitButton.setEnabled(true);
                NewHomeActivity.this.skipButton.setEnabled(true);
            }
        });
    }

    /**
     * Resets the look of every option button except the selected one, matching buttons by
     * comparing each option's parsed id with selectedOptionId. For example, with option ids 4, 7
     * and 9 and option 7 chosen, the buttons at indexes 0 and 2 lose their selected state and
     * background.
     */
    public void clearPollSelection() {
        for (int i = 0; i < this.pollOptions.size(); i++) {
            if (this.selectedOptionId != Integer.parseInt(this.pollOptions.get(i).getId())) {
                this.optionButtons[i].setSelected(false);
                this.optionButtons[i].setBackground(getResources().getDrawable(R.drawable.rounded_border));
            }
        }
    }

    /**
     * Fills the poll dialog from a stored response, which must not be null. An unsuccessful HTTP
     * status changes nothing, so the progress bar keeps showing. A false status hides the progress
     * bar and shows the empty card. A true status shows the image, question and one button per
     * option added to the grid. The poll id is read from the first option, so the options list
     * must hold at least one entry.
     */
    public void populatePoll(Response<PollResponse> response) {
        if (response.isSuccessful()) {
            this.pollContentLayout.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.pollResponse = response.body();
            if (this.pollResponse.getStatus()) {
                String pollImageUrl = this.pollResponse.getResponce().getImage();
                // A missing or empty image URL hides the image view instead of leaving empty space
                // for it.
                if (pollImageUrl == null || pollImageUrl.isEmpty()) {
                    this.pollImage.setVisibility(View.GONE);
                } else {
                    Picasso.with(this).load(pollImageUrl).into(this.pollImage);
                }
                this.pollQuestion.setText(this.pollResponse.getResponce().getQuestion());
                this.pollOptions = this.pollResponse.getResponce().getOptions();
                this.pollId = this.pollResponse.getResponce().getOptions().get(0).getPollId();
                this.optionButtons = new Button[this.pollOptions.size()];
                for (int i = 0; i < this.pollOptions.size(); i++) {
                    this.optionView = LayoutInflater.from(this).inflate(R.layout.poll_option, null, false);
                    this.optionsGrid.addView(this.optionView);
                    this.optionButtons[i] = (Button) this.optionView.findViewById(R.id.optionBtn);
                    this.optionButtons[i].setText(this.pollOptions.get(i).getPollOption());
                    // The option id becomes the button's view id, so the id must parse as an
                    // integer, or parseInt throws NumberFormatException; the click handler and
                    // clearPollSelection both depend on this id.
                    this.optionButtons[i].setId(Integer.parseInt(this.pollOptions.get(i).getId()));
                    // Copies the loop index into a final local so the click listener below can use
                    // it.
                    final int finalI = i;
                    this.optionButtons[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the choice first, then clears the other buttons, then
                            // highlights this one; clearPollSelection skips the button whose id
                            // equals selectedOptionId, so this order matters.
                            NewHomeActivity.this.selectedOptionId = NewHomeActivity.this.optionButtons[finalI].getId();
                            NewHomeActivity.this.selectedOption = NewHomeActivity.this.optionButtons[finalI].getText().toString();
                            NewHomeActivity.this.clearPollSelection();
                            NewHomeActivity.this.optionButtons[finalI].setSelected(true);
                            NewHomeActivity.this.optionButtons[finalI].setBackground(NewHomeActivity.this.getResources().getDrawable(R.drawable.rounded_border_selected));
                        }
                    });
                    // Enables submit and skip once options exist. These lines run on each pass of
                    // the loop, but the result is the same as enabling them once.
                    this.submitButton.setEnabled(true);
                    this.skipButton.setEnabled(true);
                }
                return;
            }
            this.progressBar.setVisibility(View.GONE);
            this.pollEmptyCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the poll request and only stores the result. Showing it is left to the quote dialog's
     * close button, because the poll dialog should appear after the quote dialog and not on top of
     * it.
     */
    private void fetchPoll(int userId, int roleId) {
        RestClient.getApiService().getPolls(userId, roleId).enqueue(new Callback<PollResponse>() {
            @Override
            public void onResponse(Call<PollResponse> call, Response<PollResponse> response) {
                NewHomeActivity.this.pollCallResponse = response;
                NewHomeActivity.this.pollLoaded = true;
            }

            @Override
            public void onFailure(Call<PollResponse> call, Throwable t) {
                NewHomeActivity.this.pollLoaded = false;
            }
        });
    }

    /**
     * Opens the permission screen with request code 0; nothing in this class handles its result,
     * so the user has to tap share again after granting.
     */
    private void requestStoragePermission(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    /**
     * Shares the quote image together with its text. It works only when the image view holds a
     * BitmapDrawable, for example after Picasso has loaded the picture; otherwise it returns null.
     * Without storage permission it opens the permission request and returns null without sharing.
     * If it has permission, it writes a PNG file, builds a Uri for that file, opens a share
     * chooser and returns the Uri, or null if writing the file throws.
     */
    public Uri shareImage(ImageView ivImage, String msg) {
        if (ivImage.getDrawable() instanceof BitmapDrawable) {
            Bitmap scannedBitmap = ((BitmapDrawable) ivImage.getDrawable()).getBitmap();
            Uri bmpUri = null;
            if (this.permissionsChecker.lacksAnyPermission(STORAGE_PERMISSIONS)) {
                requestStoragePermission(STORAGE_PERMISSIONS);
            } else {
                try {
                    // The file goes into the app's own pictures folder, and the current time in
                    // milliseconds in the name keeps each share from overwriting an earlier file.
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 90 has no effect on the output.
                    scannedBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.close();

                    // From API 24 a plain file Uri cannot be passed to another app, so a
                    // FileProvider content Uri is used; its authority, the package name plus
                    // ".fileprovider", must match a provider declared in the manifest.
                    if (Build.VERSION.SDK_INT >= 24) {
                        bmpUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
                    } else {
                        bmpUri = Uri.fromFile(file);
                    }
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("image/*");
                    // Lets the receiving app read the content Uri.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(Intent.createChooser(shareIntent, "Share image via:"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return bmpUri;
        }
        return null;
    }

    /**
     * Runs on every return to the screen. It parses the stored "student_data" JSON into Details,
     * which requires that JSON to be present and well formed, because an empty string gives a null
     * Details and the calls that follow would then throw. It shows the grid for the user's role,
     * refreshes the drawer header name and photo, and starts the version check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        String studentDetailsString = this.prefs.getString("student_data", "");
        this.quote = this.prefs.getString("quote", "");
        Details details = new Gson().fromJson(studentDetailsString, Details.class);
        // Students (role 3) see the student menu, every other type sees the staff menu.
        this.userType = details.getRole_id() == 3 ? "student" : "staff";
        if (this.userType.equalsIgnoreCase("student")) {

            this.studentMenuScroll.setVisibility(View.VISIBLE);
            this.staffMenuScroll.setVisibility(View.GONE);
        } else {
            this.studentMenuScroll.setVisibility(View.GONE);
            this.staffMenuScroll.setVisibility(View.VISIBLE);
        }
        // The drawer header is looked up again on each resume, so changes to the stored name or
        // photo show up after returning to this screen.
        this.drawerMenu = (DuoMenuView) findViewById(R.id.duoMenuView);
        View drawerHeaderView = this.drawerMenu.getHeaderView();
        ((TextView) drawerHeaderView.findViewById(R.id.duo_view_header_text_sub_title)).setText(details.getStudentName());
        this.studentImage = (ImageView) drawerHeaderView.findViewById(R.id.imageViewStudentImage);
        // A missing or empty image path falls back to the bundled avatar instead of making a
        // Picasso request.
        if (details.getStudentImage() == null || details.getStudentImage().isEmpty()) {
            this.studentImage.setImageDrawable(getResources().getDrawable(R.drawable.male_avatar));
        } else {
            Picasso.with(this).load(details.getStudentImage()).into(this.studentImage);
        }
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The check runs on every resume, and the update dialog appears whenever the server's
            // version differs from the installed versionCode.
            checkAppVersion(String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the ViewHolder's toolbar the action bar, which onCreateOptionsMenu then fills.
     */
    private void setupToolbar() {
        setSupportActionBar(this.viewHolder.toolbar);
    }

    /**
     * syncState aligns the toolbar's drawer icon with whether the drawer is currently open or
     * closed.
     */
    private void setupDrawerToggle() {
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(this, this.viewHolder.drawerLayout, this.viewHolder.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.viewHolder.drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    /**
     * MenuAdapter receives the title and icon lists, so they must be filled before this runs; this
     * activity is also registered to receive the header, footer and option clicks.
     */
    private void setupMenu() {
        this.menuAdapter = new MenuAdapter(this.menuTitles, this.menuIcons, this);
        this.viewHolder.menuView.setOnMenuClickListener(this);
        this.viewHolder.menuView.setAdapter(this.menuAdapter);
    }

    /**
     * Logs out. It sends an empty device token for the current user, closes this screen, then
     * removes the stored keys of whichever of the three saved account slots holds the current user
     * id. If the id matches none of the slots, no keys are removed. Finally it starts the login
     * selection screen in a new, cleared task.
     */
    @Override
    public void onFooterClicked() {
        // The request outlives finish() on the next line; because the activity is then finishing,
        // a failed request shows no toast.
        registerDevice("", Utils.getUserId(this), this.userType);
        finish();
        if (Utils.getUserId(this) == Utils.getUserIdFirst(this)) {
            getPrefs().edit().remove("user_id").remove("user_id_first").remove("student_data_first").remove("ISLOGGED").apply();
        } else if (Utils.getUserId(this) == Utils.getUserIdSecond(this)) {
            getPrefs().edit().remove("user_id").remove("user_id_second").remove("student_data_second").remove("ISLOGGED").apply();
        } else if (Utils.getUserId(this) == Utils.getUserIdThird(this)) {
            getPrefs().edit().remove("user_id").remove("user_id_third").remove("student_data_third").remove("ISLOGGED").apply();
        }
        startActivity(new Intent(this, LoginSelectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("EXIT", true));
    }

    /**
     * Sends the given token for the user and keeps the response body in fcmResponse; the usertype
     * argument is not sent.
     */
    public void registerDevice(String fcmToken, int userId, String usertype) {
        RestClient.getApiService().updateDeviceToken(fcmToken, userId).enqueue(new Callback<FCMDeviceRegistrationResponse>() {
            @Override
            public void onResponse(Call<FCMDeviceRegistrationResponse> call, Response<FCMDeviceRegistrationResponse> response) {
                if (response.isSuccessful()) {
                    NewHomeActivity.this.fcmResponse = response.body();
                    if (NewHomeActivity.this.fcmResponse.getStatus()) {
                        NewHomeActivity.this.fcmResponse.getMsg();
                    }
                }
            }

            @Override
            public void onFailure(Call<FCMDeviceRegistrationResponse> call, Throwable t) {
                if (!NewHomeActivity.this.isFinishing()) {
                    Toast.makeText(NewHomeActivity.this, "Login Failed...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onHeaderClicked() {
        this.viewHolder.drawerLayout.closeDrawer();
    }

    /**
     * Inflates the toolbar menu and sets the notification badge from the stored unread count;
     * invalidateOptionsMenu in onOptionsItemSelected makes this run again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        this.badgeIcon = (LayerDrawable) menu.findItem(R.id.action_notifications).getIcon();
        setBadgeCount(this, this.badgeIcon, String.valueOf(Utils.getNotificationData(this)));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Opens the screen for a drawer position and always closes the drawer afterwards. Positions 0
     * and 5, and any position above 8, only update the selection and close the drawer. Positions 2
     * and 3 open the same message screen with the extra "Director" or "Principal".
     */
    @Override
    public void onOptionClicked(int position, Object itemId) {
        this.selectedMenuPosition = position;
        setTitle(getString(R.string.app_name));
        this.menuAdapter.setSelectedOption(position, true);
        switch (position) {

            case 1:
                startActivity(new Intent(this, GalleryActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, DirectorsMessageActivity.class).putExtra("id", "Director"));
                break;

            case 3:
                startActivity(new Intent(this, DirectorsMessageActivity.class).putExtra("id", "Principal"));
                break;
            case 4:
                startActivity(new Intent(this, DirectoryActivity.class));
                break;

            case 6:
                startActivity(new Intent(this, AppointmentActivity.class));
                break;
            case 7:
                startActivity(new Intent(this, AchievementActivity.class));
                break;
            case 8:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            default:
                break;
        }
        this.viewHolder.drawerLayout.closeDrawer();
    }

    /**
     * Opening notifications resets the stored unread count to 0, clears the launcher icon badge,
     * and calls invalidateOptionsMenu so onCreateOptionsMenu redraws the toolbar badge with the
     * new count.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_notifications) {
            startActivity(new Intent(this, NotificationActivity.class));
            Utils.getPreferences(this).edit().putInt("notification_data", 0).apply();
            ShortcutBadger.applyCount(this, 0);
            invalidateOptionsMenu();
        }
        if (id == R.id.action_poll) {
            startActivity(new Intent(this, PollActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the shared preferences on first use, so a caller that runs before onCreate has set the
     * field still gets them.
     */
    private SharedPreferences getPrefs() {
        if (this.prefs == null) {
            this.prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        }
        return this.prefs;
    }

    /**
     * Sets the medium typeface on the labels listed below; labels not listed keep the typeface
     * given in the layout.
     */
    public void applyTypeface() {
        this.homeLabelM2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelN2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelO2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelP2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelQ2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelR2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelS2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelT2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelU2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelV2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelY2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelZ2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelA.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelB.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelC.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelD.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelE.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        this.homeLabelX2.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

    /**
     * Sends each card tap to its screen by view id. Student cards and the matching staff cards
     * with a B suffix often open the same screen, and HomePageActivity is told which section to
     * show through the "id" extra, for example "Gallery" or "Homework". Cards that are registered
     * but have no case here, such as homeCardAg, fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.academicsCard:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "Academics"));
                return;
            case R.id.achievementCard:
                startActivity(new Intent(this, AchievementActivity.class));
                return;
            case R.id.appointmentCard:
                startActivity(new Intent(this, AppointmentActivity.class).putExtra("id", "Appointment"));
                return;
            case R.id.assignmentCard:
                startActivity(new Intent(this, ViewAssignmentActivity.class));
                return;
            case R.id.attendanceCard:
                startActivity(new Intent(this, TakeAttandenceActivity.class));
                return;
            case R.id.classTestCard:
                startActivity(new Intent(this, ClassTestActivity.class));
                return;
            case R.id.directorCard:
                Intent intent = new Intent(this, DirectorsMessageActivity.class);
                intent.putExtra("id", "Director");
                startActivity(intent);
                return;
            case R.id.directoryCard:
                startActivity(new Intent(this, DirectoryActivity.class));
                return;

            case R.id.galleryCard:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "Gallery"));
                return;
            case R.id.newsletterCard:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "News Letter"));
                return;
            case R.id.studentProfileCard:
                startActivity(new Intent(this, StudentProfileActivity.class));
                return;
            case R.id.noticeCard:
                startActivity(new Intent(this, NoticeActivity.class));
                return;
            case R.id.principalCard:
                startActivity(new Intent(this, DirectorsMessageActivity.class).putExtra("id", "Principal"));
                return;
            case R.id.remarksCard:
                startActivity(new Intent(this, RemarksActivity.class));
                return;
            case R.id.achievementCardB:
                startActivity(new Intent(this, AchievementActivity.class));
                return;
            case R.id.classTestCardB:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "ClassTest"));
                return;
            case R.id.directorCardB:
                startActivity(new Intent(this, DirectorsMessageActivity.class).putExtra("id", "Director"));
                return;
            case R.id.directoryCardB:
                startActivity(new Intent(this, DirectoryActivity.class));
                return;

            case R.id.galleryCardB:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "Gallery"));
                return;
            case R.id.homeworkCard:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "Homework"));
                return;
            // Hides the student grid and shows a HomeAdapter list in menuRecycler, with this
            // activity as that adapter's click listener.
            case R.id.home_label_f:
                this.studentMenuScroll.setVisibility(View.GONE);
                this.homeAdapter = new HomeAdapter(this, 15);
                this.homeAdapter.setClickListener(this);
                this.menuRecycler.setAdapter(this.homeAdapter);
                return;
            case R.id.newsletterCardB:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "News Letter"));
                return;
            case R.id.noticeCardB:
                startActivity(new Intent(this, NoticeActivity.class));
                return;
            case R.id.principalCardB:
                startActivity(new Intent(this, DirectorsMessageActivity.class).putExtra("id", "Principal"));
                return;
            case R.id.queryCard:
                startActivity(new Intent(this, QueryActivity.class));
                return;
            case R.id.queryCardB:
                startActivity(new Intent(this, QueryActivity.class));
                return;
            case R.id.teacherAcademicsCard:
                startActivity(new Intent(this, HomePageActivity.class).putExtra("id", "Teacher Academics"));
                return;
            default:
                return;
        }
    }

    /**
     * Compares the first version entry returned by the server with the given installed
     * versionCode, ignoring case. Any difference, whether older or newer, opens the update dialog;
     * a request failure is silently ignored. Because onResume calls this, the dialog can appear
     * again each time the screen comes back.
     */
    public void checkAppVersion(String appVersion) {
        RestClient.getApiService().getAppVersion().enqueue(new Callback<AppVersionResponce>() {
            @Override
            public void onResponse(Call<AppVersionResponce> call, Response<AppVersionResponce> response) {
                if (response.isSuccessful()) {
                    NewHomeActivity.this.appVersionResponse = response.body();
                    // Only the first element of the version list is checked, so the server must
                    // send at least one entry when success is true.
                    if (NewHomeActivity.this.appVersionResponse.getSuccess() && !NewHomeActivity.this.appVersionResponse.getApiversions().get(0).getVersion().equalsIgnoreCase(appVersion)) {
                        NewHomeActivity.this.showUpdateDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppVersionResponce> call, Throwable t) {
            }
        });
    }

    /**
     * Offers an update. The positive button opens the app's store page by a market Uri; the
     * negative button closes this activity.
     */
    private void showUpdateDialog() {
        Utils.showDialog(this, getString(R.string.update_available), getString(R.string.update_msg), getString(R.string.app_name), getString(R.string.update_now), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                // The store opens in its own task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                goToMarket.setData(Uri.parse("market://details?id=com.example.notice"));
                NewHomeActivity.this.startActivity(goToMarket);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                NewHomeActivity.this.finish();
            }
        });
    }

    /**
     * Looks up the drawer layout, its menu view, the menu frame and the toolbar once. It must be
     * built after setContentView, because its constructor calls findViewById on the activity.
     */
    private class ViewHolder {
        FrameLayout menuFrame;
        private DuoDrawerLayout drawerLayout;
        private DuoMenuView menuView;
        private Toolbar toolbar;

        ViewHolder() {
            this.drawerLayout = (DuoDrawerLayout) NewHomeActivity.this.findViewById(R.id.drawer);
            // The menu view comes from the drawer layout itself, not from findViewById, so it is
            // the same view the drawer opens and closes.
            this.menuView = (DuoMenuView) this.drawerLayout.getMenuView();
            this.toolbar = (Toolbar) NewHomeActivity.this.findViewById(R.id.toolbar);
            this.menuFrame = (FrameLayout) this.menuView.findViewById(R.id.duo_frame);
        }
    }
}
