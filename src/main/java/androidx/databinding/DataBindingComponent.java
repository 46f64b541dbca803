package androidx.databinding;

/**
 * The data-binding compiler normally generates this interface (one getter per binding adapter
 * class). The app has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
