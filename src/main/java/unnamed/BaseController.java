package unnamed;

/** Holds the controllers DriverSession shares with the services. */
public abstract class BaseController {
    WebRequestController webController;
    PushController pushController;

    public WebRequestController getWebRequests() {
        return webController;
    }

    public PushController getPushController() {
        return pushController;
    }
}
