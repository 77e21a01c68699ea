/*
 * Sells in-app unlocks through the anjlab BillingProcessor and records what was bought in a
 * private SharedPreferences file. onCreate chooses the SKU from the intent action, weather by
 * default, and creates the processor; when billing is ready, onBillingInitialized shows the store
 * dialog with the cached price. A completed purchase writes the unlock flags, shows a toast and
 * finishes with RESULT_OK, while a billing error finishes as canceled. The static helpers let
 * other classes read unlock state, prices, icons and texts per SKU, and savePurchaseState stores
 * flags and prices together.
 */
package com.talrilio.weather360.app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.talrilio.weather360.R;
import com.talrilio.weather360.utils.DialogUtils;

public class PurchaseActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    private static final String TAG = "PurchaseActivity";

    // Product ids
    public static final String SKU_UNLOCK_WEATHER = "unlock_weather";

    public static final String SKU_UNLOCK_STORE = "unlock_store";

    public static final String SKU_UNLOCK_WIDGET = "unlock_widget";

    public static final String SKU_FULL_VERSION = "full_version";

    public static final String NOT_VALID_SKU = "NOT_VALID_SKU";

    /**
     * Maps a product id to its SKU constant, e.g. "unlock_store" stays "unlock_store" while any
     * other id becomes NOT_VALID_SKU. A null argument throws, which is why onProductPurchased
     * checks for null first.
     */
    public static String normalizeSku(String sku) {
        return sku.equals(SKU_FULL_VERSION) ? SKU_FULL_VERSION :
                sku.equals(SKU_UNLOCK_STORE) ? SKU_UNLOCK_STORE :
                        sku.equals(SKU_UNLOCK_WEATHER) ? SKU_UNLOCK_WEATHER :
                                sku.equals(SKU_UNLOCK_WIDGET) ? SKU_UNLOCK_WIDGET : NOT_VALID_SKU;
    }

    public static final int BUY_REQUEST_CODE = 4;

    /**
     * The four actions below are matched in onCreate to pick the SKU offered in the store dialog.
     */
    public static final String ACTION_BUY_WEATHER = "action_buy_weather";

    public static final String ACTION_BUY_STORE = "action_buy_store";

    public static final String ACTION_BUY_WIDGETS = "action_buy_widgets";

    public static final String ACTION_BUY_FULL_VERSION = "action_buy_full_version";

    // Licence key handed to the billing processor.
    public static final String BILLING_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Shared preference keys
     */

    public final static String PREF_WEATHER_UNLOCK = "weather_unlock_key";
    /**
     * With PREF_WEATHER_UNLOCK these are the boolean unlock flags; the full version has no flag of
     * its own and counts as unlocked only when all three are true.
     */
    public final static String PREF_STORE_UNLOCK = "store_unlock_key";
    public final static String PREF_WIDGETS_UNLOCK = "widgets_unlock_key";

    /**
     * Price strings cached per SKU, written by savePurchaseState and read by getPrice for the
     * store dialog.
     */
    public final static String PREF_WEATHER_PRICE = "weather_package_price";
    public final static String PREF_STORE_PRICE = "store_package_price";
    public final static String PREF_WIDGETS_PRICE = "widgets_package_price";
    public final static String PREF_FULL_VERSION_PRICE = "full_version_package_price";

    /**
     * Created in onCreate and released in onDestroy; onActivityResult assumes it already exists.
     */
    BillingProcessor billingProcessor;

    private String selectedSku;

    public String getSelectedSku() {
        return selectedSku;
    }

    public void setSelectedSku(String selectedSku) {
        this.selectedSku = selectedSku;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_purchase);

        // Default that stays in effect when the intent has no action or an action not listed
        // below.
        setSelectedSku(PurchaseActivity.SKU_UNLOCK_WEATHER);

        if (getIntent().getAction() != null) {
            switch (getIntent().getAction()) {
                case PurchaseActivity.ACTION_BUY_WEATHER:
                    setSelectedSku(PurchaseActivity.SKU_UNLOCK_WEATHER);
                    break;
                case PurchaseActivity.ACTION_BUY_STORE:
                    setSelectedSku(PurchaseActivity.SKU_UNLOCK_STORE);
                    break;
                case PurchaseActivity.ACTION_BUY_WIDGETS:
                    setSelectedSku(PurchaseActivity.SKU_UNLOCK_WIDGET);
                    break;
                case PurchaseActivity.ACTION_BUY_FULL_VERSION:
                    setSelectedSku(PurchaseActivity.SKU_FULL_VERSION);
                    break;
            }
        }

        // Setup reports back through the IBillingHandler callbacks of this activity, so the store
        // dialog appears only after onBillingInitialized.
        billingProcessor = new BillingProcessor(this, BILLING_PUBLIC_KEY,
                this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // The processor handles results of its own purchase flow; anything it does not consume
        // goes to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode,
                resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishCanceled();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy before the processor was created.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBillingInitialized() {
        // The price is read from the local cache, so it is an empty string until savePurchaseState
        // has stored one for this SKU.
        String price = getPrice(PurchaseActivity.this, selectedSku);
        final Dialog dialog = DialogUtils.showStoreDialog(this, getSelectedSku(), price, new PurchaseActivityCallback(this));
        // The key listener is attached only when DialogUtils returned a dialog.
        if (dialog != null) {
            dialog.setOnKeyListener(new PurchaseKeyListener(this, dialog));
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        // A null or unknown product id becomes NOT_VALID_SKU, for which grantUnlock writes
        // nothing.
        String purchasedSku = productId != null ? normalizeSku(productId) : NOT_VALID_SKU;
        grantUnlock(this, purchasedSku);
        Toast.makeText(this, "Now close and open the Weather360 and enjoy your purchase",
                Toast.LENGTH_LONG).show();
        finishWithSuccess();
    }

    @Override
    public void onPurchaseHistoryRestored() {}

    @Override
    public void onBillingError(int errorCode, Throwable throwable) {
        // Any billing error closes the screen and reports RESULT_CANCELED to the caller.
        finishCanceled();
    }

    final void finishCanceled() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void finishWithSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
        restartParentActivity();
    }

    /**
     * Restarts the parent activity, if there is one.
     */
    private void restartParentActivity() {
        // getParent() is non-null only when this activity is embedded in another; that parent is
        // then finished and relaunched with its own intent.
        Activity parentActivity = this.getParent();
        if (parentActivity != null) {
            Intent intent = parentActivity.getIntent();
            parentActivity.finish();
            parentActivity.startActivity(intent);
        }
    }

    private static void grantUnlock(Context context, String sku) {
        SharedPreferences preferences = getPreferences(context);
        // The full version sets all three flags; a single SKU sets only its own, and NOT_VALID_SKU
        // or any other string changes nothing.
        if (sku.equals(SKU_FULL_VERSION)) {
            preferences.edit().putBoolean(PREF_STORE_UNLOCK, true).apply();
            preferences.edit().putBoolean(PREF_WEATHER_UNLOCK, true).apply();
            preferences.edit().putBoolean(PREF_WIDGETS_UNLOCK, true).apply();
        } else if (sku.equals(SKU_UNLOCK_WEATHER)) {
            preferences.edit().putBoolean(PREF_WEATHER_UNLOCK, true).apply();
        } else if (sku.equals(SKU_UNLOCK_WIDGET)) {
            preferences.edit().putBoolean(PREF_WIDGETS_UNLOCK, true).apply();
        } else if (sku.equals(SKU_UNLOCK_STORE)) {
            preferences.edit().putBoolean(PREF_STORE_UNLOCK, true).apply();
        }
    }

    public static boolean isUnlocked(Context context, String sku) {
        boolean result = false;
        SharedPreferences preferences = getPreferences(context);
        // The full version needs all three flags, e.g. weather and widgets bought but not store
        // gives false. Any SKU not listed returns false.
        if (sku.equals(SKU_FULL_VERSION)) {
            result = preferences.getBoolean(PREF_STORE_UNLOCK, false) && preferences.getBoolean(PREF_WEATHER_UNLOCK, false) && preferences.getBoolean(PREF_WIDGETS_UNLOCK, false);
        } else if (sku.equals(SKU_UNLOCK_WEATHER)) {
            result = preferences.getBoolean(PREF_WEATHER_UNLOCK, false);
        } else if (sku.equals(SKU_UNLOCK_WIDGET)) {
            result = preferences.getBoolean(PREF_WIDGETS_UNLOCK, false);
        } else if (sku.equals(SKU_UNLOCK_STORE)) {
            result = preferences.getBoolean(PREF_STORE_UNLOCK, false);
        }
        return result;
    }

    private static SharedPreferences getPreferences(Context context) {
        // All purchase state lives in one private file of the application context, so every
        // Context passed in reads and writes the same data.
        return context.getApplicationContext().getSharedPreferences("P", Context.MODE_PRIVATE);
    }

    public static String getPrice(Context context, String sku) {
        SharedPreferences preferences = getPreferences(context);
        // A known SKU returns its cached price, or an empty string if none was saved; an unknown
        // SKU returns "...".
        return sku.equals(SKU_FULL_VERSION) ? preferences.getString(PREF_FULL_VERSION_PRICE, "") :
                sku.equals(SKU_UNLOCK_STORE) ? preferences.getString(PREF_STORE_PRICE, "") :
                        sku.equals(SKU_UNLOCK_WIDGET) ? preferences.getString(PREF_WIDGETS_PRICE, "") :
                                sku.equals(SKU_UNLOCK_WEATHER) ? preferences.getString(PREF_WEATHER_PRICE, "") : "...";
    }

    public static int getServiceIconRes(String sku) {
        // Chooses the icon per SKU; an unknown SKU gives -1, which is not a resource id.
        return sku.equals(SKU_FULL_VERSION) ? R.drawable.service_4 :
                sku.equals(SKU_UNLOCK_WIDGET) ? R.drawable.service_3 :
                        sku.equals(SKU_UNLOCK_STORE) ? R.drawable.service_2 :
                                sku.equals(SKU_UNLOCK_WEATHER) ? R.drawable.service_1 : -1;
    }

    /**
     * Main text per SKU from string resources, empty for an unknown SKU; getServiceSubText below
     * uses the same mapping for the sub text.
     */
    public static String getServiceMainText(Context context, String sku) {
        return sku.equals(SKU_FULL_VERSION) ? context.getResources().getString(R.string.store_service_4_main_text) :
                sku.equals(SKU_UNLOCK_WIDGET) ? context.getResources().getString(R.string.store_service_3_main_text) :
                        sku.equals(SKU_UNLOCK_STORE) ? context.getResources().getString(R.string.store_service_2_main_text) :
                                sku.equals(SKU_UNLOCK_WEATHER) ? context.getResources().getString(R.string.store_service_1_main_text) : "";
    }

    public static String getServiceSubText(Context context, String sku) {
        return sku.equals(SKU_FULL_VERSION) ? context.getResources().getString(R.string.store_service_4_sub_text) :
                sku.equals(SKU_UNLOCK_WIDGET) ? context.getResources().getString(R.string.store_service_3_sub_text) :
                        sku.equals(SKU_UNLOCK_STORE) ? context.getResources().getString(R.string.store_service_2_sub_text) :
                                sku.equals(SKU_UNLOCK_WEATHER) ? context.getResources().getString(R.string.store_service_1_sub_text) : "";
    }

    /**
     * Stores the state reported for a SKU with its price, applying each put right away on one
     * editor. For a single SKU the flag stays true while the full version is unlocked, e.g. isOn
     * false for the store SKU after all three flags were set still writes true. Saving the full
     * version with isOn false clears all three flags. Unknown SKUs write nothing.
     */
    public static void savePurchaseState(Context context, String sku, boolean isOn, String price) {
        SharedPreferences preferencesEditor = PurchaseActivity.getPreferences(context);
        SharedPreferences.Editor pref = preferencesEditor.edit();
        if (sku.equals(PurchaseActivity.SKU_FULL_VERSION)) {
            pref.putBoolean(PurchaseActivity.PREF_STORE_UNLOCK, isOn).apply();
            pref.putBoolean(PurchaseActivity.PREF_WEATHER_UNLOCK, isOn).apply();
            pref.putBoolean(PurchaseActivity.PREF_WIDGETS_UNLOCK, isOn).apply();
            pref.putString(PurchaseActivity.PREF_FULL_VERSION_PRICE, price).apply();
        } else if (sku.equals(PurchaseActivity.SKU_UNLOCK_STORE)) {
            pref.putBoolean(PurchaseActivity.PREF_STORE_UNLOCK,
                    isOn || isUnlocked(context, PurchaseActivity.SKU_FULL_VERSION)).apply();
            pref.putString(PurchaseActivity.PREF_STORE_PRICE, price).apply();
        } else if (sku.equals(PurchaseActivity.SKU_UNLOCK_WEATHER)) {
            pref.putBoolean(PurchaseActivity.PREF_WEATHER_UNLOCK,
                    isOn || isUnlocked(context, PurchaseActivity.SKU_FULL_VERSION)).apply();
            pref.putString(PurchaseActivity.PREF_WEATHER_PRICE, price).apply();
        } else if (sku.equals(PurchaseActivity.SKU_UNLOCK_WIDGET)) {
            pref.putBoolean(PurchaseActivity.PREF_WIDGETS_UNLOCK
                    , isOn || isUnlocked(context, PurchaseActivity.SKU_FULL_VERSION)).apply();
            pref.putString(PurchaseActivity.PREF_WIDGETS_PRICE, price).apply();
        }

    }
}
