/*
 * Lists the driver account states and the integer codes under which they are stored.
 */
package unnamed;

public enum DriverStatus {

    UNKOWN(0),
    SIGNUP_OR_SIGNIN(1),
    ONE_TIME_PASSWORD(2),
    REGISTERED(3),
    NOT_SUBSCRIBED(15);

    private final int code;

    DriverStatus(int code) {

        this.code = code;
    }

    public int getCode() { return code; }

    /**
     * Any other code, including 0, maps to SIGNUP_OR_SIGNIN, so UNKOWN is never returned here.
     */
    public static DriverStatus fromCode(int code) {

        switch (code) {

            case 1:
                return DriverStatus.SIGNUP_OR_SIGNIN;
            case 2:
                return DriverStatus.ONE_TIME_PASSWORD;
            case 3:
                return DriverStatus.REGISTERED;
            case 15:
                return DriverStatus.NOT_SUBSCRIBED;
            default:
                return DriverStatus.SIGNUP_OR_SIGNIN;
        }
    }
}
