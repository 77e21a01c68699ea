/*
 * Bottom panel for choosing a colour, inflated into this FrameLayout and starting hidden (GONE).
 * setup supplies the grid adapter, the picker flag and a SidePanelCallback. The callback is handed
 * to the grid's ItemClickListener and supplies the current colour to updateColors. show slides the
 * panel in and makes it visible, while hide only starts the slide-out animation, whose end goes to
 * an AnimationEndListener. The outside area and cancel share one PanelCloseListener, accept uses
 * ColorConfirmListener and the picker button uses EditClickListener.
 */
package com.talrilio.weather360.utils.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;
import com.talrilio.weather360.R;
import com.talrilio.weather360.widget.config.ColorPanelAdapter;

public class SidePanel extends FrameLayout implements ColorPicker.OnColorSelectedListener {
    FrameLayout mainPicker;
    /**
     * Set in setup; updateColors reads the colour from it, so setup must run before updateColors.
     */
    SidePanelCallback colorSource;
    GridView colorList;
    ColorPicker colorPicker;
    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * initViews attaches it.
     */
    private View.OnClickListener clickListener = new PanelCloseListener(this);

    private View panel, outside;
    private Animation slideInAnimation, slideOutAnimation;

    private boolean showPicker;

    private SVBar svBar;

    private LinearLayout cancelButton, acceptButton, colorPickerButton;

    public SidePanel(Context context) {
        super(context);
        initViews();
    }

    public SidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SidePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the panel and initializes its views, animations and listeners.
     */
    private void initViews() {
        inflate(getContext(), R.layout.bottom_panel, this);

        panel = findViewById(R.id.panel);
        colorList = (GridView) findViewById(R.id.list);
        colorList.setVisibility(View.VISIBLE);
        outside = findViewById(R.id.outside);
        cancelButton = (LinearLayout) findViewById(R.id.cancel);
        acceptButton = (LinearLayout) findViewById(R.id.accept);
        colorPickerButton = (LinearLayout) findViewById(R.id.colorpicker);

        outside.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        acceptButton.setOnClickListener(new ColorConfirmListener(this));

        mainPicker = (FrameLayout) findViewById(R.id.main_picker);
        colorPicker = (ColorPicker) findViewById(R.id.picker);
        svBar = (SVBar) findViewById(R.id.svbar);
        // Connects the saturation/value bar to the picker so both edit the same colour.
        colorPicker.addSVBar(svBar);

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_top_from_bottom);
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.to_bottom_from_top);
        slideOutAnimation.setAnimationListener(new AnimationEndListener(this));

        colorPickerButton.setOnClickListener(new EditClickListener(this));
        setVisibility(View.GONE);
    }

    public void show() {
        panel.startAnimation(slideInAnimation);
        // The view starts GONE from initViews, so it becomes visible here as the slide-in begins.
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Visibility is not changed here; the panel stays VISIBLE unless the animation end
        // handling changes it.
        panel.startAnimation(slideOutAnimation);
    }

    public void setup(ColorPanelAdapter colorAdapter, boolean showPicker, SidePanelCallback callback) {
        this.showPicker = showPicker;
        this.colorSource = callback;
        colorList.setAdapter(colorAdapter);
        colorList.setOnItemClickListener(new ItemClickListener(this, callback));
    }

    @Override
    public void onColorSelected(int color) {
    }

    final void updateColors() {
        // The old centre, new centre and current colour all start from the callback's colour; the
        // change listener is attached only after these are set.
        colorPicker.setOldCenterColor(colorSource.getColor());
        colorPicker.setNewCenterColor(colorSource.getColor());
        colorPicker.setColor(colorSource.getColor());
        colorPicker.setOnColorChangedListener(new ColorChangeListener(this));
    }
}
