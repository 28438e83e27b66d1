/*
 * Wires an ActivityLanguage's views into its fields and its back-button click, and undoes that
 * wiring on unbind. The one-argument constructor uses the window's decor view as the search root
 * and hands off to the two-argument one, which looks up each required id, casts it and assigns it.
 * The top_linleft view is also kept locally so unbind can detach its listener. unbind may run only
 * once: it clears target first, so a second call throws.
 */
package com.calvitia.mining.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvitia.mining.R;

public class ActivityLanguage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null as the marker that bindings are
   * already cleared.
   */
  private ActivityLanguage target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View topLinleftView;

  @UiThread
  public ActivityLanguage_ViewBinding(ActivityLanguage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLanguage_ViewBinding(final ActivityLanguage target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", TextView.class);
    target.topIvleft = Utils.findRequiredViewAsType(source, R.id.top_ivleft, "field 'topIvleft'", ImageView.class);
    View view;
    // Found untyped first because the same view needs both a field cast and a listener.
    view = Utils.findRequiredView(source, R.id.top_linleft, "field 'topLinleft' and method 'onViewClicked'");
    target.topLinleft = Utils.castView(view, R.id.top_linleft, "field 'topLinleft'", LinearLayout.class);
    topLinleftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.topTvcentre = Utils.findRequiredViewAsType(source, R.id.top_tvcentre, "field 'topTvcentre'", TextView.class);
    target.topIvright = Utils.findRequiredViewAsType(source, R.id.top_ivright, "field 'topIvright'", ImageView.class);
    target.topLinright = Utils.findRequiredViewAsType(source, R.id.top_linright, "field 'topLinright'", LinearLayout.class);
    target.languageList = Utils.findRequiredViewAsType(source, R.id.language_list, "field 'languageList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLanguage target = this.target;
    // Reading and nulling target before clearing fields makes a repeated unbind fail here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topIvleft = null;
    target.topLinleft = null;
    target.topTvcentre = null;
    target.topIvright = null;
    target.topLinright = null;
    target.languageList = null;

    // Uses the locally held view, which stays set after the target's fields are nulled above.
    topLinleftView.setOnClickListener(null);
    topLinleftView = null;
  }
}
