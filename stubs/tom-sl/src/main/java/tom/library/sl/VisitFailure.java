// Stand-in for the Tom runtime library (tom.library.sl strategy language), written from the callers in 006_data.
package tom.library.sl;

/** Thrown when a strategy fails on its subject. */
public class VisitFailure extends Exception {
  private static final long serialVersionUID = 1L;

  public VisitFailure() {
    super();
  }

  public VisitFailure(String message) {
    super(message);
  }
}
