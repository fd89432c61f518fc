package app.label;

/**
 * The default b.H.Ds label type; it carries only the policy byte it was made with.
 */
public class DefaultLabelHandler implements b.H.Ds {
	/**
	 * Fixed at construction and visible within the package.
	 */
	final byte policy;

	public DefaultLabelHandler(byte policy) {
		this.policy = policy;
	}
}
