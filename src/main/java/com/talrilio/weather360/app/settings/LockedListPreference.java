/*
 * List preference whose dialog marks items as locked until the weather unlock is bought.
 * onPrepareDialogBuilder collects the locked indices, finds the index of the current value, copies
 * the entry labels into strings and passes all of it to LockedListAdapter with the red color,
 * replacing the default list.
 */
package com.talrilio.weather360.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.talrilio.weather360.R;

import java.util.HashSet;

public class LockedListPreference extends ValueAsSummaryListPreference {
    /**
     * Number of leading items left free without the purchase; getFreeItemLimit chooses between
     * this and UNLOCKED_ITEM_LIMIT.
     */
    public static final int FREE_ITEM_LIMIT = 1;
    public static final int UNLOCKED_ITEM_LIMIT = 100;

    public LockedListPreference(Context context) {
        this(context, null);
    }

    public LockedListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        HashSet<Integer> lockedItems = new HashSet<>();
        CharSequence[] entryValues = this.getEntryValues();
        int i = 0;
        int len = entryValues.length;
        // With no stored value the highlighted row starts at index 1; with a value it starts at 0
        // until the loop finds the match.
        int initResp = this.getValue() == null?1:0;
        int initialSelection = initResp;

        while (i < len) {
            if (this.getValue() != null && this.getValue().equals(entryValues[i])) {
                initialSelection = i;
            }

            // Items from index getFreeItemLimit() on are locked only while the weather SKU is not
            // unlocked, e.g. limit 1 and four values lock indices 1, 2 and 3.
            if (!PurchaseActivity.isUnlocked(getContext(), PurchaseActivity.SKU_UNLOCK_WEATHER) && i >= this.getFreeItemLimit()) {
                lockedItems.add(i);
            }

            ++i;
        }

        String[] entryValuesStr = new String[len];
        CharSequence[] items = this.getEntries();
        String[] itemsStr = entryValuesStr;
        int baseColor = 0;
        int adapterColor = items.length;

        // Copies the entries into an array sized by the entry values, so both arrays must have the
        // same length.
        for (int adapterTextColor = 0; baseColor < adapterColor; ++baseColor) {
            itemsStr[adapterTextColor] = items[baseColor].toString();
            ++adapterTextColor;
        }

        LockedListAdapter adapter = new LockedListAdapter(builder.getContext(), this, itemsStr, lockedItems, getContext().getResources().getColor(R.color.red));
        adapter.selectItem(initialSelection);
        builder.setSingleChoiceItems(adapter, 0, null);
    }

    private int getFreeItemLimit() {
        // FREE_ITEM_LIMIT applies only when the key is the weather provider type key; every other
        // key gets UNLOCKED_ITEM_LIMIT, so lists shorter than 100 items lock nothing.
        return !this.getKey().equals(this.getContext().getResources().getString(R.string.key_update_interval)) && this.getKey().equals(this.getContext().getResources().getString(R.string.key_weather_provider_type))?FREE_ITEM_LIMIT:UNLOCKED_ITEM_LIMIT;
    }

}
