/*
 * Binds one AudioInfo to a LinearLayout whose TextView shows the item's long title. setAudioInfo
 * stores the value, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the bits under the lock and writes the title. No observed
 * fields are registered, so the title changes only through another setAudioInfo or invalidateAll
 * call.
 */
package com.sina.news.watch.binding;

import android.view.View;

public class AudioInfoBinding extends AudioInfoBaseBinding     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mRoot;

    public AudioInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings finds two views through their binding tags: index 0 is the root layout and
        // index 1 is the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AudioInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find the views.
        this.mTitleView.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x2, so the first pass writes the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Ids follow the notifyPropertyChanged calls of the setters.
        if (variableId == 2) {
            setAudioInfo((com.sina.news.watch.data.bean.AudioInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setAudioInfo(com.sina.news.watch.data.bean.AudioInfo AudioInfo) {
        this.mAudioInfo = AudioInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps any bit set during the view
            // write, so it drives the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String audioInfoTitle = null;
        com.sina.news.watch.data.bean.AudioInfo audioInfo = mAudioInfo;

        // Mask 0x3 holds both bits, so a new AudioInfo or invalidateAll rewrites the title; a null
        // AudioInfo leaves the title null, which clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (audioInfo != null) {
                // read audioInfo.getLongTitle()
                audioInfoTitle = audioInfo.getLongTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, audioInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): audioInfo
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
