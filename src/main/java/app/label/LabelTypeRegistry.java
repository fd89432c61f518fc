package app.label;

import java.util.HashMap;
import java.util.Map;

/**
 * Named label type sets; configure installs one on a label.
 */
public class LabelTypeRegistry {
	private final Map defaults;
	/** Name to LabelTypeSet. */
	private final Map sets = new HashMap();

	LabelTypeRegistry(Map defaults) {
		this.defaults = defaults;
	}

	/** Registers the types under the name; types missing there fall back to the defaults. */
	public void addConfiguration(String name, Map types) {
		// A repeated name replaces the earlier set; every set shares the one defaults map.
		sets.put(name, new LabelTypeSet(types, defaults, name));
	}

	/** Installs the named set on the label; an unknown name throws IllegalArgumentException. */
	public void configure(AbstractLabel label, String name) {
		LabelTypeSet typeSet = (LabelTypeSet) sets.get(name);
		if (typeSet == null) {
			throw new IllegalArgumentException("Unknown label configuration: " + name);
		}
		// The set object itself is installed, so all labels configured with one name share it.
		label.setTypes(typeSet);
	}
}
