package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;

/**
 * The adapter creates a new instance on every bind. The position is read from the holder at click
 * time, so a row moved by a drag, which is not bound again, reports its new position.
 */
class RowClickListener implements View.OnClickListener {
	final LocationsAdapter adapter;
	final LocationViewHolder holder;

	RowClickListener(LocationsAdapter adapter, LocationViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.notifyItemClicked(v, holder.getAdapterPosition());
	}
}
