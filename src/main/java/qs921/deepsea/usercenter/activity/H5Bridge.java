/*
 * Exposes methods to JavaScript in a page hosted by an Activity. The page can close the activity,
 * hand a view name back to the caller through result code 102 and the anyView extra, open a dialog
 * view in place, or copy text. The methods that finish the activity also drop the context, so
 * later calls that need it have none. The static helpers build rounded backgrounds and a
 * checked/unchecked text color list.
 */
package qs921.deepsea.usercenter.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import qs921.deepsea.common.utils.DisplayUtil;
import qs921.deepsea.dialog.DialogViewManager;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;

public class H5Bridge {
	private Context context;
	
	public H5Bridge(Context context) {
		this.context = context;
	}
	
	@JavascriptInterface
	public final void closeFloatH5Activity() {
		((Activity)context).finish();
		context = null;
	}

	@JavascriptInterface
	public final void switchSHLoginView() {
		Intent intent = new Intent();
		intent.putExtra("anyView", "qs921.deepsea.login.LoginView");
		((Activity)context).setResult(102, intent);
		((Activity)context).finish();
		context = null;
	}

	@JavascriptInterface
	public final void switchSHAnyView(String viewName) {
		switchSHAnyView(viewName, null);
	}
	
	@JavascriptInterface
	public final void switchSHAnyView(String viewName, String needExit) {
		// A non-empty needExit keeps this activity open and shows the named dialog view over it.
		// An empty or null needExit returns viewName to the caller and finishes, even when
		// viewName is empty.
		if (!TextUtils.isEmpty(needExit)) {
			if (!TextUtils.isEmpty(viewName)) {
				DialogViewManager.getInstance().startDialogViewWithViewName(
						context, viewName);
			}
		} else {
			Intent intent = new Intent();
			intent.putExtra("anyView", viewName);
			((Activity) context).setResult(102, intent);
			((Activity) context).finish();
			context = null;
		}
	}

	@JavascriptInterface
	public final void copyTextToClipboard(String text) {
		if (!TextUtils.isEmpty(text)) {
			ClipboardManager manager = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			manager.setPrimaryClip(ClipData.newPlainText("text", text));
		}
	}
	
	public static Drawable generateButtonShape(float radius, String color) {

		GradientDrawable gd = new GradientDrawable();
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse.
		gd.setColor(Color.parseColor(color));
		gd.setCornerRadius(radius);

		return gd;

	}

	public static Drawable generateTextViewShape(Context context, String color) {

		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(color));
		// Radii come in x,y pairs for the top-left, top-right, bottom-right and bottom-left
		// corners. That gives 5dp at top-left, 6dp at top-right and square bottom corners.
		gd.setCornerRadii(new float[] { DisplayUtil.dip2px(context, 5.0F),
				DisplayUtil.dip2px(context, 5.0F),
				DisplayUtil.dip2px(context, 6.0F),
				DisplayUtil.dip2px(context, 6.0F), 0, 0, 0, 0 });
		return gd;

	}

	public static ColorStateList createColorStateList(Context context) {
		int[] colors = new int[] { Color.parseColor(DeviceInfo.colorOrange),
				context.getResources().getColor(
						ResourceUtil.getColorId(context, "nto_sh_little_grey")) };
		// The first matching state wins, so a checked item takes the orange and every other item
		// takes the grey.
		int[][] states = { { android.R.attr.state_checked }, { -android.R.attr.state_checked } };
		return new ColorStateList(states, colors);
	}

	public H5Bridge() {}

}
