/*
 * Checks that the agreement and language screens follow the language kept in UserCache, for en, zh
 * and tw. Each activity is built after the language is saved. Choosing a row in the language list
 * must both save the code and relabel the open screen. The back buttons of both screens must
 * finish them, and the agreement's back must also finish the other screens left open.
 */
package com.calvitia.mining.ui;

import static com.calvitia.mining.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calvitia.mining.data.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The agreement and language screens, in the three languages. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @Test
    public void agreementIsShownInTheSavedLanguage() {
        // Each row holds a language code, the expected title, and the text the agreement must
        // start with.
        String[][] cases = {{"en", "Service agreement", "Mining Wallet service agreement"},
                {"zh", "服务协议", "挖矿钱包服务协议"}, {"tw", "服務協議", "挖礦錢包服務協議"}};
        for (String[] lang : cases) {
            // The language is saved before each build, so every new agreement screen starts in
            // that language.
            UserCache.setLang(lang[0]);
            ActivityProtocol activity = Robolectric.buildActivity(ActivityProtocol.class).setup().get();
            assertEquals(lang[1], activity.topTvcentre.getText().toString());
            assertTrue(activity.tvAgreement.getText().toString().startsWith(lang[2]));
        }
    }

    @Test
    public void agreementBackClosesEveryOpenScreen() {
        Intent withdraw = new Intent(RuntimeEnvironment.getApplication(), ActivityWithdraw.class).putExtra("amount", "1");
        // A withdraw screen and a language screen are opened and left open before the agreement
        // screen is built on top of them.
        Activity[] open = {Robolectric.buildActivity(ActivityWithdraw.class, withdraw).setup().get(),
                Robolectric.buildActivity(ActivityLanguage.class).setup().get()};
        ActivityProtocol protocol = Robolectric.buildActivity(ActivityProtocol.class).setup().get();
        click(protocol.topLinleft);
        // The agreement's back must finish all three activities, not only itself.
        assertTrue(protocol.isFinishing() && open[0].isFinishing() && open[1].isFinishing());
    }

    @Test
    public void choosingALanguageSavesItAndShowsTheScreenInIt() {
        UserCache.setLang("zh");
        ActivityController<ActivityLanguage> controller = Robolectric.buildActivity(ActivityLanguage.class).setup();
        assertEquals(3, controller.get().languageList.getCount());
        String[][] choices = {{"en", "Language"}, {"tw", "語言"}, {"zh", "语言"}};
        // Rows 0, 2 and 1 are paired in order with en, tw and zh, so the list's order is en, zh,
        // tw.
        int[] positions = {0, 2, 1};
        for (int i = 0; i < positions.length; i++) {
            shadowOf(controller.get().languageList).performItemClick(positions[i]);
            // Runs the work the click posted, so the saved language and the new title are in place
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(choices[i][0], UserCache.getLang());
            assertEquals(choices[i][1], controller.get().topTvcentre.getText().toString());
        }
        click(controller.get().topLinleft);
        assertTrue(controller.get().isFinishing());
    }
}
