/*
 * Lists three languages; a tap stores the matching code with UserCache.setLang and calls
 * recreate(). That builds the screen again, so BaseActivity.attachBaseContext applies the new
 * choice through LangUtils. The left part of the top bar closes the screen.
 */
package com.calvitia.mining.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvitia.mining.R;
import com.calvitia.mining.base.BaseActivity;
import com.calvitia.mining.data.UserCache;
import com.calvitia.mining.utils.StatusBarUtil;

public class ActivityLanguage extends BaseActivity {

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
    @BindView(R.id.language_list)
    ListView languageList;

    //LangUtils 认 "en"、"zh", 其余按繁体
    private static final String[] LANGS = {"en", "zh", "tw"};

    private void initView() {
        topTvcentre.setText(R.string.language);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                new String[]{"English", "简体中文", "繁體中文"}));
        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserCache.setLang(LANGS[position]);
                recreate();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before initView, because the
        // bound fields stay null until bind finds them in the inflated layout.
        super.onCreate(savedInstanceState);
        StatusBarUtil.transparencyBar(this);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.top_linleft)
    public void onViewClicked() {
        finish();
    }
}
