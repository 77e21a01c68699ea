/*
 * Receives the result of StoreLoader.fetch for one store page: on success it builds the theme
 * adapter, attaches it to the grid and hides the progress wheel; on error it shows a short network
 * toast.
 */
package com.talrilio.weather360.app.store;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.talrilio.weather360.R;

import java.util.ArrayList;

class StoreFragmentListener implements StoreCallback {
    final StorePageFragment fragment;
    final RecyclerView recyclerView;

    StoreFragmentListener(final StorePageFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemsLoaded(ArrayList<StoreTheme> themes) {
        // The adapter is stored on the fragment so its refresh() can notify it later.
        fragment.adapter = new StoreThemeAdapter(fragment, themes);
        recyclerView.setAdapter(fragment.adapter);
        fragment.view.findViewById(R.id.progress_wheel).setVisibility(View.GONE);
    }

    @Override
    public void onError(Activity activity) {
        Toast.makeText(activity, "Check your network!", Toast.LENGTH_SHORT).show();
    }

}
