/*
 * Holds the views of one location row for the drag-and-swipe library. The first constructor looks
 * up every view from the row layout. getSwipeableContainerView gives the library the container,
 * which is the part of the row that slides during a swipe. The drag handle is hit-tested by
 * LocationsAdapter.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.talrilio.weather360.R;

public class LocationViewHolder extends AbstractDraggableSwipeableItemViewHolder {
	public TextView cityNameText, countryNameText, temperatureText;
	public ImageView weatherStateIcon;
	public FrameLayout container;
	public View dragHandle;

	/**
	 * Nothing in LocationsAdapter reads this; the adapter takes pinned state from the LocationItem
	 * instead.
	 */
	public boolean pinned = false;

	public LocationViewHolder(View itemView) {
		super(itemView);

		container = (FrameLayout) itemView.findViewById(R.id.container);
		dragHandle = itemView.findViewById(R.id.drag_handle);

		countryNameText = (TextView) itemView.findViewById(R.id.countryName);
		cityNameText = (TextView) itemView.findViewById(R.id.cityName);
		weatherStateIcon = (ImageView) itemView.findViewById(R.id.weatherState);
		temperatureText = (TextView) itemView.findViewById(R.id.temperature);
	}

	/**
	 * Sets only pinned; every view field stays null, including the container returned by
	 * getSwipeableContainerView.
	 */
	public LocationViewHolder(View itemView, boolean pinned) {
		super(itemView);
		this.pinned = pinned;
	}

	@Override
	public View getSwipeableContainerView() {
		return container;
	}
}
