/*
 * View that draws a solid right triangle in the red preset on every onDraw: it starts at the
 * top-left corner, goes down 60dp, goes right 45dp, and closes back to the start. The size is
 * fixed in dp and doesn't follow the view's measured width or height.
 */
package qs921.deepsea.util.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import qs921.deepsea.common.utils.DisplayUtil;
import qs921.deepsea.util.DeviceInfo;

public class TrapezoidView extends View {

    /**
     * Kept so that onDraw can convert the dp offsets to pixels.
     */
    private Context context;

    public TrapezoidView(Context context) {
        super(context);
        this.context = context;
    }

    public TrapezoidView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TrapezoidView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh Paint and Path are built on each draw. The default Paint style is fill, so the
        // closed path is painted solid.
        Paint paint = new Paint();//创建画笔
        // Color.parseColor throws IllegalArgumentException if colorRed is not a color string it
        // understands.
        paint.setColor(Color.parseColor(DeviceInfo.colorRed));//画笔颜色
        Path path = new Path(); //创建路径对象

        path.moveTo(0, 0);//起始位置，为画布左上角
        path.lineTo(0, DisplayUtil.dip2px(context, 60));//第二个点，绘制一条向下的线


        // If dip2px scales by a screen density of 2, the three corners land at (0,0), (0,120) and
        // (90,120) pixels.
        path.lineTo(DisplayUtil.dip2px(context, 45), DisplayUtil.dip2px(context, 60));//第三个点，绘制一条向右的线
        path.close();//闭合路径，自动连回起点
        canvas.drawPath(path, paint);//绘制路径

    }
}
