package com.sina.news.watch.binding;

import android.view.View;

public class AudioItemBinding extends ListItemAudioBinding     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table: slot 1 (picture) and slot 2 (title) come from binding tags, slot 0 is the root.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mRoot;

    public AudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AudioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mIconView.setTag(null);
        this.mTitleView.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; every mask below includes it.
                mDirtyFlags = 0x4L;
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
        if (variableId == 1) {
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 sets the root's click listener on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setAudioInfo(com.sina.news.watch.data.bean.AudioInfo AudioInfo) {
        this.mAudioInfo = AudioInfo;
        synchronized(this) {
            // Bit 0x2 rebinds the title on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.sina.news.watch.data.bean.AudioInfo audioInfo = mAudioInfo;
        java.lang.String audioInfoTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null audio info leaves the title null, which clears the text.
            if (audioInfo != null) {
                audioInfoTitle = audioInfo.getLongTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, audioInfoTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mRoot.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): audioInfo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
