package app.label;

/**
 * The bend handler of the default edge configuration; bends need no handling beyond EdgeView's.
 */
public class DefaultBendHandler implements Do {
}
