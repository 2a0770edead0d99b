/*
 * Receives the index of the item chosen in a spinner.
 */
package unnamed;

public interface SpinnerSelectionCallback {
    void onItemSelected(int index);
}
