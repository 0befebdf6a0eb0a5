package unnamed;

/** kotlinx.coroutines.CoroutineScope under the project's name. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
