package unnamed;

/** Connectivity monitor used without the network-state permission: reports nothing. */
public class NoopConnectivityMonitor implements WebClient {
}
