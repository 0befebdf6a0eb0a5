package unnamed;

public interface CombinedMarker extends BaseContract, ExtensionContract {
}
