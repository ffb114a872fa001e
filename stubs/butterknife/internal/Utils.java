/* Stand-in for ButterKnife's internal Utils: the view look-ups and casts the generated bindings call. */
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

public final class Utils {

    private Utils() {
    }

    /**
     * The view with the id under source; throws when there is none. who tells the field or method
     * the view was wanted for.
     */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) return view;
        throw new IllegalStateException("Required view '" + resourceName(source, id) + "' with ID " + id
                + " for " + who + " was not found.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        throw new IllegalStateException("View '" + resourceName(view, id) + "' with ID " + id + " for " + who
                + " was of the wrong type " + view.getClass().getName() + ", expected " + cls.getName() + ".");
    }

    private static String resourceName(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
