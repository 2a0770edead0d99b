/*
 * Empty marker event; its type is the whole message.
 */
package unnamed;

public class OnOffDutyResetEvent {
}
