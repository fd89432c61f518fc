package app.label;

/**
 * The key side of a {@link RealizerBinding}.
 */
interface BindingKey {
}
