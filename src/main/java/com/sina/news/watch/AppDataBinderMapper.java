/*
 * Resolves Android data-binding layouts to the binding classes that wrap their inflated views. Two
 * static tables, filled once when the class loads, link the layouts. LAYOUT_IDS turns a layout
 * resource id into a local index from 1 to 11. TAG_LAYOUT_IDS turns a root view's tag string back
 * into that resource id. getDataBinder picks a switch case by index, checks the view's tag against
 * the tag that layout must carry, and constructs the matching binding; getLayoutId does the
 * reverse lookup. A layout missing from both tables yields null or 0.
 */
package com.sina.news.watch;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sina.news.watch.binding.AudioInfoBinding;
import com.sina.news.watch.binding.AudioItemBinding;
import com.sina.news.watch.binding.AudioListFragmentBindingImpl;
import com.sina.news.watch.binding.AudioPlayItemBinding;
import com.sina.news.watch.binding.AudioPlayerBindingImpl;
import com.sina.news.watch.binding.BoxInsetBinding;
import com.sina.news.watch.binding.PlantItemBinding;
import com.sina.news.watch.binding.PlayListBinding;
import com.sina.news.watch.binding.PrivacyDialogBinding;
import com.sina.news.watch.binding.SplashScreenBindingImpl;
import com.sina.news.watch.binding.VoiceProgressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Layout resource id to local index. SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here and every real entry must be 1 or more.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

  /**
   * The same layouts by their root tag, for getLayoutId.
   */
  private static final HashMap<String, Integer> TAG_LAYOUT_IDS = new HashMap<String, Integer>(11);

  static {
    // Each index here must match the case of the same number in getDataBinder; renumbering one
    // side without the other builds the wrong binding class.
    LAYOUT_IDS.put(R.layout.activity_main, 1);
    LAYOUT_IDS.put(R.layout.activity_splash_screen, 2);
    LAYOUT_IDS.put(R.layout.audio_player, 3);
    LAYOUT_IDS.put(R.layout.fragment_audio_list, 4);
    LAYOUT_IDS.put(R.layout.fragment_audio_player, 5);
    LAYOUT_IDS.put(R.layout.fragment_play_list, 6);
    LAYOUT_IDS.put(R.layout.fragment_protocol, 7);
    LAYOUT_IDS.put(R.layout.fragment_voice_change, 8);
    LAYOUT_IDS.put(R.layout.item_audio_list, 9);
    LAYOUT_IDS.put(R.layout.item_play_list, 10);
    LAYOUT_IDS.put(R.layout.list_item_audio, 11);
    // Keys are the exact tag strings that getDataBinder compares against, so a renamed layout must
    // change both spots together.
    TAG_LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
    TAG_LAYOUT_IDS.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
    TAG_LAYOUT_IDS.put("layout/audio_player_0", R.layout.audio_player);
    TAG_LAYOUT_IDS.put("layout/fragment_audio_list_0", R.layout.fragment_audio_list);
    TAG_LAYOUT_IDS.put("layout/fragment_audio_player_0", R.layout.fragment_audio_player);
    TAG_LAYOUT_IDS.put("layout/fragment_play_list_0", R.layout.fragment_play_list);
    TAG_LAYOUT_IDS.put("layout/fragment_protocol_0", R.layout.fragment_protocol);
    TAG_LAYOUT_IDS.put("layout/fragment_voice_change_0", R.layout.fragment_voice_change);
    TAG_LAYOUT_IDS.put("layout/item_audio_list_0", R.layout.item_audio_list);
    TAG_LAYOUT_IDS.put("layout/item_play_list_0", R.layout.item_play_list);
    TAG_LAYOUT_IDS.put("layout/list_item_audio_0", R.layout.list_item_audio);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The one dependency is the data-binding library's own base adapters mapper, returned
    // alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0, skips the whole block and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout needs a tagged root view: a null tag throws a RuntimeException, and a tag
      // that doesn't match throws an IllegalArgumentException naming the layout. For example,
      // R.layout.audio_player maps to index 3, so the tag must equal "layout/audio_player_0"
      // before an AudioPlayerBindingImpl is returned.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_main_0".equals(tag)) {
            return new BoxInsetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_splash_screen_0".equals(tag)) {
            return new SplashScreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/audio_player_0".equals(tag)) {
            return new AudioPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for audio_player is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_audio_list_0".equals(tag)) {
            return new AudioListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_list is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_audio_player_0".equals(tag)) {
            return new AudioPlayItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_play_list_0".equals(tag)) {
            return new PlayListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_protocol_0".equals(tag)) {
            return new PrivacyDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protocol is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_voice_change_0".equals(tag)) {
            return new VoiceProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_change is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/item_audio_list_0".equals(tag)) {
            return new PlantItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_list is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/item_play_list_0".equals(tag)) {
            return new AudioInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/list_item_audio_0".equals(tag)) {
            return new AudioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_audio is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The multi-view form returns null for a null or empty array. For a known layout it only
    // checks that the first view has a tag, throwing if it doesn't, and otherwise still returns
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * 0 for a tag that is not one of these layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from TAG_LAYOUT_IDS both give 0, the same "not handled" value
    // that LAYOUT_IDS uses.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = TAG_LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Names of the variable ids that the bindings' setters notify.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Local variable id 0 is "_all", and ids 1 to 5 name the binding variables. Any other id
    // returns null.
    switch (localId) {
      case 0: return "_all";
      case 1: return "clickListener";
      case 2: return "audioInfo";
      case 3: return "listener";
      case 4: return "info";
      case 5: return "viewModel";
    }
    return null;
  }
}
