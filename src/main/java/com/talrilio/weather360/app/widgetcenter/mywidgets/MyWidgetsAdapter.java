/*
 * Lists the home-screen widgets this app has placed and configured, or one not-found row when
 * there are none. getItemCount asks AppWidgetManager for each widget provider's ids, builds a
 * WidgetLayout per id and caches it by row position; getItemViewType and onBindViewHolder then
 * read that cache and the showWidgets flag it sets. Each widget row opens that widget's
 * configuration screen when tapped.
 */
package com.talrilio.weather360.app.widgetcenter.mywidgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.ColorPair;
import com.talrilio.weather360.utils.WidgetUtils;
import com.talrilio.weather360.widget.WidgetLayout;
import com.talrilio.weather360.widget.WidgetStyle;

class MyWidgetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final MyWidgetsFragment owner;
    /**
     * Set by getItemCount: true when at least one widget was found, giving view type 1 to every
     * row, else 0 for the single placeholder row.
     */
    private boolean showWidgets = true;
    /**
     * Entries are overwritten from position 0 on each count and never removed.
     */
    private SparseArray<WidgetLayout> widgetCache = new SparseArray<>();

    MyWidgetsAdapter(MyWidgetsFragment owner) {

        this.owner = owner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 1 is a widget row and any other value the empty-state row; the values come from
        // getItemViewType.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_my_widget, parent, false);
            return new WidgetViewHolder(this, view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_my_widget_not_found, parent, false);
            return new WidgetNotFoundViewHolder(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof WidgetViewHolder) {
            // Relies on widgetCache having been filled by the last getItemCount() call, keyed by position.
            WidgetLayout widget = widgetCache.get(position);
            final WidgetViewHolder holder = (WidgetViewHolder) viewHolder;
            final WidgetStyle widgetType = widget.getStyle();
            // The start colour tints the size label and title text, the end colour the icon
            // background.
            ColorPair resolveColor = WidgetUtils.getWidgetColors(widget);

            holder.sizeText.setText(widget.getVariant());
            holder.sizeText.setBackgroundColor(resolveColor.startColor);
            holder.icon.setImageResource(widgetType.iconRes);
            holder.icon.setBackgroundColor(resolveColor.endColor);
            holder.titleText.setText(widget.getTitle());
            holder.titleText.setTextColor(resolveColor.startColor);
            holder.descriptionText.setText(widgetType.titleRes);
            // Example: city "Oslo" and country "Norway" show "Oslo, Norway".
            holder.localeText.setText(widget.getLocation().cityName + ", " + widget.getLocation().countryName);
            holder.itemView.setOnClickListener(new WidgetConfigClickListener(this, widget));
        }
    }

    @Override
    public int getItemCount() {
        // Rescans all placed widgets and rebuilds their layouts each time RecyclerView asks for
        // the count.
        int viewCount = 0;
        AppWidgetManager appWidgetManager;

        appWidgetManager = AppWidgetManager.getInstance(owner.getActivity());

        for (Class widgetClass : WidgetUtils.getWidgetProviders()) {
            // Ids for one provider class; a provider may have several placed instances or none.
            final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(owner.getActivity(), widgetClass));

            for (int appWidgetId : appWidgetIds) {
                WidgetLayout widget;
                // A widget not configured yet has no layout and is passed over.
                if ((widget = WidgetLayout.create(owner.getActivity(), appWidgetId)) != null)
                    widgetCache.put(viewCount++, widget);
            }
        }

        // Example: providers with 2 and 0 configured widgets give 2 rows of type 1; with none at
        // all, 1 row of type 0.
        showWidgets = viewCount != 0;
        if (viewCount == 0) {
            viewCount = 1;
        }

        return viewCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: all rows share one type, since widgets and the placeholder
        // never show together.
        return showWidgets ? 1 : 0;
    }
}
