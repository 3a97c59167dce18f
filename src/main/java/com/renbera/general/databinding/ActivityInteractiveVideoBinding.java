package com.renbera.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.general.R;

public final class ActivityInteractiveVideoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView mainDividerImg;

  @NonNull
  public final NavDrawerContentBinding navigationContent;

  @NonNull
  public final DrawerLayout navigationDrawer;

  @NonNull
  public final FrameLayout pageviewHolder;

  @NonNull
  public final FrameLayout videoHolder;

  private ActivityInteractiveVideoBinding(@NonNull DrawerLayout rootView,
      @NonNull Guideline guideline, @NonNull ConstraintLayout main,
      @NonNull ImageView mainDividerImg, @NonNull NavDrawerContentBinding navigationContent,
      @NonNull DrawerLayout navigationDrawer, @NonNull FrameLayout pageviewHolder,
      @NonNull FrameLayout videoHolder) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.main = main;
    this.mainDividerImg = mainDividerImg;
    this.navigationContent = navigationContent;
    this.navigationDrawer = navigationDrawer;
    this.pageviewHolder = pageviewHolder;
    this.videoHolder = videoHolder;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_interactive_video, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_divider_img;
      ImageView mainDividerImg = ViewBindings.findChildViewById(rootView, id);
      if (mainDividerImg == null) {
        break missingId;
      }

      id = R.id.navigation_content;
      View navigationContent = ViewBindings.findChildViewById(rootView, id);
      if (navigationContent == null) {
        break missingId;
      }
      NavDrawerContentBinding binding_navigationContent = NavDrawerContentBinding.bind(navigationContent);

      DrawerLayout navigationDrawer = (DrawerLayout) rootView;

      id = R.id.pageview_holder;
      FrameLayout pageviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (pageviewHolder == null) {
        break missingId;
      }

      id = R.id.video_holder;
      FrameLayout videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      return new ActivityInteractiveVideoBinding((DrawerLayout) rootView, guideline, main,
          mainDividerImg, binding_navigationContent, navigationDrawer, pageviewHolder,
          videoHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
