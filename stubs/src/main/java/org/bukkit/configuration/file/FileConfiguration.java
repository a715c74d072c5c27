// Stand-in for the Bukkit API: settings in nested sections, reached by dotted paths such as "Bans.<uuid>.Tipo".
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();
	private final Options options = new Options();

	public Options options() {
		return options;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** True for a value or a section. */
	public boolean contains(String path) {
		return get(path) != null;
	}

	/** Makes the sections the path lacks; null removes the entry, children and all. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (value == null) {
					return;
				}
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public static class Options {
		/** This stand-in keeps no defaults, so there is nothing to copy. */
		public Options copyDefaults(boolean value) {
			return this;
		}
	}
}
