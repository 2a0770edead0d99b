/*
 * Declares refresh(), a single no-argument method that implementing classes supply.
 */
package unnamed;

public interface Refreshable
{
  public abstract void refresh();
}
