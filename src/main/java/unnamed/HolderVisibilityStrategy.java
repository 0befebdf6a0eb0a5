/*
 * Sets the content, loading and empty views of one list-item holder from a numeric state, so that
 * at most one of them receives a true flag. Subclasses supply the view ids. applyState reads
 * state, which is set through setState or directly, and passes one flag per view to the holder's
 * setGone.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 控制holder的view 可见性
 */
public abstract class HolderVisibilityStrategy {

    /**
     * Starts at 1, so applyState called before any setState passes false for all three views.
     */
    public int state = 1;


    /**
     * 设置了空布局 id 时，由 isEmptyAllowed 返回此值.
     */
    public boolean keepEmpty = false;

    // state: 1 全部隐藏，2 显示内容，3 显示加载，4 显示空布局
    public void applyState(BaseViewHolder holder) {
        // Values outside 1 to 4 match no case, and every view is left as it was.
        switch (state) {
            case 1:
                applyContentVisibility(holder, false);
                applyLoadingVisibility(holder, false);
                applyEmptyVisibility(holder, false);
                break;
            case 2:
                applyContentVisibility(holder, true);
                applyLoadingVisibility(holder, false);
                applyEmptyVisibility(holder, false);
                break;
            case 3:
                applyContentVisibility(holder, false);
                applyLoadingVisibility(holder, true);
                applyEmptyVisibility(holder, false);
                break;
            case 4:
                applyContentVisibility(holder, false);
                applyLoadingVisibility(holder, false);
                applyEmptyVisibility(holder, true);
                break;
        }
    }

    public final void applyContentVisibility(BaseViewHolder baseViewHolder, boolean visible) {
        baseViewHolder.setGone(getContentViewId(), visible);
    }


    public final void applyLoadingVisibility(BaseViewHolder baseViewHolder, boolean visible) {
        baseViewHolder.setGone(getLoadingViewId(), visible);
    }

    @IdRes
    public abstract int getLoadingViewId();


    /**
     * 仅在设置了空布局 id 时生效
     */
    public final void applyEmptyVisibility(BaseViewHolder baseViewHolder, boolean visible) {
        int emptyViewId = getEmptyViewId();
        // An id of 0 means no empty view is configured, so the call is skipped. For example, when
        // getEmptyViewId returns 0, state 4 only changes the content and loading views.
        if (emptyViewId != 0) {
            baseViewHolder.setGone(emptyViewId, visible);
        }
    }

    @LayoutRes
    public abstract int getEmptyLayoutId();

    @IdRes
    public abstract int getEmptyViewId();

    @IdRes
    public abstract int getContentViewId();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 没有设置空布局 id 时返回 true，否则返回 keepEmpty
     */
    public final boolean isEmptyAllowed() {
        // Uses the same 0 sentinel as applyEmptyVisibility: with no empty view, true is returned
        // whatever keepEmpty holds.
        if (getEmptyViewId() == 0) {
            return true;
        } else {
            return keepEmpty;
        }
    }
}
