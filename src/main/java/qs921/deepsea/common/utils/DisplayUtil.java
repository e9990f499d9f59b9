/*
 * Converts dp to whole pixels, rounding: 10 dp at density 1.5 gives 15.
 */
package qs921.deepsea.common.utils;

import android.content.Context;

public final class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
