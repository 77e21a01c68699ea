/*
 * Binds StoreTheme items to store cards and keeps each item's download state in the item itself,
 * as an int compared with DownloadStatus values. A tap's listener calls startDownload. That marks
 * the item as downloading and hands it to a new PackageDownloader, which reports back through
 * onStateChanged. onStateChanged writes the state by id and rebinds the card through
 * setItemStatus, so the next bind shows the new text, icon and preview.
 */
package com.talrilio.weather360.app.store;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrilio.weather360.R;
import com.talrilio.weather360.download.DownloadListener;
import com.talrilio.weather360.download.DownloadStatus;
import com.talrilio.weather360.download.PackageDownloader;

import java.util.ArrayList;

/**
 * The grid of one store page. Each card shows its preview and download state, and a tap downloads
 * it (see DownloadClickListener).
 */
public class StoreThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> implements DownloadListener {
    final StorePageFragment fragment;
    final ArrayList<StoreTheme> items;

    public StoreThemeAdapter(StorePageFragment fragment, ArrayList<StoreTheme> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.store_theme_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        StoreTheme theme = items.get(position);
        holder.themeName.setText(theme.name);
        // Downloaded items show the installed preview, looked up by id in the table for their
        // type; all others fetch the remote image URL.
        if (theme.downloadState == DownloadStatus.DOWNLOADED.value) {
            ThemeImageLoader.getInstance(fragment.getActivity()).loadImage(theme.id,
                    StoreLoader.tableOf(theme.type), holder.themePreview);
        } else {
            holder.themePreview.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(theme.imageUrl, holder.themePreview);
        }
        // Any state other than downloaded, downloading or failed, including a fresh item, shows
        // the plain download label; failed offers a retry.
        int status = theme.downloadState == DownloadStatus.DOWNLOADED.value ? R.string.downloaded
                : theme.downloadState == DownloadStatus.IN_DOWNLOADING.value ? R.string.downloading
                : theme.downloadState == DownloadStatus.FAILED.value ? R.string.retry_downloading
                : R.string.download;
        holder.downloadStatusText.setText(status);
        holder.downloadStatus.setImageResource(theme.downloadState == DownloadStatus.DOWNLOADED.value
                ? R.drawable.store_downloaded : R.drawable.ic_download_notif);
        // The listener keeps the position it was bound with; setItemStatus rebinds the card,
        // replacing it.
        holder.storeItem.setOnClickListener(new DownloadClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Downloads and installs the item's package; its card shows the progress.
     */
    void startDownload(StoreTheme theme, int position) {
        // Marked first, so the card reads as downloading before the download is queued.
        setItemStatus(position, DownloadStatus.IN_DOWNLOADING.value);
        PackageDownloader downloader = new PackageDownloader(fragment.getActivity(), this);
        // optInt gives 0 when the JSON has no size.
        int size = theme.json.optInt("size");
        // Types are matched by substring and the clock check comes first, so a type containing
        // both words takes the clock branch; a missing font ratio passes null and missing colours
        // pass empty strings.
        if (theme.type.contains("digital_clock")) {
            downloader.enqueue(theme.id, theme.name, theme.type, theme.zipUrl,
                    theme.json.optString("font_size_ratio", null), theme.json.optString("hours_color", ""),
                    theme.json.optString("minutes_color", ""), size);
        } else if (theme.type.contains("weather")) {
            downloader.enqueue(theme.id, theme.name, theme.type, theme.zipUrl,
                    theme.json.optBoolean("colorable"), size);
        } else {
            downloader.enqueue(theme.id, theme.name, theme.type, theme.zipUrl, size);
        }
    }

    /**
     * position must be within items; notifyItemChanged makes onBindViewHolder run again for that
     * card.
     */
    void setItemStatus(int position, int status) {
        items.get(position).downloadState = status;
        notifyItemChanged(position);
    }

    @Override
    public void onStateChanged(DownloadStatus status, int id) {
        // The loop does not stop at the first match, so every item sharing the id takes the state.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == id) {
                setItemStatus(i, status.value);
            }
        }
    }
}
