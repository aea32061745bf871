/*
 * Stand-in for the data-binding runtime's component type (normally generated); this app's bindings
 * need no component.
 */
package android.databinding;

public interface DataBindingComponent {
}
