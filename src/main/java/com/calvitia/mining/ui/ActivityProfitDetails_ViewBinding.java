/*
 * Looks up every view ActivityProfitDetails needs from a root view, writes them into its fields,
 * and routes clicks on top_linleft and tv_coin to onViewClicked with the clicked view. Both
 * clickable views are also held locally so unbind can remove their listeners. unbind clears the
 * target reference first, then the fields, then the listeners, and throws on a second call.
 */
package com.calvitia.mining.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvitia.mining.R;

public class ActivityProfitDetails_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the only guard against clearing twice.
   */
  private ActivityProfitDetails target;

  /**
   * Kept only for unbind to detach its listener.
   */
  private View topLinleftView;

  /**
   * Same role as topLinleftView, for tv_coin.
   */
  private View tvCoinView;

  @UiThread
  public ActivityProfitDetails_ViewBinding(ActivityProfitDetails target) {
    // Uses the window's decor view as the search root, so the content view must already be set for
    // the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProfitDetails_ViewBinding(final ActivityProfitDetails target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", TextView.class);
    target.topIvleft = Utils.findRequiredViewAsType(source, R.id.top_ivleft, "field 'topIvleft'", ImageView.class);
    View view;
    // The message names both the field and the method because one lookup serves both; Utils throws
    // with it if the id is absent.
    view = Utils.findRequiredView(source, R.id.top_linleft, "field 'topLinleft' and method 'onViewClicked'");
    target.topLinleft = Utils.castView(view, R.id.top_linleft, "field 'topLinleft'", LinearLayout.class);
    topLinleftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.topTvcentre = Utils.findRequiredViewAsType(source, R.id.top_tvcentre, "field 'topTvcentre'", TextView.class);
    target.topIvright = Utils.findRequiredViewAsType(source, R.id.top_ivright, "field 'topIvright'", ImageView.class);
    target.topLinright = Utils.findRequiredViewAsType(source, R.id.top_linright, "field 'topLinright'", LinearLayout.class);
    // Second clickable view; the local view variable is reused after topLinleft was stored.
    view = Utils.findRequiredView(source, R.id.tv_coin, "field 'tvCoin' and method 'onViewClicked'");
    target.tvCoin = Utils.castView(view, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    tvCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSyl = Utils.findRequiredViewAsType(source, R.id.tv_syl, "field 'tvSyl'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfitDetails target = this.target;
    // A second unbind throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.topIvleft = null;
    target.topLinleft = null;
    target.topTvcentre = null;
    target.topIvright = null;
    target.topLinright = null;
    target.tvCoin = null;
    target.tvNumber = null;
    target.tvSyl = null;
    target.recycler = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through the locally held views, which stay set after the target's
    // fields are nulled above.
    topLinleftView.setOnClickListener(null);
    topLinleftView = null;
    tvCoinView.setOnClickListener(null);
    tvCoinView = null;
  }
}
