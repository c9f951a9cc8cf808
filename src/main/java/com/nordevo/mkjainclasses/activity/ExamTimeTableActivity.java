/*
 * Builds a timetable grid in code, with weekdays down the side and time slots across the top, and
 * shows it inside vertical and horizontal scroll views. buildTimetable creates the table, and
 * onCreate wraps it and puts it in place of the inflated layout.
 */
package com.nordevo.mkjainclasses.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nordevo.mkjainclasses.R;

public class ExamTimeTableActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_time_table_activity);
        String[] records = new String[]{"Monday", "Tuesday", "Wednesday", "Thrusday", "Friday", "Saturday"};
        String[] colRecords = new String[]{"7.30 to 8.30", "8.30 to 9.30", "9.30 to 10.30", "11.30 to 12.30", "12.30 to 1.30", "1.30 to 2.30"};
        int rows = records.length;
        int cols = colRecords.length;

        ScrollView sv = new ScrollView(this);
        HorizontalScrollView hsv = new HorizontalScrollView(this);
        TableLayout tl = buildTimetable(records, colRecords, rows, cols);
        hsv.addView(tl);
        sv.addView(hsv);
        // This second setContentView replaces the layout set above, so only the scrolling table is
        // shown.
        setContentView(sv);
    }

    /**
     * Produces rows + 1 by cols + 1 cells, 7 by 7 with the arrays above. Each cell is 300 by 120
     * pixels with 1-pixel margins, so the gray table background shows through as grid lines.
     */
    private TableLayout buildTimetable(String[] records, String[] colRecords, int rows, int cols) {
        TableLayout.LayoutParams lp = new TableLayout.LayoutParams();
        TableLayout tl = new TableLayout(this);
        tl.setBackgroundColor(Color.GRAY);
        TableRow tr;
        TextView tv;
        TableRow.LayoutParams trl = new TableRow.LayoutParams(300, 120);
        trl.setMargins(1, 1, 1, 1);
        trl.weight = 1;
        int i, k;
        // Row 0 holds the column headers, column 0 holds the row headers
        for (i = 0; i <= rows; i++) {
            tr = new TableRow(this);
            tr.setBackgroundColor(Color.GRAY);

            for (k = 0; k <= cols; k++) {
                tv = new TextView(this);
                tv.setBackgroundColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER);

                // Joins the row and column indices as digits: row 2, column 3 gives "23" and so
                // 23. This stays unique only while both indices are below 10.
                int id = Integer.parseInt(Integer.toString(i) + Integer.toString(k));
                if (i == 0 && k == 0) {

                    tv.setText("June");
                    tv.setBackgroundColor(Color.parseColor("#3E4095"));
                    tv.setTextColor(Color.WHITE);


                } else if (i == 0) {

                    tv.setText(colRecords[k - 1]);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundColor(Color.parseColor("#3E4095"));

                } else if (k == 0) {

                    tv.setText(records[i - 1]);
                    tv.setTextColor(Color.WHITE);
                    tv.setBackgroundColor(Color.parseColor("#3E4095"));
                } else {

                    tv.setText(id + "");
                    // Body cells show that number, except cell (2, 3), which shows "ID=23".
                    if (id == 23) {
                        tv.setText("ID=23");
                    }
                }

                tr.addView(tv, trl);
            }
            tl.addView(tr, lp);
        }

        return tl;
    }


}
