package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for the app; with no binding
 * adapter of the app's own, it has no member.
 */
public interface DataBindingComponent {
}
