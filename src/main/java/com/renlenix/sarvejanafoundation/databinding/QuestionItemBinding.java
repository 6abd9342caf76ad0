/*
 * Binds the question_item layout and exposes its five child views as typed fields: three text
 * views, an image view and a RadioGroup. inflate creates the layout, optionally attaches it to a
 * parent, and delegates to bind. bind finds the five children in declaration order and throws
 * NullPointerException naming the first one it cannot find. A caller holding a view inflated
 * elsewhere may call bind directly.
 */
package com.renlenix.sarvejanafoundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlenix.sarvejanafoundation.R;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The RadioGroup is bound only as a container; this class adds no buttons to it and reads no
   * selection from it.
   */
  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final AppCompatTextView questionText;

  @NonNull
  public final AppCompatTextView totText;

  private QuestionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView countText, @NonNull AppCompatImageView imageView,
      @NonNull RadioGroup optionsGroup, @NonNull AppCompatTextView questionText,
      @NonNull AppCompatTextView totText) {
    this.rootView = rootView;
    this.countText = countText;
    this.imageView = imageView;
    this.optionsGroup = optionsGroup;
    this.questionText = questionText;
    this.totText = totText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the inflater returns the item root
    // rather than the parent. The parent is still used for layout params.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    // When the flag is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which error is raised. If both imageView and totText are absent, id is
    // R.id.imageView at the break, so only imageView is named.
    missingId: {
      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = R.id.questionText;
      AppCompatTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.totText;
      AppCompatTextView totText = ViewBindings.findChildViewById(rootView, id);
      if (totText == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new QuestionItemBinding((LinearLayoutCompat) rootView, countText, imageView,
          optionsGroup, questionText, totText);
    }
    // This runs only after a break and builds the message from the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
