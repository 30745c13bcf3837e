/*
 * Binds an AudioInfo's long title into the player title view. mapBindings fills nine slots: the
 * root, the title in slot 1 and seven ids from sViewsWithIds. The constructor forwards them to the
 * parent. mDirtyFlags uses bit 1 for a new info and bit 2 for invalidateAll. executeBindings
 * copies and clears the flags under the lock. If either bit is set, it pushes info.getLongTitle()
 * into the title.
 */
package com.sina.news.watch.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.wear.widget.BoxInsetLayout;

import com.sina.news.watch.R;
import com.sina.news.watch.data.bean.AudioInfo;

public class AudioPlayerBindingImpl extends AudioPlayerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final BoxInsetLayout rootLayout;
    /**
     * All bits set at first, so the first pass after construction counts as dirty.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry, so mapBindings fills the title slot from the view's own binding
        // tag rather than from this table.
        sViewsWithIds.put(R.id.back_forward, 2);
        sViewsWithIds.put(R.id.play_progress_bar, 3);
        sViewsWithIds.put(R.id.ic_is_playing, 4);
        sViewsWithIds.put(R.id.for_forward, 5);
        sViewsWithIds.put(R.id.is_turn_down, 6);
        sViewsWithIds.put(R.id.player_list, 7);
        sViewsWithIds.put(R.id.display_play_speed, 8);
    }

    public AudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root, the title and the seven ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private AudioPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[1]
                , (ContentLoadingProgressBar) bindings[3]
                , (ImageView) bindings[7]
        );
        this.rootLayout = (BoxInsetLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the title's tag after mapBindings has used it to place the view in slot 1.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is info; its bit 1 is within the mask 3 of executeBindings, so the title rebinds.
        if (variableId == 4) {
            this.info = (AudioInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            requestRebind();
            return true;
        }
        // Returning false for any other id tells the caller that this layout has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 also falls inside the mask 3, so a full invalidation rebinds the title even if
            // info was never set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setVariable arriving mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoLongTitle = null;
        // Reads the field once so the whole pass works with one consistent value.
        com.sina.news.watch.data.bean.AudioInfo info = this.info;
        // Example: after setVariable(4, x), flags are 1 and 1 & 3 = 1, so the title updates; when
        // the flags are 0, the title is left alone.
        long dirtyFlagsVar1 = dirtyFlags & 3L;
        if (dirtyFlagsVar1 != 0) {


            // With info null, infoLongTitle stays null and the title is set to null text.
            if (info != null) {
                // read info.longTitle
                infoLongTitle = info.getLongTitle();
            }
        }
        if (dirtyFlagsVar1 != 0) {

            // The adapter compares the new text with the current text and skips setText when they
            // match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoLongTitle);
        }
    }
}
