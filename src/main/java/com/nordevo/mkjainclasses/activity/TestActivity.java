/*
 * Home-style screen with a sliding side drawer and a set of menu rows, each of which opens another
 * screen. onCreate binds the rows and loads the drawer titles and icons from NavOption. It then
 * builds ViewHolder, the toolbar, the drawer menu and its toggle in that order, and marks drawer
 * option 0 as selected. Row taps go to onClick, where six of the seven handled ids start
 * HomePageActivity with an "id" extra naming a section. Drawer taps go to onOptionClicked, which
 * retitles the toolbar, highlights the option and closes the drawer.
 */
package com.nordevo.mkjainclasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.mkjainclasses.R;
import com.nordevo.mkjainclasses.adapter.MenuAdapter;
import com.nordevo.mkjainclasses.support.NavOption;

import java.util.ArrayList;
import java.util.Arrays;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;
import nl.psdcompany.duonavigationdrawer.views.DuoMenuView;
import nl.psdcompany.duonavigationdrawer.widgets.DuoDrawerToggle;

public class TestActivity extends BaseActivity implements View.OnClickListener,DuoMenuView.OnMenuClickListener {
    RelativeLayout academicsLayout;
    RelativeLayout appointmentLayout;
    RelativeLayout diaryLayout;
    RelativeLayout newsLayout;
    RelativeLayout menuLayoutA;
    RelativeLayout menuLayoutB;
    RelativeLayout menuLayoutC;
    RelativeLayout menuLayoutG;
    RelativeLayout menuLayoutH;
    RelativeLayout sportsLayout;
    RelativeLayout messageLayout;
    RelativeLayout galleryLayout;

    TextView menuLabel1;
    TextView menuLabel2;
    TextView menuLabel3;
    TextView menuLabel4;
    TextView menuLabel5;
    TextView menuLabel6;
    TextView menuLabel7;
    TextView menuLabel8;
    TextView menuLabel9;
    NavOption navOptions;
    /**
     * Must be created after setContentView, because its constructor looks up views by id.
     */
    private ViewHolder holder;
    private MenuAdapter menuAdapter;

    /**
     * Both lists are filled from NavOption's arrays and passed together to MenuAdapter;
     * onOptionClicked indexes navTitles by drawer position.
     */
    private ArrayList navTitles=new ArrayList();
    private ArrayList navImages=new ArrayList();
    /**
     * Position of the last drawer option clicked; it is written in onOptionClicked.
     */
    private int selectedPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showattandance_test);
        menuLabel1 = (TextView) findViewById(R.id.menu_label1);
        menuLabel2 = (TextView) findViewById(R.id.menu_label2);
        menuLabel3 = (TextView) findViewById(R.id.menu_label3);
        menuLabel4 = (TextView) findViewById(R.id.menu_label4);
        menuLabel5 = (TextView) findViewById(R.id.menu_label5);
        menuLabel6 = (TextView) findViewById(R.id.menu_label6);
        menuLabel7 = (TextView) findViewById(R.id.menu_label7);
        menuLabel8 = (TextView) findViewById(R.id.menu_label8);
        menuLabel9 = (TextView) findViewById(R.id.menu_label9);
        navOptions = new NavOption();
        menuLayoutA = (RelativeLayout) findViewById(R.id.menu_row_a);
        newsLayout = (RelativeLayout) findViewById(R.id.menu_row_2aa);
        menuLayoutB = (RelativeLayout) findViewById(R.id.menu_row_b);
        menuLayoutC = (RelativeLayout) findViewById(R.id.menu_row_c);
        menuLayoutG = (RelativeLayout) findViewById(R.id.menu_row_g);
        diaryLayout= (RelativeLayout) findViewById(R.id.menu_row_aa);
        academicsLayout= (RelativeLayout) findViewById(R.id.menu_row_1a);
        appointmentLayout= (RelativeLayout) findViewById(R.id.menu_row_bb);
        messageLayout= (RelativeLayout) findViewById(R.id.menu_row_a3);
        sportsLayout = (RelativeLayout) findViewById(R.id.menu_row_g4);
        menuLayoutH = (RelativeLayout) findViewById(R.id.menu_row_h);
        galleryLayout = (RelativeLayout) findViewById(R.id.menu_row_gg);
        // Only rows registered here reach onClick; menu_row_h and menu_row_g are registered but
        // have no case there, so taps on them fall through the switch.
        academicsLayout.setOnClickListener(this);
        appointmentLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        diaryLayout.setOnClickListener(this);
        sportsLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        menuLayoutH.setOnClickListener(this);
        menuLayoutG.setOnClickListener(this);

        // Copying the Arrays.asList views into new ArrayLists gives independent, resizable lists.
        navTitles=new ArrayList(Arrays.asList(navOptions.getNavMenu()));
        navImages=new ArrayList(Arrays.asList(navOptions.getImg()));
        holder = new ViewHolder();
        setupToolbar();
        // setupMenu creates menuAdapter, so it has to run before setSelectedOption below.
        setupMenu();
        setupDrawerToggle();
        menuAdapter.setSelectedOption(0, true);
        // Concatenating with "" turns the raw list's Object element into a String for setTitle.
        setTitle(""+navTitles.get(0));
    }
    private void setupToolbar() {

        setSupportActionBar(holder.toolbar);
    }

    /**
     * Links the drawer to the toolbar's navigation button; syncState draws that button to match
     * the drawer's current open state.
     */
    private void setupDrawerToggle() {
        DuoDrawerToggle drawerToggle = new DuoDrawerToggle(this, holder.drawerLayout, holder.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        holder.drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }


    /**
     * Registers this activity for header, footer and option clicks, then hands the adapter to the
     * menu view.
     */
    private void setupMenu() {
        menuAdapter = new MenuAdapter(navTitles, navImages,this);
        holder.menuView.setOnMenuClickListener(this);
        holder.menuView.setAdapter(menuAdapter);
    }

    @Override
    public void onFooterClicked() {
        Toast.makeText(this, "onFooterClicked", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHeaderClicked() {

    }

    /**
     * Position 0 also launches GalleryActivity; other positions only change the title and the
     * highlight. The drawer closes afterwards in every case.
     */
    @Override
    public void onOptionClicked(int position, Object objectClicked) {
        // Set the toolbar title
        selectedPosition=position;
        setTitle(""+navTitles.get(position));

        // Set the right options selected
        menuAdapter.setSelectedOption(position, true);
        switch (position){
            case 0:
                Intent intent = new Intent(TestActivity.this,GalleryActivity.class);
                startActivity(intent);
        }

        // Close the drawer
        holder.drawerLayout.closeDrawer();
    }
    @Override
    public void onClick(View v) {
        // Each case builds its own Intent; HomePageActivity launches carry an "id" extra with a
        // fixed string such as "Academics", while the gallery row starts GalleryActivity with no
        // extra.
        switch (v.getId()){
            case R.id.menu_row_1a:
                Intent intent = new Intent(TestActivity.this,HomePageActivity.class);
                intent.putExtra("id","Academics");
                startActivity(intent);
                break;
            case R.id.menu_row_bb:
                Intent appointmentIntent = new Intent(TestActivity.this,HomePageActivity.class);
                appointmentIntent.putExtra("id","Appointment");
                startActivity(appointmentIntent);
                break;
            case R.id.menu_row_gg:
                Intent galleryIntent = new Intent(TestActivity.this,GalleryActivity.class);
                startActivity(galleryIntent);
                break;
            case R.id.menu_row_a3:
                Intent messageIntent = new Intent(TestActivity.this,HomePageActivity.class);
                messageIntent.putExtra("id","Message");
                startActivity(messageIntent);
                break;
            case R.id.menu_row_aa:
                Intent diaryIntent = new Intent(TestActivity.this,HomePageActivity.class);
                diaryIntent.putExtra("id","MyDiary");
                startActivity(diaryIntent);
                break;
            case R.id.menu_row_2aa:
                Intent newsIntent = new Intent(TestActivity.this,HomePageActivity.class);
                newsIntent.putExtra("id","NewsnEvents");
                startActivity(newsIntent);
                break;
            case R.id.menu_row_g4:
                Intent sportsIntent = new Intent(TestActivity.this,HomePageActivity.class);
                sportsIntent.putExtra("id","Sports");
                startActivity(sportsIntent);
                break;
        }


    }
    /**
     * Non-static inner class, so its constructor can call the activity's findViewById; the menu
     * view is taken from the drawer layout rather than looked up by id.
     */
    private class ViewHolder{
        private DuoDrawerLayout drawerLayout;
        private DuoMenuView menuView;
        private Toolbar toolbar;

        ViewHolder(){
            drawerLayout = (DuoDrawerLayout) findViewById(R.id.drawer);
            menuView = (DuoMenuView) drawerLayout.getMenuView();
            toolbar = (Toolbar) findViewById(R.id.toolbar);
        }
    }

}
