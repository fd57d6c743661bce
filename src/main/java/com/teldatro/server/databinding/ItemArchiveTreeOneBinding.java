/*
 * Gives typed access to the item_archive_tree_one layout, a LinearLayout root with a single
 * TextView. Either inflate overload feeds the new tree to bind, which returns a binding only if
 * that TextView is found.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ItemArchiveTreeOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemArchiveTreeOneTime;

  private ItemArchiveTreeOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemArchiveTreeOneTime) {
    this.rootView = rootView;
    this.itemArchiveTreeOneTime = itemArchiveTreeOneTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveTreeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveTreeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_archive_tree_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveTreeOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.item_archive_tree_one_time;
      TextView itemArchiveTreeOneTime = rootView.findViewById(id);
      if (itemArchiveTreeOneTime == null) {
        break missingId;
      }

      // Reached only after the TextView lookup succeeds. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ItemArchiveTreeOneBinding((LinearLayout) rootView, itemArchiveTreeOneTime);
    }
    // With one lookup, id can only be item_archive_tree_one_time when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
