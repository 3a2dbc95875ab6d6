/*
 * Holds the eleven views of activity_doas_edit and the root that contains them. Both inflate
 * methods end in bind. bind looks up each view by id in a fixed order and returns a binding only
 * when all eleven are found. The constructor stores what it is given without checks, so instances
 * should come from bind.
 */
package com.smart.religion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.smart.religion.R;

/**
 * Binding for activity_doas_edit: the title bar (avatar is its back button), the scene title, the
 * choice between an ayah (maleOption) and own text, the Arabic and translation fields with the
 * overlays that open the ayah picker, and the two buttons.
 */
public final class ActivityDoasEditBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and reached only through getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RadioGroup rgChapter;

  /**
   * maleOption is the only radio button kept here; whether another button in the group is checked
   * has to be read through rgChapter.
   */
  @NonNull
  public final RadioButton maleOption;

  @NonNull
  public final EditText etOriginal;

  /**
   * Typed only as View, so a view of any class under this id passes the lookup.
   */
  @NonNull
  public final View vOriginalClick;

  @NonNull
  public final EditText etTranslation;

  @NonNull
  public final View vTranslationClick;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  public ActivityDoasEditBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull TextView tvTitle, @NonNull EditText etTitle, @NonNull RadioGroup rgChapter,
      @NonNull RadioButton maleOption, @NonNull EditText etOriginal, @NonNull View vOriginalClick,
      @NonNull EditText etTranslation, @NonNull View vTranslationClick,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvTitle = tvTitle;
    this.etTitle = etTitle;
    this.rgChapter = rgChapter;
    this.maleOption = maleOption;
    this.etOriginal = etOriginal;
    this.vOriginalClick = vOriginalClick;
    this.etTranslation = etTranslation;
    this.vTranslationClick = vTranslationClick;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoasEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not applied, because
    // LayoutInflater needs a parent to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoasEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so bind gets the layout's root rather than
    // the parent. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_doas_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoasEditBinding bind(@NonNull View rootView) {
    // id is set just before each lookup so the code after the block knows which one failed.
    int id;
    // The first id whose view is missing is named in the exception.
    missingId: {
      id = R.id.avatar;
      // The cast happens on assignment, so a view with this id but the wrong class throws
      // ClassCastException rather than the missing-view exception.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }
      id = R.id.rg_chapter;
      RadioGroup rgChapter = rootView.findViewById(id);
      if (rgChapter == null) {
        break missingId;
      }
      id = R.id.maleOption;
      RadioButton maleOption = rootView.findViewById(id);
      if (maleOption == null) {
        break missingId;
      }
      id = R.id.et_original;
      EditText etOriginal = rootView.findViewById(id);
      if (etOriginal == null) {
        break missingId;
      }
      id = R.id.v_original_click;
      View vOriginalClick = rootView.findViewById(id);
      if (vOriginalClick == null) {
        break missingId;
      }
      id = R.id.et_translation;
      EditText etTranslation = rootView.findViewById(id);
      if (etTranslation == null) {
        break missingId;
      }
      id = R.id.v_translation_click;
      View vTranslationClick = rootView.findViewById(id);
      if (vTranslationClick == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      // Reached only when all eleven lookups found a view. The arguments must stay in the
      // constructor's order; several share a type, so a swap would still compile.
      return new ActivityDoasEditBinding(rootView, avatar, tvTitle, etTitle, rgChapter, maleOption,
          etOriginal, vOriginalClick, etTranslation, vTranslationClick, cancelButton, confirmButton);
    }
    // If et_translation were missing, the eight views before it were found, the two after it were
    // never looked up, and the message names the et_translation entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
