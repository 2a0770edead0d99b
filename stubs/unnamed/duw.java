// Stand-in for the crash reporting kit's Kit base class.
package unnamed;

public abstract class duw {
}
