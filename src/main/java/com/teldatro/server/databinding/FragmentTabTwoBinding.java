/*
 * Binds the fragment_tab_two layout: four LinearLayout children found by id, plus layoutMapBottom,
 * which is simply the LinearLayout root. The inflate overloads build the tree and pass it to bind.
 * bind checks layout_archives, layout_car_info, layout_certificate_entry and layout_text in that
 * order, and throws a NullPointerException naming the first one not found.
 */
package com.teldatro.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.server.R;

public final class FragmentTabTwoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutArchives;

  public final LinearLayout layoutCarInfo;

  public final LinearLayout layoutCertificateEntry;

  public final LinearLayout layoutMapBottom;

  public final LinearLayout layoutText;

  /**
   * Private, so instances exist only after bind has verified the four looked-up children.
   */
  private FragmentTabTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutArchives, @NonNull LinearLayout layoutCarInfo,
      @NonNull LinearLayout layoutCertificateEntry, @NonNull LinearLayout layoutMapBottom,
      @NonNull LinearLayout layoutText) {
    this.rootView = rootView;
    this.layoutArchives = layoutArchives;
    this.layoutCarInfo = layoutCarInfo;
    this.layoutCertificateEntry = layoutCertificateEntry;
    this.layoutMapBottom = layoutMapBottom;
    this.layoutText = layoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that the optional addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_tab_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_archives;
      LinearLayout layoutArchives = (LinearLayout) rootView.findViewById(id);
      if (layoutArchives == null) {
        break missingId;
      }

      id = R.id.layout_car_info;
      LinearLayout layoutCarInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutCarInfo == null) {
        break missingId;
      }

      id = R.id.layout_certificate_entry;
      LinearLayout layoutCertificateEntry = (LinearLayout) rootView.findViewById(id);
      if (layoutCertificateEntry == null) {
        break missingId;
      }

      // No lookup: the root is reused as layoutMapBottom, so this field is the same object as
      // getRoot and can never be reported as missing.
      LinearLayout layoutMapBottom = (LinearLayout) rootView;

      id = R.id.layout_text;
      LinearLayout layoutText = (LinearLayout) rootView.findViewById(id);
      if (layoutText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout in two places, so a layout with a different root type
      // fails with ClassCastException after all lookups succeed.
      return new FragmentTabTwoBinding((LinearLayout) rootView, layoutArchives, layoutCarInfo,
          layoutCertificateEntry, layoutMapBottom, layoutText);
    }
    // The id still holds the failing lookup's value when control leaves the block, so the name
    // reported is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
