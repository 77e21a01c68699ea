/*
 * Callbacks that LocationsAdapter makes after a row is removed, pinned, moved or clicked, with the
 * row's adapter position.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;

public interface AdapterListener {
	public void onItemRemoved(LocationItem item, int position);

	public void onItemPinned(int position);

	public void onItemMoved(int fromPosition, int toPosition);

	public void onItemClicked(View v, boolean b, int position);
}
