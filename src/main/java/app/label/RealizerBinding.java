/*
 * Holds a binding key and value plus keyed and selected flags, filled in by the constructor.
 */
package app.label;

final class RealizerBinding {
    BindingKey key;
    BindingValue value;
    boolean keyed;
    boolean selected;
    
    RealizerBinding(BindingKey key, BindingValue value, boolean keyed, boolean selected) {
		this.key = key;
		this.value = value;
		this.keyed = keyed;
		this.selected = selected;
	}
}
