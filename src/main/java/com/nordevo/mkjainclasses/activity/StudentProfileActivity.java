/*
 * Shows the active student's profile, lets the user switch among up to three saved student
 * accounts, and uploads a new profile picture. onCreate builds the account list from three stored
 * slots and reads the active student's JSON. It then starts two asynchronous Retrofit calls:
 * loadProfile fills the views when its response arrives, and registerDevice sends the Firebase
 * token. Choosing another account in the spinner rewrites the user_id and student_data preferences
 * and restarts this activity, so everything reloads under the new account. A picked image comes
 * back through onActivityResult, which records its path in imagePath; uploadProfilePic then sends
 * it as multipart parts and finishes with result code 100.
 */
package com.nordevo.mkjainclasses.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.CustomSpinnerAdapter;
import com.nordevo.mkjainclasses.model.fcmDeviceRegistration.FCMDeviceRegistrationResponse;
import com.nordevo.mkjainclasses.model.login.LoginResponse;
import com.nordevo.mkjainclasses.model.profile.ProfileResponse;
import com.nordevo.mkjainclasses.permission.PermissionsChecker;
import com.nordevo.mkjainclasses.rest.RestClient;
import com.nordevo.mkjainclasses.support.Details;
import com.nordevo.mkjainclasses.utility.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own spinner listener, so every account choice arrives in onItemSelected below.
 */
public class StudentProfileActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {


    Toolbar toolbar;
    @BindView(R.id.imageViewOption)
    ImageView imageViewOption;

    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.imageViewStudentImage)
    CircleImageView imageViewStudentImage;
    @BindView(R.id.textViewHead)
    TextView textViewHead;
    @BindView(R.id.textviewStandar)
    TextView textviewStandar;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.txtStudentRollNo)
    TextView txtStudentRollNo;


    @BindView(R.id.txtClass)
    TextView txtClass;

    @BindView(R.id.textViewClass)
    TextView textViewClass;
    @BindView(R.id.txtSection)
    TextView txtSection;

    @BindView(R.id.textViewSection)
    TextView textViewSection;


    @BindView(R.id.txtfatherName)
    TextView txtfatherName;
    @BindView(R.id.textViewfatherName)
    TextView textViewfatherName;

    @BindView(R.id.txtmotherName)
    TextView txtmotherName;
    @BindView(R.id.textViewmotherName)
    TextView textViewmotherName;

    @BindView(R.id.txtIdCard)
    TextView txtIdCard;

    @BindView(R.id.txtIdCardView)
    TextView txtIdCardView;

    @BindView(R.id.txtFatherNo)
    TextView txtFatherNo;

    @BindView(R.id.textViewFatherNo)
    TextView textViewFatherNo;

    @BindView(R.id.txtAddress)
    TextView txtAddress;

    @BindView(R.id.textViewAddress)
    TextView textViewAddress;

    @BindView(R.id.llClass)
    LinearLayout llClass;
    @BindView(R.id.llSection)
    LinearLayout llSection;
    @BindView(R.id.llfatherName)
    LinearLayout llfatherName;
    @BindView(R.id.llMotherName)
    LinearLayout llMotherName;
    @BindView(R.id.llIdCard)
    LinearLayout llIdCard;
    @BindView(R.id.llFatherNo)
    LinearLayout llFatherNo;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.rlview)
    LinearLayout rlview;
    @BindView(R.id.activity_student_profile)
    RelativeLayout activityStudentProfile;
    private Target picassoTarget;
    @BindView(R.id.spinnerAccount)
    Spinner spinnerAccount;

    /**
     * Spinner entries in slot order (first, second, third), skipping slots whose id is 0. One
     * trailing add-account entry follows when fewer than three are saved. setSelection and
     * onItemSelected both index these positions.
     */
    List<Details> accounts;

    private final String[] permissions = {Manifest.permission.CALL_PHONE};

    ProfileResponse profileResponse;
    FCMDeviceRegistrationResponse fcmResponse;
    Details studentDetails;
    LoginResponse loginResponse;
    //Permission Checker
    PermissionsChecker permissionsChecker;
    /**
     * Local file path of the picked image, set in onActivityResult and read by uploadProfilePic;
     * when it is null or empty the upload sends an empty picture part.
     */
    String imagePath;
    /**
     * Set only inside loadProfile's callback, so it stays null until the profile response arrives.
     */
    String imageUrl;
    /**
     * Id of the active student taken from student_data in onCreate; loadProfile and
     * uploadProfilePic both send it, so it must be set before either runs.
     */
    int userId;
    SharedPreferences Prefs;

    /**
     * Order matters here: views are bound before any is touched, the account list is complete
     * before the adapter gets it, and the listener is attached only after the preselection.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_profile);
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);

        accounts = new ArrayList<>();
        Utils.checkConnection(StudentProfileActivity.this);

        // A slot id of 0 means the slot is empty, and the branches test the three-slot case, then
        // pairs, then singles, in turn. Example: first=0, second=12, third=15 fails the first two
        // tests and reaches the second-and-third branch, giving [second, third, add-account].
        if (Utils.getUserIdSecond(StudentProfileActivity.this) != 0 && Utils.getUserIdFirst(StudentProfileActivity.this) != 0 && Utils.getUserIdThird(StudentProfileActivity.this) != 0) {
            String json = Utils.getStudentDataFirst(StudentProfileActivity.this);
            Details details = new Gson().fromJson(json, Details.class);
            accounts.add(details);
            String json1 = Utils.getStudentDataSecond(StudentProfileActivity.this);
            Details details1 = new Gson().fromJson(json1, Details.class);
            accounts.add(details1);
            String json2 = Utils.getStudentDataThird(StudentProfileActivity.this);
            Details details2 = new Gson().fromJson(json2, Details.class);
            // With all three slots filled, no add-account entry is appended, so the spinner offers
            // no way to add a fourth.
            accounts.add(details2);
        } else if (Utils.getUserIdSecond(StudentProfileActivity.this) != 0 && Utils.getUserIdFirst(StudentProfileActivity.this) != 0) {
            String json = Utils.getStudentDataFirst(StudentProfileActivity.this);
            Details details = new Gson().fromJson(json, Details.class);
            accounts.add(details);
            String json1 = Utils.getStudentDataSecond(StudentProfileActivity.this);
            Details details1 = new Gson().fromJson(json1, Details.class);
            accounts.add(details1);
            // onItemSelected detects this entry with isAddAccount() and opens LoginActivity to add
            // another student.
            Details details2 = new Details(true);
            accounts.add(details2);
        } else if (Utils.getUserIdSecond(StudentProfileActivity.this) != 0 && Utils.getUserIdThird(StudentProfileActivity.this) != 0) {
            String json1 = Utils.getStudentDataSecond(StudentProfileActivity.this);
            Details details1 = new Gson().fromJson(json1, Details.class);
            accounts.add(details1);
            String json2 = Utils.getStudentDataThird(StudentProfileActivity.this);
            Details details2 = new Gson().fromJson(json2, Details.class);
            accounts.add(details2);
            Details details3 = new Details(true);
            accounts.add(details3);

        } else if (Utils.getUserIdThird(StudentProfileActivity.this) != 0 && Utils.getUserIdFirst(StudentProfileActivity.this) != 0) {
            // The first slot is added before the third so the list keeps slot order, which the
            // preselection arithmetic relies on.
            String json = Utils.getStudentDataFirst(StudentProfileActivity.this);
            Details details = new Gson().fromJson(json, Details.class);
            accounts.add(details);
            String json2 = Utils.getStudentDataThird(StudentProfileActivity.this);
            Details details2 = new Gson().fromJson(json2, Details.class);
            accounts.add(details2);
            Details details3 = new Details(true);
            accounts.add(details3);

        } else if (Utils.getUserIdFirst(StudentProfileActivity.this) != 0) {
            String json = Utils.getStudentDataFirst(StudentProfileActivity.this);
            Details details = new Gson().fromJson(json, Details.class);
            accounts.add(details);
            Details details1 = new Details(true);
            accounts.add(details1);

        } else if (Utils.getUserIdSecond(StudentProfileActivity.this) != 0) {
            String json1 = Utils.getStudentDataSecond(StudentProfileActivity.this);
            Details details1 = new Gson().fromJson(json1, Details.class);
            accounts.add(details1);
            Details details3 = new Details(true);
            accounts.add(details3);

        } else if (Utils.getUserIdThird(StudentProfileActivity.this) != 0) {
            String json2 = Utils.getStudentDataThird(StudentProfileActivity.this);
            Details details2 = new Gson().fromJson(json2, Details.class);
            accounts.add(details2);
            Details details3 = new Details(true);
            accounts.add(details3);

        }
        // When every slot id is 0, no branch above runs and the spinner gets an empty list. The
        // active student is read from the "student_data" key, the same key name onItemSelected
        // rewrites when switching accounts.
        Prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        String studentData = Prefs.getString("student_data", "");
        studentDetails = new Gson().fromJson(studentData, Details.class);
        // userId is assigned before loadProfile because loadProfile reads the field, not a
        // parameter.
        userId = studentDetails.getUserID();
        loadProfile();
        registerDevice(studentDetails.getUserID(), "student");

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ensureTarget(imageUrl);
        permissionsChecker = new PermissionsChecker(this);
        imageViewOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOptionsMenu();
            }
        });


        // Tints the spinner's background drawable white with SRC_ATOP, so the drawable's shape is
        // kept and only its colour changes.
        spinnerAccount.getBackground().setColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_ATOP);

        CustomSpinnerAdapter dataAdapter = new CustomSpinnerAdapter(getApplicationContext(),
                accounts);
        spinnerAccount.setAdapter(dataAdapter);
        // Preselects the active account by comparing the stored user id with each slot id; its
        // position counts only the saved slots before it, as the list skips empty ones. This
        // selection fires onItemSelected once, and the selectionCount guard absorbs that call.
        if (Utils.getUserId(this) == Utils.getUserIdFirst(this)) {
            spinnerAccount.setSelection(0);
        } else if (Utils.getUserId(this) == Utils.getUserIdSecond(this)) {
            spinnerAccount.setSelection(Utils.getUserIdFirst(this) != 0 ? 1 : 0);
        } else if (Utils.getUserId(this) == Utils.getUserIdThird(this)) {
            spinnerAccount.setSelection((Utils.getUserIdFirst(this) != 0 ? 1 : 0) + (Utils.getUserIdSecond(this) != 0 ? 1 : 0));
        }
        spinnerAccount.setOnItemSelectedListener(this);

    }


    boolean isLoaded = false;

    public void ensureTarget(String imageUrl) {
        if (picassoTarget == null) {
            picassoTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu imageViewOption opens; onOptionsItemSelected handles its logout item.
        getMenuInflater().inflate(R.menu.profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Logout finishes this screen and opens LoginSelectionActivity with NEW_TASK and CLEAR_TASK,
     * so no earlier screen stays on the back stack; EXIT=true is passed along.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logoutAccount();
            finish();
            startActivity(new Intent(this, LoginSelectionActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("EXIT", true));
            invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Belongs to each activity instance, so every restart after an account switch begins again at
     * 0 and again ignores one call.
     */
    int selectionCount = 0;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Skip the selection fired when the spinner is first set up
        if (selectionCount > 0) {
            // Picking the add-account entry opens LoginActivity with id "Student" and leaves this
            // activity running underneath.
            if (accounts.get(i).isAddAccount()) {
                startActivity(new Intent(this, LoginActivity.class).putExtra("id", "Student"));
            } else if (accounts.get(i).getUserID() == Utils.getUserIdFirst(StudentProfileActivity.this)) {
                int value = Utils.getUserIdFirst(StudentProfileActivity.this);
                String values = Utils.getStudentDataFirst(StudentProfileActivity.this);

                Utils.getPreferences(StudentProfileActivity.this)
                        .edit()
                        .putInt("user_id", value)
                        .putString("student_data", values)
                        .apply();
                // The new instance is started before this one finishes, and it rebuilds the list,
                // preselection and profile for the new user.
                startActivity(new Intent(this, StudentProfileActivity.class));
                finish();
            } else if (accounts.get(i).getUserID() == Utils.getUserIdSecond(StudentProfileActivity.this)) {
                int value = Utils.getUserIdSecond(StudentProfileActivity.this);
                String values = Utils.getStudentDataSecond(StudentProfileActivity.this);

                Utils.getPreferences(StudentProfileActivity.this)
                        .edit()
                        .putInt("user_id", value)
                        .putString("student_data", values)
                        .apply();
                startActivity(new Intent(this, StudentProfileActivity.class));
                finish();
            } else if (accounts.get(i).getUserID() == Utils.getUserIdThird(StudentProfileActivity.this)) {
                int value = Utils.getUserIdThird(StudentProfileActivity.this);
                String values = Utils.getStudentDataThird(StudentProfileActivity.this);

                Utils.getPreferences(StudentProfileActivity.this)
                        .edit()
                        .putInt("user_id", value)
                        .putString("student_data", values)
                        .apply();
                startActivity(new Intent(this, StudentProfileActivity.class));
                finish();
            }
        }
        // Incremented on every call, including the ignored first one, so all later selections are
        // acted on.
        selectionCount++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Sends the current Firebase instance token with the student id through updateDeviceToken,
     * asynchronously. A successful body is kept in fcmResponse, and a transport failure shows
     * nothing on screen.
     */
    public void registerDevice(int id, String type) {
        String token = FirebaseInstanceId.getInstance().getToken();
        Call<FCMDeviceRegistrationResponse> tokenCall = RestClient.getApiService().updateDeviceToken(token, id);
        tokenCall.enqueue(new Callback<FCMDeviceRegistrationResponse>() {
            @Override
            public void onResponse(Call<FCMDeviceRegistrationResponse> call, Response<FCMDeviceRegistrationResponse> response) {
                if (response.isSuccessful()) {
                    fcmResponse = response.body();
                    if (fcmResponse.getStatus()) {
                        String message = fcmResponse.getMsg();
                    }

                }
            }

            @Override
            public void onFailure(Call<FCMDeviceRegistrationResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Repeats onCreate's preselection so the spinner shows the active account on return, for
     * example from LoginActivity. Example: first=0, second=12, third=15 with the third active
     * gives index 0+1=1, which points to the third entry in [second, third, add-account].
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.getUserId(StudentProfileActivity.this) == Utils.getUserIdFirst(StudentProfileActivity.this)) {
            spinnerAccount.setSelection(0);
        } else if (Utils.getUserId(StudentProfileActivity.this) == Utils.getUserIdSecond(StudentProfileActivity.this)) {
            spinnerAccount.setSelection(Utils.getUserIdFirst(StudentProfileActivity.this) != 0 ? 1 : 0);
        } else if (Utils.getUserId(StudentProfileActivity.this) == Utils.getUserIdThird(StudentProfileActivity.this)) {
            spinnerAccount.setSelection((Utils.getUserIdFirst(StudentProfileActivity.this) != 0 ? 1 : 0) + (Utils.getUserIdSecond(StudentProfileActivity.this) != 0 ? 1 : 0));
        }
    }

    /**
     * Requests the profile for userId with role value 3, the same value uploadProfilePic sends as
     * master_role_id. Only a successful body whose getSuccess is true reveals rlview and fills the
     * labels; every other outcome leaves the screen unchanged.
     */
    public void loadProfile() {
        Call<ProfileResponse> profileCall = RestClient.getApiService().getProfile(3, userId);
        profileCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                if (response.isSuccessful()) {
                    profileResponse = response.body();
                    if (profileResponse.getSuccess()) {
                        rlview.setVisibility(View.VISIBLE);
                        textViewClass.setText(profileResponse.getUserprofiles().getMasterClass().getClassName());
                        textViewSection.setText(profileResponse.getUserprofiles().getMasterSection().getSectionName());
                        textViewfatherName.setText(profileResponse.getUserprofiles().getFatherName());
                        textViewmotherName.setText(profileResponse.getUserprofiles().getMotherName());
                        txtIdCardView.setText(profileResponse.getUserprofiles().getStudentMobileNo());
                        textViewAddress.setText(profileResponse.getUserprofiles().getAddress());
                        textViewFatherNo.setText(profileResponse.getUserprofiles().getFatherMobileNo());
                        txtStudentName.setText(profileResponse.getUserprofiles().getName());
                        txtStudentRollNo.setText(profileResponse.getUserprofiles().getRollNo());
                        // The URL is built even when the picture path is empty; the emptiness
                        // check below then shows the default drawable instead of loading it.
                        imageUrl = baseUrl + profileResponse.getUserprofiles().getProfilePic();
                        if (!TextUtils.isEmpty(profileResponse.getUserprofiles().getProfilePic())) {
                            Picasso.with(StudentProfileActivity.this)
                                    .load(imageUrl)
                                    .into(imageViewStudentImage);
                        } else {
                            imageViewStudentImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_profile_default));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Each request code is checked on its own and only with RESULT_OK, so a cancelled pick changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 resolves the content URI to a filesystem path through the MediaStore DATA
        // column; it stores imagePath but neither shows nor uploads the image.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imagePath = cursor.getString(columnIndex);
            }

        }
        if (resultCode == RESULT_OK && requestCode == 1011) {
            if (data == null) {
                String filePath = Environment.getExternalStorageDirectory().toString();
                File file = new File(filePath);
            }
        }
        // Requests 1012 and 1013 use the URI's path component directly as a file path, show the
        // image, then upload it. 1013 also scales the image with fit() and tags the view with that
        // path.
        if (resultCode == RESULT_OK && requestCode == 1012) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                imagePath = selectedImage.getPath();
                Picasso.with(this).load(new File(imagePath)).into(imageViewStudentImage);
                uploadProfilePic();
            }
        }
        if (resultCode == RESULT_OK && requestCode == 1013) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                imagePath = selectedImage.getPath();
                Picasso.with(this).load(new File(imagePath)).fit().into(imageViewStudentImage);
                imageViewStudentImage.setTag(imagePath);
                uploadProfilePic();
            }

        }

    }

    /**
     * Builds the multipart parts: id and master_role_id as text/plain, plus the image as
     * image/png. All three go to uploadProfileImage as one map.
     */
    private void uploadProfilePic() {
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody id = null, roleId = null;
        id = RequestBody.create(MediaType.parse("text/plain"), "" + userId);
        roleId = RequestBody.create(MediaType.parse("text/plain"), "" + 3);

        map.put("id", id);
        map.put("master_role_id", roleId);
        if (imagePath != null && !imagePath.isEmpty()) {
            File imageFile = new File(imagePath);
            // The key embeds the filename clause, so the part's Content-Disposition names it
            // profile_pic with file name pp.png, whatever the local file is called.
            map.put("profile_pic\"; filename=\"pp.png\"", RequestBody.create(MediaType.parse("image/png"), imageFile));
        } else {
            // With no path, the same picture part is still sent, just with an empty body.
            map.put("profile_pic\"; filename=\"pp.png\"", RequestBody.create(MediaType.parse("image/png"), ""));
        }

        Call<LoginResponse> uploadCall = RestClient.getApiService().uploadProfileImage(map);
        uploadCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    loginResponse = response.body();
                    if (loginResponse.getSuccess()) {
                        Gson gson = new Gson();
                        // On success, the first registration's picture path is copied into
                        // studentDetails in memory only. It is returned to the caller as the "url"
                        // extra with result code 100, and the activity then finishes.
                        studentDetails.setStudentImage(loginResponse.getRegistrations().get(0).getProfilePic());
                        Intent intent = getIntent();
                        intent.putExtra("url",loginResponse.getRegistrations().get(0).getProfilePic());
                        setResult(100, intent);
                        finish();
                    } else {
                        // When getSuccess is false the server's message is shown. A non-2xx
                        // response shows "Failed" and a transport error shows "Uploading Failed",
                        // and in all three cases the activity stays open.
                        Toast.makeText(StudentProfileActivity.this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(StudentProfileActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Toast.makeText(StudentProfileActivity.this, "Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }


}
