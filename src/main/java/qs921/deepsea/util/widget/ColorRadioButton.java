/*
 * RadioButton that, in every constructor, takes its text colors from H5Bridge.createColorStateList
 * and registers a ColorRadioCheckedListener given this button, so the styling also applies when it
 * is built in code.
 */
package qs921.deepsea.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import qs921.deepsea.usercenter.activity.H5Bridge;

public class ColorRadioButton extends RadioButton {
    public ColorRadioButton(Context context) {
        super(context);
        initView(context);
    }

    public ColorRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ColorRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.setTextColor(H5Bridge.createColorStateList(context));

        // A CompoundButton holds one checked-change listener, so a later
        // setOnCheckedChangeListener call replaces this one.
        this.setOnCheckedChangeListener(new ColorRadioCheckedListener(this));
    }
}
