/*
 * TextView whose background is an H5Bridge text-view shape in the red preset, set identically by
 * all three constructors.
 */
package qs921.deepsea.util.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import qs921.deepsea.usercenter.activity.H5Bridge;
import qs921.deepsea.util.DeviceInfo;

public class ColorTextView extends TextView {
    public ColorTextView(Context context) {
        super(context);
        this.setBackground(H5Bridge.generateTextViewShape(context, DeviceInfo.colorRed));
    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has applied the XML attributes, so any background declared in layout
        // XML is overwritten. colorRed is read only once here, so later changes to it don't
        // restyle existing views.
        this.setBackground(H5Bridge.generateTextViewShape(context, DeviceInfo.colorRed));

    }

    public ColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setBackground(H5Bridge.generateTextViewShape(context, DeviceInfo.colorRed));

    }
}
