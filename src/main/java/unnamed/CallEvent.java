/*
 * An event of a running call, handed to ICallInterface.handleCallEvent.
 */
package unnamed;

public class CallEvent {
}
