// Stand-in for the maker's library (stark.common): result callback of the resource web API.
package callback;

import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(boolean isSuc, String msg, @Nullable Object result);
}
