/*
 * Callback that receives a non-null TResult when an operation succeeds.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface OnSuccessListener<TResult> {
    void onSuccess(@RecentlyNonNull TResult tresult);
}
