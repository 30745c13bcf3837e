package com.sina.news.watch.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sina.news.watch.ui.fragment.AudioPlayFragment;
import com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel;

/**
 * Binding for the player screen buttons. viewModel and listener are supplied through the abstract
 * setters that the subclass implements.
 */
public abstract class AudioPlayFragmentBinding extends ViewDataBinding {
    protected AudioPlayerViewModel viewModel;
    protected AudioPlayFragment.ClickHandlers listener;
    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView playPauseButton;
    public final ImageView playModeButton;
    public final ImageView playlistButton;
    public final TextView playSpeedText;

    protected AudioPlayFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ImageView forwardButton, ImageView playPauseButton, ImageView playModeButton, ImageView playlistButton, TextView playSpeedText
                                       ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.playPauseButton = playPauseButton;
        this.playModeButton = playModeButton;
        this.playlistButton = playlistButton;
        this.playSpeedText = playSpeedText;
    }

    public abstract void setViewModel(AudioPlayerViewModel viewModel);

    public abstract void setListener(AudioPlayFragment.ClickHandlers listener);
}
