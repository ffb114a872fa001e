/* Stand-in for ButterKnife's Unbinder: what bind returns; a binding may override unbind. */
package butterknife;

public interface Unbinder {

    default void unbind() {
    }
}
