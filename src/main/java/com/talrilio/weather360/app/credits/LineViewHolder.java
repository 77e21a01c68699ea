/*
 * Wraps an inflated separator row. It caches no child views because separators bind nothing.
 */
package com.talrilio.weather360.app.credits;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class LineViewHolder extends RecyclerView.ViewHolder {

    public LineViewHolder(View itemView) {
        super(itemView);
    }
}
