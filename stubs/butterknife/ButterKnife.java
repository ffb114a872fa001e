/* Stand-in for ButterKnife's entry point: finds the activity's generated <Class>_ViewBinding and builds it. */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    /**
     * Builds the binding of the activity's class, or of its nearest superclass that has one, with
     * the activity and its window's decor view. Returns an Unbinder that does nothing when no
     * class up the chain has a binding.
     */
    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName(cls.getName() + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) bindingClass.getConstructor(cls, View.class).newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding " + bindingClass.getName(), cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create binding " + bindingClass.getName(), e);
            }
        }
        return () -> {
        };
    }
}
