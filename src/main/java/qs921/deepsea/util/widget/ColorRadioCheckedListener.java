/*
 * Attached to one RadioButton, it recolours that button's mark on every check change. A checked
 * button takes DeviceInfo.colorOrange parsed as a colour string; an unchecked one takes the host's
 * nto_sh_little_grey colour resource.
 */
package qs921.deepsea.util.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;

/**
 * Tints the radio mark with the colour its text takes: orange when checked, grey when not.
 */
final class ColorRadioCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private RadioButton button;

    ColorRadioCheckedListener(RadioButton button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so colorOrange
        // must be a colour string such as #RRGGBB.
        int color = isChecked ? Color.parseColor(DeviceInfo.colorOrange) : button.getResources().getColor(
                ResourceUtil.getColorId(button.getContext(), "nto_sh_little_grey"));
        button.setButtonTintList(ColorStateList.valueOf(color));
    }
}
