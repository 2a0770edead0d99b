// Stand-in for the charts library's XAxis.XAxisPosition.
package unnamed;

public enum akl {
    TOP
}
