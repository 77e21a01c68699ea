package com.talrilio.weather360.widget.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.talrilio.weather360.R;

import java.util.List;

/**
 * Base list fragment for the widget configuration lists. It keeps the
 * selection, adds a shop footer and shares a bitmap cache.
 */
public abstract class BaseClockListFragment extends ListFragment implements ViewRefreshable {
    // UI
    private LruCache<String, Bitmap> bitmapCache;
    /**
     * Set in onAttach. Until then, addShopFooter and StoreButtonListener have no context to
     * inflate or start from.
     */
    protected Context context;
    protected ConfigListAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Single choice mode keeps the saved clock highlighted in the list.
        getListView().setDivider(getResources().getDrawable(R.drawable.list_row_divider));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        getListView().setSelector(android.R.drawable.list_selector_background);
        restoreSelection();
        super.onActivityCreated(savedInstanceState);
    }

    public void restoreSelection() {
        // Does nothing while getView() is null. A -1 from getSelectedPosition, meaning the saved id
        // is not in the list, is passed on unchanged.
        if (getView() != null) {
            int i = getSelectedPosition();
            adapter.setSelectedPosition(i);
            getListView().setSelection(i);
        }
    }

    protected abstract int getSelectedPosition();

    protected void addShopFooter() {
        View footer = LayoutInflater.from(context).inflate(R.layout.widget_config_list_footer_shop_button, null);
        footer.setOnClickListener(new StoreButtonListener(this));
        getListView().addFooterView(footer);
    }

    /**
     * Returns the index of the first item with this id. Returns -1 for a null list or when no item
     * matches.
     */
    protected int findPositionById(List<ConfigItem> items, long id) {
        if (items == null) {
            return -1;
        }

        final int N = items.size();
        for (int i = 0; i < N; i++) {
            ConfigItem item = items.get(i);
            if (item.id == id) {
                return i;
            }
        }

        return -1;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use 1/8th of available memory for our memory cache
        final int BYTE_TO_KB = 1024;
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / BYTE_TO_KB);
        // Sizes are in kilobytes to match BitmapCache.sizeOf. For example, a 64 MB heap gives
        // maxMemory 65536 and cacheSize 8192.
        int cacheSize = maxMemory / 8;

        // Find out if we should attach any hard cache of bitmap
        RetainFragment retainFragment = RetainFragment.getOrCreate(getActivity().getSupportFragmentManager());
        // The cache lives on the RetainFragment, so fragments that reach the same one share one
        // cache. Only the first fragment creates it, with its own cacheSize.
        bitmapCache = retainFragment.cache;

        // Otherwise we have to create it
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache(this, cacheSize);
            retainFragment.cache = bitmapCache;
        }
    }

    public void cacheBitmap(String albumUri, Bitmap bitmap) {
        // An existing entry is kept. A second bitmap for the same key is dropped rather than
        // replacing the first.
        if (getCachedBitmap(albumUri) == null) bitmapCache.put(albumUri, bitmap);
    }

    /**
     * Null when the uri was never cached or has been evicted.
     */
    public Bitmap getCachedBitmap(String uri) {
        return bitmapCache.get(uri);
    }

    protected void swapAdapter(ConfigListAdapter newAdapter) {
        adapter = newAdapter;
        setListAdapter(adapter);
        // Each adapter keeps its own selected position, so the selection is restored after every
        // swap.
        restoreSelection();
    }
}
