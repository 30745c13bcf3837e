/*
 * Declares the abstract binding for the audio player layout. Of the eight views its constructor
 * receives, it keeps only title. The protected info field holds the AudioInfo whose long title a
 * subclass writes into that view.
 */
package com.sina.news.watch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.sina.news.watch.data.bean.AudioInfo;

public abstract class AudioPlayerBinding extends ViewDataBinding {
    /**
     * Set by the subclass in setVariable; it may be null, which leaves the title empty.
     */
    protected AudioInfo info;
    public final TextView title;

    protected AudioPlayerBinding(Object bindingComponent, View root, int localFieldCount, ImageView backForward, TextView displayPlaySpeed, ImageView forForward, ImageView icIsPlaying, ImageView isTurnDown, TextView title, ContentLoadingProgressBar playProgressBar, ImageView playerList
                                 ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

}
