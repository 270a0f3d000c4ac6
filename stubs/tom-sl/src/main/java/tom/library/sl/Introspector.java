// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Gives strategies access to the children of any subject. */
public interface Introspector {
  int getChildCount(Object o);

  Object getChildAt(Object o, int index);

  Object setChildAt(Object o, int index, Object child);
}
