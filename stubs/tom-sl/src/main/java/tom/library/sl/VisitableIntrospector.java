// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Introspector for subjects that implement {@link Visitable}. */
public final class VisitableIntrospector implements Introspector {
  private static final VisitableIntrospector INSTANCE = new VisitableIntrospector();

  private VisitableIntrospector() {}

  public static Introspector getInstance() {
    return INSTANCE;
  }

  public int getChildCount(Object o) {
    return ((Visitable) o).getChildCount();
  }

  public Object getChildAt(Object o, int index) {
    return ((Visitable) o).getChildAt(index);
  }

  public Object setChildAt(Object o, int index, Object child) {
    return ((Visitable) o).setChildAt(index, (Visitable) child);
  }
}
