/*
 * Turns one result into a further Task so steps can be chained, and then may throw any exception.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

public interface Continuation<TResult, TContinuationResult> {

	@NonNull
	Task<TContinuationResult> then(@RecentlyNonNull TResult result) throws Exception;
}
