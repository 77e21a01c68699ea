/*
 * Shows one page of store themes in a two-column grid. newInstance packs a page title id and a
 * JSON string into the arguments, onCreate reads them back, and onCreateView inflates the layout
 * and starts a StoreLoader whose callback fills the adapter once items arrive. The unlocked-store
 * flag is read lazily from PurchaseActivity and cached, and refresh() reloads it and redraws the
 * list.
 */
package com.talrilio.weather360.app.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talrilio.weather360.R;
import com.talrilio.weather360.app.settings.PurchaseActivity;

public class StorePageFragment extends RefreshableFragment {

    private final String tag=getClass().getName();
    private static final String KEY_PAGE_TITLE = "PAGE_TITLE";
    private static final String KEY_JSON_OBJECT = "JSON_OBJECT";
    private int pageTitle;
    private String jsonObject;
    private StoreLoader themeLoader;
    StoreThemeAdapter adapter;
    View view;
    /**
     * Null means not checked yet; filled by the first isStoreUnlocked() call and overwritten by
     * refresh().
     */
    private Boolean storeUnlocked = null;

    /**
     * Arguments are stored under KEY_PAGE_TITLE and KEY_JSON_OBJECT, and onCreate reads them back
     * with the same keys.
     */
    public static StorePageFragment newInstance(int pageTitle, String jsonObject) {
        StorePageFragment f = new StorePageFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PAGE_TITLE, pageTitle);
        bundle.putString(KEY_JSON_OBJECT, jsonObject);
        f.setArguments(bundle);

        return f;
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, as newInstance does, so this line
        // needs a fragment built that way.
        pageTitle = getArguments().getInt(KEY_PAGE_TITLE);
        jsonObject = getArguments().getString(KEY_JSON_OBJECT);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Kept in a field because StoreFragmentListener hides the progress wheel through it once
        // loading ends.
        view = inflater.inflate(R.layout.store_theme_list, container, false);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.store_service_recycle_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        // A new loader is made on every onCreateView, so recreating the view fetches the themes
        // again.
        themeLoader = new StoreLoader(getActivity(), pageTitle, jsonObject);
        themeLoader.fetch(new StoreFragmentListener(this, mRecyclerView));
        return view;
    }

    public StoreLoader getThemeLoader() {
        return themeLoader;
    }

    public void setThemeLoader(StoreLoader themeLoader) {
        this.themeLoader = themeLoader;
    }

    public boolean isStoreUnlocked() {
        // The purchase lookup runs once per fragment until refresh() replaces the cached value.
        if(storeUnlocked==null) {
            storeUnlocked = PurchaseActivity.isUnlocked(getActivity(), "unlock_store");
        }
        return storeUnlocked;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void refresh() {
        // Re-reads the unlock state and redraws the rows so they reflect it.
        storeUnlocked = PurchaseActivity.isUnlocked(getActivity(), "unlock_store");

        // The adapter stays null until the first load finishes, so a refresh before then only
        // updates the flag.
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }
}
