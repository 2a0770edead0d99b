/*
 * Callbacks from RestrictedAreasController when the location crosses into or out of a restricted
 * area.
 */
package unnamed;

public interface RestrictedAreaListener {

    void onAreaEntered(ServiceArea area);

    void onAreaExited();
}
