/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed references, including a
 * nested binding for an included bottom menu. inflate builds the tree and passes its root to bind,
 * which looks up each required view and either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Holds a nested binding rather than a raw view; the views inside the included layout are
   * reached through that binding's own fields.
   */
  @NonNull
  public final MenuBottomMainBinding includeMenuBottomMain;

  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final LinearLayout layoutMainFragment;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MenuBottomMainBinding includeMenuBottomMain, @NonNull DrawerLayout layoutDrawer,
      @NonNull LinearLayout layoutMainFragment) {
    this.rootView = rootView;
    this.includeMenuBottomMain = includeMenuBottomMain;
    this.layoutDrawer = layoutDrawer;
    this.layoutMainFragment = layoutMainFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's LayoutParams; the addView call below
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The include is found by the id it is given in activity_main. The subtree found there is
      // passed to MenuBottomMainBinding.bind, which runs before layout_main_fragment is looked up.
      id = R.id.include_menu_bottom_main;
      View includeMenuBottomMain = rootView.findViewById(id);
      if (includeMenuBottomMain == null) {
        break missingId;
      }
      MenuBottomMainBinding binding_includeMenuBottomMain = MenuBottomMainBinding.bind(includeMenuBottomMain);

      // The drawer is the root itself, so it needs no lookup and can never be the missing view;
      // layoutDrawer and the private rootView refer to the same object.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.layout_main_fragment;
      LinearLayout layoutMainFragment = rootView.findViewById(id);
      if (layoutMainFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_includeMenuBottomMain,
          layoutDrawer, layoutMainFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
