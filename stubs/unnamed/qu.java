// Stand-in for the crash reporting kit (Crashlytics): a kit with nothing to report to.
package unnamed;

public class qu extends duw {
}
