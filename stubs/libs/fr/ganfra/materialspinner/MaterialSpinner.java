/*
 * Stand-in for fr.ganfra.materialspinner.MaterialSpinner (MaterialSpinner library): the spinner
 * without its floating label and hint. No caller sets a hint, so positions and the selected item
 * are those of the adapter, as in the library when no hint is set.
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

public class MaterialSpinner extends AppCompatSpinner {
    public MaterialSpinner(Context context) {
        super(context);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
