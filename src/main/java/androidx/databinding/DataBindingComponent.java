package androidx.databinding;

/**
 * Generated interface that every *BindingImpl's constructor takes. The app declares no binding
 * adapters as instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
