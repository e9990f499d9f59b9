/*
 * Button whose background is a rounded shape built by H5Bridge from a corner radius and a color,
 * both taken from the bt_tag and radius_size XML attributes. Only the constructors that receive an
 * AttributeSet apply this styling; the code-only constructor keeps the default Button background.
 */
package qs921.deepsea.util.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import qs921.deepsea.common.utils.DisplayUtil;
import qs921.deepsea.usercenter.activity.H5Bridge;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;

public class ColorButton extends Button {
    public ColorButton(Context context) {
        super(context);
    }

    public ColorButton(Context context, AttributeSet attr) {
        super(context, attr);
        initAttributes(context, attr);
    }

    public ColorButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initAttributes(context, attr);
    }

    private void initAttributes(Context context, AttributeSet attr) {
        // Attribute ids are resolved by name at runtime, and their order in this array fixes the
        // indices read below: 0 is bt_tag and 1 is radius_size.
        TypedArray typedArray = context.obtainStyledAttributes(attr, new int[]{
                ResourceUtil.getAttrId(context, "bt_tag"),
                ResourceUtil.getAttrId(context, "radius_size")});

        // When radius_size is absent, the radius falls back to 2dp converted to pixels.
        float radius = typedArray.getDimension(1, DisplayUtil.dip2px(context, 2));
        String color = typedArray.getString(0);
        // Index 0 is read both as a string and as an int. An unset bt_tag yields 1 and so red,
        // while any value other than 1 or 2 leaves color as whatever getString returned.
        int tag = typedArray.getInt(0, 1);
        // Recycled only after the last read, since a TypedArray may not be used once recycled.
        typedArray.recycle();

        // bt_tag selects one of the preset colors
        if (tag == 1) {
            color = DeviceInfo.colorRed;
        } else if (tag == 2) {
            color = DeviceInfo.colorOrange;
        }

        this.setBackground(H5Bridge.generateButtonShape(radius,color));
    }
}
