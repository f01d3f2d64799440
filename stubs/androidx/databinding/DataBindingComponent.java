// Stand-in for the androidx.databinding runtime (not served here): DataBindingComponent, an empty
// marker type that the generated bindings pass around (always null in this app).
package androidx.databinding;

public interface DataBindingComponent {
}
