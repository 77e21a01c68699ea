/*
 * Shows the rows of a LocationSource in a RecyclerView and lets the user drag rows to reorder them
 * and swipe rows to pin or remove them. The RecyclerView and library callbacks cast the holder and
 * pass it to the typed helpers createHolder, bindRow, isDragHandleHit and getItemDraggableRange. A
 * swipe runs in three steps: onGetSwipeReactionType decides whether the row may swipe, onSwipeItem
 * picks a reaction, and onPerformAfterSwipeReaction applies it. Each move or removal changes the
 * LocationSource before RecyclerView is notified. The optional AdapterListener hears of moves,
 * removals, pins and clicks, and may be null.
 */
package com.talrilio.weather360.app.weatherpages.locations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.LegacySwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.CountryUtils;
import com.talrilio.weather360.utils.weather.WeatherIcons;
import com.talrilio.weatherforecast.utils.Debug;

public class LocationsAdapter extends RecyclerView.Adapter
	implements DraggableItemAdapter,
	LegacySwipeableItemAdapter<LocationViewHolder> {
	private static final String TAG = "MyDSItemAdapter";
	/**
	 * An empty state array given to drawables to drop their pressed or focused look. It is shared
	 * because this class never writes to it.
	 */
	private static final int[] EMPTY_STATE_SET = new int[0];
	private final Context context;
	/**
	 * The backing data. Every position that passes to or from RecyclerView indexes into it, so it
	 * must change before the matching notify call.
	 */
	private LocationSource locations;
	private AdapterListener listener;

	public LocationsAdapter(Context context, LocationSource locations) {
		this.locations = locations;
		this.context = context;

		// RecyclerView only accepts this before the adapter has observers. The ids come from
		// getItemId and must be unique per item.
		setHasStableIds(true);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindRow((LocationViewHolder) holder, position);
	}

	@Override
	public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
		return isDragHandleHit((LocationViewHolder) holder, position, x, y);
	}

	@Override
	public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
		return getItemDraggableRange((LocationViewHolder) holder, position);
	}

	/**
	 * Does nothing for a null drawable, such as a container that has no foreground.
	 */
	public static void clearDrawableState(Drawable d) {
		if (d != null) {
			d.setState(EMPTY_STATE_SET);
		}
	}

	/**
	 * The view's bounds are moved by its translation, which is rounded by adding 0.5 and casting.
	 * Both edges count as inside. Example: left 10, right 60 and translationX 5.3 give tx 5, so x
	 * passes from 15 to 65.
	 */
	public static boolean isPointInView(View view, int x, int y) {
		int tx = (int) (ViewCompat.getTranslationX(view) + 0.5f);
		int ty = (int) (ViewCompat.getTranslationY(view) + 0.5f);

		int left = view.getLeft() + tx;
		int right = tx + view.getRight();
		int top = view.getTop() + ty;
		int bottom = ty + view.getBottom();
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	/**
	 * Always passes true as the flag. Nothing happens when no listener is set.
	 */
	void notifyItemClicked(View view, int position) {
		if (listener != null) {
			listener.onItemClicked(view, true, position);
		}
	}

	@Override
	public int getItemCount() {
		return locations.getItemCount();
	}

	@Override
	public void onMoveItem(int fromPosition, int toPosition) {
		if (Debug.LOG) {
			Log.d(TAG, "onMoveItem(fromPosition = " + fromPosition + ", toPosition = " + toPosition + ")");
		}

		// When the positions are equal, the method returns before the listener or RecyclerView
		// hears anything.
		if (fromPosition == toPosition) {
			return;
		}

		// The source changes first, so the listener and the notification both see the reordered
		// data.
		locations.moveItem(fromPosition, toPosition);
		if (listener != null) {
			listener.onItemMoved(fromPosition, toPosition);
		}
		notifyItemMoved(fromPosition, toPosition);
	}

	@Override
	public long getItemId(int position) {
		return locations.getItem(position).getId();
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the item's swipe reaction type value. createHolder ignores it and
		// inflates the same layout for every type, so it only stops RecyclerView from reusing a
		// holder across different values.
		return locations.getItem(position).getSwipeReactionType();
	}

	public LocationViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_locations_list_row, parent, false);
		return new LocationViewHolder(view);
	}

	public void bindRow(LocationViewHolder holder, int position) {
		LocationItem locationItem = locations.getItem(position);
		// The click reports the position the row has when it is clicked.
		holder.itemView.setOnClickListener(new RowClickListener(this, holder));

		// set text
		try {
			// Any exception from the country lookup is dropped, and the text view is cleared.
			holder.countryNameText.setText(CountryUtils.getCountryName(locationItem.getLocation().countryName));
		} catch (Exception ignored) {
			holder.countryNameText.setText("");
		}
		holder.cityNameText.setText(locationItem.getLocation().cityName);
		// set weather icon
		WeatherIcons.showIcon(context, holder.weatherStateIcon, locationItem.getWeatherIcon());
		// set temperature
		holder.temperatureText.setText(locationItem.getTemperatureText());

		// These flags are kept on the holder by the drag and swipe library, not by this adapter.
		int dragState = holder.getDragStateFlags();
		int swipeState = holder.getSwipeStateFlags();

		// the highest bit marks an updated drag or swipe state
		if (((dragState & 0x80000000) != 0) ||
			(((swipeState & 0x80000000) != 0))) {

			int bgResId;

			// The drag bits are checked before the swipe bits, so a row that has both uses a drag
			// background. Bit 2 is checked before bit 1 in each pair.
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

			// This runs only when the highest bit is set. Otherwise a recycled container keeps
			// whatever background it had before.
			holder.container.setBackgroundResource(bgResId);
		}

		// Pinned rows get the most negative slide amount and other rows get 0. The slide therefore
		// follows the pinned flag on every bind, including the rebind after notifyItemChanged in
		// onPerformAfterSwipeReaction.
		holder.setSwipeItemHorizontalSlideAmount(locationItem.isPinned() ? -Float.MAX_VALUE : 0);
	}

	public boolean isDragHandleHit(LocationViewHolder holder, int position, int x, int y) {
		final View v = holder.container;
		final View handleView = holder.dragHandle;

		// Puts the touch point into the container's own coordinates. Example: container left 0,
		// translationX 40.2 and touch x 100 give ox 40, so x 60 is tested against the handle's
		// bounds.
		int ox = v.getLeft() + (int) (ViewCompat.getTranslationX(v) + 0.5f);
		int oy = v.getTop() + (int) (ViewCompat.getTranslationY(v) + 0.5f);

		return isPointInView(handleView, x - ox, y - oy);
	}

	public ItemDraggableRange getItemDraggableRange(LocationViewHolder holder, int position) {
		// Returns null for every row; no range object is ever built.
		return null;
	}

	@Override
	public int onGetSwipeReactionType(LocationViewHolder holder, int position, int x, int y) {
		// The first row always gets reaction type 0. Every other row uses its item's drag flags as
		// the reaction type.
		return (position == 0 ? 0 : locations.getItem(position).getDragFlags());
	}

	/**
	 * The neutral, left and right types pick their backgrounds. Any other type passes 0, which
	 * clears the background.
	 */
	@Override
	public void onSetSwipeBackground(LocationViewHolder holder, int position, int type) {
		int bgResId = 0;

		switch (type) {
			case SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND:
				bgResId = R.drawable.bg_swipe_item_neutral;
				break;
			case SwipeableItemConstants.DRAWABLE_SWIPE_LEFT_BACKGROUND:
				bgResId = R.drawable.bg_swipe_item_left;
				break;
			case SwipeableItemConstants.DRAWABLE_SWIPE_RIGHT_BACKGROUND:
				bgResId = R.drawable.bg_swipe_item_right;
				break;
			default:
				break;
		}

		holder.itemView.setBackgroundResource(bgResId);
	}

	/**
	 * A left swipe moves the row to the swiped side. A right swipe removes it, or keeps it when
	 * pinned. Everything else keeps the row.
	 */
	@Override
	public int onSwipeItem(LocationViewHolder holder, int position, int result) {
		if (Debug.LOG) {
			Log.d(TAG, "onSwipeItem(result = " + result + ")");
		}

		switch (result) {
			case SwipeableItemConstants.RESULT_SWIPED_LEFT:
				return SwipeableItemConstants.AFTER_SWIPE_REACTION_MOVE_TO_SWIPED_DIRECTION;
			// pinned items keep their place
			case SwipeableItemConstants.RESULT_SWIPED_RIGHT:
				return (locations.getItem(position).isPinned()) ? SwipeableItemConstants.AFTER_SWIPE_REACTION_DEFAULT : SwipeableItemConstants.AFTER_SWIPE_REACTION_REMOVE_ITEM;
			default:
				return SwipeableItemConstants.AFTER_SWIPE_REACTION_DEFAULT;
		}
	}

	@Override
	public void onPerformAfterSwipeReaction(LocationViewHolder holder, int position, int result, int reaction) {
		if (Debug.LOG) {
			Log.d(TAG, "onPerformAfterSwipeReaction(result = " + result + ", reaction = " + reaction + ")");
		}

		// The item is read before removal, so the listener still receives the removed item and the
		// position it had.
		final LocationItem item = locations.getItem(position);
		if (reaction == SwipeableItemConstants.AFTER_SWIPE_REACTION_REMOVE_ITEM) {
			locations.removeItem(position);
			// RecyclerView is told about the removal before the listener is called.
			notifyItemRemoved(position);

			if (listener != null) {
				listener.onItemRemoved(item, position);
			}
		} else if (reaction == SwipeableItemConstants.AFTER_SWIPE_REACTION_MOVE_TO_SWIPED_DIRECTION) {
			item.setPinned(true);
			// The rebind applies the pinned slide amount in bindRow.
			notifyItemChanged(position);

			if (listener != null) {
				listener.onItemPinned(position);
			}
		} else {
			// Any other reaction only clears the flag. No rebind is asked for.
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
