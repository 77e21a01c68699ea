/*
 * Backs the configurator list with ConfigItem rows and decodes their preview images off the main
 * thread. getView binds each row. It decides the icon for layout rows, starts image loading
 * through loadImage and records which row view shows which position in rowViews.
 * setSelectedPosition then uses that record to colour the selected row. Images come from the host
 * fragment's bitmap cache or from an ImageLoadTask, which calls back into loadBitmapFromDb,
 * loadBitmapFromResource or loadBuiltinBitmap and stores its result in the same cache under
 * cacheKey.
 */
package com.talrilio.weather360.widget.config;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.app.settings.PurchaseActivity;
import com.talrilio.weather360.app.settings.WidgetRegistry;
import com.talrilio.weather360.database.WidgetDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that lists the configuration items of the widget configurator and
 * loads their preview images in the background.
 */
public class ConfigListAdapter extends BaseAdapter {
    private static final String TAG = ConfigListAdapter.class.getSimpleName();
    /**
     * Table name that marks the layout list; only when tableName equals this value do rows get
     * lock icons and a buy click handler.
     */
    public static String layoutType = "Layout";
    /**
     * Read lazily on the first getView and then kept for the adapter's lifetime, so a purchase
     * made later is not seen by this adapter instance.
     */
    private Boolean unlocked;
    BaseClockListFragment host;
    private LayoutInflater inflater;
    private List<ConfigItem> items;
    private String tableName, columnName;
    private Bitmap loadingBitmap;
    /**
     * Ids of items that show the right-hand icon; while null, that icon is hidden on every row.
     */
    private ArrayList<Long> purchasedIds;
    /**
     * Indexed by position; holds the view currently bound to that position, or null if none is
     * tracked, so highlighting reaches only visible rows.
     */
    private View[] rowViews;
    /**
     * previousPosition and selectedPosition use -1 for "none"; the highlight methods ignore
     * out-of-range indexes.
     */
    private int previousPosition = -1;
    private int selectedPosition = -1;

    /**
     * @param items         a filled array list. contents of the list won't be modified by the
     *                      adapter.
     * @param dbTableName name of the table from which images can be retrieved if
     *                      necessary. set to null when all images returned by the getter of the
     *                      list items are guaranteed to be valid resource ids.
     * @param dbColumnName name of the column from which images of the table can
     *                      be retrieved, set to null when all images returned by the getter of the
     *                      list items are guaranteed to be valid resource ids.
     */
    public ConfigListAdapter(BaseClockListFragment host, List<ConfigItem> items,
                             String dbTableName, String dbColumnName) {
        this.host = host;
        inflater = LayoutInflater.from(host.getActivity());
        this.items = items;
        // Sized once from the initial list; setItems rebuilds it, so the array length always
        // follows the current list size.
        this.rowViews = new View[getCount()];
        // Shared placeholder shown inside each AsyncDrawable while the real image decodes.
        loadingBitmap = BitmapFactory.decodeResource(this.host.getResources()
,
                R.drawable.img_loading);
        this.tableName = dbTableName;
        this.columnName = dbColumnName;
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
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutItemHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.config_list_item,
                    parent, false);
            holder = new LayoutItemHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.text);
            holder.leftIconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.rightIconView = (ImageView) convertView.findViewById(R.id.adjustable_color);
            convertView.setTag(holder);
        } else {
            holder = (LayoutItemHolder) convertView.getTag();
        }

        ConfigItem item = (ConfigItem) getItem(position);
        // Purchase state is queried only once, on the first bound row.
        if (unlocked == null)
            unlocked = PurchaseActivity.isUnlocked(host.getActivity(), "unlock_widget");

        // For the layout table the icon is written onto the item itself. The lock icon is used
        // when the app is not unlocked and the item's key is not in
        // WidgetRegistry.widgetClassNames; otherwise the value is -1, which hides the icon.
        if (layoutType.equals(tableName)) {
            if (!unlocked && !WidgetRegistry.widgetClassNames.contains(item.key))
                item.iconResId = R.drawable.lock_icon_default;
            else
                item.iconResId = -1;
        }

        holder.titleView.setText(item.label);

        // A hidden icon also drops its click listener, because recycled views may carry one from
        // an earlier layout row.
        if (item.iconResId == -1) {
            holder.leftIconView.setOnClickListener(null);
            holder.leftIconView.setVisibility(View.GONE);
        } else {
            holder.leftIconView.setVisibility(View.VISIBLE);
            loadImage(item, holder.leftIconView);
            // Only layout rows get the buy handler, so tapping the icon there opens the purchase
            // screen.
            if (layoutType.equals(tableName)) {
                holder.leftIconView.setOnClickListener(new BuyClickListener(this));
            }
        }

        // Checked on each bind because a recycled view may still show the icon from another item.
        if (purchasedIds != null && isPurchased(item))
            holder.rightIconView.setVisibility(View.VISIBLE);
        else
            holder.rightIconView.setVisibility(View.GONE);

        // A recycled convertView may still be registered under its old position; clearing that
        // slot first stops a later highlight from repainting a row that now shows a different
        // item.
        for (int i = 0; i < rowViews.length; i++)
            if (rowViews[i] == convertView)
                rowViews[i] = null;
        rowViews[position] = convertView;

        // The highlight is reapplied on each bind, because recycled views keep the colours of
        // their previous position.
        if (position == selectedPosition)
            highlightRow(position);
        else
            unhighlightRow(position);

        return convertView;
    }

    /**
     * Linear scan; the Long element is unboxed for the comparison with the item's primitive id.
     */
    private boolean isPurchased(ConfigItem item) {
        for (Long id : purchasedIds)
            if (id == item.id)
                return true;

        return false;
    }

    /**
     * Clears the old highlight before drawing the new one. Passing the same position twice clears
     * it and then paints it again.
     */
    public void setSelectedPosition(int p) {
        this.previousPosition = selectedPosition;
        this.selectedPosition = p;
        unhighlightRow(previousPosition);
        highlightRow(selectedPosition);
    }

    /**
     * Does nothing when the index is out of range or its row is not currently tracked; getView
     * applies the colours when that row is bound.
     */
    private void highlightRow(int index) {
        if (index >= 0 && index < getCount() && rowViews[index] != null) {
            rowViews[index].setBackgroundResource(R.color.widget_config_selected_row);
            ((TextView) rowViews[index].findViewById(R.id.text)).setTextColor(Color.WHITE);
        }
    }

    private void unhighlightRow(int index) {
        if (index >= 0 && index < getCount() && rowViews[index] != null) {
            rowViews[index].setBackgroundResource(0);
            ((TextView) rowViews[index].findViewById(R.id.text)).setTextColor(rowViews[index].getResources().getColor(R.color.blue_widget_config));
        }
    }

    public List<ConfigItem> getItems() {
        return items;
    }

    /**
     * Replacing the list also discards all tracked row views. Any selection index is kept and
     * reapplied by position.
     */
    public void setItems(ArrayList<ConfigItem> items) {
        this.items = items;
        this.rowViews = new View[getCount()];
        notifyDataSetChanged();
    }

    /**
     * Table and column are set before setItems so that the refresh triggered by
     * notifyDataSetChanged already uses the new source.
     */
    public void setItemsAndTable(ArrayList<ConfigItem> items, String dbTableName,
                                 String dbColumnName) {
        this.tableName = dbTableName;
        this.columnName = dbColumnName;
        setItems(items);
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setPurchasedIds(ArrayList<Long> idlist) {
        this.purchasedIds = idlist;
    }

    /**
     * Order of checks: an in-flight task for the same key is left running, then a cache hit is
     * shown at once, and only otherwise is a new task started behind the placeholder.
     */
    private void loadImage(ConfigItem item, ImageView imageView) {
        if (needsReload(item.id, imageView)) {
            Bitmap cache = host.getCachedBitmap(cacheKey(item.id));

            if (cache != null)
                imageView.setImageBitmap(cache);
            else {
                // Bitmap is being loaded ...
                final ImageLoadTask task = new ImageLoadTask(this,
                        imageView);
                // The AsyncDrawable ties the ImageView to its task, so a later bind of the same
                // view can find and cancel it through needsReload.
                final AsyncDrawable asyncDrawable = new AsyncDrawable(
                        host.getResources()
, loadingBitmap, task);
                imageView.setImageDrawable(asyncDrawable);
                // The thread-pool executor lets several rows decode in parallel instead of one
                // after another.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, item);
            }
        }

    }

    /**
     * Returns false only when the view already shows a loading task for the same cache key. A task
     * for a different key is cancelled, so its result is not posted to a reused view, and true is
     * returned.
     */
    public boolean needsReload(long dataId, ImageView imageView) {
        ImageLoadTask task = getLoadTask(imageView);
        if (task != null) {
            if (!cacheKey(dataId).equals(task.cacheKey))
                task.cancel(true);
            else
                return false;
        }
        return true;
    }

    /**
     * Returns null when the view has no AsyncDrawable, for example when it already shows a
     * finished bitmap, or when the weak reference to the task has been cleared.
     */
    private static ImageLoadTask getLoadTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getTask();
            }
        }
        return null;
    }

    /**
     * Table name followed by the id; for example, table "Layout" with id 5 gives "Layout5", so
     * equal ids from different tables do not collide.
     */
    String cacheKey(long dataId) {
        return tableName + dataId;
    }

    /**
     * Reads the image blob from the row whose _id matches, then decodes it in two passes: the
     * first pass reads only the bounds, and the second decodes with a sample size chosen for the
     * requested size.
     */
    public Bitmap loadBitmapFromDb(long id, int reqWidth, int reqHeight) {
        SQLiteDatabase db = WidgetDatabaseHelper.getInstance(host.getActivity()).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT " + columnName + " FROM " + tableName + " WHERE _id=" + id, null);
        byte[] image;
        try {
            c.moveToFirst();
            image = c.getBlob(c.getColumnIndex(columnName));
        } finally {
            c.close();
        }

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(image, 0, image.length, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(image, 0, image.length, options);
    }

    /**
     * Same two-pass scheme as loadBitmapFromDb, but the image is read from a drawable resource.
     */
    public Bitmap loadBitmapFromResource(Resources res, int resId,
                                         int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * The item id, cast to int by the caller, is used as the key into ColorTheme.THEMES.
     */
    public Bitmap loadBuiltinBitmap(int themeResId) {
        return ColorTheme.THEMES.get(themeResId).createPreviewBitmap(host.getActivity());
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the request.
     * Example: a 1000x800 image with a 100x100 request has halves 500 and 400. Size 2 gives 250
     * and 200, which are still above 100, so it doubles to 4. At 4 the halves give 125 and 100,
     * and 100 is not above 100, so the loop stops and returns 4, which decodes to 250x200.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the requested size in both dimensions keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
