/*
 * Stand-in for nl.psdcompany.duonavigationdrawer.views.DuoMenuView (Duo navigation drawer): the
 * menu, built in code as a header, the options made by the adapter, and a footer. Views a layout
 * declares inside the menu view become its header, except those tagged "footer", which become its
 * footer. Taps on the header, the footer and each option go to the OnMenuClickListener; an option
 * reports its position and adapter item.
 */
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class DuoMenuView extends RelativeLayout {
    public static final String TAG_FOOTER = "footer";

    private LinearLayout menuLayout;
    private FrameLayout headerView;
    private LinearLayout optionsLayout;
    private FrameLayout footerView;
    private Adapter adapter;
    private OnMenuClickListener onMenuClickListener;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildOptions();
        }

        @Override
        public void onInvalidated() {
            buildOptions();
        }
    };

    public DuoMenuView(Context context) {
        super(context);
        build(context);
    }

    public DuoMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    public DuoMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build(context);
    }

    private void build(Context context) {
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        headerView = new FrameLayout(context);
        ScrollView optionsScroll = new ScrollView(context);
        optionsLayout = new LinearLayout(context);
        optionsLayout.setOrientation(LinearLayout.VERTICAL);
        optionsScroll.addView(optionsLayout, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.WRAP_CONTENT));
        footerView = new FrameLayout(context);
        menuLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        menuLayout.addView(optionsScroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        menuLayout.addView(footerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(menuLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        headerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onHeaderClicked();
                }
            }
        });
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuClickListener != null) {
                    onMenuClickListener.onFooterClicked();
                }
            }
        });
    }

    /**
     * The library takes its header and footer from layout attributes; this stub ignores those
     * attributes and uses the views nested in the layout instead, so a layout that sets only the
     * attributes gets an empty header and footer here.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout were added after menuLayout; they move into the header, or
        // into the footer when tagged "footer".
        while (getChildCount() > 1) {
            View child = getChildAt(1);
            removeViewAt(1);
            if (TAG_FOOTER.equals(child.getTag())) {
                footerView.addView(child);
            } else {
                headerView.addView(child);
            }
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        buildOptions();
    }

    private void buildOptions() {
        optionsLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View optionView = adapter.getView(position, null, optionsLayout);
            optionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onOptionClicked(position, adapter.getItem(position));
                    }
                }
            });
            optionsLayout.addView(optionView);
        }
    }

    public interface OnMenuClickListener {
        void onFooterClicked();

        void onHeaderClicked();

        void onOptionClicked(int position, Object objectClicked);
    }
}
