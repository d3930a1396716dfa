/*
 * Static helpers that read the system display size in pixels and flatten an activity's window view
 * tree into one list through a recursive depth-first walk.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class ScreenUtils {

    public static List<View> getAllViews(Activity activity) {
        List<View> views = new ArrayList<>();
        // The walk starts at the decor view's root, so the root itself is not added, only its
        // descendants.
        collectViews(activity.getWindow().getDecorView().getRootView(), views);
        return views;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    // Adds every descendant of a group (not the group itself); a plain view adds itself
    public static void collectViews(View view, List<View> out) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = vg.getChildAt(i);
                // Each child is added before its own children, giving pre-order: a root with
                // children A (a group holding C) and B yields A, C, B.
                out.add(child);
                if (child instanceof ViewGroup) {
                    collectViews(child, out);
                }
            }
        } else {
            out.add(view);
        }
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
