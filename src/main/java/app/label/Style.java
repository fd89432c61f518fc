package app.label;

/**
 * A style, as handed out by a {@link StyleProvider}.
 */
public interface Style {
}
