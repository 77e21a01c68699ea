/*
 * Backs a list of color swatches with an int array. Each row inflates color_panel_list_item once,
 * caches its color subview in a ColorItemHolder tag, and passes that subview and the position's
 * color to a subclass's applyColor. Subclasses decide how the color is drawn.
 */
package com.talrilio.weather360.widget.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talrilio.weather360.R;

public abstract class ColorPanelAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int[] colors;
    protected Context context;

    public ColorPanelAdapter(Context context, int[] colors) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the color autoboxed as an Integer; a position outside the array throws.
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must tell rows apart by position, not by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorItemHolder holder;

        // Recycled rows already carry the holder tag set below, so inflation and findViewById
        // happen only the first time a row is built.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.color_panel_list_item, parent, false);
            holder = new ColorItemHolder(this);
            holder.itemView = convertView;
            holder.colorView = convertView.findViewById(R.id.color);
            convertView.setTag(holder);
        } else {
            holder = (ColorItemHolder) convertView.getTag();
        }
        applyColor(holder.colorView, colors[position]);
        return convertView;
    }

    protected abstract void applyColor(View colorView, int color);

    protected abstract void applyColor(View colorView, int color, boolean header);
}
