// Stand-in for Play services' location LocationListener; the fused location stand-in hands it to android.location.LocationManager.
package unnamed;

public interface LocationConsumer extends android.location.LocationListener {
}
