/* Stand-in for ButterKnife's Unbinder: what bind returns; unbind clears what a binding set. */
package butterknife;

public interface Unbinder {

    void unbind();
}
