/*
 * Connects ActivityWithdraw's view fields to the views with the matching ids and sends clicks on
 * the top-left bar, tv_all and tv_draw to the activity's onViewClicked(View). The one-argument
 * constructor looks the views up in the window's decor view. unbind undoes all of it and may run
 * only once.
 */
package com.calvitia.mining.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvitia.mining.R;

public class ActivityWithdraw_ViewBinding implements Unbinder {
  private ActivityWithdraw target;

  private View topLinleftView;

  private View tvAllView;

  private View tvDrawView;

  @UiThread
  public ActivityWithdraw_ViewBinding(ActivityWithdraw target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWithdraw_ViewBinding(final ActivityWithdraw target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing or the view has another type, so the layout must contain every id bound here.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", TextView.class);
    target.topIvleft = Utils.findRequiredViewAsType(source, R.id.top_ivleft, "field 'topIvleft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.top_linleft, "field 'topLinleft' and method 'onViewClicked'");
    target.topLinleft = Utils.castView(view, R.id.top_linleft, "field 'topLinleft'", LinearLayout.class);
    // Kept in this binding as well as in the target, so unbind can still remove the listener after
    // it has cleared the target's fields.
    topLinleftView = view;
    // DebouncingOnClickListener shares one flag among all its instances and sets it again only
    // when a message posted to the main thread runs. A second click on any of these views before
    // then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTvcentre = Utils.findRequiredViewAsType(source, R.id.top_tvcentre, "field 'topTvcentre'", TextView.class);
    target.topIvright = Utils.findRequiredViewAsType(source, R.id.top_ivright, "field 'topIvright'", ImageView.class);
    target.topLinright = Utils.findRequiredViewAsType(source, R.id.top_linright, "field 'topLinright'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw, "field 'tvDraw' and method 'onViewClicked'");
    target.tvDraw = Utils.castView(view, R.id.tv_draw, "field 'tvDraw'", TextView.class);
    tvDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWithdraw target = this.target;
    // target is cleared before anything else, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topIvleft = null;
    target.topLinleft = null;
    target.topTvcentre = null;
    target.topIvright = null;
    target.topLinright = null;
    target.tvBalance = null;
    target.etNumber = null;
    target.tvAll = null;
    target.tvDraw = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    topLinleftView.setOnClickListener(null);
    topLinleftView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDrawView.setOnClickListener(null);
    tvDrawView = null;
  }
}
