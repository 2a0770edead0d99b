package unnamed;

import android.os.Bundle;

/**
 * Carries two bundles, primary and secondary, as one value.
 */
public interface BundlePair {

	/** Gets the primary bundle. */
	public Bundle getPrimaryBundle();

	/** Gets the secondary bundle. */
	public Bundle getSecondaryBundle();
}
