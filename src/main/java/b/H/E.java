package b.H;

/**
 * Label type key; a marker type only.
 */
public interface E {
}
