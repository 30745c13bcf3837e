/*
 * Declares the abstract binding for the audio play screen. It exposes six control views as final
 * public fields. It also holds two binding variables, the player view model and the click
 * handlers, which subclasses assign through the abstract setters.
 */
package com.sina.news.watch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sina.news.watch.ui.fragment.AudioPlayFragment;
import com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel;

public abstract class AudioPlayFragmentBinding extends ViewDataBinding {
    /**
     * Assigned only through setViewModel in a subclass; it stays null until then.
     */
    protected AudioPlayerViewModel viewModel;
    protected AudioPlayFragment.ClickHandlers listener;
    public final ImageView playListButton;
    public final ImageView playPauseButton;
    public final ImageView nextButton;
    public final ImageView playStateImage;
    public final ImageView volumeButton;
    public final TextView playSpeedText;

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass its views
     * in exactly this order.
     */
    protected AudioPlayFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView playListButton, ImageView playPauseButton, ImageView nextButton, ImageView playStateImage, ImageView volumeButton, TextView playSpeedText
                                       ) {
        super(bindingComponent, root, localFieldCount);
        this.playListButton = playListButton;
        this.playPauseButton = playPauseButton;
        this.nextButton = nextButton;
        this.playStateImage = playStateImage;
        this.volumeButton = volumeButton;
        this.playSpeedText = playSpeedText;
    }

    public abstract void setViewModel(AudioPlayerViewModel viewModel);

    public abstract void setListener(AudioPlayFragment.ClickHandlers listener);
}
