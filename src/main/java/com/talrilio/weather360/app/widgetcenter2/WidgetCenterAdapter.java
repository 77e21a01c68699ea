/*
 * RecyclerView adapter that shows one card per WidgetItem. onCreateViewHolder and onBindViewHolder
 * forward to createItemViewHolder and bindItemView, which inflate the card layout and fill its
 * preview image, background color and title. The fragment field is read by WidgetClickListener to
 * start the configuration screen for a card.
 */
package com.talrilio.weather360.app.widgetcenter2;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;

import java.util.ArrayList;

public class WidgetCenterAdapter extends RecyclerView.Adapter<WidgetCenterViewHolder> {
    /**
     * Held by reference, so getItemCount always reflects the list's current size.
     */
    private ArrayList<WidgetItem> items;

    Fragment fragment;

    public WidgetCenterAdapter(ArrayList<WidgetItem> items, Fragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    public WidgetCenterViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_center_item, viewGroup, false);
        return new WidgetCenterViewHolder(v);
    }

    public void bindItemView(WidgetCenterViewHolder vh, int position) {

        WidgetItem item = items.get(position);
        vh.image.setImageResource(item.previewRes);
        ((GradientDrawable) vh.image.getBackground()).setColor(item.colorValue);
        vh.text.setText(item.titleRes);

        // A new listener on each bind ties the card to the item now at this position, so recycled
        // views open the right configuration.
        vh.container.setOnClickListener(new WidgetClickListener(this, item));
    }

    @Override
    public WidgetCenterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(WidgetCenterViewHolder vh, int i) {
        bindItemView(vh, i);
    }
}
