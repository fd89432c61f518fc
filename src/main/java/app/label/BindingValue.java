package app.label;

/**
 * The value side of a {@link RealizerBinding}.
 */
interface BindingValue {
}
