package unnamed;

import android.content.pm.ResolveInfo;

import java.math.BigDecimal;

/**
 * Describes weighted priority for a resolve info
 * 
 * 
 */
public final class WeightedResolveInfo implements Comparable<WeightedResolveInfo> {

	public final ResolveInfo resolveInfo;
	public float weight;
	final HostActivity owner;
	

	public WeightedResolveInfo(HostActivity owner, ResolveInfo resolveInfo) {
		super();

		this.owner = owner;

		this.resolveInfo = resolveInfo;

	}



	/**
	 * Only weight is hashed and compared. Two entries with different resolveInfo but the same
	 * weight are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Float.floatToIntBits(this.weight);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		WeightedResolveInfo other = (WeightedResolveInfo) obj;
		// Comparing float bits makes NaN equal to NaN and 0.0f differ from -0.0f, unlike ==.
		if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(other.weight)) {
			return false;
		}
		return true;
	}

	@Override
	public int compareTo(WeightedResolveInfo another) {

		return this.compareWeight(another);
	}

	/**
	 * Compare weight
	 * 
	 * @param other
	 * @return difference of the raw float bits of the other weight and this
	 *         weight, so larger weights sort first
	 */
	public int compareWeight(WeightedResolveInfo other) {
		return Float.floatToIntBits(other.weight) - Float.floatToIntBits(this.weight);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append("resolveInfo:").append(resolveInfo.toString());
		// BigDecimal prints the exact stored value, so weight 0.1f shows as
		// 0.100000001490116119384765625.
		builder.append("; weight:").append(new BigDecimal(weight));
		builder.append("]");
		return builder.toString();
	}

}
