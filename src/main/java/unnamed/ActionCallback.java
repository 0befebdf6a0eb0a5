/*
 * Callback contract that hands one AnimationComposition to its implementer through onResult.
 */
package unnamed;

public interface ActionCallback {
    void onResult(AnimationComposition composition);

}
