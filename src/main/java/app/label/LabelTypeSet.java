package app.label;

import java.util.Map;

/**
 * A named set of label types (implementations keyed by their type interface, e.g. b.H.Lt.class);
 * a key the set lacks is looked up in the defaults.
 */
class LabelTypeSet {
	private final Map types;
	private final Map defaults;
	final String name;

	LabelTypeSet(Map types, Map defaults, String name) {
		this.types = types;
		this.defaults = defaults;
		this.name = name;
	}

	Object get(Class c) {
		Object type = types.get(c);
		// A key mapped to null in types also falls back to the defaults.
		return type != null ? type : defaults.get(c);
	}
}
