/*
 * Base for providers that test data with matches and convert it with toDescriptor, keeping the
 * DescriptorSource they were built with.
 */
package unnamed;

public abstract class AbstractDescriptorProvider {

	final DescriptorSource provider;

	protected AbstractDescriptorProvider(final DescriptorSource provider) {
		this.provider = provider;
	}

	public abstract boolean matches(Object data);

	public abstract Descriptor toDescriptor(
			Object data);

	public Object getDefaultValue() {
		return DescriptorSource.DEFAULT_VALUE;
	}
}
