/*
 * Maps color values and string keys to theme objects. Each theme reads one color slot from a
 * WidgetConfig and names a string resource for its label. The factories accept an Integer color, a
 * ColorDrawable or a key. Colors are compared against nine color resources, and keys against the
 * nine constants below. Anything unmatched ends in DefaultTheme or in a lookup by the fallback
 * key.
 */
package com.talrilio.weather360.widget.widget2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import com.talrilio.weather360.R;
import com.talrilio.weather360.storage.WidgetConfig;

public abstract class ColorTheme {

    /**
     * These are the keys returned by getKey and accepted by fromKey, so renaming one changes which
     * strings fromKey recognises.
     */
    public final static String bgColor1Key = "bgColor1";
    public final static String bgColor2Key = "bgColor2";
    public final static String bgColor3Key = "bgColor3";
    public final static String txtColor1Key = "txtColor1";
    public final static String txtColor2Key = "txtColor2";
    public final static String wthrBatColor1Key = "wthrBatColor1";
    public final static String wthrBatColor2Key = "wthrBatColor2";
    public final static String accColor1Key = "accColor1";
    public final static String accColor2Key = "accColor2";

    public abstract int colorOf(WidgetConfig conf);
    public abstract int getLabelRes();
    public abstract String getKey();

    /**
     * Equality and hash depend only on the concrete class, so two fresh BgColor1Theme objects from
     * the factories compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this.getClass() == obj.getClass()) {
            return true;
        } else return false;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    public static ColorTheme fromValue(Context ctx, Object value) {
        return fromValue(ctx, value, null);
    }

    /**
     * Dispatch is by runtime type. fromValue(ctx, "txtColor2") goes to fromKey and returns
     * TxtColor2Theme. A ColorDrawable is unwrapped to its color first. A null or any other type
     * falls back to key, or to DefaultTheme when key is null.
     */
    public static ColorTheme fromValue(Context ctx, Object value, String key) {
        if (value instanceof Integer) return fromColor(ctx, (int) value, key);
        else if (value instanceof String) return fromKey((String) value);
        else if (value instanceof ColorDrawable) return fromColor(ctx, ((ColorDrawable) value).getColor(), key);
        else return key == null ? new DefaultTheme() : fromKey(key);
    }

    public static ColorTheme fromColor(Context ctx, int color) {
        return fromColor(ctx, color, null);
    }

    /**
     * Colors are tested in the listed order and the first equal resource wins, so if two resources
     * held the same value the earlier theme is chosen; key is used only when no resource matches.
     */
    public static ColorTheme fromColor(Context ctx, int color, String key) {
        Resources res = ctx.getResources();
        if (color == res.getColor(R.color.bgColor1)) return new BgColor1Theme();
        else if (color == res.getColor(R.color.bgColor2)) return new BgColor2Theme();
        else if (color == res.getColor(R.color.bgColor3)) return new BgColor3Theme();
        else if (color == res.getColor(R.color.txtColor1)) return new TxtColor1Theme();
        else if (color == res.getColor(R.color.txtColor2)) return new TxtColor2Theme();
        else if (color == res.getColor(R.color.wthrBatColor1)) return new WthrBatColor1Theme();
        else if (color == res.getColor(R.color.wthrBatColor2)) return new WthrBatColor2Theme();
        else if (color == res.getColor(R.color.accColor1)) return new AccentColor1Theme();
        else if (color == res.getColor(R.color.accColor2)) return new AccentColor2Theme();
        else return key == null ? new DefaultTheme() : fromKey(key);
    }

    /**
     * Matching is exact and case-sensitive through String.equals; key must not be null, and any
     * unrecognised key gives DefaultTheme.
     */
    public static ColorTheme fromKey(String key) {
        if (key.equals(bgColor1Key)) return new BgColor1Theme();
        else if (key.equals(bgColor2Key)) return new BgColor2Theme();
        else if (key.equals(bgColor3Key)) return new BgColor3Theme();
        else if (key.equals(txtColor1Key)) return new TxtColor1Theme();
        else if (key.equals(txtColor2Key)) return new TxtColor2Theme();
        else if (key.equals(wthrBatColor1Key)) return new WthrBatColor1Theme();
        else if (key.equals(wthrBatColor2Key)) return new WthrBatColor2Theme();
        else if (key.equals(accColor1Key)) return new AccentColor1Theme();
        else if (key.equals(accColor2Key)) return new AccentColor2Theme();
        else return new DefaultTheme();

    }
}
