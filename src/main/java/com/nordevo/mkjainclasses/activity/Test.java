/*
 * Screen that inflates showattandance_test and gives its student_list RecyclerView a vertical
 * linear layout, without attaching any adapter, so the list stays empty.
 */
package com.nordevo.mkjainclasses.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.nordevo.mkjainclasses.R;

public class Test extends AppCompatActivity{
    RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showattandance_test);
        recyclerView = (RecyclerView) findViewById(R.id.student_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),LinearLayout.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
