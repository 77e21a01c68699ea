/*
 * Holds the views of one store grid cell, found once when the holder is created so binding code
 * can set the pattern, preview, download icon and text, and theme name without repeated
 * findViewById calls.
 */
package com.talrilio.weather360.app.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.customviews.UniqueTextView;

public class ThemeViewHolder extends RecyclerView.ViewHolder {
    ImageView backgroundPattern;
    ImageView themePreview;
    ImageView downloadStatus;
    UniqueTextView downloadStatusText;
    UniqueTextView themeName;
    LinearLayout storeItem;

    public ThemeViewHolder(View itemView) {
        super(itemView);
        backgroundPattern = (ImageView) itemView.findViewById(R.id.bg_pattern);
        themePreview = (ImageView) itemView.findViewById(R.id.theme_preview);
        downloadStatus = (ImageView) itemView.findViewById(R.id.download_status);
        // These casts need the layout to use UniqueTextView for both ids; any other view type
        // there throws ClassCastException.
        downloadStatusText = (UniqueTextView) itemView.findViewById(R.id.download_status_txt);
        themeName = (UniqueTextView) itemView.findViewById(R.id.theme_name_txt);
        storeItem = (LinearLayout) itemView.findViewById(R.id.store_theme_item);
    }
}
