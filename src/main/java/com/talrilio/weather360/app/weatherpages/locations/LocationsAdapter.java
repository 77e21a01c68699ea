package com.talrilio.weather360.app.weatherpages.locations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.cx;
import android.support.v7.widget.da;
import android.support.v7.widget.eb;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.CountryUtils;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.utils.Debug;

/**
 * Adapter over a LocationSource for the locations list. Moves, removals, pins and clicks go to an
 * optional AdapterListener, and every call checks the listener for null first.
 */
public class LocationsAdapter extends da
	implements com.h6ah4i.android.widget.advrecyclerview.c.d_2,
	com.h6ah4i.android.widget.advrecyclerview.e.k<LocationViewHolder> {
	private static final String TAG = "MyDSItemAdapter";
	private static final int[] EMPTY_STATE_SET = new int[0];
	private final Context context;
	private LocationSource locations;
	private AdapterListener listener;

	/**
	 * locations must be non-null, because nearly every method reads from it.
	 */
	public LocationsAdapter(Context context, LocationSource locations) {
		this.locations = locations;
		this.context = context;

		a(true);
	}

	@Override
	public eb a(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void a(eb holder, int position) {
		bindRow((LocationViewHolder) holder, position);
	}

	@Override
	public boolean a(eb holder, int position, int x, int y) {
		return isDragHandleHit((LocationViewHolder) holder, position, x, y);
	}

	@Override
	public com.h6ah4i.android.widget.advrecyclerview.c.i a_(eb holder, int position) {
		return getItemDraggableRange((LocationViewHolder) holder, position);
	}

	/**
	 * A null drawable is ignored. The empty state set drops any pressed or focused state the
	 * drawable was showing.
	 */
	public static void clearDrawableState(Drawable d) {
		if (d != null) {
			d.setState(EMPTY_STATE_SET);
		}
	}

	/**
	 * Offsets are rounded by adding 0.5 and truncating: 2.6 gives 3, 2.4 gives 2, and -2.6 gives
	 * -2. All four edges count as inside.
	 */
	public static boolean isPointInView(View view, int x, int y) {
		int tx = (int) (cx.u(view) + 0.5f);
		int ty = (int) (cx.v(view) + 0.5f);

		int left = view.getLeft() + tx;
		int right = tx + view.getRight();
		int top = view.getTop() + ty;
		int bottom = ty + view.getBottom();
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	void notifyItemClicked(View view, int position) {
		if (listener != null) {
			listener.onItemClicked(view, true, position);
		}
	}

	@Override
	public int a() {
		return locations.getItemCount();
	}

	@Override
	public void a_(int fromPosition, int toPosition) {
		if (Debug.LOG) {
			Log.d(TAG, "onMoveItem(fromPosition = " + fromPosition + ", toPosition = " + toPosition + ")");
		}

		if (fromPosition == toPosition) {
			return;
		}

		locations.moveItem(fromPosition, toPosition);
		if (listener != null) {
			listener.onItemMoved(fromPosition, toPosition);
		}
		c_(fromPosition, toPosition);
	}

	@Override
	public long b(int position) {
		return locations.getItem(position).getId();
	}

	@Override
	public int a(int position) {
		return locations.getItem(position).getSwipeReactionType();
	}

	public LocationViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_locations_list_row, parent, false);
		return new LocationViewHolder(view);
	}

	public void bindRow(LocationViewHolder holder, int position) {
		LocationItem locationItem = locations.getItem(position);
		// The position is fixed at bind time, so a click reports the position the row had when it
		// was last bound.
		holder.a.setOnClickListener(new RowClickListener(this, position));

		// set text
		try {
			// Any exception from the country lookup is dropped, and the text view keeps whatever
			// it held.
			holder.countryNameText.setText(CountryUtils.getCountryName(locationItem.getLocation().countryName));
		} catch (Exception ignored) {
		}
		holder.cityNameText.setText(locationItem.getLocation().cityName);
		// set weather icon
		WeatherIcons.showIcon(context, holder.weatherStateIcon, locationItem.getWeatherIcon());
		// set temperature
		holder.temperatureText.setText(locationItem.getTemperatureText());

		int dragState = holder.E_();
		int swipeState = holder.b();

		// the highest bit marks an updated drag or swipe state
		if (((dragState & 0x80000000) != 0) ||
			(((swipeState & 0x80000000) != 0))) {

			// When neither state carries the high bit, the background is left untouched.
			int bgResId;

			// The checks run in priority order (active drag, drag, active swipe, swipe), so a row
			// flagged for both drag and swipe gets a drag background.
			if ((dragState & 2) != 0) {
				bgResId = R.drawable.bg_item_dragging_active_state;

				// need to clear drawable state here to get correct appearance of the dragging item.
				clearDrawableState(holder.container.getForeground());
			} else if ((dragState & 1) != 0) {
				bgResId = R.drawable.bg_item_dragging_state;
			} else if ((swipeState & 2) != 0) {
				bgResId = R.drawable.bg_item_swiping_active_state;
			} else if ((swipeState & 1) != 0) {
				bgResId = R.drawable.bg_item_swiping_state;
			} else {
				bgResId = R.drawable.bg_item_normal_state;
			}

			holder.container.setBackgroundResource(bgResId);
		}

		holder.a(locationItem.isPinned() ? -Float.MAX_VALUE : 0);
	}

	/**
	 * x and y are shifted into the container's space by its left and top plus rounded offsets. For
	 * example, x = 120 with left 16 and offset 0 tests 104 against the handle.
	 */
	public boolean isDragHandleHit(LocationViewHolder holder, int position, int x, int y) {
		final View v = holder.container;
		final View handleView = holder.dragHandle;

		int ox = v.getLeft() + (int) (cx.u(v) + 0.5f);
		int oy = v.getTop() + (int) (cx.v(v) + 0.5f);

		return isPointInView(handleView, x - ox, y - oy);
	}

	/**
	 * Always null, so no range is supplied for any row.
	 */
	public com.h6ah4i.android.widget.advrecyclerview.c.i getItemDraggableRange(LocationViewHolder holder, int position) {
		return null;
	}

	/**
	 * Row 0 always returns 0, whatever drag flags its item has.
	 */
	public int b(LocationViewHolder holder, int position, int x, int y) {
		return (position == 0 ? 0 : locations.getItem(position).getDragFlags());
	}

	/**
	 * Types 0, 1 and 2 pick the neutral, left and right backgrounds. Any other type passes 0,
	 * which clears the background.
	 */
	public void a(LocationViewHolder holder, int position, int type) {
		int bgResId = 0;

		switch (type) {
			case 0:
				bgResId = R.drawable.bg_swipe_item_neutral;
				break;
			case 1:
				bgResId = R.drawable.bg_swipe_item_left;
				break;
			case 2:
				bgResId = R.drawable.bg_swipe_item_right;
				break;
			default:
				break;
		}

		holder.a.setBackgroundResource(bgResId);
	}

	/**
	 * Result 2 maps to 2. Result 3 maps to 0 for pinned items and 1 otherwise. Everything else
	 * maps to 0.
	 */
	public int b(LocationViewHolder holder, int position, int result) {
		if (Debug.LOG) {
			Log.d(TAG, "onSwipeItem(result = " + result + ")");
		}

		switch (result) {
			case 2:
				return 2;
			// pinned items keep their place
			case 3:
				return (locations.getItem(position).isPinned()) ? 0 : 1;
			default:
				return 0;
		}
	}

	/**
	 * Reaction 1 removes the row, 2 pins it, and anything else unpins it. The item is read before
	 * removal so the listener still receives it.
	 */
	public void c(LocationViewHolder holder, int position, int result, int reaction) {
		if (Debug.LOG) {
			Log.d(TAG, "onPerformAfterSwipeReaction(result = " + result + ", reaction = " + reaction + ")");
		}

		final LocationItem item = locations.getItem(position);
		if (reaction == 1) {
			locations.removeItem(position);
			g_(position);

			if (listener != null) {
				listener.onItemRemoved(item, position);
			}
		} else if (reaction == 2) {
			item.setPinned(true);
			e_(position);

			if (listener != null) {
				listener.onItemPinned(position);
			}
		} else {
			item.setPinned(false);
		}
	}

	public AdapterListener getListener() {
		return listener;
	}

	public void setListener(AdapterListener listener) {
		this.listener = listener;
	}
}
