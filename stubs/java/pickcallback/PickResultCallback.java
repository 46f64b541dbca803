// Stand-in for the maker's picker library: receives the picked files.
package pickcallback;

public interface PickResultCallback {
    /** result is a List<SelectMediaEntity>; not called when the user backs out. */
    void onResult(Object result);
}
