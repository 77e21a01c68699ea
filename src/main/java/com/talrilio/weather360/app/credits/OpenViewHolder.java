/*
 * Caches the three text views and the card of the row layout shared by license and thanks rows.
 * The adapter puts title, author and license into text1 to text3, and sets a card click listener
 * only for license rows.
 */
package com.talrilio.weather360.app.credits;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrilio.weather360.R;

class OpenViewHolder extends RecyclerView.ViewHolder {
    TextView text1, text2, text3;
    CardView card;

    public OpenViewHolder(View itemView) {
        super(itemView);
        text1 = (TextView) itemView.findViewById(R.id.text_1);
        text2 = (TextView) itemView.findViewById(R.id.text_2);
        text3 = (TextView) itemView.findViewById(R.id.text_3);
        card = (CardView) itemView.findViewById(R.id.open_parent);
    }
}
