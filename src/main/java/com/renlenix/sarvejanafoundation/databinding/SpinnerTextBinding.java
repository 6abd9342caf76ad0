/*
 * Wraps the spinner_text layout, whose root is itself a single AppCompatTextView. Because of that,
 * bind needs no child lookups and the root is the only view the binding exposes.
 */
package com.renlenix.sarvejanafoundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renlenix.sarvejanafoundation.R;

public final class SpinnerTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private SpinnerTextBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so bind receives the text view itself, not the
    // parent.
    View root = inflater.inflate(R.layout.spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because Java does not enforce @NonNull. A null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not an AppCompatTextView throws ClassCastException here.
    return new SpinnerTextBinding((AppCompatTextView) rootView);
  }
}
