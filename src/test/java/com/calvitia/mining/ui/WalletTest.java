/*
 * Exercises the profit details and withdraw screens against a local BackendServer. Before each
 * test, that server is seeded with 25 entries of this device, amounts 1 to 25, and it is stopped
 * after the test. Pages hold 20 rows, so loading more adds 5 and refreshing drops back to 20. The
 * tests wait on the main looper for network answers. They check both what the screens show and the
 * balance the server keeps after a withdrawal.
 */
package com.calvitia.mining.ui;

import static com.calvitia.mining.TestBackend.click;
import static com.calvitia.mining.TestBackend.mac;
import static com.calvitia.mining.TestBackend.pull;
import static com.calvitia.mining.TestBackend.waitFor;
import static com.calvitia.mining.TestBackend.waitPastLastClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import backend.BackendServer;

import com.calvitia.mining.R;
import com.calvitia.mining.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

/** Profit details, refresh and load more, to withdraw and withdraw, against the backend's replacement. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        // 25 entries add up to 1+2+…+25 = 325, more than one page of 20 but less than two.
        server = TestBackend.start(25);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private ActivityProfitDetails profitDetails() throws InterruptedException {
        ActivityProfitDetails activity = Robolectric.buildActivity(ActivityProfitDetails.class).setup().get();
        // Returns only once the first page's 20 rows have arrived.
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 20);
        return activity;
    }

    private ActivityWithdraw withdraw(String amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWithdraw.class).putExtra("amount", amount);
        return Robolectric.buildActivity(ActivityWithdraw.class, intent).setup().get();
    }

    @Test
    public void profitDetailsShowBalanceAndFirstPageNewestFirst() throws Exception {
        ActivityProfitDetails activity = profitDetails();
        assertEquals("325", activity.tvNumber.getText().toString());
        TextView first = activity.recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount);
        // The history is newest first, so row 0 holds the last seeded amount, 25.
        assertEquals("25", first.getText().toString());
    }

    @Test
    public void pullUpAppendsNextPageUntilShortPageAndPullDownReloadsFirst() throws Exception {
        ActivityProfitDetails activity = profitDetails();
        activity.recycler.scrollToPosition(19);
        // Dragging upward from the last row loads more; the second page holds the remaining 25 -
        // 20 = 5 rows.
        pull(activity.smartRefreshLayout, -200);
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 25);

        // The log count under the activity's tag is taken before pulling past the short page, and
        // must be unchanged afterwards.
        int answers = ShadowLog.getLogsForTag("ActivityProfitDetails").size();
        // Advances the main looper's clock a second so the delayed work left by the last load has
        // run before the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.recycler.scrollToPosition(24);
        pull(activity.smartRefreshLayout, -200);
        // A real pause lets any network answer arrive before the log count is compared.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(answers, ShadowLog.getLogsForTag("ActivityProfitDetails").size());

        activity.recycler.scrollToPosition(0);
        // Dragging down from the top refreshes, and the list goes back to just the first 20 rows.
        pull(activity.smartRefreshLayout, 200);
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 20);
    }

    @Test
    public void returningAfterLoadMoreReloadsTheFirstPageWithoutDuplicates() throws Exception {
        ActivityController<ActivityProfitDetails> controller = Robolectric.buildActivity(ActivityProfitDetails.class).setup();
        ActivityProfitDetails activity = controller.get();
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 20);
        activity.recycler.scrollToPosition(19);
        pull(activity.smartRefreshLayout, -200);
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 25);

        // A full leave-and-return cycle; the list must settle at 20, not the 25 shown before, and
        // not 40 from a reload appended to the old rows.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 20);
        // Waiting again catches a late second answer that would push the count past 20.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, activity.recycler.getAdapter().getItemCount());
    }

    @Test
    public void coinOpensWithdrawWithTheBalanceOnceKnown() throws Exception {
        // With the server down, the balance is never known, so tapping the coin must toast
        // json_err and start nothing.
        server.stop();
        ActivityProfitDetails activity = Robolectric.buildActivity(ActivityProfitDetails.class).setup().get();
        click(activity.tvCoin);
        assertEquals(activity.getString(R.string.json_err), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // start also points Ini's URLs at the new port, so the refresh reaches this server.
        server = TestBackend.start(25);
        pull(activity.smartRefreshLayout, 200);
        waitFor(() -> activity.recycler.getAdapter().getItemCount() == 20);
        // Without the pause, the second coin tap would fall within a second of the first and be
        // ignored.
        waitPastLastClick();
        click(activity.tvCoin);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWithdraw.class.getName(), started.getComponent().getClassName());
        assertEquals("325", started.getStringExtra("amount"));

        click(activity.topLinleft);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withdrawRefusesBadAmountsThenPostsTheConfirmedOne() throws Exception {
        ActivityWithdraw activity = withdraw("325");
        assertTrue(activity.tvBalance.getText().toString().contains("325"));
        // The all button copies the whole balance, 325, into the amount field.
        click(activity.tvAll);
        assertEquals("325", activity.etNumber.getText().toString());

        // Both an empty field and 0.5 are refused with the draw_hint toast.
        for (String amount : new String[]{"", "0.5"}) {
            activity.etNumber.setText(amount);
            click(activity.tvDraw);
            assertEquals(activity.getString(R.string.draw_hint), ShadowToast.getTextOfLatestToast());
        }
        // 325.5 is above the balance of 325, so draw_amount is shown and no confirm dialog opens.
        activity.etNumber.setText("325.5");
        click(activity.tvDraw);
        assertEquals(activity.getString(R.string.draw_amount), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        activity.etNumber.setText("25");
        click(activity.tvDraw);
        // Cancelling the confirm dialog closes it without posting anything.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(activity.tvDraw);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The draw tap just before counts as the last click, so confirm waits a second.
        waitPastLastClick();
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.withdrawfinish), ShadowToast.getTextOfLatestToast());
        // The server recorded -25, leaving 325 - 25 = 300.
        assertEquals(new BigDecimal("300"), server.balance(mac()));
    }

    @Test
    public void withdrawRefusedByTheServerShowsJsonErr() throws Exception {
        // The screen is told the balance is 1000, so 500 passes its own check; the server holds
        // only 325 and refuses, so the screen stays open and the balance is unchanged.
        ActivityWithdraw activity = withdraw("1000");
        activity.etNumber.setText("500");
        click(activity.tvDraw);
        waitPastLastClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor(() -> activity.getString(R.string.json_err).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(new BigDecimal("325"), server.balance(mac()));
    }

    @Test
    public void amountKeepsFiveIntegerAndEightDecimalDigits() {
        ActivityWithdraw activity = withdraw("325");
        // Seven integer digits are cut to the first five, 12345.
        activity.etNumber.setText("1234567");
        assertEquals("12345", activity.etNumber.getText().toString());
        // Nine decimals are cut to the first eight, 12.12345678.
        activity.etNumber.setText("12.123456789");
        assertEquals("12.12345678", activity.etNumber.getText().toString());
    }
}
