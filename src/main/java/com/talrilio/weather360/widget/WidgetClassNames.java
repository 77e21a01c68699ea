/*
 * Holds the fully qualified names of the widget classes as string constants, grouped by grid size.
 * Each value comes from a class literal's getName() rather than a typed string. A renamed or
 * removed class therefore breaks compilation instead of leaving a stale name. The result, such as
 * "com.talrilio.weather360.widget.Widget4x3a1", is exactly the form that Class.forName in
 * WidgetLayout.instantiate accepts, and WidgetLayout.createFromClassName takes it directly.
 */
package com.talrilio.weather360.widget;

/**
 * Declared abstract so it cannot be created with new; every member is a static final String,
 * evaluated once when the class initializes.
 */
public abstract class WidgetClassNames {

    /*Widgets 1x1*/
    public static final String widget1x1aClassName = Widget1x1a.class.getName();
    /**
     * The classes are referenced without imports, so they live in this package and each string
     * starts with com.talrilio.weather360.widget.
     */
    public static final String widget1x1bClassName = Widget1x1b.class.getName();
    public static final String widget1x1cClassName = Widget1x1c.class.getName();
    public static final String widget1x1dClassName = Widget1x1d.class.getName();
    public static final String widget1x1eClassName = Widget1x1e.class.getName();
    public static final String widget1x1fClassName = Widget1x1f.class.getName();
    public static final String widget1x1gClassName = Widget1x1g.class.getName();
    public static final String widget1x1hClassName = Widget1x1h.class.getName();
    /*Extra*/
    public static final String widget1x1Battery2ClassName = Widget1x1Battery2.class.getName();

    /*Widgets 2x1*/
    public static final String widget2x1aClassName = Widget2x1a.class.getName();
    /**
     * Simple names keep the Widget-plus-size pattern that WidgetLayout.getVariant slices; for
     * example, "Widget2x1b".substring(6, 9) is "2x1".
     */
    public static final String widget2x1bClassName = Widget2x1b.class.getName();
    public static final String widget2x1cClassName = Widget2x1c.class.getName();
    public static final String widget2x1dClassName = Widget2x1d.class.getName();
    public static final String widget2x1eClassName = Widget2x1e.class.getName();
    public static final String widget2x1fClassName = Widget2x1f.class.getName();
    public static final String widget2x1gClassName = Widget2x1g.class.getName();
    /*Extra*/
    public static final String widget2x1BatteryClassName = Widget2x1Battery.class.getName();

    /*Widgets 2x2*/
    public static final String widget2x2aClassName = Widget2x2a.class.getName();
    /**
     * Passing one of these to WidgetLayout.createFromClassName builds an instance with widget id
     * -1 and a new WidgetConfig.
     */
    public static final String widget2x2bClassName = Widget2x2b.class.getName();
    public static final String widget2x2cClassName = Widget2x2c.class.getName();
    public static final String widget2x2dClassName = Widget2x2d.class.getName();
    public static final String widget2x2eClassName = Widget2x2e.class.getName();
    public static final String widget2x2fClassName = Widget2x2f.class.getName();

    /*Widgets 4x1*/
    public static final String widget4x1aClassName = Widget4x1a.class.getName();
    /**
     * Suffixed names such as c1 and c2 refer to separate classes, each with its own constant, not
     * to options of one class.
     */
    public static final String widget4x1bClassName = Widget4x1b.class.getName();
    public static final String widget4x1c1ClassName = Widget4x1c1.class.getName();
    public static final String widget4x1c2ClassName = Widget4x1c2.class.getName();
    public static final String widget4x1d1ClassName = Widget4x1d1.class.getName();
    public static final String widget4x1d2ClassName = Widget4x1d2.class.getName();
    public static final String widget4x1eClassName = Widget4x1e.class.getName();
    public static final String widget4x1fClassName = Widget4x1f.class.getName();
    public static final String widget4x1gClassName = Widget4x1g.class.getName();
    public static final String widget4x1hClassName = Widget4x1h.class.getName();
    public static final String widget4x1iClassName = Widget4x1i.class.getName();
    public static final String widget4x1jClassName = Widget4x1j.class.getName();
    public static final String widget4x1kClassName = Widget4x1k.class.getName();
    public static final String widget4x1lClassName = Widget4x1l.class.getName();
    public static final String widget4x1mClassName = Widget4x1m.class.getName();
    public static final String widget4x1nClassName = Widget4x1n.class.getName();

    /*Widgets 4x2*/
    public static final String widget4x2a1ClassName = Widget4x2a1.class.getName();
    /**
     * The value tracks the class's package and name, so moving or renaming a class changes the
     * string. A name saved earlier under the old form would then no longer resolve in
     * Class.forName.
     */
    public static final String widget4x2a2ClassName = Widget4x2a2.class.getName();
    public static final String widget4x2bClassName = Widget4x2b.class.getName();
    public static final String widget4x2cClassName = Widget4x2c.class.getName();
    public static final String widget4x2eClassName = Widget4x2e.class.getName();
    public static final String widget4x2fClassName = Widget4x2f.class.getName();
    public static final String widget4x2gClassName = Widget4x2g.class.getName();
    public static final String widget4x2hClassName = Widget4x2h.class.getName();
    public static final String widget4x2iClassName = Widget4x2i.class.getName();
    public static final String widget4x2jClassName = Widget4x2j.class.getName();
    public static final String widget4x2kClassName = Widget4x2k.class.getName();
    public static final String widget4x2lClassName = Widget4x2l.class.getName();
    public static final String widget4x2nClassName = Widget4x2n.class.getName();

    /*Widgets 4x3*/
    public static final String widget4x3a1ClassName = Widget4x3a1.class.getName();
    /**
     * Each class in this group extends Widget4x3Base, which sets the 4-by-3 grid, and differs from
     * the others only in getLayoutId.
     */
    public static final String widget4x3a2ClassName = Widget4x3a2.class.getName();
    public static final String widget4x3bClassName = Widget4x3b.class.getName();
    public static final String widget4x3cClassName = Widget4x3c.class.getName();
    public static final String widget4x3dClassName = Widget4x3d.class.getName();
    public static final String widget4x3eClassName = Widget4x3e.class.getName();
    public static final String widget4x3fClassName = Widget4x3f.class.getName();
    public static final String widget4x3gClassName = Widget4x3g.class.getName();
    public static final String widget4x3hClassName = Widget4x3h.class.getName();
    public static final String widget4x3iClassName = Widget4x3i.class.getName();
    public static final String widget4x3jClassName = Widget4x3j.class.getName();
    public static final String widget4x3kClassName = Widget4x3k.class.getName();
    public static final String widget4x3lClassName = Widget4x3l.class.getName();
    public static final String widget4x3mClassName = Widget4x3m.class.getName();
    public static final String widget4x3nClassName = Widget4x3n.class.getName();
    public static final String widget4x3oClassName = Widget4x3o.class.getName();
    public static final String widget4x3pClassName = Widget4x3p.class.getName();
    public static final String widget4x3qClassName = Widget4x3q.class.getName();

    /*Widgets 4x4*/
    public static final String widget4x4aClassName = Widget4x4a.class.getName();
    /**
     * Each class in this group extends Widget4x4Base and returns its own R.layout resource from
     * getLayoutId.
     */
    public static final String widget4x4b1ClassName = Widget4x4b1.class.getName();
    public static final String widget4x4b2ClassName = Widget4x4b2.class.getName();
    public static final String widget4x4cClassName = Widget4x4c.class.getName();
    public static final String widget4x4dClassName = Widget4x4d.class.getName();
    public static final String widget4x4eClassName = Widget4x4e.class.getName();
    public static final String widget4x4fClassName = Widget4x4f.class.getName();
    public static final String widget4x4gClassName = Widget4x4g.class.getName();
    public static final String widget4x4hClassName = Widget4x4h.class.getName();
}
