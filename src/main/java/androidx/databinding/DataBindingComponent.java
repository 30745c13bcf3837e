package androidx.databinding;

/**
 * The component type the bindings and the mapper take. The app declares no binding adapters that
 * need one, so it has no members.
 */
public interface DataBindingComponent {
}
