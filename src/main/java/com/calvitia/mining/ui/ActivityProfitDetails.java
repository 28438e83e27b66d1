/*
 * Shows a paged list of wallet history for this device and lets the user open the withdraw screen
 * with the balance the server reported. onResume and onRefresh reset currPage to 0, onLoadmore
 * advances it, and each then calls getData, which posts mac, page index and version code. The
 * success callback replaces the list on page 0, appends on later pages, and updates amount, which
 * tvCoin needs before it will open ActivityWithdraw. currPage and amount are shared between the
 * refresh callbacks, the request callback and the click handler.
 */
package com.calvitia.mining.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calvitia.mining.R;
import com.calvitia.mining.adapter.AdapterProfitDetails;
import com.calvitia.mining.base.BaseActivity;
import com.calvitia.mining.base.Ini;
import com.calvitia.mining.base.UtonApp;
import com.calvitia.mining.bean.ProfitDetailsBean;
import com.calvitia.mining.listener.MainPageListener;
import com.calvitia.mining.utils.IsOnClick;
import com.calvitia.mining.utils.MacUtil;
import com.calvitia.mining.utils.OkGoUtil;
import com.calvitia.mining.utils.PackageUtil;
import com.calvitia.mining.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class ActivityProfitDetails extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.statusBarView)
    TextView statusBarView;
    @BindView(R.id.top_ivleft)
    ImageView topIvleft;
    @BindView(R.id.top_linleft)
    LinearLayout topLinleft;
    @BindView(R.id.top_tvcentre)
    TextView topTvcentre;
    @BindView(R.id.top_ivright)
    ImageView topIvright;
    @BindView(R.id.top_linright)
    LinearLayout topLinright;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_syl)
    TextView tvSyl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created in initView and bound to recycler there; every success response writes to it.
     */
    private AdapterProfitDetails mAdater;
    /**
     * Zero-based page index sent as "index"; moved before each request and stepped back on failed
     * or rejected pages so the next load more asks for the same page again.
     */
    private int currPage;
    /**
     * Empty until a response carries an amount; the empty string is what onViewClicked checks to
     * refuse navigation.
     */
    private String amount = "";

    /**
     * isload is passed straight to doTokenPost; the page requested is whatever currPage holds at
     * call time, so callers must set it first.
     */
    private void getData(boolean isload) {
        Map<String, String> map = new HashMap<>();
        map.put("mac", "" + MacUtil.getMac(UtonApp.getContext()));
        map.put("index", "" + currPage);
        map.put("version", "" + PackageUtil.getVersionCode(UtonApp.getContext()));
        OkGoUtil.doTokenPost(ActivityProfitDetails.this,
                Ini.upppayhistory,
                map,
                isload,
                new MainPageListener() {
                    @Override
                    public void success(String info) {
                        Log.d("ActivityProfitDetails", "收支明细:" + info);
                        // Both indicators are stopped whichever gesture started the request, each
                        // with a 500 ms delay.
                        smartRefreshLayout.finishRefresh(500);
                        smartRefreshLayout.finishLoadmore(500);
                        try {
                            ProfitDetailsBean mBean = new Gson().fromJson(info, ProfitDetailsBean.class);
                            if (mBean != null) {
                                if (mBean.getErrno().equals("0")) {
                                    // A missing amount leaves the previous value and text in
                                    // place.
                                    if (mBean.getResult().getAmount() != null) {
                                        amount = "" + mBean.getResult().getAmount();
                                        tvNumber.setText("" + amount);
                                    }

                                    // Page 0 replaces the list and clears any earlier no-more-data
                                    // state, so a refresh after reaching the end allows loading
                                    // again.
                                    if (currPage == 0) {
                                        smartRefreshLayout.resetNoMoreData();
                                        mAdater.replaceData(mBean.getResult().getWalletHistory());
                                    } else {
                                        mAdater.addData(mBean.getResult().getWalletHistory());
                                    }
                                    // Fewer than 20 rows is read as the last page; for example 20
                                    // rows keeps load more enabled, 7 rows disables it.
                                    if (mBean.getResult().getWalletHistory().size() < 20) {
                                        smartRefreshLayout.finishLoadmoreWithNoMoreData();
                                    }
                                } else {
                                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                                    // A non-zero errno is treated as the end of data and the index
                                    // is stepped back; for example a rejected page 3 returns
                                    // currPage to 2.
                                    currPage--;
                                }
                            } else {
                                showTips(getString(R.string.json_err));
                                // Here only a page above 0 is stepped back.
                                if (currPage > 0) {
                                    currPage--;
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // A parse failure keeps currPage as it was sent.
                            e.printStackTrace();
                            showTips(getString(R.string.json_err));
                        }
                        // Runs on every success path, including parse failures.
                        mAdater.notifyDataSetChanged();
                    }

                    @Override
                    public void error(String err) {
                        // The request failed, so the page index is taken back one step before the
                        // indicators are stopped.
                        currPage--;
                        smartRefreshLayout.finishRefresh(500);
                        smartRefreshLayout.finishLoadmore(500);
                    }
                });
    }

    private void initView() {
        topTvcentre.setText(R.string.profitdetails);

        // A one-column grid, so rows lay out as a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityProfitDetails.this, 1);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(mAdater);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setNestedScrollingEnabled(false);


        mAdater = new AdapterProfitDetails(R.layout.item_profitdetails);
        mAdater.bindToRecyclerView(recycler);

        // This activity itself handles both pull-to-refresh and load more.
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadmore(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_profitdetails);
        ButterKnife.bind(this);
        // Set before initView; onResume resets it again and issues the first request.
        currPage = 0;
        initView();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Moves to the next page before the request; the callbacks undo this on failure.
        currPage++;
        getData(false);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same as onResume except that isload is false.
        currPage = 0;
        getData(false);
    }


    @OnClick({R.id.top_linleft, R.id.tv_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_linleft:
                this.finish();
                break;
            case R.id.tv_coin:
                // amount stays empty until a response has delivered it, so the tap then only shows
                // an error.
                if (!amount.equals("")) {
                    if (IsOnClick.isFastClick()) {
                        Intent intent = new Intent(ActivityProfitDetails.this, ActivityWithdraw.class);
                        Bundle bundle = new Bundle();
                        // The balance travels as a string extra under "amount", which
                        // ActivityWithdraw reads in onCreate.
                        bundle.putString("amount", "" + amount);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    showTips(getString(R.string.json_err));
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 0 each time the screen comes to the foreground, for example after returning
        // from a withdrawal, with isload true.
        currPage = 0;
        getData(true);
    }
}
