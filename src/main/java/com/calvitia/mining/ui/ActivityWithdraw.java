/*
 * Lets the user withdraw part or all of a balance passed in from the previous screen. onCreate
 * reads the "amount" extra, and initView shows it and attaches a watcher to etNumber. A tap on
 * tv_draw checks the entered number against 1 and the balance before showing a confirm dialog;
 * confirming calls getData, which posts mac, amount and version code and closes the screen when
 * errno is "0". amount is written only in onCreate and read by initView and the click handler.
 */
package com.calvitia.mining.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.calvitia.mining.R;
import com.calvitia.mining.base.BaseActivity;
import com.calvitia.mining.base.Ini;
import com.calvitia.mining.base.UtonApp;
import com.calvitia.mining.bean.WithDrawBean;
import com.calvitia.mining.listener.MainPageListener;
import com.calvitia.mining.utils.DecimalInputTextWatcher;
import com.calvitia.mining.utils.IsOnClick;
import com.calvitia.mining.utils.MacUtil;
import com.calvitia.mining.utils.OkGoUtil;
import com.calvitia.mining.utils.PackageUtil;
import com.calvitia.mining.utils.StatusBarUtil;
import com.calvitia.mining.view.ActionDrawDialog;

import java.util.HashMap;
import java.util.Map;

public class ActivityWithdraw extends BaseActivity {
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
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_draw)
    TextView tvDraw;

    private final String TAG = ActivityWithdraw.class.getSimpleName();
    /**
     * Stays empty when the extra is missing; parsing it in the tv_draw check then throws
     * NumberFormatException and the tap ends.
     */
    private String amount = "";

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("mac", "" + MacUtil.getMac(UtonApp.getContext()));
        map.put("amount", "" + getString(etNumber));
        map.put("version", "" + PackageUtil.getVersionCode(UtonApp.getContext()));

        OkGoUtil.doTokenPost(ActivityWithdraw.this,
                Ini.uppWithDraw,
                map,
                true,
                new MainPageListener() {
                    @Override
                    public void success(String info) {
                        // The raw response is shown before parsing, and a second tip follows on
                        // every path.
                        showTips("" + info);
                        try {
                            WithDrawBean mBean = new Gson().fromJson(info, WithDrawBean.class);
                            if (mBean != null) {
                                // Only errno "0" closes the screen; any other value keeps the user
                                // here with the amount still entered.
                                if (mBean.getErrno().equals("0")) {
                                    showTips(getString(R.string.withdrawfinish));
                                    ActivityWithdraw.this.finish();
                                } else {
                                    showTips(getString(R.string.json_err));
                                }
                            } else {
                                showTips(getString(R.string.json_err));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            showTips(getString(R.string.json_err));
                        }
                    }

                    // Failures show no tip and leave the screen open.
                    @Override
                    public void error(String err) {
                    }
                });

    }

    private void initView() {
        topTvcentre.setText("" + getString(R.string.servicetitle));

        // This second setText decides the title; the one above is overwritten.
        topTvcentre.setText("" + getString(R.string.tv_draw));
        // For example amount "12.5" shows the tv_balance string, ": 12.5 ", then the tv_lkl
        // string.
        tvBalance.setText(getString(R.string.tv_balance) + ": " + amount + " " + getString(R.string.tv_lkl));

        etNumber.addTextChangedListener(new DecimalInputTextWatcher(etNumber, 5, 8));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without an "amount" key the balance stays empty.
        if (bundle.containsKey("amount")) {
            amount = bundle.getString("amount");
        }

        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.top_linleft, R.id.tv_draw, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_linleft:
                closeShoftInputMode();
                this.finish();
                break;
            case R.id.tv_all:
                closeShoftInputMode();
                // Fills the field with the full balance and puts the cursor after it.
                etNumber.setText("" + amount);
                etNumber.setSelection(etNumber.getText().length());
                break;
            case R.id.tv_draw:
                closeShoftInputMode();
                try {
                    // Checks run in order: empty input, value below 1, value above the balance;
                    // each failure shows a tip and returns without a dialog. With balance "10",
                    // "0.5" fails the first numeric check, "12" the second, and "5" passes.
                    if (getStringLength(etNumber) > 0) {
                        if (Double.parseDouble(getString(etNumber)) < 1) {
                            showTips("" + getString(R.string.draw_hint));
                            return;
                        } else if (Double.parseDouble(getString(etNumber)) > Double.parseDouble(amount)) {
                            showTips("" + getString(R.string.draw_amount));
                            return;
                        }

                    } else {
                        showTips("" + getString(R.string.draw_hint));
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }

                ActionDrawDialog alertDialog = new ActionDrawDialog(ActivityWithdraw.this);
                alertDialog.builder();
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getString(R.string.isout));
                alertDialog.setContent(getString(R.string.outtuwall));
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancel("" + getString(R.string.tv_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setConfirm("" + getString(R.string.tv_confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is posted only when isFastClick returns true; the same check
                        // guards navigation in ActivityProfitDetails.
                        if (IsOnClick.isFastClick()) {
                            getData();
                        }
                    }
                }).show();
                break;
        }
    }

}
