/*
 * Fixed set of event categories for analytics. Each constant carries a display label, toString
 * returns it, and that label is what trackEvent sends as the event category.
 */
package unnamed;

public enum AnalyticsCategory
{
    APP_STATE("App State"),
    SIGN_UP("Sign Up Process"),
    AVAILABILITY("Driver Availability"),
    RIDE_EVENTS("Ride Events"),
    TUTORIAL("Tutorial"),
    GENERAL("General"),
    ERROR("Error");

    private final String label;

    private AnalyticsCategory(String label) {
        this.label = label;
    }

    @Override
    public String toString()
    {
        return this.label;
    }

}
