/*
 * Provides typed access to the toolbar layout, whose root is a Toolbar holding one image view and
 * two text views. The inflate pair inflates the layout and defers to bind. bind resolves the three
 * children in order and throws, naming the first id it cannot find. bind also accepts a Toolbar
 * inflated elsewhere.
 */
package com.renlenix.sarvejanafoundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlenix.sarvejanafoundation.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView imgLogout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView usernameTxt;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView imgLogout,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView usernameTxt) {
    this.rootView = rootView;
    this.imgLogout = imgLogout;
    this.toolbarTitle = toolbarTitle;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The separate addView below keeps the returned
    // root the Toolbar itself.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id still set to the lookup that failed. For example, if toolbar_title
    // is absent, username_txt is never searched and the message names toolbar_title.
    missingId: {
      id = R.id.img_logout;
      AppCompatImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.username_txt;
      AppCompatTextView usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      // The root must be a Toolbar for this cast to succeed; any other type throws
      // ClassCastException.
      return new ToolbarBinding((Toolbar) rootView, imgLogout, toolbarTitle, usernameTxt);
    }
    // getResourceName maps the failed int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
