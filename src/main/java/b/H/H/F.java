package b.H.H;

/**
 * A realizer configuration part (type only).
 */
public interface F {
}
