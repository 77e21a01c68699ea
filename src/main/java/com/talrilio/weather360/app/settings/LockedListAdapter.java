/*
 * Shows a list preference's string entries as single-choice rows, where positions in the locked
 * set show a lock icon and open the purchase screen instead of being selected. Each row's click
 * listener calls selectItem with its position, which either stores the new index in the preference
 * and redraws, or starts the purchase activity; both paths close the preference's dialog.
 */
package com.talrilio.weather360.app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talrilio.weather360.R;

import java.util.HashSet;

public class LockedListAdapter extends ArrayAdapter<String> {

    private static int rowLayout = R.layout.simple_single_choice_list_row;

    private Context context;
    private String[] items;
    private int selectedColor;
    /**
     * -1 means nothing is selected, so no row is checked until selectItem picks one; the value is
     * not read from the preference.
     */
    private int selectedIndex = -1;
    private HashSet<Integer> lockedPositions;
    private LockedListPreference preference;
    private int normalTextColor;

    public LockedListAdapter(Context context, LockedListPreference preference, String[] items, HashSet<Integer> lockedPositions, int selectedColor) {
        super(context, rowLayout, items);

        this.context = context;
        this.items = items;
        this.selectedColor = selectedColor;
        this.lockedPositions = lockedPositions;
        this.preference = preference;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LockedRowViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(rowLayout, null);

            viewHolder = new LockedRowViewHolder();

            viewHolder.title = (TextView) convertView.findViewById(R.id.simple_single_choice_row_text);
            viewHolder.radio = (RadioButton) convertView.findViewById(R.id.simple_single_choice_row_radio_button);
            viewHolder.lockIcon = (ImageView) convertView.findViewById(R.id.simple_single_choice_row_lock_icon);

            // The title's default color is captured from an inflated row and used to draw
            // unselected rows.
            normalTextColor = viewHolder.title.getCurrentTextColor();

            convertView.setTag(viewHolder);
        }

        // A new listener is set on every bind because a recycled view may now show a different
        // position.
        convertView.setOnClickListener(new RowClickListener(this, position));

        viewHolder = (LockedRowViewHolder) convertView.getTag();
        String item = items[position];

        viewHolder.title.setText(item);
        viewHolder.lockIcon.setVisibility(lockedPositions.contains(position) ? View.VISIBLE : View.GONE);
        boolean checked = selectedIndex == position;
        // Radio and color are set for both states, since a recycled row may have been drawn as
        // selected.
        viewHolder.radio.setChecked(checked);
        viewHolder.title.setTextColor(checked ? selectedColor : normalTextColor);

        return convertView;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public LockedListAdapter selectItem(int position) {
        // Clicking the row that is already selected does nothing and leaves the dialog open.
        if (position != selectedIndex) {
            Dialog dialog = preference.getDialog();
            // A locked position leaves the selection and the stored value unchanged; the purchase
            // activity opens with the buy-weather action and the dialog closes.
            if (lockedPositions.contains(position)) {
                Intent intent = new Intent(context, PurchaseActivity.class);
                intent.setAction("action_buy_weather");
                context.startActivity(intent);
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                this.selectedIndex = position;
                // setValueIndex stores the entry value at this position before the rows are
                // redrawn with the new check.
                preference.setValueIndex(position);
                notifyDataSetChanged();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
        // Returns this so calls can be chained.
        return this;
    }
}
