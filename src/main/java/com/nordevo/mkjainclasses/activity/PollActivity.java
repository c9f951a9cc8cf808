/*
 * Shows one poll fetched from the server and sends back the user's choice. onCreate binds views,
 * reads two ids from Utils and starts loadPoll. The loadPoll callback fills in the question, an
 * optional image and one button per option inside llButton. Tapping an option records
 * selectedOptionId and selectedAnswer and restyles the buttons through resetOptionStyles. Submit
 * or Skip then calls submitPoll with the pollId captured during loading, and both actions are
 * disabled before each request so repeated taps cannot queue several submissions.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.model.classtest.ClassMarksResponse;
import com.nordevo.mkjainclasses.model.poll.Options;
import com.nordevo.mkjainclasses.model.poll.PollResponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.utility.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PollActivity extends BaseActivity {

    @BindView(R.id.EditAnswer)
    EditText EditAnswer;
    @BindView(R.id.PollImage)
    ImageView PollImage;
    @BindView(R.id.PollQues)
    TextView PollQues;
    @BindView(R.id.ScrollView)
    ScrollView ScrollView;
    @BindView(R.id.activityQuery)
    RelativeLayout activityQuery;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Body of the getPoll response, kept for the life of the screen.
     */
    PollResponse pollResponse;
    /**
     * Options of the loaded poll, in server order; each option's id string is parsed as an int and
     * reused as the view id of its button, which is how resetOptionStyles finds the buttons again.
     */
    List<Options> options;
    /**
     * Poll id taken from the first option during loading; it stays null until the poll arrives and
     * is sent with both submit and skip.
     */
    String pollId;
    /**
     * Text of the tapped option button; it stays null until an option is tapped, which is what the
     * Submit handler checks for.
     */
    String selectedAnswer;
    String answerText;
    ClassMarksResponse classMarksResponse;
    /**
     * View id of the currently selected option button, equal to the parsed option id.
     */
    private int selectedOptionId;
    private int userId;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewBack1)
    ImageView imageViewBack1;
    @BindView(R.id.img)
    ImageView img;
    private int roleId;
    @BindView(R.id.llBottomView)
    LinearLayout llBottomView;
    @BindView(R.id.llButton)
    GridLayout llButton;
    @BindView(R.id.llinfo)
    LinearLayout llinfo;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rlRemarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.rlSection)
    RelativeLayout rlSection;
    @BindView(R.id.rlcalendar)
    RelativeLayout rlcalendar;
    @BindView(R.id.rlno)
    RelativeLayout rlno;
    @BindView(R.id.textSection)
    TextView textSection;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.textViewHead1)
    TextView textViewHead1;
    @BindView(R.id.textViewSkip)
    TextView textViewSkip;
    @BindView(R.id.textviewSubmit)
    TextView textviewSubmit;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.txtRemarks)
    TextView txtRemarks;
    @BindView(R.id.txtSections)
    TextView txtSections;
    @BindView(R.id.txtStandard)
    TextView txtStandard;

    Boolean isSubmitted=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll);

        ButterKnife.bind(this);
        // Both ids are passed unchanged as the first two arguments of getPolls and
        // submitPollFeedback.
        userId = Utils.getUserId(this);
        roleId = Utils.getRoleId(this);


        // Starts the asynchronous fetch; the option buttons exist only after its callback has run.
        loadPoll(userId, roleId);

        // Submit the selected answer
        textviewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textviewSubmit.setEnabled(false);

                textViewSkip.setEnabled(false);

                // The free-text answer is optional and is sent as typed, even when it is empty.
                answerText = EditAnswer.getText().toString();

                // Without a tapped option nothing is sent, and both buttons are re-enabled so the
                // user can pick one and try again.
                if (selectedAnswer == null || selectedAnswer == "") {
                    Toast.makeText(PollActivity.this, "Please Select an Option", Toast.LENGTH_SHORT).show();

                    textviewSubmit.setEnabled(true);
                    textViewSkip.setEnabled(true);
                }

                else {

                    submitPoll(userId, roleId, pollId, selectedAnswer, answerText);

                }

            }
        });

        // Skip the poll
        textViewSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textviewSubmit.setEnabled(false);

                textViewSkip.setEnabled(false);

                // A skip is recorded as a submission whose answer and text are both empty strings,
                // so the server receives the pollId without a choice.
                submitPoll(userId, roleId, pollId, "", "");

            }
        });

        // Go Back
        imageViewBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    // Submit details to server
    private void submitPoll(int userId, int roleId, String pollId, String selectedAnswer, String answerText) {

        // Retrofit runs the request asynchronously and delivers the callback on the main thread,
        // which is why the callback can show a Toast and call finish directly.
        RestClient.getApiService().submitPollFeedback(userId, roleId, pollId, selectedAnswer, answerText)
                .enqueue(new Callback<ClassMarksResponse>() {
                    @Override
                    public void onResponse(Call<ClassMarksResponse> call, Response<ClassMarksResponse> response) {
                        if (response.isSuccessful()) {

                            // The body is kept in classMarksResponse; the toast and finish that
                            // follow are reached only on a 2xx response.
                            classMarksResponse = response.body();

                            if (classMarksResponse.isStatus()) {

                                Toast.makeText(PollActivity.this, "Submitted",
                                        Toast.LENGTH_SHORT).show();

                                finish();

                                return;
                            }
                        }
                        // A non-2xx reply or a refused submission is handled as a failure.
                        onFailure(call, null);
                    }

                    @Override
                    public void onFailure(Call<ClassMarksResponse> call, Throwable t) {

                        // Both actions are enabled again so the user can retry.
                        Toast.makeText(PollActivity.this, R.string.error_try_again, Toast.LENGTH_SHORT).show();
                        textviewSubmit.setEnabled(true);
                        textViewSkip.setEnabled(true);
                    }
                });

    }

    // Reset options before marking them
    public void resetOptionStyles() {

        // Iterate through - Set them to unactive - Clean slate
        for (int i = 0; i < options.size(); i++) {
            // The if guards only setSelected, so the chosen button keeps its selected state. The
            // background line is outside the if and resets every option, the chosen one included,
            // to button_file. The option click handler then reapplies the dotted background to the
            // chosen button.
            if (selectedOptionId != Integer.parseInt(options.get(i).getId()))
                findViewById(Integer.parseInt(options.get(i).getId())).setSelected(false);
                findViewById(Integer.parseInt(options.get(i).getId())).setBackground(getResources().getDrawable(R.drawable.button_file));
        }
    }

    // Load details from the server
    private void loadPoll(int userId, int roleId) {

        // Fetches the poll for the two ids; progressBar stays visible until a response or a
        // failure arrives.
        RestClient.getApiService().getPolls(userId, roleId)
                .enqueue(new Callback<PollResponse>() {
                    @Override
                    public void onResponse(Call<PollResponse> call, Response<PollResponse> response) {

                        if (response.isSuccessful()) {

                            // Any 2xx response hides the spinner and reveals the content area,
                            // before the status flag is checked.
                            rl.setVisibility(View.VISIBLE);

                            progressBar.setVisibility(View.GONE);

                            pollResponse = response.body();

                            if (pollResponse.getStatus()) {

                                String pollImage = pollResponse.getResponce().getImage();

                                // A missing or empty image URL hides the ImageView entirely;
                                // otherwise Picasso loads the image asynchronously into PollImage.
                                if (pollImage == null || pollImage.isEmpty()) {

                                    PollImage.setVisibility(View.GONE);

                                } else {

                                    Picasso.with(PollActivity.this)
                                            .load(pollImage)
                                            .into(PollImage);
                                }

                                PollQues.setText(pollResponse.getResponce().getQuestion());

                                options = pollResponse.getResponce().getOptions();

                                // The poll id is read from the first option only, so this path
                                // expects the option list to hold at least one entry.
                                pollId = pollResponse.getResponce().getOptions().get(0).getPollId();

                                for (int i = 0; i < options.size(); i++) {

                                    // Each option gets its own inflated review_radio row, added to
                                    // the llButton grid in list order; the Button inside takes the
                                    // option text.
                                    final View rowView =
                                            LayoutInflater.from(PollActivity.this).inflate(R.layout.review_radio, null, false);

                                    llButton.addView(rowView);

                                    final Button button = rowView.findViewById(R.id.btn);

                                    button.setText(options.get(i).getPollOption());

                                    // The parsed option id becomes the button's view id; for
                                    // example, option id "12" gives view id 12. parseInt throws if
                                    // the id is not numeric.
                                    button.setId(Integer.parseInt(options.get(i).getId()));


                                    button.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                            // selectedOptionId must be set before
                                            // resetOptionStyles runs, so that method leaves this
                                            // button's selected state alone.
                                            selectedOptionId = button.getId();
                                            selectedAnswer = button.getText().toString();

                                            // Reset before styling
                                            resetOptionStyles();

                                            // Mark the selected one
                                            button.setSelected(true);
                                            button.setBackground(getResources().getDrawable(R.drawable.dotted_backgorund));

                                        }

                                    });


                                    // Enable Button
                                    textviewSubmit.setEnabled(true);
                                    // These calls repeat once per option; the net effect is that
                                    // Submit and Skip work as soon as at least one option has been
                                    // added.
                                    textViewSkip.setEnabled(true);

                                }

                            }else {

                                // A false status means there is no poll to show: the spinner is
                                // hidden and the rlno view is shown instead.
                                progressBar.setVisibility(View.GONE);

                                rlno.setVisibility(View.VISIBLE);


                            }

                        } else {
                            // A non-2xx response only hides the spinner; neither the content nor
                            // the rlno view is shown.
                            progressBar.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Call<PollResponse> call, Throwable t) {

                        // A network or parsing failure shows the same rlno view as a poll with a
                        // false status.
                        rlno.setVisibility(View.VISIBLE);

                        progressBar.setVisibility(View.GONE);

                    }
                });

    }

}
