package android.databinding;

/**
 * The app's data binding component. The app declares no instance binding adapters, so it has no
 * getters; bindings receive it and pass it on.
 */
public interface DataBindingComponent {
}
