/*
 * Driver and dispatch events; SoundPlayer maps each one to a notification sound.
 */
package unnamed;

public enum DriverEvent {
    DriverFound,
    DriverNearby,
    DriverImmediate,
    PassengerPickedUp,
    DispatchCompleted,
    DispatchError,
    DispatchCanceled
}
