package b.H;

/**
 * Label handler type key; a marker type only.
 */
public interface Ds {
}
