/*
 * Holds the icon and title views of a credits section header. They are looked up once when the
 * holder is created, so binding only sets the image resource and the text.
 */
package com.talrilio.weather360.app.credits;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.title_image);
        title = (TextView) itemView.findViewById(R.id.title);
    }
}
