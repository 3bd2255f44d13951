package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler generates this interface with a getter
 * for each instance binding adapter; the app's bindings use none, so it has no members.
 */
public interface DataBindingComponent {
}
