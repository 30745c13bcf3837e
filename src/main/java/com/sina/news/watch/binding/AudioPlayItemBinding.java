/*
 * Binds an audio player screen to an AudioPlayerViewModel and a ClickHandlers object: the title,
 * progress ring, next-button enabled state, play-state image, speed text and six click targets.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the values whose bits are set,
 * re-registers the six observed view model values in slots 0 to 5, and then writes to the views. A
 * change to an observed value arrives through onFieldChange, which maps the slot to its onChange
 * method and bit, so one change refreshes only the views that depend on it.
 */
package com.sina.news.watch.binding;

import android.view.View;

import com.sina.news.watch.R;

public class AudioPlayItemBinding extends AudioPlayFragmentBinding     {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout mRowLayout;
    private final com.sina.news.watch.view.FocusTextView mTitleView;
    private final android.widget.FrameLayout mContainer;
    private final com.sina.news.watch.view.CircleProgressBar mProgressView;
    /**
     * One click stub per handler. Each is created on the first pass that sees a non-null listener
     * and kept for the life of the binding; later listener changes retarget the same object.
     */
    private com.sina.news.watch.binding.AudioPlayItemBinding.NextClickListener mNextClickListener;
    private com.sina.news.watch.binding.AudioPlayItemBinding.StopClickListener mStopClickListener;
    private com.sina.news.watch.binding.AudioPlayItemBinding.VoiceChangeClickListener mVoiceChangeClickListener;
    private com.sina.news.watch.binding.AudioPlayItemBinding.PlayPauseClickListener mPlayPauseClickListener;
    private com.sina.news.watch.binding.AudioPlayItemBinding.PlayListClickListener mPlayListClickListener;
    private com.sina.news.watch.binding.AudioPlayItemBinding.SpeedClickListener mSpeedClickListener;

    public AudioPlayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten views are mapped, at indices 0 to 9. Six go to the base class, and the container,
        // title, row and progress views at indices 0, 1, 3 and 4 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AudioPlayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed slots, 0 to 5, that executeBindings registers and
        // onFieldChange switches on.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing each binding tag removes the marker that mapBindings used to find the view.
        this.playListButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.nextButton.setTag(null);
        this.playStateImage.setTag(null);
        this.volumeButton.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleView = (com.sina.news.watch.view.FocusTextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mRowLayout = (android.widget.RelativeLayout) bindings[3];
        this.mRowLayout.setTag(null);
        this.mProgressView = (com.sina.news.watch.view.CircleProgressBar) bindings[4];
        this.mProgressView.setTag(null);
        this.playSpeedText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x100. Every mask in
        // executeBindings contains 0x100, so the first pass binds every view and registers every
        // observed value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any bits already set, which loses nothing
                // because 0x100 alone selects every refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and change callbacks use, so a bit set
        // on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 5, the has-previous flag, which enables no button. Only field id 0 (a whole-value change) sets the
     * bit. Any other id returns false and schedules nothing.
     */
    private boolean onChangeHasPrevious(androidx.databinding.ObservableBoolean HasPrevious, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 0, the audio info LiveData; bit 0x1 re-reads the AudioInfo and rewrites the
     * title. Returning true makes the base class request a rebind.
     */
    private boolean onChangeAudioInfo(androidx.lifecycle.MutableLiveData<com.sina.news.watch.data.bean.AudioInfo> AudioInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, the speed index LiveData; bit 0x8 refreshes the speed text.
     */
    private boolean onChangeSpeedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> SpeedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, the has-next flag; bit 0x4 refreshes the next button state.
     */
    private boolean onChangeHasNext(androidx.databinding.ObservableBoolean HasNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, the playing state; bit 0x10 refreshes the play state image.
     */
    private boolean onChangePlayingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlayingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, the progress percentage; bit 0x2 refreshes the progress view.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids follow the notifyPropertyChanged calls of the setters.
        if (variableId == 3) {
            setListener((com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers) variable);
            return true;
        }
        if (variableId == 5) {
            setViewModel((com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings, and each case casts to the type
        // registered there. Example: a new value in the progress LiveData arrives as slot 1,
        // reaches onChangeProgress and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioInfo((androidx.lifecycle.MutableLiveData<com.sina.news.watch.data.bean.AudioInfo>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeHasNext((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSpeedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangePlayingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeHasPrevious((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot schedules nothing.
        return false;
    }
    @Override
    public void setListener(com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers Listener) {
        // Bit 0x40 appears only in the click mask 0x140, so a new listener rebinds the six click
        // targets and re-reads no view model value. A null listener clears every click listener on
        // the next pass.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding that variable 3
        // changed; the views themselves are refreshed through requestRebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel ViewModel) {
        // Bit 0x80 is in every value mask and not in 0x140, so a new view model re-reads and
        // re-registers all six observed values while the click targets stay as they are.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps any bit set while views are being
        // written, so it drives the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses the same listener and
        // view model even if a setter runs meanwhile; that setter's bit then triggers another
        // pass.
        com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers listener = this.listener;
        com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel viewModel = this.viewModel;
        // 0x188 is 0x100 | 0x80 | 0x8 (invalidate all, view model, speed index). The speed title list
        // is fetched only when the speed text will be rebound.
        boolean speedTextChanged = (dirtyFlags & 0x188L) != 0;
        java.util.List<java.lang.String> speedTitles = null;
        if (speedTextChanged) {
            // The speed titles come from the companion rather than the instance, so they are
            // present even with a null view model; in that case the index defaults to 0.
            speedTitles = com.sina.news.watch.ui.viewmodels.AudioPlayerViewModel.Companion.getSpeedOptions();
        }
        com.sina.news.watch.binding.AudioPlayItemBinding.NextClickListener listenerOnNextClick = null;
        com.sina.news.watch.binding.AudioPlayItemBinding.StopClickListener listenerOnStopClick = null;
        com.sina.news.watch.binding.AudioPlayItemBinding.VoiceChangeClickListener listenerOnVoiceChangeClick = null;
        com.sina.news.watch.binding.AudioPlayItemBinding.PlayPauseClickListener listenerOnPlayPauseClick = null;
        com.sina.news.watch.binding.AudioPlayItemBinding.PlayListClickListener listenerOnPlayListClick = null;
        com.sina.news.watch.binding.AudioPlayItemBinding.SpeedClickListener listenerOnSpeedClick = null;
        // Only a listener change or invalidateAll rebuilds the click targets. With a null listener
        // every stub local stays null, so the views below get null click listeners.
        if ((dirtyFlags & 0x140L) != 0) {
            if (listener != null) {
                // read listener::onNextClick
                listenerOnNextClick = (mNextClickListener == null) ? (mNextClickListener = new com.sina.news.watch.binding.AudioPlayItemBinding.NextClickListener()) : mNextClickListener;
                listenerOnNextClick = listenerOnNextClick.setTarget(listener);
                // read listener::onStopClick
                listenerOnStopClick = (mStopClickListener == null) ? (mStopClickListener = new com.sina.news.watch.binding.AudioPlayItemBinding.StopClickListener()) : mStopClickListener;
                listenerOnStopClick = listenerOnStopClick.setTarget(listener);
                // read listener::onVoiceChangeClick
                listenerOnVoiceChangeClick = (mVoiceChangeClickListener == null) ? (mVoiceChangeClickListener = new com.sina.news.watch.binding.AudioPlayItemBinding.VoiceChangeClickListener()) : mVoiceChangeClickListener;
                listenerOnVoiceChangeClick = listenerOnVoiceChangeClick.setTarget(listener);
                // read listener::onPlayPauseClick
                listenerOnPlayPauseClick = (mPlayPauseClickListener == null) ? (mPlayPauseClickListener = new com.sina.news.watch.binding.AudioPlayItemBinding.PlayPauseClickListener()) : mPlayPauseClickListener;
                listenerOnPlayPauseClick = listenerOnPlayPauseClick.setTarget(listener);
                // read listener::onPlayListClick
                listenerOnPlayListClick = (mPlayListClickListener == null) ? (mPlayListClickListener = new com.sina.news.watch.binding.AudioPlayItemBinding.PlayListClickListener()) : mPlayListClickListener;
                listenerOnPlayListClick = listenerOnPlayListClick.setTarget(listener);
                // read listener::onSpeedClick
                listenerOnSpeedClick = (mSpeedClickListener == null) ? (mSpeedClickListener = new com.sina.news.watch.binding.AudioPlayItemBinding.SpeedClickListener()) : mSpeedClickListener;
                listenerOnSpeedClick = listenerOnSpeedClick.setTarget(listener);
            }
        }
        java.lang.String audioInfoTitle = null;
        int progress = 0;
        boolean hasNext = false;
        java.lang.String speedText = null;
        android.graphics.drawable.Drawable playStateDrawable = null;
        // 0x1bf is every tracked bit except the listener bit 0x40, so a listener-only change skips
        // all view model reads. Example: setListener alone leaves flags at 0x40, and 0x40 & 0x1bf
        // is 0.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // Each inner mask is 0x180 (invalidate all and view model) plus one observed bit: 0x1
            // title, 0x2 progress, 0x4 has-next, 0x8 speed, 0x10 playing and 0x20 has-previous. A
            // single LiveData change therefore re-reads only its own value. For example, a new
            // progress value sets 0x2, and only the 0x182 read and the progress write run.
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.getAudioInfo().getValue().getLongTitle()
                androidx.lifecycle.LiveData<com.sina.news.watch.data.bean.AudioInfo> audioInfo = null;
                if (viewModel != null) {
                    audioInfo = viewModel.getAudioInfo();
                }
                // Re-registering on each such pass moves the observer to the current view model's
                // LiveData, and registering null when the view model is null drops the slot's old
                // observer. LiveData slots deliver changes only once a lifecycle owner is set on
                // the binding.
                updateLiveDataRegistration(0, audioInfo);
                com.sina.news.watch.data.bean.AudioInfo audioInfoGet = null;
                if (audioInfo != null) {
                    audioInfoGet = audioInfo.getValue();
                }
                // A missing view model, LiveData or AudioInfo leaves the title null, which clears
                // the text when it is written.
                if (audioInfoGet != null) {
                    audioInfoTitle = audioInfoGet.getLongTitle();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.getProgressLiveData().getValue()
                androidx.lifecycle.LiveData<java.lang.Integer> progressData = null;
                if (viewModel != null) {
                    progressData = viewModel.getProgressLiveData();
                }
                updateLiveDataRegistration(1, progressData);
                java.lang.Integer progressValue = null;
                if (progressData != null) {
                    progressValue = progressData.getValue();
                }
                // A null progress leaves the ring at 0.
                if (progressValue != null) {
                    progress = progressValue;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.getHasNext().get()
                androidx.databinding.ObservableBoolean viewModelHasNext = null;
                if (viewModel != null) {
                    viewModelHasNext = viewModel.getHasNext();
                }
                // ObservableBoolean is a data-binding Observable, so it uses updateRegistration;
                // the LiveData values use updateLiveDataRegistration.
                updateRegistration(2, viewModelHasNext);
                // Defaults to false, so without a view model the next button is disabled.
                if (viewModelHasNext != null) {
                    hasNext = viewModelHasNext.get();
                }
            }
            if (speedTextChanged) {
                // read speedTitles[viewModel.getSpeedIndexLiveData().getValue()]
                androidx.lifecycle.LiveData<java.lang.Integer> speedIndexData = null;
                if (viewModel != null) {
                    speedIndexData = viewModel.getSpeedIndexLiveData();
                }
                // Slot 3 observes the index, so changing the speed index alone re-picks the title
                // without a new view model.
                updateLiveDataRegistration(3, speedIndexData);
                // safeUnbox turns a null speed index into 0, which selects the first title.
                // getFromList yields null for an index outside the list, clearing the text instead
                // of throwing. Example: index 2 with three titles shows the third.
                int speedIndex = safeUnbox(speedIndexData != null ? speedIndexData.getValue() : null);
                if (speedTitles != null) {
                    speedText = getFromList(speedTitles, speedIndex);
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read safeUnbox(viewModel.getPlayingLiveData().getValue())
                androidx.lifecycle.LiveData<java.lang.Boolean> playingState = null;
                if (viewModel != null) {
                    playingState = viewModel.getPlayingLiveData();
                }
                updateLiveDataRegistration(4, playingState);
                // safeUnbox maps a null playing value to false. Example: true selects ic_playing,
                // while false or null selects ic_play.
                boolean playing = safeUnbox(playingState != null ? playingState.getValue() : null);
                if (playing) {
                    dirtyFlags |= 0x400L;
                    // The drawable is resolved against the play state image's own context.
                    playStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(playStateImage.getContext(), R.drawable.ic_playing);
                }
                else {
                    dirtyFlags |= 0x200L;
                    playStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(playStateImage.getContext(), R.drawable.ic_play);
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // observe viewModel.getHasPrevious(); no view reads its value
                androidx.databinding.ObservableBoolean viewModelHasPrevious = null;
                if (viewModel != null) {
                    viewModelHasPrevious = viewModel.getHasPrevious();
                }
                updateRegistration(5, viewModelHasPrevious);
            }
        }
        // Each view calls the handler of its own name. The row calls onStopClick, and the volume
        // button calls onVoiceChangeClick.
        if ((dirtyFlags & 0x140L) != 0) {
            playListButton.setOnClickListener(listenerOnPlayListClick);
            playPauseButton.setOnClickListener(listenerOnPlayPauseClick);
            nextButton.setOnClickListener(listenerOnNextClick);
            volumeButton.setOnClickListener(listenerOnVoiceChangeClick);
            mRowLayout.setOnClickListener(listenerOnStopClick);
            playSpeedText.setOnClickListener(listenerOnSpeedClick);
        }
        // Views are written only after all values are computed, and each write uses the same mask
        // as the read that produced its value, so a view never receives a default left by a
        // skipped read. For example, a progress-only pass does not reset the next button to
        // disabled.
        if ((dirtyFlags & 0x184L) != 0) {
            nextButton.setEnabled(hasNext);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The playing state drives the play state image, not the play/pause button.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playStateImage, playStateDrawable);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, audioInfoTitle);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The progress percentage fills the ring.
            mProgressView.setProgress(progress);
        }
        // Reusing speedTextChanged writes the speed text only on passes that fetched the titles
        // and computed speedText.
        if (speedTextChanged) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playSpeedText, speedText);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements android.view.View.OnClickListener{
        /**
         * The handler this stub forwards to; each setTarget call replaces it.
         */
        private com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value;
        /**
         * Returns this stub for a handler and null for null, so a null handler leaves the view
         * without a click listener rather than attached to a stub with no target.
         */
        public NextClickListener setTarget(com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onNextClick. This object is attached to the next button.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0);
        }
    }
    public static class StopClickListener implements android.view.View.OnClickListener{
        private com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value;
        /**
         * Same contract as NextClickListener.setTarget: a null handler returns null.
         */
        public StopClickListener setTarget(com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onStopClick. This object is attached to the row layout.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStopClick(arg0);
        }
    }
    public static class VoiceChangeClickListener implements android.view.View.OnClickListener{
        private com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value;
        /**
         * Returns null for a null handler; otherwise returns this stub retargeted to the handler.
         */
        public VoiceChangeClickListener setTarget(com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onVoiceChangeClick. This object is attached to the volume button.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVoiceChangeClick(arg0);
        }
    }
    public static class PlayPauseClickListener implements android.view.View.OnClickListener{
        private com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value;
        /**
         * Returns null for a null handler; otherwise returns this stub retargeted to the handler.
         */
        public PlayPauseClickListener setTarget(com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onPlayPauseClick. This object is attached to the play/pause button.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayPauseClick(arg0);
        }
    }
    public static class PlayListClickListener implements android.view.View.OnClickListener{
        private com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value;
        /**
         * Returns null for a null handler; otherwise returns this stub retargeted to the handler.
         */
        public PlayListClickListener setTarget(com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onPlayListClick. This object is attached to the play list button.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPlayListClick(arg0);
        }
    }
    public static class SpeedClickListener implements android.view.View.OnClickListener{
        private com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value;
        /**
         * Returns null for a null handler; otherwise returns this stub retargeted to the handler.
         */
        public SpeedClickListener setTarget(com.sina.news.watch.ui.fragment.AudioPlayFragment.ClickHandlers value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls onSpeedClick. This object is attached to the speed text.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSpeedClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getAudioInfo()
        flag 1 (0x2L): viewModel.getProgressLiveData()
        flag 2 (0x4L): viewModel.getHasNext()
        flag 3 (0x8L): viewModel.getSpeedIndexLiveData()
        flag 4 (0x10L): viewModel.getPlayingLiveData()
        flag 5 (0x20L): viewModel.getHasPrevious()
        flag 6 (0x40L): listener
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): playing state false
        flag 10 (0x400L): playing state true
    flag mapping end*/
}
