/*
 * Binds the splash layout's views without any expressions. mapBindings fills three slots: the root
 * in 0, fl_container in 1 and SplashScreenImage in 2. The constructor hands the slots to the
 * parent in its parameter order. There are no variables, so the dirty flag only goes from 1 after
 * invalidateAll to 0 after executeBindings.
 */
package com.sina.news.watch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.BoxInsetLayout;

import com.sina.news.watch.R;

public class SplashScreenBindingImpl extends SplashScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.SplashScreenImage, 2);
    }

    private final BoxInsetLayout rootLayout;


    /**
     * Starts with every bit set so the binding counts as dirty from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public SplashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private SplashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the image first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (FrameLayout) bindings[1]);
        this.rootLayout = (BoxInsetLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass through requestRebind, which later resets the flag to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }
}
