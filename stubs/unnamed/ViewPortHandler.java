// Stand-in for the charts library's ViewPortHandler (a type only).
package unnamed;

public class ViewPortHandler {
}
