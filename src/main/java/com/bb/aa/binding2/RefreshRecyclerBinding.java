/*
 * Binds the refresh_recycler layout's views to typed final fields. inflate creates the tree from
 * R.layout.refresh_recycler and passes it to bind. bind looks up six ids in a fixed order and
 * throws naming the first one missing. When all are found, it casts the root to ConstraintLayout
 * and builds the binding.
 */
package com.bb.aa.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frame;

  /**
   * Holds the ImageView found under R.id.icon.
   */
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the view found under R.id.separator.
   */
  @NonNull
  public final View view;

  public RefreshRecyclerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frame,
      @NonNull ImageView ivRight, @NonNull RecyclerView list, @NonNull RelativeLayout lvFooter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View view) {
    this.root = root;
    this.frame = frame;
    this.ivRight = ivRight;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params. attachToParent true
    // requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.lvFooter;
      RelativeLayout lvFooter = rootView.findViewById(id);
      if (lvFooter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new RefreshRecyclerBinding((ConstraintLayout) rootView, frame, ivRight, list, lvFooter,
          refreshLayout, view);
    }
    // id holds the failing lookup's id. For example, if R.id.list is absent, frame and icon are
    // found first and the message names list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
