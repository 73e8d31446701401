/*
 * Four connection kinds, Offline among them, held by NetworkStatus.kind.
 */
package app.cec;

public enum NetworkKind {

    Wifi,
    Ethernet,
    Other,
    Offline
}
