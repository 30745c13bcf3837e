/*
 * Binds the play list layout, whose only work is mapping its two views: index 0 is the root
 * SwipeDismissFrameLayout and index 1 is the recycler view found by id. With no variables,
 * setVariable and onFieldChange always return false, and executeBindings just clears the dirty
 * flags.
 */
package com.sina.news.watch.binding;

import android.view.View;

import com.sina.news.watch.R;

public class PlayListBinding extends PlayListBaseBinding     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_play_list, 1);
    }

    public PlayListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PlayListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.wear.widget.WearableRecyclerView) bindings[1]
            , (androidx.wear.widget.SwipeDismissFrameLayout) bindings[0]
            );
        // Only the root carries a binding tag to clear; the recycler view was found through its id
        // in sViewsWithIds.
        this.mSwipeDismissLayout.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so hasPendingBindings is true until executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
