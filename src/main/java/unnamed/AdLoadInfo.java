package unnamed;

/** The details of one ad load that an {@link AdEventListener3} is told with the loaded ad. */
public class AdLoadInfo {
}
