// Stand-in for androidx.core's ContextCompat, which the registries here don't serve: getColor only.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
