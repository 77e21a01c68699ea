/*
 * Lets the user pick one pattern from a dialog of image buttons, one per ColorPalette pattern, and
 * persists the chosen pattern's index as an int. Each button carries its index as its tag,
 * PatternClickListener keeps one button selected, binding preselects the persisted index, and a
 * positive close saves the selected child's tag.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.talrilio.weather360.ColorPalette;
import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.IconUtils;

public class PatternChooserPreference extends DialogPreference {
    /**
     * Holds the dialog's buttons from creation to close; PatternClickListener clears selection
     * across it.
     */
    ViewGroup container;

    public PatternChooserPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        container = (ViewGroup) inflater.inflate(R.layout.dialog_pattern_chooser, null);

        for (int i = 0; i < ColorPalette.patterns.length; i++) {
            ImageButton button = (ImageButton) inflater.inflate(R.layout.item_pattern_chooser, container, false);
            // The tag holds the pattern index that gets persisted
            button.setTag(i);
            button.setImageDrawable(IconUtils.getPatternDrawable(getContext(), ColorPalette.patterns[i]));
            button.setOnClickListener(new PatternClickListener(this));
            // A button inflated with attachToRoot false has no parent, so this runs only for an
            // attached view, which addView would reject.
            if (button.getParent() != null) {
                ((ViewGroup) button.getParent()).removeView(button);
            }
            container.addView(button);
        }

        return container;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // The persisted index defaults to 0, the first pattern; findViewWithTag compares with
        // equals, so the boxed int matches the Integer tag.
        View selectedPatternView = view.findViewWithTag(getPersistedInt(0));
        selectedPatternView.setSelected(true);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // A negative result keeps the old value; a positive one saves the first selected child's
        // tag, and nothing is saved if none is selected.
        if (positiveResult) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View view = container.getChildAt(i);
                if (view.isSelected()) {
                    persistInt((int) view.getTag());
                    return;
                }
            }
        }
    }


}
