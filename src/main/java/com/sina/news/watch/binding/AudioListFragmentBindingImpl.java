/*
 * Binds the audio list layout to concrete view references without binding any expressions.
 * ViewDataBinding.mapBindings walks the root and fills an eight-slot array. Slot 0 is the root,
 * and slots 1 to 7 come from the ids in sViewsWithIds. The constructor forwards those slots to the
 * abstract parent in its parameter order. With no variables, the dirty flag only switches between
 * 1 after invalidateAll and 0 after executeBindings, which gives hasPendingBindings its answer.
 */
package com.sina.news.watch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.BoxInsetLayout;
import androidx.wear.widget.WearableRecyclerView;

import com.sina.news.watch.R;

public class AudioListFragmentBindingImpl extends AudioListFragmentBinding {

    /**
     * Null tells mapBindings that the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; for example, R.id.cl_retry lands in
     * slot 5.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.rv_audio_list, 4);
        sViewsWithIds.put(R.id.cl_retry, 5);
        sViewsWithIds.put(R.id.iv_retry_logo, 6);
        sViewsWithIds.put(R.id.tv_retry_text, 7);
    }

    private final BoxInsetLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public AudioListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size of 8 covers slot 0 for the root plus the seven slots numbered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AudioListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects; slot 5 becomes retryLayout, slot 3
        // loadingBar and slot 4 audioList.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[6]
                , (ProgressBar) bindings[3]
                , (WearableRecyclerView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        this.rootLayout = (BoxInsetLayout) bindings[0];
        // Clears the root's tag now that mapBindings has read it.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        // No expressions exist to evaluate, so a pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
