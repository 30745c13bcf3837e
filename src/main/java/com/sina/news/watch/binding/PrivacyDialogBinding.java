/*
 * Binds the privacy dialog layout: five TextViews found by id, for the title, content, detail,
 * agree button and refuse button, sit inside a BoxInsetLayout root at index 0. It binds no data.
 * The views are passed to the base class in agree, refuse, content, detail, title order, and
 * executeBindings only clears the flags.
 */
package com.sina.news.watch.binding;

import android.view.View;

import com.sina.news.watch.R;

public class PrivacyDialogBinding extends DialogBaseBinding     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the array index its view gets from mapBindings, and the constructor's
        // casts must follow these indices; for example, tv_btn_agree at index 4 becomes the first
        // argument to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_detail, 3);
        sViewsWithIds.put(R.id.tv_btn_agree, 4);
        sViewsWithIds.put(R.id.tv_btn_refuse, 5);
    }
    // views
    private final androidx.wear.widget.BoxInsetLayout mRoot;

    public PrivacyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrivacyDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (androidx.wear.widget.BoxInsetLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Marks flag 0x1 dirty, so a pending-bindings check is true until the first pass.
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
