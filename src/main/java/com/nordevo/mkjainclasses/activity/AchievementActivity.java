package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.AchievementAdapter;
import com.nordevo.mkjainclasses.support.UIUtils;
import com.nordevo.mkjainclasses.utility.TSTypeface;

public class AchievementActivity extends BaseActivity implements AchievementAdapter.ClickListener {


    RecyclerView recyclerView;
    RelativeLayout emptyLayout;
    TextView emptyText;
    ProgressBar progressBar;
    TextView titleView;
    ImageView backButton;

    RelativeLayout contentLayout;
    ImageView bottomImage;
    ImageView topImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492895);
        contentLayout = (RelativeLayout)findViewById(2131296832);
        bottomImage = (ImageView) findViewById(2131296582);
        topImage = (ImageView) findViewById(2131296597);
        recyclerView = (RecyclerView) findViewById(2131296819);
        emptyLayout = (RelativeLayout) findViewById(2131296868);
        emptyText = (TextView) findViewById(2131297346);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        titleView = (TextView) findViewById(2131297138);
        backButton = (ImageView) findViewById(2131296560);
        titleView.setTypeface(UIUtils.getTypeface(this, TSTypeface.MEDIUM));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);

        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
