/*
 * Holds fixed lookup data for widgets and patterns: two grid size constants, a set of fully
 * qualified names of widget and notification classes, and a set of pattern name strings. Both sets
 * are filled once in the static initializer when the class is first loaded. They are public and
 * mutable, so any caller can change them, and membership is tested by exact string match.
 */
package com.talrilio.weather360.app.settings;

import com.talrilio.weather360.notification.Notification4BigView;
import com.talrilio.weather360.widget.Widget1x1b;
import com.talrilio.weather360.widget.Widget1x1g;
import com.talrilio.weather360.widget.Widget1x1h;
import com.talrilio.weather360.widget.Widget2x1Battery;
import com.talrilio.weather360.widget.Widget2x1a;
import com.talrilio.weather360.widget.Widget2x1e;
import com.talrilio.weather360.widget.Widget2x2a;
import com.talrilio.weather360.widget.Widget2x2c;
import com.talrilio.weather360.widget.Widget2x2f;
import com.talrilio.weather360.widget.Widget4x1e;
import com.talrilio.weather360.widget.Widget4x1j;
import com.talrilio.weather360.widget.Widget4x1l;
import com.talrilio.weather360.widget.Widget4x2g;
import com.talrilio.weather360.widget.Widget4x2j;
import com.talrilio.weather360.widget.Widget4x2k;
import com.talrilio.weather360.widget.Widget4x3b;
import com.talrilio.weather360.widget.Widget4x3m;
import com.talrilio.weather360.widget.Widget4x3o;
import com.talrilio.weather360.widget.Widget4x4b1;
import com.talrilio.weather360.widget.Widget4x4f;
import com.talrilio.weather360.widget.Widget4x4h;

import java.util.HashSet;
import java.util.Set;

public class WidgetRegistry {

    /**
     * Public grid size constants, exposed as they are with no derivation here.
     */
    public static final int GRID_ROWS = 10;
    public static final int GRID_COLUMNS = 12;

    /**
     * Holds Class.getName strings, so a lookup must pass the fully qualified class name; a simple
     * class name never matches.
     */
    public static Set<String> widgetClassNames = new HashSet<>();
    /**
     * Created in the static block after the widget names are added.
     */
    public static Set<String> patternNames;

    static {
        // A HashSet ignores a repeated add and keeps no insertion order, so the order written here
        // has no effect on iteration.
        widgetClassNames.add(Notification4BigView.class.getName());
        widgetClassNames.add(Widget1x1g.class.getName());
        widgetClassNames.add(Widget1x1h.class.getName());
        widgetClassNames.add(Widget1x1b.class.getName());
        widgetClassNames.add(Widget2x1a.class.getName());
        widgetClassNames.add(Widget2x1e.class.getName());
        widgetClassNames.add(Widget2x1Battery.class.getName());
        widgetClassNames.add(Widget2x2a.class.getName());
        widgetClassNames.add(Widget2x2c.class.getName());
        widgetClassNames.add(Widget2x2f.class.getName());
        widgetClassNames.add(Widget4x1e.class.getName());
        widgetClassNames.add(Widget4x1l.class.getName());
        widgetClassNames.add(Widget4x1j.class.getName());
        widgetClassNames.add(Widget4x2j.class.getName());
        widgetClassNames.add(Widget4x2k.class.getName());
        widgetClassNames.add(Widget4x2g.class.getName());
        widgetClassNames.add(Widget4x3m.class.getName());
        widgetClassNames.add(Widget4x3o.class.getName());
        widgetClassNames.add(Widget4x3b.class.getName());
        widgetClassNames.add(Widget4x4f.class.getName());
        widgetClassNames.add(Widget4x4h.class.getName());
        widgetClassNames.add(Widget4x4b1.class.getName());

        // Pattern names are plain strings matched exactly, including case and the trailing digits.
        patternNames = new HashSet<>();
        patternNames.add("analog_clock13");
        patternNames.add("analog_clock16");
        patternNames.add("analog_clock19");
        patternNames.add("analog_clock26");
        patternNames.add("analog_clock39");
        patternNames.add("analog_clock40");
        patternNames.add("digital_clock5");
        patternNames.add("digital_clock6");
        patternNames.add("digital_clock8");
        patternNames.add("digital_clock12");
        patternNames.add("digital_clock21");
        patternNames.add("digital_clock30");
        patternNames.add("weather1");
        patternNames.add("weather5");
        patternNames.add("weather13");
        patternNames.add("weather14");
        patternNames.add("weather18");
        patternNames.add("weather19");
        patternNames.add("weather20");
    }

}
