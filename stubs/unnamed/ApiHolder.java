// Stand-in for Play services' LocationServices.API (the token GoogleApiClient.Builder.addApi takes).
package unnamed;

public class ApiHolder {
    public static final ApiHolder API = new ApiHolder();
}
