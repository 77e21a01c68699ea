/*
 * Builds rows for the icon set dialog from a list of config items, each showing its label and a
 * preview bitmap read from the widget database by the item's id. Row views are reused through a
 * holder kept in the view tag, and the color indicator is always hidden.
 */
package com.talrilio.weather360.app.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.config.ConfigItem;

import java.util.ArrayList;

public class IconSetAdapter extends BaseAdapter {
    private ArrayList<ConfigItem> items;
    private Context context;
    private LayoutInflater inflater;

    public IconSetAdapter(Context context, ArrayList<ConfigItem> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the icon set's database id rather than the row position.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IconSetViewHolder holder;

        if (convertView == null) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params; the list attaches it itself.
            convertView = inflater.inflate(R.layout.config_list_item, parent, false);
            holder = new IconSetViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.text);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.colorIcon = (ImageView) convertView.findViewById(R.id.adjustable_color);

            convertView.setTag(holder);
        } else {
            holder = (IconSetViewHolder) convertView.getTag();
        }

        ConfigItem item = (ConfigItem) getItem(position);

        holder.title.setText(item.label);
        // The color indicator from the shared row layout is not used here, so it is hidden on
        // every bind.
        holder.colorIcon.setVisibility(View.GONE);
        // Each bind runs a database query and decodes a bitmap on the calling thread; an id with
        // no row gives a null bitmap and an empty icon.
        holder.icon.setImageBitmap(WeatherIconSetPreference.loadPreviewBitmap(context, item.id));

        return convertView;
    }

}
