/*
 * Shows the service agreement text in the app's current language, and its back button also calls
 * UtonApp.finishAll. initView picks a raw resource by UserCache.getLang(), reads it fully through
 * the static getString helper and puts the text in tvAgreement.
 */
package com.calvitia.mining.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitia.mining.R;
import com.calvitia.mining.base.BaseActivity;
import com.calvitia.mining.base.UtonApp;
import com.calvitia.mining.data.UserCache;
import com.calvitia.mining.utils.StatusBarUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class ActivityProtocol extends BaseActivity {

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
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * 以 UTF-8 逐行读取输入流中的全部内容
     *
     * @param in 输入流
     * @return 读取的文本
     */
    public static String getString(InputStream in) {
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(in, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        // Each line is appended with "\n", so line separators in the resource become "\n" and
        // non-empty input ends with a newline.
        StringBuffer Result = new StringBuffer("");
        try {
            // A read error stops the loop and returns whatever was read so far.
            while ((line = bufReader.readLine()) != null)
                Result.append(line + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Result.toString();
    }

    private void initView() {
        topTvcentre.setText("" + ActivityProtocol.this.getString(R.string.servicetitle));

        String agreement = "";
        // Only "en" and "zh" have their own resources; any other language code, for example "fr",
        // falls through to mining_rtw.
        if (UserCache.getLang().equals("en")) {
            // Here getString is the static InputStream overload, not the Activity's resource
            // lookup.
            agreement = getString(getResources().openRawResource(R.raw.mining_en));
        } else if (UserCache.getLang().equals("zh")) {
            agreement = getString(getResources().openRawResource(R.raw.mining_zh));
        } else {
            agreement = getString(getResources().openRawResource(R.raw.mining_rtw));
        }
        tvAgreement.setText("" + agreement);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        initView();
    }


    @OnClick(R.id.top_linleft)
    public void onViewClicked() {
        // Unlike the back buttons on the other screens here, which only call finish, this one also
        // calls UtonApp.finishAll.
        finish();
        UtonApp.finishAll();
    }
}
