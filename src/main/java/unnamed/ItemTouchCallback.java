/*
 * Declares callbacks for a RecyclerView item moving between positions, being selected with an
 * action state, and being cleared.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
    void onItemMoved(RecyclerView.ViewHolder viewHolder, int fromPosition, RecyclerView.ViewHolder viewHolder2, int toPosition);
    void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);
    void onItemClear(RecyclerView.ViewHolder viewHolder, int reason);
}
