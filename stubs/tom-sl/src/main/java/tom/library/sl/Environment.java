// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

import java.util.Arrays;

/**
 * The state of a strategy run: the root term, the current position below it (a path of child
 * indexes) and the subject at each level of that path.
 */
public class Environment {
  public static final int SUCCESS = 0;
  public static final int FAILURE = 1;

  private Object[] subjects = new Object[8];
  private int[] omega = new int[8];
  private int current = 0;
  private Introspector introspector = VisitableIntrospector.getInstance();

  public Object getRoot() {
    return subjects[0];
  }

  /** Sets the root and goes back to the root position. */
  public void setRoot(Object root) {
    Arrays.fill(subjects, null);
    subjects[0] = root;
    current = 0;
  }

  public Object getSubject() {
    return subjects[current];
  }

  public void setSubject(Object subject) {
    subjects[current] = subject;
  }

  public Introspector getIntrospector() {
    return introspector;
  }

  public void setIntrospector(Introspector introspector) {
    this.introspector = introspector;
  }

  /** Number of steps from the root to the current position. */
  public int depth() {
    return current;
  }

  /** The current position: the child indexes (from 1) taken from the root. */
  public int[] getPosition() {
    // This stub returns the child indexes as a plain int array, while the Tom library's
    // Environment.getPosition returns a Position object.
    return Arrays.copyOfRange(omega, 1, current + 1);
  }

  /** Moves to child n (counted from 1) of the subject. */
  public void down(int n) {
    if (current + 1 == subjects.length) {
      subjects = Arrays.copyOf(subjects, subjects.length * 2);
      omega = Arrays.copyOf(omega, omega.length * 2);
    }
    Object child = introspector.getChildAt(subjects[current], n - 1);
    current++;
    omega[current] = n;
    subjects[current] = child;
  }

  /** Moves back to the parent, putting the (possibly rewritten) subject in place in the parent. */
  public void up() {
    Object child = subjects[current];
    int index = omega[current] - 1;
    subjects[current] = null;
    current--;
    Object parent = subjects[current];
    if (introspector.getChildAt(parent, index) != child) {
      subjects[current] = introspector.setChildAt(parent, index, child);
    }
  }

  /** Moves back to the parent and leaves the parent unchanged. */
  public void upLocal() {
    subjects[current] = null;
    current--;
  }
}
