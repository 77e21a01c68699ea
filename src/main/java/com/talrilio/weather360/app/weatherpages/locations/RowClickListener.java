package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;

/**
 * The adapter creates a new instance on every bind, so the stored position is only as current as
 * the last bind.
 */
class RowClickListener implements View.OnClickListener {
	final LocationsAdapter adapter;
	final int position;

	RowClickListener(LocationsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.notifyItemClicked(v, position);
	}
}
