package unnamed;

/** An in-house ad as the SDK hands it to the host's loader; its extra info goes into the show report. */
public interface BaseAdHandle extends AdWrapper {
}
