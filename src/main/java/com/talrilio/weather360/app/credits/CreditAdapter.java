/*
 * Backs the credits screen's RecyclerView with a fixed, in-memory list of CreditItem rows built
 * once in the constructor. Each row's type field doubles as its RecyclerView view type.
 * getItemViewType returns it, onCreateViewHolder inflates a matching layout and holder for it, and
 * onBindViewHolder casts the holder back by the same type and fills it. Provider and license rows
 * open their url with an ACTION_VIEW intent through the stored Context when tapped. Headers,
 * separators and thanks rows get no click listener here.
 */
package com.talrilio.weather360.app.credits;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;

import java.util.ArrayList;

public class CreditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tag = getClass().getName();

    /**
     * Row kinds. Each value is both a CreditItem.type and the RecyclerView view type, so the
     * values must stay distinct. OPEN and SPECIAL share one layout and holder but differ in
     * whether a click listener is set.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_WEATHER = 2;
    private final int TYPE_OPEN = 3;
    private final int TYPE_LINE = 4;
    private final int TYPE_SPECIAL = 5;

    /**
     * Kept for the click listeners, which start the ACTION_VIEW intents through it.
     */
    final Context context;
    /**
     * Rows in display order. The positions RecyclerView passes in index straight into this list.
     */
    ArrayList<CreditItem> items;

    public CreditAdapter(Context context) {
        this.context = context;

        // Sections run header, entries, separator. Header and provider rows use the icon/title/url
        // constructor. License and thanks rows use the title/author/license/url constructor, so
        // their iconRes stays 0.
        items = new ArrayList<>();
        items.add(new CreditItem(TYPE_HEADER, R.drawable.credit_icon_2, "Weather Service Providers", null));
        items.add(new CreditItem(TYPE_WEATHER, R.drawable.forecast, "forecast.io", "http://forecast.io"));
        items.add(new CreditItem(TYPE_WEATHER, R.drawable.worldweatheronline, "worldweatheronline.com", "http://www.worldweatheronline.com/"));
        items.add(new CreditItem(TYPE_WEATHER, R.drawable.wunderground, "wunderground.com", "http://www.wunderground.com/"));
        items.add(new CreditItem(TYPE_LINE));

        items.add(new CreditItem(TYPE_HEADER, R.drawable.credit_icon_radar, "Radar Service Providers", null));
        items.add(new CreditItem(TYPE_WEATHER, R.drawable.ic_credits_windyty, "Windyty", "https://www.windyty.com"));
        items.add(new CreditItem(TYPE_WEATHER, R.drawable.ic_credits_owm, "Open Weather Map", "http://openweathermap.org"));
        items.add(new CreditItem(TYPE_LINE));

        items.add(new CreditItem(TYPE_HEADER, R.drawable.credit_icon_1, "Open Source Licenses", null));
        items.add(new CreditItem(TYPE_OPEN, "Libgdx", "badlogic", "The Apache Software License, Version 2.0", "https://github.com/libgdx/libgdx/blob/master/LICENSE"));
        items.add(new CreditItem(TYPE_OPEN, "SnappyDB", "Jordan Reed", "The Apache Software License, Version 2.0", "https://github.com/jreed/SnappyDB/"));
        items.add(new CreditItem(TYPE_OPEN, "EventBus", "greenrobot", "The Apache Software License, Version 2.0", "https://github.com/greenrobot/EventBus"));
        items.add(new CreditItem(TYPE_OPEN, "Gson", "Google, Inc.", "The Apache Software License, Version 2.0", "http://code.google.com/p/google-gson/"));
        items.add(new CreditItem(TYPE_OPEN, "HelloCharts", "Casey Lin", "The Apache Software License, Version 2.0", "https://github.com/clin/hellocharts-android"));
        items.add(new CreditItem(TYPE_OPEN, "Android Ultra Pull To Refresh", "devfalcon", "The MIT License (MIT)", "https://github.com/devfalcon/android-Ultra-Pull-To-Refresh/blob/master/LICENSE"));
        items.add(new CreditItem(TYPE_OPEN, "HoloColorPicker", "Robin Hale", "The Apache Software License, Version 2.0", "https://github.com/RobinHale/HoloColorPicker"));
        items.add(new CreditItem(TYPE_LINE));
        items.add(new CreditItem(TYPE_HEADER, R.drawable.ico_special_thanks, "Special Thanks", ""));
        // Thanks rows carry an empty author and url. They are bound like license rows but never
        // get a click listener.
        items.add(new CreditItem(TYPE_SPECIAL, "Quillpen", "", "For German Translation", ""));
        items.add(new CreditItem(TYPE_SPECIAL, "Taylor Brooks", "", "For Turkish Translation", ""));
        items.add(new CreditItem(TYPE_LINE));

    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is returned unchanged, so onCreateViewHolder receives one of the TYPE_
        // constants for every row built above.
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            case TYPE_HEADER:
                // attachToRoot is false because RecyclerView adds the view itself, but parent
                // still supplies the layout params.
                View item_header = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_header, parent, false);
                vh = new HeaderViewHolder(item_header);
                break;
            case TYPE_WEATHER:
                View item_weather = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_weather, parent, false);
                vh = new WeatherViewHolder(item_weather);
                break;
            // License and thanks rows share the credit_open layout. Because their view types
            // differ, RecyclerView pools their holders apart, so a recycled thanks row never
            // carries a license row's click listener.
            case TYPE_OPEN:
            case TYPE_SPECIAL:
                View item_open = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_open, parent, false);
                vh = new OpenViewHolder(item_open);
                break;
            case TYPE_LINE:
                View item_line = LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_line, parent, false);
                vh = new LineViewHolder(item_line);
                break;
            default:
                vh = new OpenViewHolder(parent);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding dispatches on the row's type rather than on the holder class. The casts hold
        // because onCreateViewHolder built the holder for that same type.
        int type = items.get(position).type;
        if (type == TYPE_HEADER) {
            ((HeaderViewHolder) holder).icon.setImageResource(items.get(position).iconRes);
            ((HeaderViewHolder) holder).title.setText(items.get(position).title);
        } else if (type == TYPE_LINE) {
            // separator rows have nothing to bind
        } else if (type == TYPE_WEATHER) {
            ((WeatherViewHolder) holder).photo.setImageResource(items.get(position).iconRes);
            ((WeatherViewHolder) holder).text.setText(items.get(position).title);
            ((WeatherViewHolder) holder).card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the url by the position captured at bind time. A null or empty url
                    // starts no intent.
                    String url = items.get(position).url;
                    if (url != null && !url.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    }
                }
            });
        } else if (type == TYPE_OPEN || type == TYPE_SPECIAL) {
            ((OpenViewHolder) holder).text1.setText(items.get(position).title);
            ((OpenViewHolder) holder).text2.setText(items.get(position).author);
            ((OpenViewHolder) holder).text3.setText(items.get(position).license);
            // Only license rows are made clickable; thanks rows keep a plain card.
            if (type == TYPE_OPEN)
                ((OpenViewHolder) holder).card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = items.get(position).url;
                        if (url != null && !url.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            context.startActivity(intent);
                        }
                    }
                });
        }

    }

    @Override
    public int getItemCount() {
        // The list never changes after construction, so this is always 22.
        return items.size();
    }
}
