// Stand-in for the maker's library (stark.common): a BRVAH provider adapter whose items all use view type 1.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** Every item is shown by the provider of type 1. */
    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }
}
