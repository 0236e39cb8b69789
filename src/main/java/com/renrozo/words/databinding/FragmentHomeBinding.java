/*
 * Provides typed fields for the fragment_home layout, a ConstraintLayout root holding one
 * ImageView and six Buttons. inflate builds the tree, and bind resolves all seven children under
 * the root. bind returns the binding when each child exists and throws with the first missing id
 * otherwise.
 */
package com.renrozo.words.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrozo.words.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * The six Buttons share one type, so only the field name tells them apart; bind ties each one to
   * its own id.
   */
  @NonNull
  public final Button gushiButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final Button topButton;

  @NonNull
  public final Button wdscButton;

  @NonNull
  public final Button wordButton;

  @NonNull
  public final Button wywButton;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull Button gushiButton, @NonNull Button playButton, @NonNull Button topButton,
      @NonNull Button wdscButton, @NonNull Button wordButton, @NonNull Button wywButton) {
    this.rootView = rootView;
    this.background = background;
    this.gushiButton = gushiButton;
    this.playButton = playButton;
    this.topButton = topButton;
    this.wdscButton = wdscButton;
    this.wordButton = wordButton;
    this.wywButton = wywButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are dropped when the tree is built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation; with attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the id that was not found.
    int id;
    missingId: {
      // R.id.background is also used in fragment_gushi. Because the search stays below rootView,
      // only this layout's ImageView is found.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.gushi_button;
      Button gushiButton = ViewBindings.findChildViewById(rootView, id);
      if (gushiButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.top_button;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.wdsc_button;
      Button wdscButton = ViewBindings.findChildViewById(rootView, id);
      if (wdscButton == null) {
        break missingId;
      }

      id = R.id.word_button;
      Button wordButton = ViewBindings.findChildViewById(rootView, id);
      if (wordButton == null) {
        break missingId;
      }

      id = R.id.wyw_button;
      Button wywButton = ViewBindings.findChildViewById(rootView, id);
      if (wywButton == null) {
        break missingId;
      }

      // All six Buttons are positional arguments of the same type, so the order here must match
      // the constructor exactly, or a field ends up holding the wrong button. The root must also
      // be a ConstraintLayout for the cast to succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, background, gushiButton,
          playButton, topButton, wdscButton, wordButton, wywButton);
    }
    // If play_button is missing, say, id equals R.id.play_button at the break, and its resource
    // name, ending in id/play_button, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
