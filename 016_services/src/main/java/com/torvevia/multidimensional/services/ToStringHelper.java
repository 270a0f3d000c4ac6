/*
 * Builds an indented, JSON-like text rendering of an object in one growing buffer. The constructor
 * opens a brace at the given indent and records the simple class name as "classType". Each add
 * call appends a CRLF, the inner indent (indent + 3), the quoted name and its value, always
 * followed by a trailing comma. Nested Loggable values render themselves at deeper indents. finish
 * strips the last comma and closes the brace, after which every add call is ignored; getResult
 * calls finish if that has not happened yet.
 */
package com.torvevia.multidimensional.services;

import java.util.Collection;
import java.util.Map;

public class ToStringHelper {

	/**
	 * Base column of this object's opening and closing braces; nested levels are offsets of 3, 6
	 * and 9 from it.
	 */
	private int indent = 0;

	private String indentString = "";

	private String innerIndentString = "";

	private StringBuilder result = new StringBuilder(1024);

	private boolean finished = false;

	public ToStringHelper(Class cls, int indent) {
		this.indent = indent;
		this.indentString = makeIndentString(indent);
		this.innerIndentString = makeIndentString(indent + 3);

		result.append(indentString).append("{");
		addAttribute("classType", cls.getSimpleName());
	}

	public void addAttribute(String attributeName, String string) {
		addSimpleAttribute(attributeName, (Object) string);
	}

	public void addAttribute(String attributeName, Number number) {
		addSimpleAttribute(attributeName, number);
	}

	public void addAttribute(String attributeName, Boolean bool) {
		addSimpleAttribute(attributeName, bool);
	}

	/**
	 * A null enum is written as the quoted text "null", the same as a null simple attribute.
	 */
	public void addAttribute(String attributeName, Enum<?> enumerable) {
		if (enumerable != null) {
			addSimpleAttribute(attributeName, enumerable.name());
		} else {
			addSimpleAttribute(attributeName, "null");
		}
	}

	public void addAttribute(String attributeName, Loggable loggable) {
		if (!finished) {
			result.append("\r\n").append(innerIndentString).append("\"").append(
					attributeName).append("\": ");
			if (loggable != null) {
				// The nested object renders itself at indent + 3, so its braces line up with this
				// object's attribute names.
				result.append("\r\n").append(loggable.toString(
						indent + 3)).append(",");
			} else {
				result.append("\"null\",");
			}
		}
	}

	public <E> void addArray(String attributeName, E[] array) {
		if (!finished) {
			result.append("\r\n").append(innerIndentString).append("\"").append(
					attributeName).append("\": ");

			// A null or empty array is written as "[]" on the attribute line.
			if (array != null && array.length > 0) {
				result.append("[");
				boolean loggableItem = false;
				for (E item : array) {
					if (item instanceof Loggable) {
						loggableItem = true;
						// Loggable items render at indent + 6. For example, with indent 0 the
						// names sit at column 3 and each item's brace at column 6.
						result.append("\r\n").append(
								((Loggable) item).toString(indent + 6)).append(
								",");
					} else {
						// Other items are quoted through StringBuilder.append(Object), so a null
						// item becomes "null".
						result.append("\"").append(item).append("\",");
					}

				}
				// Drops the comma after the last item before the bracket is closed.
				removeLastComma();

				// The closing bracket gets its own inner-indented line only when nested blocks
				// were printed; otherwise it follows the last item directly.
				if (loggableItem) {
					result.append("\r\n");
					result.append(innerIndentString).append("],");
				} else {
					result.append("],");
				}
			} else {
				result.append("[],");
			}
		}
	}

	/**
	 * Boxes the primitives and reuses the generic overload; a null array adds nothing at all, not
	 * even the attribute name.
	 */
	public void addArray(String attributeName, float[] array) {
		if (!finished) {
			if (array != null) {
				Float[] a = new Float[array.length];
				for (int i = 0; i < array.length; i++) {
					a[i] = new Float(array[i]);
				}
				addArray(attributeName, a);
			}
		}
	}

	public <E> void addCollection(String attributeName, Collection<E> collection) {
		if (!finished) {
			if (collection != null) {
				// A null collection is treated as empty and written as "[]".
				addArray(attributeName, collection.toArray(new Object[0]));
			} else {
				addArray(attributeName, new Object[0]);
			}
		}
	}

	public <K, V> void addMap(String attributeName, Map<K, V> map) {
		if (!finished) {
			result.append("\r\n").append(innerIndentString).append("\"").append(
					attributeName).append("\": ");

			if (map != null && map.size() > 0) {
				result.append("[");

				boolean loggableItem = false;

				// Each entry opens at indent + 6, and Loggable values render at indent + 9.
				String innerInnerIndentString = makeIndentString(indent + 6);
				for (Map.Entry<K, V> e : map.entrySet()) {
					result.append("\r\n").append(innerInnerIndentString)
							.append("{\"").append(e.getKey().toString())
							.append("\": ");
					if (e.getValue() instanceof Loggable) {
						loggableItem = true;
						result.append("\r\n").append(
								((Loggable) e.getValue()).toString(indent + 9)).append(",");
					} else {
						result.append("\"").append(e).append("\",");
					}
				}
				removeLastComma();

				if (loggableItem) {
					result.append("\r\n");
					result.append(innerIndentString).append("],");
				} else {
					result.append("],");
				}

			} else {
				result.append("[],");
			}
		}
	}

	public void addSuper(String superClassString) {
		// An empty string adds no "super" attribute.
		if (!finished && !superClassString.equals("")) {
			result.append("\r\n").append(innerIndentString).append("\"").append(
					"super").append("\": \r\n");
			result.append(superClassString).append(",");
		}
	}

	public void finish() {
		removeLastComma();
		result.append("\r\n").append(indentString).append("}");
		finished = true;
	}

	public String getResult() {
		if (!finished) {
			finish();
		}
		return result.toString();
	}

	private void removeLastComma() {
		// Scans backwards over spaces only and deletes the first comma it meets. Any other
		// character stops the scan, so after "[" or a CRLF nothing is removed.
		for (int i = result.length() - 1; i >= 0; i--) {
			if (result.charAt(i) == ' ') {
				//Simply advance to next character
			} else if (result.charAt(i) == ',') {
				result.deleteCharAt(i);
				break;
			} else {
				break;
			}
		}
	}

	private void addSimpleAttribute(String attributeName, Object obj) {
		if (!finished) {
			result.append("\r\n").append(innerIndentString).append("\"").append(
					attributeName).append("\": ");
			if (obj != null) {
				result.append("\"").append(obj).append("\",");
			} else {
				result.append("\"null\",");
			}
		}
	}

	/**
	 * Returns a string of exactly indent spaces; for example, 3 gives "   ".
	 */
	private String makeIndentString(int indent) {
		char[] chars = new char[indent];
		for (int i = 0; i < indent; i++) {
			chars[i] = ' ';
		}
		return new String(chars);
	}
}
