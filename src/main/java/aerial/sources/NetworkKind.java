/*
 * The connection kinds a NetworkStatus can report, including Offline.
 */
package aerial.sources;

public enum NetworkKind {
    Wifi,
    Ethernet,
    Other,
    Offline
}
