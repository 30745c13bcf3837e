/*
 * Binds the layout holding a subtract button, a ProgressBar and an add button inside a
 * BoxInsetLayout root, all found at construction. No data is bound: setVariable and onFieldChange
 * always return false, and executeBindings only clears the dirty flags that invalidateAll set.
 */
package com.sina.news.watch.binding;

import android.view.View;

import com.sina.news.watch.R;

public class VoiceProgressBinding extends VoiceProgressBaseBinding     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The indices here decide the constructor's casts: index 3 is the add button, 1 the
        // subtract button and 2 the progress bar, which the base class takes in add, subtract,
        // progress order. Changing the order on one side alone either makes a cast fail or swaps
        // the buttons.
        sViewsWithIds.put(R.id.ic_voice_sub, 1);
        sViewsWithIds.put(R.id.voice_processbar, 2);
        sViewsWithIds.put(R.id.ic_voice_add, 3);
    }
    // views
    private final androidx.wear.widget.BoxInsetLayout mRoot;

    public VoiceProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VoiceProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mRoot = (androidx.wear.widget.BoxInsetLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets flag 0x1, so the binding reports pending bindings until its first pass.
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
