/*
 * Shows a fixed about screen. onCreate inflates the layout, finds the text and image views by id
 * and makes the back image close the activity; applyTypefaces then gives each text view a medium
 * or bold face. applyTypefaces reads the view fields, so it works only after onCreate has found
 * them.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

public class AboutActivity extends BaseActivity {
    TextView versionText, copyrightText, developerText, websiteText, contactText, licenseText, headerText,descriptionText;
    TextView titleText;
    ImageView backButton, logoImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, because those calls search this
        // content and return null for an id that is absent from it.
        setContentView(R.layout.activity_about);
        titleText = (TextView) findViewById(R.id.titleText);
        versionText = (TextView) findViewById(R.id.versionText);
        developerText = (TextView) findViewById(R.id.developerText);
        copyrightText = (TextView) findViewById(R.id.copyrightText);
        descriptionText = (TextView) findViewById(R.id.descriptionText);
        websiteText = (TextView) findViewById(R.id.websiteText);
        contactText = (TextView) findViewById(R.id.contactText);
        licenseText = (TextView) findViewById(R.id.licenseText);
        headerText = (TextView) findViewById(R.id.textViewHead);
        backButton = (ImageView) findViewById(R.id.imageViewBack);
        logoImage = (ImageView) findViewById(R.id.logoImage);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AboutActivity.this.finish();
            }
        });
        // Called last because every field it touches is assigned above; calling it any earlier
        // would throw NullPointerException on the first view that is still null.
        applyTypefaces();
    }

    /**
     * Public, so it can be called again, but it has no null checks: all nine text views must exist
     * in the layout.
     */
    public void applyTypefaces(){
        headerText.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        titleText.setTypeface(UIUtils.getTypeface(this, TSTypeface.BOLD));
        versionText.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        developerText.setTypeface(UIUtils.getTypeface(this, TSTypeface.BOLD));
        copyrightText.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        descriptionText.setTypeface(UIUtils.getTypeface(this, TSTypeface.BOLD));
        websiteText.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        contactText.setTypeface(UIUtils.getTypeface(this, TSTypeface.BOLD));
        licenseText.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
    }

}
