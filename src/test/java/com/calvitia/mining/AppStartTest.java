/*
 * Boots the app under Robolectric the way the launcher would. It checks that the application
 * object is a UtonApp, finds the launcher activity by querying MAIN/LAUNCHER intents for the app's
 * package, and starts it. It then checks the screen's title and waits for the loading dialog to
 * close.
 */
package com.calvitia.mining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.calvitia.mining.base.UtonApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does: the manifest's application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsItsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof UtonApp);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match and throws if the manifest declares no launcher activity
        // for the package.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() runs the create, start, resume and visible steps, so the layout exists before
        // the title view is looked up.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(activity.getString(R.string.profitdetails),
                ((TextView) activity.findViewById(R.id.top_tvcentre)).getText().toString());
        //加载框在首页的应答 (或失败) 到达后关闭
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
