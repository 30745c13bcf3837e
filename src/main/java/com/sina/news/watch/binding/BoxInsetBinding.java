/*
 * Binds a layout whose only mapped view is a BoxInsetLayout root, with no ids, includes or
 * variables. mapBindings fills a single slot, which the constructor reads as the root. setVariable
 * and onFieldChange always return false. The dirty flag goes to 1 on invalidateAll and back to 0
 * in executeBindings, and that is all hasPendingBindings reports.
 */
package com.sina.news.watch.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.BoxInsetLayout;

public class BoxInsetBinding extends BaseWatchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs a slot; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final BoxInsetLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BoxInsetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough, and it holds the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));

    }
    private BoxInsetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (BoxInsetLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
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
    protected boolean onFieldChange(int localFieldId, Object object , int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
