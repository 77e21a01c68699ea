package com.talrilio.weather360.app.store;

import android.content.Intent;
import android.view.View;

import com.talrilio.weather360.app.settings.PurchaseActivity;
import com.talrilio.weather360.app.settings.WidgetRegistry;
import com.talrilio.weather360.download.DownloadStatus;

class DownloadClickListener implements View.OnClickListener {
    final StoreThemeAdapter adapter;
    final ThemeViewHolder holder;
    final int position;

    DownloadClickListener(final StoreThemeAdapter adapter, final ThemeViewHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final StoreTheme theme = adapter.items.get(holder.f());

        // Only NOT_DOWNLOADED and FAILED can start a download. DOWNLOADED re-applies its status,
        // and any other state does nothing on click.
        if (theme.downloadState == DownloadStatus.NOT_DOWNLOADED.value ||
                theme.downloadState == DownloadStatus.FAILED.value) {
            // A download is allowed when the store is unlocked or the theme's key, type plus id
            // such as "AnalogClock7", is in patternNames. Otherwise the buy screen opens.
            if (adapter.fragment.isStoreUnlocked() ||
                    WidgetRegistry.patternNames.contains(theme.type + theme.id)) {
                this.adapter.startDownload(theme, this.position);
            } else {
                Intent intent = new Intent(adapter.fragment.getActivity(), PurchaseActivity.class);
                intent.setAction("action_buy_store");
                adapter.fragment.startActivity(intent);
            }
        } else if (theme.downloadState == DownloadStatus.DOWNLOADED.value) {
            adapter.setItemStatus(this.position, DownloadStatus.DOWNLOADED.value);
        }

    }


}
