/*
 * Builds a test screen of floating action buttons and menus from the radar_test layout and wires
 * each to a small listener class from this package. Some buttons are styled or created in code:
 * one becomes mini with pink colors and a radar icon, one gets a white circle drawable, and two
 * menus gain buttons created here.
 */
package com.talrilio.weather360;

import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.View;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class RadarTestActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.radar_test);

    findViewById(R.id.pink_icon).setOnClickListener(new PinkIconClickListener(this));

    FloatingActionButton actionA = (FloatingActionButton) findViewById(R.id.setter);
    actionA.setSize(FloatingActionButton.SIZE_MINI);
    actionA.setColorNormalResId(R.color.pink);
    actionA.setColorPressedResId(R.color.pink_pressed);
    actionA.setIcon(R.drawable.fab_radar_wind);
    actionA.setStrokeVisible(false);


    final View actionB = findViewById(R.id.action_b);

    // Created in code with the base context, added to the multiple_actions menu below, and used to
    // hide or show action_b.
    FloatingActionButton actionC = new FloatingActionButton(getBaseContext());
    actionC.setTitle("Hide/Show Action above");
    actionC.setOnClickListener(new ToggleVisibilityListener(RadarTestActivity.this, actionB));

    final FloatingActionsMenu menuMultipleActions = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
    menuMultipleActions.addButton(actionC);

    final FloatingActionButton removeAction = (FloatingActionButton) findViewById(R.id.button_remove);
    // Clicking this button removes it from the multiple_actions_down menu.
    removeAction.setOnClickListener(new RemoveButtonListener(RadarTestActivity.this, removeAction));

    final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
    circle.getPaint().setColor(getResources().getColor(R.color.white));

    final FloatingActionButton actionDrawable = (FloatingActionButton) findViewById(R.id.setter_drawable);
    actionDrawable.setIconDrawable(circle);

    final FloatingActionButton actionA1 = (FloatingActionButton) findViewById(R.id.action_a);
    actionA1.setOnClickListener(new ActionAClickListener(RadarTestActivity.this, actionA1));

    // Hidden from the start, so button_gone takes no layout space.
    findViewById(R.id.button_gone).setVisibility(View.GONE);

    FloatingActionButton actionEnable = (FloatingActionButton) findViewById(R.id.action_enable);
    // Each click flips the enabled state of the multiple_actions menu.
    actionEnable.setOnClickListener(new ToggleMenuListener(RadarTestActivity.this, menuMultipleActions));

    FloatingActionButton addedButton1 = new FloatingActionButton(RadarTestActivity.this);
    addedButton1.setTitle("Added once");

    FloatingActionButton addedButton2 = new FloatingActionButton(RadarTestActivity.this);
    addedButton2.setTitle("Added twice");

    FloatingActionsMenu rightLabels = (FloatingActionsMenu) findViewById(R.id.right_labels);
    rightLabels.addButton(addedButton1);

    // Adding, removing and adding addedButton2 again leaves right_labels holding both buttons
    // created here.
    rightLabels.addButton(addedButton2);
    rightLabels.removeButton(addedButton2);
    rightLabels.addButton(addedButton2);
  }

}
