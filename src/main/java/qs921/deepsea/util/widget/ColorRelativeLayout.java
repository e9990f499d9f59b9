/*
 * RelativeLayout that gives itself a rounded H5Bridge shape in the orange preset with a fixed 2dp
 * radius, the same way from every constructor.
 */
package qs921.deepsea.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import qs921.deepsea.common.utils.DisplayUtil;
import qs921.deepsea.usercenter.activity.H5Bridge;
import qs921.deepsea.util.DeviceInfo;

public class ColorRelativeLayout extends RelativeLayout {

    public ColorRelativeLayout(Context context) {
        super(context);
        initBackground(context);
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(context);
    }

    public ColorRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context);
    }

    private void initBackground(Context context) {
        // colorOrange is read once at construction, so changing it later affects only layouts
        // created afterwards. This also replaces any background set in XML, because it runs after
        // the superclass constructor.
        this.setBackground(H5Bridge.generateButtonShape(DisplayUtil.dip2px(context, 2), DeviceInfo.colorOrange));
    }

}
