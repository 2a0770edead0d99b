/*
 * Adds nothing to RequestCallback; LocationUpdateTask requires this type.
 */
package unnamed;

public interface DispatchRequestCallback extends RequestCallback {
}
