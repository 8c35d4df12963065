/*
 * Exposes one permission name as a constant inside a nested holder class.
 */
package in.calravo.yts;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "in.example.browseryts.permission.C2D_MESSAGE";
  }
}
