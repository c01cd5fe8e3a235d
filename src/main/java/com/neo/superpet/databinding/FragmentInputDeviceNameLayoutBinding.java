/*
 * Wraps the inflated device-naming layout and exposes its title, description, name entry field and
 * done button as final fields. inflate produces the view tree and passes its root to bind, which
 * also accepts trees inflated elsewhere. bind resolves all four children before the private
 * constructor stores them, and fails with an exception naming the first missing one.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class FragmentInputDeviceNameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView inputDeviceDesc;

  @NonNull
  public final AppCompatButton inputDeviceDone;

  @NonNull
  public final AppCompatEditText inputDeviceEdit;

  @NonNull
  public final AppCompatTextView inputDeviceTitle;

  private FragmentInputDeviceNameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView inputDeviceDesc, @NonNull AppCompatButton inputDeviceDone,
      @NonNull AppCompatEditText inputDeviceEdit, @NonNull AppCompatTextView inputDeviceTitle) {
    this.rootView = rootView;
    this.inputDeviceDesc = inputDeviceDesc;
    this.inputDeviceDone = inputDeviceDone;
    this.inputDeviceEdit = inputDeviceEdit;
    this.inputDeviceTitle = inputDeviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputDeviceNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputDeviceNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a supplied parent only shapes layout params, and the addView below
    // attaches when requested. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_input_device_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputDeviceNameLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.input_device_desc;
      AppCompatTextView inputDeviceDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputDeviceDesc == null) {
        break missingId;
      }

      id = R.id.input_device_done;
      AppCompatButton inputDeviceDone = ViewBindings.findChildViewById(rootView, id);
      if (inputDeviceDone == null) {
        break missingId;
      }

      id = R.id.input_device_edit;
      AppCompatEditText inputDeviceEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputDeviceEdit == null) {
        break missingId;
      }

      id = R.id.input_device_title;
      AppCompatTextView inputDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputDeviceTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentInputDeviceNameLayoutBinding((ConstraintLayout) rootView, inputDeviceDesc,
          inputDeviceDone, inputDeviceEdit, inputDeviceTitle);
    }
    // id is the lookup that came back null, turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
