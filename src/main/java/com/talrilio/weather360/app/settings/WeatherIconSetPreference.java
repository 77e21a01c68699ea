/*
 * Lets the user pick a weather icon set from the widget database's Weather table, showing each
 * set's name with a preview, and shows the saved set's preview beside the preference. Opening the
 * dialog reads each row's id and name into ConfigItems, sets them as entries and checks the row
 * whose id matches the saved id. IconSetClickListener saves picks, and previews come from
 * loadPreviewBitmap, which decodes the set's stored rain image.
 */
package com.talrilio.weather360.app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.talrilio.weather360.R;
import com.talrilio.weather360.database.WidgetDatabaseHelper;
import com.talrilio.weather360.widget.config.ConfigItem;

import java.util.ArrayList;

public class WeatherIconSetPreference extends TitledListPreference {
    /**
     * Shared-preferences key for the chosen set's database id; the label is stored separately
     * under the preference's own key.
     */
    public static final String ICON_SET_ID_KEY = "weather_pages_icon_set_id";

    /**
     * Assigned in onBindView and used by IconSetClickListener to refresh the preview, so it is
     * null until the view has been bound.
     */
    ImageView previewView;

    public WeatherIconSetPreference(Context context) {
        this(context, null);
    }

    public WeatherIconSetPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        ArrayList<ConfigItem> items = new ArrayList<>();
        SQLiteDatabase db = WidgetDatabaseHelper.getInstance(getContext()).getReadableDatabase();

        // Every row is read, and the row order fixes both the entry order and the adapter
        // positions.
        Cursor cursor = db.rawQuery("SELECT _id, name FROM Weather", null);
        int idIndex = cursor.getColumnIndex("_id");
        int nameIndex = cursor.getColumnIndex("name");

        ArrayList<CharSequence> entryValues = new ArrayList<>();
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String name = cursor.getString(nameIndex);
            items.add(new ConfigItem(id, name));
            entryValues.add(name);
        }
        cursor.close();
        // Entries and entry values are both set names, so the preference's value string is a name,
        // not an id.
        setEntries(entryValues.toArray(new CharSequence[0]));
        setEntryValues(entryValues.toArray(new CharSequence[0]));

        // The superclass runs after the entries are set; the adapter below then supplies the
        // dialog's rows.
        super.onPrepareDialogBuilder(builder);

        long selectedId = getSavedIconSetId();
        // Stays -1 when no row has the saved id, which leaves no item checked.
        int selectedIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == selectedId) {
                selectedIndex = i;
                break;
            }
        }

        builder.setSingleChoiceItems(new IconSetAdapter(getContext(), items), selectedIndex, new IconSetClickListener(this, items));
    }

    private long getSavedIconSetId() {
        return SettingsHelper.getWeatherPagesIconSetId(getContext());
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        previewView = (ImageView) view.findViewById(R.id.preview);
        previewView.setVisibility(View.VISIBLE);
        // The preview is reloaded on every bind so it shows the currently saved set.
        previewView.setImageBitmap(loadPreviewBitmap(getContext(), getSavedIconSetId()));
    }

    // Uses the set's rain icon as its preview image
    static Bitmap loadPreviewBitmap(Context context, long iconSetId) {
        // Stays null when no row has the id; decodeByteArray also returns null for bytes it cannot
        // decode.
        Bitmap bitmap = null;
        SQLiteDatabase db = WidgetDatabaseHelper.getInstance(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT rain FROM Weather WHERE _id=" + iconSetId, null);
        if (cursor.moveToFirst()) {
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex("rain"));
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        cursor.close();
        return bitmap;
    }

    @Override
    public void setValue(String value) {
        // notifyChanged refreshes the shown preference after the new value is stored.
        super.setValue(value);
        notifyChanged();
    }
}
