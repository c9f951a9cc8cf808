/*
 * Shows a grid of syllabus items for one class and section, fetched from the REST API. onCreate
 * reads the saved student record. When its role id is 2, it also reads the saved class list, fills
 * the class spinner and shows the spinner row. loadFromIntent then takes the first class and
 * section ids from a deep link or from the student record and calls fetchSyllabus. Picking a class
 * stores its id and list index and refills the section spinner; picking a section uses that stored
 * index to find the section id and fetches again.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.SublistAdapter;
import com.nordevo.mkjainclasses.manager.NavigationManager;
import com.nordevo.mkjainclasses.model.fetchclasssection.FecthClassSection;
import com.nordevo.mkjainclasses.model.fetchclasssection.Masterclasses;
import com.nordevo.mkjainclasses.model.syllabus.Syllabus;
import com.nordevo.mkjainclasses.model.syllabus.SyllabusReponse;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;
import com.nordevo.mkjainclasses.utility.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing SublistAdapter.ClickListener lets each adapter built in fetchSyllabus report item
 * clicks back to this activity.
 */
public class SubjectwiseSyllabusActivity extends AppCompatActivity implements SublistAdapter.ClickListener {
    @BindView(R.id.spClass)
    MaterialSpinner spClass;
    @BindView(R.id.spSection)
    MaterialSpinner spSection;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.toolbar1)
    Toolbar toolbar1;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rlClass)
    RelativeLayout rlClass;
    @BindView(R.id.rlSection)
    RelativeLayout rlSection;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * The two id fields are what fetchSyllabus sends; loadFromIntent sets them first and the
     * spinner listeners overwrite them. selectedClassIndex is the class spinner position the
     * section listener needs to find a section id.
     */
    int selectedClassId;
    int selectedClassIndex;
    int selectedSectionId;
    int selectedSectionIndex;
    /**
     * Filled only for role id 2. The listeners index into it by spinner position, so its order
     * must match classNames.
     */
    List<Masterclasses> masterClasses;


    FecthClassSection classSectionData;
    /**
     * These lists back the spinner adapters; sectionNames is reused and cleared on every class
     * change.
     */
    List<String> classNames;
    List<String> sectionNames;
    List<Syllabus> syllabusList;
    SyllabusReponse syllabusResponse;

    SharedPreferences prefs;
    Details details;
    List<String> emptyStringList;

    SublistAdapter syllabusAdapter;

    Uri uri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjectwisesyllabus);

        ButterKnife.bind(this);

        // Three columns, so for example seven syllabus items fill three rows, the last row holding
        // one item.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        prefs = getSharedPreferences("PREFS", MODE_PRIVATE);
        textViewHead.setTypeface(UIUtils.getTypeface(SubjectwiseSyllabusActivity.this, TSTypeface.LIGHT));

        // The "{}" default makes Gson return an empty Details object rather than null, so details
        // can be read below even when no student data was saved.
        String studentDataJson = prefs.getString("student_data", "{}");
        details = new Gson().fromJson(studentDataJson, Details.class);

        String classJson = prefs.getString("class_data", "");


        classNames = new ArrayList<>();
        sectionNames = new ArrayList<>();
        // Only role id 2 gets the class and section spinners; other roles see just the syllabus
        // for the ids chosen in loadFromIntent.
        if (details.getRole_id() == 2) {

            classSectionData = new Gson().fromJson(classJson, FecthClassSection.class);
            masterClasses = classSectionData.getMasterclasses();
            if (masterClasses != null && !masterClasses.isEmpty()) {
                // Names are added in masterClasses order, so spinner position i maps back to
                // masterClasses.get(i) in the class listener.
                for (int i = 0; i < masterClasses.size(); i++) {

                    classNames.add(masterClasses.get(i).getClassName());
                }
                ArrayAdapter classNameAdapter = new ArrayAdapter(SubjectwiseSyllabusActivity.this,
                        android.R.layout.simple_spinner_item, classNames);
                classNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // Attach the adapter to spinner.
                spClass.setAdapter(classNameAdapter);

            }
            ll.setVisibility(View.VISIBLE);
        } else

        {
           ll.setVisibility(View.GONE);
        }


        emptyStringList = new ArrayList<>();
        // getData returns the deep-link URI when the activity is opened from a link, and null
        // otherwise.
        uri = getIntent().getData();
        loadFromIntent(uri,getIntent());



        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                // Negative positions are skipped, as they cannot index masterClasses.
                if (pos >= 0) {
                    selectedClassId = masterClasses.get(pos).getId();
                    selectedClassIndex = pos;

                    // The section list is rebuilt here, before any section pick, because the
                    // section listener relies on the selectedClassIndex stored just above.
                    populateSections(pos);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;

            }
        });

        spSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                if (pos >= 0) {
                    // Example: with class position 1 and section position 0, the id is
                    // masterClasses.get(1).getClassSectionMappings().get(0).getMasterSection().getId().
                    // Section positions follow the mapping order used in populateSections.
                    selectedSectionId = masterClasses.get(selectedClassIndex).getClassSectionMappings().get(pos).getMasterSection().getId();
                    selectedSectionIndex = pos;
                    spSection.setTop(selectedSectionIndex);
                    // Each section pick starts a new request, and its response replaces the grid's
                    // adapter.
                    fetchSyllabus(selectedClassId, selectedSectionId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;

            }
        });


    }

    /**
     * Rebuilds the section names from the chosen class's mappings, in list order. Clearing first
     * keeps the previous class's sections from staying in the list, and a new ArrayAdapter is set
     * each time.
     */
    private void populateSections(int postSelected) {

        sectionNames.clear();

        for (int j = 0; j < masterClasses.get(postSelected).getClassSectionMappings().size(); j++) {
            sectionNames.add(masterClasses.get(postSelected).getClassSectionMappings().get(j).getMasterSection().getSectionName());
        }
        ArrayAdapter sectionNameAdapter = new ArrayAdapter(SubjectwiseSyllabusActivity.this,
                android.R.layout.simple_spinner_item, sectionNames);
        sectionNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spSection.setAdapter(sectionNameAdapter);

    }

    /**
     * Shows the progress bar, then requests the syllabus asynchronously. Retrofit delivers the
     * callback on the main thread on Android, so views can be changed inside it.
     */
    private void fetchSyllabus(int classId, int sectionId) {
        progressBar.setVisibility(View.VISIBLE);

        Call<SyllabusReponse> call = RestClient.getApiService().getSyllabus(classId, sectionId);
        call.enqueue(new Callback<SyllabusReponse>() {
            @Override
            public void onResponse(Call<SyllabusReponse> call, Response<SyllabusReponse> response) {

                // A non-2xx status and a body whose success flag is false end the same way:
                // progress hidden, rl shown, list hidden.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    syllabusResponse = response.body();
                    if (syllabusResponse.getSuccess()) {
                        rl.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        syllabusList = syllabusResponse.getSyllabus();

                        // A new adapter is built for every successful response, so the grid shows
                        // only the latest list.
                        syllabusAdapter=new SublistAdapter(SubjectwiseSyllabusActivity.this,syllabusList);
                        syllabusAdapter.setClickListener(SubjectwiseSyllabusActivity.this);
                        recyclerView.setAdapter(syllabusAdapter);

                     } else {
                        rl.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    rl.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SyllabusReponse> call, Throwable t) {
                // A network or parsing failure hides the progress bar and shows rl.
                progressBar.setVisibility(View.GONE);
                rl.setVisibility(View.VISIBLE);
            }
        });


    }



    /**
     * Called once from onCreate. A logged-in user who is online gets a fetch straight away, and
     * one who is offline gets a snackbar and no fetch. A logged-out user has the link URI stored
     * through Utils.setSavedValue and is sent to LoginSelectionActivity in a new task.
     */
    private void loadFromIntent(Uri uri, Intent intent) {
        if (Utils.isLoggedIn(getApplicationContext())) {

            if (InternetStatus.getInstance(this).isOnline()) {
                Bundle bundle = intent.getExtras();
                // A deep link carries the class and section ids; otherwise use the student's own
                if (uri != null && uri.getScheme().equals("tutorapp")) {
                    // Both query parameters must be present and numeric, since Integer.parseInt
                    // throws otherwise. Example: class_id=5&section_id=2 fetches class 5, section
                    // 2.
                    selectedClassId = Integer.parseInt(uri.getQueryParameter("class_id"));
                    selectedSectionId = Integer.parseInt(uri.getQueryParameter("section_id"));

                    fetchSyllabus(selectedClassId, selectedSectionId);
                } else {
                    // Without a matching link, the class and section ids stored in the saved
                    // student record are used.
                    selectedClassId= details.getClass_id();
                    selectedSectionId= details.getSection_id();
                    fetchSyllabus(selectedClassId, selectedSectionId);

                }
            } else {
                UIUtils.showSnackBar(this, coordinatorLayout, R.string.noInternetConnectionTitle, R.string.noInternetConnectionMsg);
            }
        } else {
            if (uri != null) {
                Utils.setSavedValue(uri.toString());
            }
            NavigationManager.startActivityInNewTask(this, LoginSelectionActivity.class);
        }
    }



    /**
     * SublistAdapter calls this on item clicks once fetchSyllabus registers the activity; the body
     * does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
