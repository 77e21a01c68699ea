/*
 * Holds the predefined widget color themes as nine color fields each. A static block fills THEMES
 * once, when the class is first used, and ThemeListFragment lists one entry per theme, labelled by
 * its index plus one. createPreviewBitmap draws three of a theme's colors as sample circles for
 * display, and applyTo copies all nine colors onto a WidgetConfig, replacing any colors set there
 * before.
 */
package com.talrilio.weather360.widget.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

import com.talrilio.weather360.storage.WidgetConfig;
import com.talrilio.weather360.utils.DisplayUtils;

/**
 * Represents a color theme
 */
public class ColorTheme {

    /**
     * The list index is a theme's identity: ThemeListFragment gives item i the id i and the label
     * "Theme No. " plus i + 1. Inserting or reordering entries therefore changes which theme a
     * stored index or id selects.
     */
    public static ArrayList<ColorTheme> THEMES = new ArrayList<>();

    static {

        // Index 0, shown as Theme No. 1. Its values equal the field defaults, so a ColorTheme that
        // was never assigned any fields looks the same as this entry.
        ColorTheme theme = new ColorTheme();

        theme.bgColor1 = 0xFF0A435C;
        theme.bgColor2 = 0xFF0EBAC2;
        theme.bgColor3 = 0xFF0EC29E;
        theme.txtColor1 = 0xFFE4F4FF;
        theme.txtColor2 = 0xFFFFFFFF;
        theme.wthrBatColor1 = 0xFFE3747A;
        theme.wthrBatColor2 = 0xFFD3215D;
        theme.accColor1 = 0xFF94F4FF;
        theme.accColor2 = 0xFF94FFE7;

        THEMES.add(theme);
        // A new instance is needed before each set of assignments; reusing one object would make
        // every list entry the same theme, holding the last values written.
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFFFF5C3;
        theme.bgColor2 = 0xFFFFE549;
        theme.bgColor3 = 0xFFFFA234;
        theme.txtColor1 = 0xFFEC6770;
        theme.txtColor2 = 0xFFFFF0F0;
        theme.wthrBatColor1 = 0xFFADDFAE;
        theme.wthrBatColor2 = 0xFF42C7CE;
        theme.accColor1 = 0xFFB0BEC5;
        theme.accColor2 = 0xFFB0BEC5;

        THEMES.add(theme);
        // Index 2, shown as Theme No. 3. Each block follows the same pattern: create, assign all
        // nine fields, add, so list position follows the order of the blocks.
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFF5E4D0;
        theme.bgColor2 = 0xFFCCB7C6;
        theme.bgColor3 = 0xFFFFA234;
        theme.txtColor1 = 0xFF427590;
        theme.txtColor2 = 0xFFFFFFFF;
        theme.wthrBatColor1 = 0xFF7AB4C8;
        theme.wthrBatColor2 = 0xFFC0E8B6;
        theme.accColor1 = 0xFF607D8B;
        theme.accColor2 = 0xFFB0BEC5;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFFFFFFF;
        theme.bgColor2 = 0xFFB8ECF3;
        theme.bgColor3 = 0xFF64C0CD;
        theme.txtColor1 = 0xFF608A90;
        theme.txtColor2 = 0xFFFBFEFF;
        theme.wthrBatColor1 = 0xFF5385AE;
        theme.wthrBatColor2 = 0xFF348ED8;
        theme.accColor1 = 0xFF607D8B;
        theme.accColor2 = 0xFFB0BEC5;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF846161;
        theme.bgColor2 = 0xFFF04F51;
        theme.bgColor3 = 0xFFF41B50;
        theme.txtColor1 = 0xFFFFF33D;
        theme.txtColor2 = 0xFF795548;
        theme.wthrBatColor1 = 0xFFFFB23D;
        theme.wthrBatColor2 = 0xFFF0C342;
        theme.accColor1 = 0xFFFFFFCE;
        theme.accColor2 = 0xFFFFFFCE;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFF0E1BA;
        theme.bgColor2 = 0xFFFF746F;
        theme.bgColor3 = 0xFFF8C284;
        theme.txtColor1 = 0xFFACA090;
        theme.txtColor2 = 0xFFFFFAF4;
        theme.wthrBatColor1 = 0xFFFFA698;
        theme.wthrBatColor2 = 0xFFA88A81;
        theme.accColor1 = 0xFFD69E1A;
        theme.accColor2 = 0xFFFF8E5C;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFABBD81;
        theme.bgColor2 = 0xFFF8B26A;
        theme.bgColor3 = 0xFFF47E60;
        theme.txtColor1 = 0xFF849B87;
        theme.txtColor2 = 0xFFDF454F;
        theme.wthrBatColor1 = 0xFF76564D;
        theme.wthrBatColor2 = 0xFF9E7E75;
        theme.accColor1 = 0xFFF47E60;
        theme.accColor2 = 0xFFF8B26A;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFECE5CE;
        theme.bgColor2 = 0xFFE08E79;
        theme.bgColor3 = 0xFFE36C6B;
        theme.txtColor1 = 0xFF3F246D;
        theme.txtColor2 = 0xFFFFFFFF;
        theme.wthrBatColor1 = 0xFFFB933C;
        theme.wthrBatColor2 = 0xFFA93C51;
        theme.accColor1 = 0xFFA7DAD2;
        theme.accColor2 = 0xFFFCC291;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFF0C505;
        theme.bgColor2 = 0xFF651366;
        theme.bgColor3 = 0xFFA71A5B;
        theme.txtColor1 = 0xFFF76E2A;
        theme.txtColor2 = 0xFFFA9360;
        theme.wthrBatColor1 = 0xFFE7204E;
        theme.wthrBatColor2 = 0xFFFF4E50;
        theme.accColor1 = 0xFF4C1A55;
        theme.accColor2 = 0xFF230047;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFE8E382;
        theme.bgColor2 = 0xFF1CA39C;
        theme.bgColor3 = 0xFF46B892;
        theme.txtColor1 = 0xFF936C41;
        theme.txtColor2 = 0xFFAADE73;
        theme.wthrBatColor1 = 0xFF89CC56;
        theme.wthrBatColor2 = 0xFF70AB43;
        theme.accColor1 = 0xFF6B8C51;
        theme.accColor2 = 0xFF636B41;

        THEMES.add(theme);
        // Index 10, shown as Theme No. 11.
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF40084B;
        theme.bgColor2 = 0xFF008478;
        theme.bgColor3 = 0xFF00B4A3;
        theme.txtColor1 = 0xFF6E5E72;
        theme.txtColor2 = 0xFFB0BEC5;
        theme.wthrBatColor1 = 0xFF8400F9;
        theme.wthrBatColor2 = 0xFF9D0056;
        theme.accColor1 = 0xFFFFFDFF;
        theme.accColor2 = 0xFFE9B5FF;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFF3FAD2;
        theme.bgColor2 = 0xFF4586AD;
        theme.bgColor3 = 0xFF6BACE6;
        theme.txtColor1 = 0xFFB2C7FC;
        theme.txtColor2 = 0xFFFAFAFA;
        theme.wthrBatColor1 = 0xFFB2C7FC;
        theme.wthrBatColor2 = 0xFF44A0BC;
        theme.accColor1 = 0xFFCCBDF1;
        theme.accColor2 = 0xFF6818DD;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFF6F1EE;
        theme.bgColor2 = 0xFFABBBCB;
        theme.bgColor3 = 0xFFB5AB9F;
        theme.txtColor1 = 0xFF2C3343;
        theme.txtColor2 = 0xFF7A594A;
        theme.wthrBatColor1 = 0xFF7A594A;
        theme.wthrBatColor2 = 0xFF5B4134;
        theme.accColor1 = 0xFF5B4134;
        theme.accColor2 = 0xFF7A594A;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF92C5C6;
        theme.bgColor2 = 0xFF3D1321;
        theme.bgColor3 = 0xFF7D0D23;
        theme.txtColor1 = 0xFF31737F;
        theme.txtColor2 = 0xFFFFFFFF;
        theme.wthrBatColor1 = 0xFFDED42C;
        theme.wthrBatColor2 = 0xFFF2E61B;
        theme.accColor1 = 0xFFEBE5DE;
        theme.accColor2 = 0xFFF4F4F4;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFFD6051;
        theme.bgColor2 = 0xFF392033;
        theme.bgColor3 = 0xFFFF8866;
        theme.txtColor1 = 0xFFFFE577;
        theme.txtColor2 = 0xFFFFF0B3;
        theme.wthrBatColor1 = 0xFFFEC051;
        theme.wthrBatColor2 = 0xFFF2E61B;
        theme.accColor1 = 0xFFFFE577;
        theme.accColor2 = 0xFFFFF0B3;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFE7EAE1;
        theme.bgColor2 = 0xFF0D2233;
        theme.bgColor3 = 0xFF04050A;
        theme.txtColor1 = 0xFF0D2233;
        theme.txtColor2 = 0xFFE7EAE1;
        theme.wthrBatColor1 = 0xFFBB0303;
        theme.wthrBatColor2 = 0xFF72B7BC;
        theme.accColor1 = 0xFF72B7BC;
        theme.accColor2 = 0xFFBB0303;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFC7B899;
        theme.bgColor2 = 0xFF88915A;
        theme.bgColor3 = 0xFF8B4D50;
        theme.txtColor1 = 0xFF655A58;
        theme.txtColor2 = 0xFFC7B899;
        theme.wthrBatColor1 = 0xFF8B4D50;
        theme.wthrBatColor2 = 0xFF88915A;
        theme.accColor1 = 0xFF806A55;
        theme.accColor2 = 0xFF745E4A;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF084773;
        theme.bgColor2 = 0xFFDD5C7B;
        theme.bgColor3 = 0xFF6A0C4A;
        theme.txtColor1 = 0xFFAFDCC7;
        theme.txtColor2 = 0xFFFFFDEA;
        theme.wthrBatColor1 = 0xFFF6EC79;
        theme.wthrBatColor2 = 0xFFF0E242;
        theme.accColor1 = 0xFF2196F3;
        theme.accColor2 = 0xFF2196F3;

        THEMES.add(theme);
        // Index 18, shown as Theme No. 19.
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFA19D9E;
        theme.bgColor2 = 0xFF453E45;
        theme.bgColor3 = 0xFF264349;
        theme.txtColor1 = 0xFF453E45;
        theme.txtColor2 = 0xFFD3CEC8;
        theme.wthrBatColor1 = 0xFFD49423;
        theme.wthrBatColor2 = 0xFFBE9E65;
        theme.accColor1 = 0xFF264349;
        theme.accColor2 = 0xFF1F3A40;

        THEMES.add(theme);

        // Index 19, shown as Theme No. 20.
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFFFF2CD;
        theme.bgColor2 = 0xFF01628D;
        theme.bgColor3 = 0xFFABCDCC;
        theme.txtColor1 = 0xFF610D4B;
        theme.txtColor2 = 0xFFFFF9E7;
        theme.wthrBatColor1 = 0xFFED1B50;
        theme.wthrBatColor2 = 0xFF01628D;
        theme.accColor1 = 0xFFC90149;
        theme.accColor2 = 0xFFC90149;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF0269A4;
        theme.bgColor2 = 0xFF1B2253;
        theme.bgColor3 = 0xFF00B4AB;
        theme.txtColor1 = 0xFFFFD832;
        theme.txtColor2 = 0xFFFFF1B6;
        theme.wthrBatColor1 = 0xFFFF5E97;
        theme.wthrBatColor2 = 0xFFFE7C00;
        theme.accColor1 = 0xFFFFFFFF;
        theme.accColor2 = 0xFFFFFFFF;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFDD6064;
        theme.bgColor2 = 0xFFA6C790;
        theme.bgColor3 = 0xFF6CB5AC;
        theme.txtColor1 = 0xFF374C77;
        theme.txtColor2 = 0xFFF6F6F6;
        theme.wthrBatColor1 = 0xFFECE3AA;
        theme.wthrBatColor2 = 0xFFF9EC96;
        theme.accColor1 = 0xFFFFFCE8;
        theme.accColor2 = 0xFFFFFCE8;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFFBF9FA;
        theme.bgColor2 = 0xFF96C3BC;
        theme.bgColor3 = 0xFFBAB0A7;
        theme.txtColor1 = 0xFF2F312E;
        theme.txtColor2 = 0xFFFFFFFF;
        theme.wthrBatColor1 = 0xFF4F9A96;
        theme.wthrBatColor2 = 0xFF373C34;
        theme.accColor1 = 0xFFBAB0A7;
        theme.accColor2 = 0xFF96C3BC;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF807B78;
        theme.bgColor2 = 0xFFD5B552;
        theme.bgColor3 = 0xFF3F313E;
        theme.txtColor1 = 0xFF1D1A21;
        theme.txtColor2 = 0xFFFDFFF3;
        theme.wthrBatColor1 = 0xFF3F313E;
        theme.wthrBatColor2 = 0xFF2A707A;
        theme.accColor1 = 0xFFD5B552;
        theme.accColor2 = 0xFFFAE39A;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF5D5958;
        theme.bgColor2 = 0xFFF72349;
        theme.bgColor3 = 0xFFFF835D;
        theme.txtColor1 = 0xFFF6DC85;
        theme.txtColor2 = 0xFFFFFCF2;
        theme.wthrBatColor1 = 0xFF50BF94;
        theme.wthrBatColor2 = 0xFFB9F291;
        theme.accColor1 = 0xFFFF835D;
        theme.accColor2 = 0xFFF72349;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFF272A49;
        theme.bgColor2 = 0xFFE26271;
        theme.bgColor3 = 0xFFABAEBD;
        theme.txtColor1 = 0xFFB0BEC5;
        theme.txtColor2 = 0xFFFFFFFF;
        theme.wthrBatColor1 = 0xFFF5A2AC;
        theme.wthrBatColor2 = 0xFFE26271;
        theme.accColor1 = 0xFFABAEBD;
        theme.accColor2 = 0xFFFFFFFF;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFEEEDFB;
        theme.bgColor2 = 0xFFA2C600;
        theme.bgColor3 = 0xFF0186E3;
        theme.txtColor1 = 0xFF142144;
        theme.txtColor2 = 0xFFEEEDFB;
        theme.wthrBatColor1 = 0xFF007CD2;
        theme.wthrBatColor2 = 0xFF9DC000;
        theme.accColor1 = 0xFF11363C;
        theme.accColor2 = 0xFF1E3573;

        THEMES.add(theme);
        theme = new ColorTheme();
        theme.bgColor1 = 0xFFD0D086;
        theme.bgColor2 = 0xFFA3B368;
        theme.bgColor3 = 0xFF6E4F5F;
        theme.txtColor1 = 0xFF6E4F5F;
        theme.txtColor2 = 0xFFFFFFFF;
        theme.wthrBatColor1 = 0xFF6E4F5F;
        theme.wthrBatColor2 = 0xFF9A4872;
        theme.accColor1 = 0xFF908978;
        theme.accColor2 = 0xFF5D5544;

        // This is the last add, bringing THEMES.size() to 28, so the theme list runs from Theme
        // No. 1 to Theme No. 28.
        THEMES.add(theme);
    }

    /**
     * Each color is a packed ARGB int as used by Paint.setColor. Every value in this class has
     * alpha 0xFF, so the colors are fully opaque.
     */
    public int bgColor1 = 0xFF0A435C;
    public int bgColor2 = 0xFF0EBAC2;
    public int bgColor3 = 0xFF0EC29E;
    public int txtColor1 = 0xFFE4F4FF;
    public int txtColor2 = 0xFFFFFFFF;
    public int wthrBatColor1 = 0xFFE3747A;
    public int wthrBatColor2 = 0xFFD3215D;
    public int accColor1 = 0xFF94F4FF;
    public int accColor2 = 0xFF94FFE7;




    /**
     * Does no work of its own; the field initializers already hold the Theme No. 1 colors.
     */
    public ColorTheme() {

    }

    /**
     * Builds a new bitmap on every call, showing three circles side by side: bgColor2, accColor1
     * and wthrBatColor1, each with a black outline. The bitmap is not cached.
     */
    public Bitmap createPreviewBitmap(Context context) {

        Bitmap bitmap;

        // One circle is 24dp across, converted to pixels for the given context.
        float diameter = DisplayUtils.dpToPx(context, 24);
        // The gap between circles is a quarter of a diameter. For example, a diameter of 48 px
        // gives 12 px gaps, with circles spanning x 0 to 48, 60 to 108 and 120 to 168.
        float spacing = diameter / 4;

        // Width is three diameters plus two gaps, and height is one diameter. The casts truncate:
        // a 37.5 px diameter gives a width of 131.25, which becomes 131, and a height of 37.
        bitmap = Bitmap.createBitmap((int) (diameter * 3 + spacing * 2), (int) diameter, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // The three fills come first so that the outlines drawn afterward sit on top of them
        // rather than under them.
        paint.setColor(bgColor2);
        canvas.drawOval(new RectF(0, 0, diameter, diameter), paint);

        paint.setColor(accColor1);
        canvas.drawOval(new RectF(diameter + spacing, 0, 2 * diameter + spacing, diameter),
                paint);

        paint.setColor(wthrBatColor1);
        canvas.drawOval(new RectF(diameter * 2 + spacing * 2, 0, diameter * 3 + spacing * 2,
                diameter), paint);

        // The same Paint is switched to stroke mode for the outlines. With the stroke width never
        // set, the default of 0 gives a hairline of about one pixel.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        canvas.drawOval(new RectF(0, 0, diameter, diameter), paint);
        canvas.drawOval(new RectF(diameter + spacing, 0, 2 * diameter + spacing, diameter),
                paint);
        canvas.drawOval(new RectF(diameter * 2 + spacing * 2, 0, diameter * 3 + spacing * 2,
                diameter), paint);

        // All drawing has been done through the Canvas, so the returned bitmap holds the finished
        // preview.
        return bitmap;
    }

    public void applyTo(WidgetConfig widgetConfig) {
        // Only these nine fields are written; any other WidgetConfig settings stay as they were.
        widgetConfig.bgColor1 = this.bgColor1;
        widgetConfig.bgColor2 = this.bgColor2;
        widgetConfig.bgColor3 = this.bgColor3;
        widgetConfig.txtColor1 = this.txtColor1;
        widgetConfig.txtColor2 = this.txtColor2;
        widgetConfig.wthrBatColor1 = this.wthrBatColor1;
        widgetConfig.wthrBatColor2 = this.wthrBatColor2;
        widgetConfig.accColor1 = this.accColor1;
        widgetConfig.accColor2 = this.accColor2;

    }
}
