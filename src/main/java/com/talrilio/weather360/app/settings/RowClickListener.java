/*
 * Binds a row's click to one fixed list position and passes it to LockedListAdapter.selectItem,
 * which selects the row or opens the purchase screen.
 */
package com.talrilio.weather360.app.settings;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final LockedListAdapter adapter;
    final int position;

    RowClickListener(LockedListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectItem(position);
    }
}
