/*
 * Builds the app's two kinds of dialogs. The first-time update dialog inflates one bullet row per
 * entry of a string array and closes on its button. Store dialogs go through showStoreDialog,
 * which maps a product key to one of four builders. Each builder passes its own title, picture,
 * feature list, accent color and optional provider logos to createServiceDialog. That method lays
 * out the view, wires the caller's DialogCallback for confirm and dismiss, sizes the window, shows
 * the dialog and returns it.
 */
package com.talrilio.weather360.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.customviews.UniqueTextView;

import java.util.Arrays;
import java.util.List;

public class DialogUtils {

    private static final String TAG = DialogUtils.class.getSimpleName();

    /**
     * Shows an AlertDialog listing the new features from resources; nothing is returned, and the
     * dialog is closed by its cancel button or by normal cancellation.
     */
    public static void showFirstTimeUpdateDialog(final Activity act) {
        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.dialog_first_time_update_info, null);
        final AlertDialog dialog = new AlertDialog.Builder(act).create();
        dialog.setView(view);
        String[] fetureNameArray = act.getResources().getStringArray(R.array.new_features);
        LinearLayout temp = (LinearLayout) view.findViewById(R.id.content);
        for (int i = 0; i < fetureNameArray.length; i++) {
            LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.dialog_update_info_item, null);
            UniqueTextView uniq = (UniqueTextView) linearLayout.findViewById(R.id.update_info);
            // Prefixes each entry with a bullet and a space, so an entry reads as "• " followed by
            // its text.
            uniq.setText("\u2022 " + fetureNameArray[i]);
            // Rows are inflated without a root and so normally have no parent; the check detaches
            // any parent because addView throws IllegalStateException for a view that already has
            // one.
            if (linearLayout.getParent() != null) {
                ((ViewGroup) linearLayout.getParent()).removeView(linearLayout);
            }
            temp.addView(linearLayout);
        }
        Button button = (Button) view.findViewById(R.id.cancel_button);
        // Persian-locale buttons use the Yekan font and all others Roboto Light, both taken from
        // the cached getters in FontUtils.
        if (LocaleUtils.isPersianLocale()) {
            button.setTypeface(FontUtils.getYekanFont(act));
        } else {
            button.setTypeface(FontUtils.getLightFont(act));
        }
        button.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    /**
     * The header background must be a GradientDrawable, layoutId is used as the top picture's
     * image resource, bulletColorId is a color resource, and provider ids of -1 leave the provider
     * images as the layout defines them.
     */
    public static Dialog createServiceDialog(Context context, String header,
                                             int layoutId, List<String> featureList,
                                             int bulletColorId, String price,
                                             DialogCallback callback,
                                             int provider1Id, int provider2Id) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View serviceDialogView = inflater.inflate(R.layout.layout_dialog_service, null);
        final Dialog dialog = new Dialog(context);

        // Tints the header fill and its 2-pixel stroke with the same accent color as the bullets.
        View dialogHeader = serviceDialogView
                .findViewById(R.id.store_service_dialog_header);
        ((GradientDrawable) dialogHeader.getBackground()).setColor(context
                .getResources().getColor(bulletColorId));
        ((GradientDrawable) dialogHeader.getBackground()).setStroke(2, context.getResources()
                .getColor(bulletColorId));

        ImageView dialogTopPic = (ImageView) serviceDialogView
                .findViewById(R.id.dialog_top_pic);
        dialogTopPic.setImageResource(layoutId);

        if (provider1Id != -1)
            ((ImageView) serviceDialogView.findViewById(R.id.service_provider1))
                    .setImageResource(provider1Id);
        if (provider2Id != -1)
            ((ImageView) serviceDialogView.findViewById(R.id.service_provider2))
                    .setImageResource(provider2Id);

        TextView dialogTitle = (TextView) serviceDialogView
                .findViewById(R.id.store_service_dialog_title);
        dialogTitle.setText(header);

        // Adds one row per feature in list order; an empty list leaves the features area empty.
        for (String featureDescription : featureList) {
            View featureView = inflater.inflate(
                    R.layout.store_service_dialog_feature_row, null);
            TextView bullet = (TextView) featureView
                    .findViewById(R.id.store_service_dialog_feature_bullet);
            TextView featureText = (TextView) featureView
                    .findViewById(R.id.store_service_dialog_feature_text_view);

            bullet.setTextColor(context.getResources().getColor(bulletColorId));
            featureText.setText(featureDescription);
            // Same parent check as in the update dialog, needed before addView.
            if (featureView.getParent() != null) {
                ((ViewGroup) featureView.getParent()).removeView(featureView);
            }
            ((LinearLayout) serviceDialogView
                    .findViewById(R.id.store_service_dialog_features_parent))
                    .addView(featureView);
        }

        TextView cost = (TextView) serviceDialogView
                .findViewById(R.id.store_feature_cost);
        cost.setText(price);

        Button btnOK = (Button) serviceDialogView
                .findViewById(R.id.store_service_dialog_button);
        // Confirming dismisses the dialog and then calls onConfirmed; because the dismiss listener
        // is set too, every close, including one after confirming, also reaches onDismissed.
        btnOK.setOnClickListener(new DialogButtonClickListener(dialog, callback));
        dialog.setOnDismissListener(new DialogDismissListener(callback));

        // The title feature must be requested before setContentView, which Android enforces with
        // an exception.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside no longer closes the dialog, but the back key still cancels it, which
        // also reports onDismissed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(serviceDialogView);
        // A transparent window background leaves only the inflated layout's own backgrounds
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // getDimension returns pixels as a float; the cast drops the fraction, so for example
        // 300.75 becomes 300.
        dialog.getWindow().setLayout(
                (int) context.getResources().getDimension(
                        R.dimen.store_dialog_width),
                (int) context.getResources().getDimension(
                        R.dimen.store_dialog_height));
        // The dialog is already showing when it is returned, so callers keep the reference only to
        // dismiss it later.
        dialog.show();
        return dialog;
    }

    /**
     * Keys are compared exactly; an item that matches none of the four returns null without
     * showing anything, and a null item throws NullPointerException.
     */
    public static Dialog showStoreDialog(Context context, String item,
                                         String price, DialogCallback callback) {
        if (item.equals("full_version"))
            return createFullVersionDialog(context, price, callback);
        else if (item.equals("unlock_weather"))
            return createUnlockWeatherDialog(context, price, callback);
        else if (item.equals("unlock_widget"))
            return createUnlockWidgetDialog(context, price, callback);
        else if (item.equals("unlock_store"))
            return createUnlockStoreDialog(context, price, callback);
        else
            return null;
    }

    /**
     * Each builder reads its title, picture, feature array and color from resources and differs
     * only in those ids; this one shows no provider logos.
     */
    private static Dialog createFullVersionDialog(Context context,
                                                  String price, DialogCallback callback) {
        return createServiceDialog(context,
                context.getResources().getString(
                        R.string.store_service_dialog_features_full_version),
                R.drawable.store_service_dialog_pic_full_version,
                Arrays.asList(context.getResources().getStringArray(
                        R.array.store_service_dialog_features_full_version)),
                R.color.store_service_4_color, price, callback, -1, -1);
    }

    private static Dialog createUnlockWeatherDialog(Context context,
                                                    String price, DialogCallback callback) {

        // Only the weather dialog passes two provider logo drawables instead of -1.
        return createServiceDialog(context,
                context.getResources().getString(
                        R.string.store_service_dialog_features_full_weather_info),
                R.drawable.store_service_dialog_pic_full_weather_info,
                Arrays.asList(context.getResources().getStringArray(
                        R.array.store_service_dialog_features_full_weather_info)),
                R.color.store_service_1_color,
                price, callback, R.drawable.wunderground, R.drawable.forecast);
    }

    private static Dialog createUnlockStoreDialog(Context context,
                                                  String price, DialogCallback callback) {
        return createServiceDialog(context,
                context.getResources().getString(
                        R.string.store_service_dialog_features_unlock_all_store_items),
                R.drawable.store_service_dialog_pic_unlock_all_store_items,
                Arrays.asList(context.getResources().getStringArray(
                        R.array.store_service_dialog_features_unlock_all_store_items)),
                R.color.store_service_2_color, price,
                callback,-1,-1);
    }

    private static Dialog createUnlockWidgetDialog(Context context,
                                                  String price, DialogCallback callback) {
        return createServiceDialog(context,
                context.getResources().getString(
                        R.string.store_service_dialog_features_unlock_all_widget_layouts),
                R.drawable.store_service_dialog_pic_unlock_all_layouts,
                Arrays.asList(context.getResources().getStringArray(
                        R.array.store_service_dialog_features_unlock_all_widget_layouts)),
                R.color.store_service_3_color, price,
                callback,-1,-1);
    }

}
