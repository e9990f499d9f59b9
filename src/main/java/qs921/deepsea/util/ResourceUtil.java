/*
 * Each getter passes one resource type to getIdentifier against the context's own package name. An
 * unknown name gives 0, and callers pass that id on unchecked.
 */
package qs921.deepsea.util;

import android.content.Context;

/**
 * Looks resources up by name in the host package, so the SDK needs no generated R of its own.
 */
public final class ResourceUtil {

    private static int getIdentifier(Context context, String name, String type) {
        // This is a name lookup on every call, and onClick handlers repeat it for each id they
        // compare.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    public static int getStyleId(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getColorId(Context context, String name) {
        return getIdentifier(context, name, "color");
    }

    public static int getAttrId(Context context, String name) {
        return getIdentifier(context, name, "attr");
    }
}
