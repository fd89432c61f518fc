/*
 * Gives each thread its own ScratchSpace, created on first access.
 */
package app.label;

public class ThreadLocalHolder extends ThreadLocal {
	public Object initialValue() {
		return new ScratchSpace();
	}
}
