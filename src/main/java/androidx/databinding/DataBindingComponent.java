package androidx.databinding;

/**
 * The app's binding component type. The bindings use only static adapters, so it has no members.
 */
public interface DataBindingComponent {
}
