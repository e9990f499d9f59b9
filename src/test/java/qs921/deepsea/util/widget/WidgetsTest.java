/*
 * Builds the custom widgets directly from attribute sets and checks their colours and shapes
 * against DeviceInfo's red and orange and the little-grey colour resource. ColorButton takes its
 * colour from bt_tag and its corners from radius_size. ColorRadioButton recolours its text and
 * tint as it is checked. TrapezoidView draws red at the left middle and leaves a point near the
 * top transparent.
 */
package qs921.deepsea.util.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import qs921.deepsea.R;
import qs921.deepsea.util.DeviceInfo;

/**
 * Native graphics mode makes draw() really rasterise into the Bitmap, which the pixel checks in
 * backgroundsAndTriangle depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AttributeSet noAttributes = Robolectric.buildAttributeSet().build();
    private final int red = Color.parseColor(DeviceInfo.colorRed);
    private final int orange = Color.parseColor(DeviceInfo.colorOrange);
    private final int grey = context.getColor(R.color.nto_sh_little_grey);

    /**
     * Makes a ColorButton with the given bt_tag and an 8px radius and returns its background,
     * which the widget sets as a GradientDrawable.
     */
    private GradientDrawable button(String tag) {
        return (GradientDrawable) new ColorButton(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.bt_tag, tag).addAttribute(R.attr.radius_size, "8px").build()).getBackground();
    }

    private static int color(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void colorButtonTakesItsTagColourAndRadius() {
        GradientDrawable tagged = button("1");
        assertEquals(red, tagged.getColor().getDefaultColor());
        assertEquals(8f, tagged.getCornerRadius(), 0f);
        assertEquals(orange, button("2").getColor().getDefaultColor());
        // Robolectric's attribute builder reads "#rrggbb" as an integer for a string|integer attr
        // (aapt keeps it a string), so a colour other than the presets comes through a reference.
        assertEquals(grey, button("@color/nto_sh_little_grey").getColor().getDefaultColor());
        // With no attributes at all, the button falls back to red and a corner radius of 2.
        GradientDrawable plain = (GradientDrawable) new ColorButton(context, noAttributes).getBackground();
        assertEquals(red, plain.getColor().getDefaultColor());
        assertEquals(2f, plain.getCornerRadius(), 0f);
    }

    @Test
    public void colorRadioButtonFollowsChecking() {
        ColorRadioButton radio = new ColorRadioButton(context, noAttributes);
        radio.setChecked(true);
        assertEquals(orange, radio.getCurrentTextColor());
        assertEquals(orange, radio.getButtonTintList().getDefaultColor());
        radio.setChecked(false);
        assertEquals(grey, radio.getCurrentTextColor());
        assertEquals(grey, radio.getButtonTintList().getDefaultColor());
    }

    @Test
    public void backgroundsAndTriangle() {
        assertEquals(red, color(new ColorTextView(context, noAttributes)));
        assertEquals(orange, color(new ColorRelativeLayout(context, noAttributes)));
        TrapezoidView view = new TrapezoidView(context, noAttributes);
        // An unlaid-out view has zero size and draws nothing, so it is laid out as 100 by 100 to
        // match the bitmap.
        view.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertEquals(red, bitmap.getPixel(5, 50));
        // A pixel value of 0 is fully transparent ARGB, so the point at x=40 near the top lies
        // outside the drawn shape.
        assertEquals(0, bitmap.getPixel(40, 5));
    }
}
