package com.calvitia.mining.net;

import static com.calvitia.mining.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import backend.BackendServer;

import com.calvitia.mining.TestBackend;
import com.calvitia.mining.base.Ini;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** The network layer's rules and error paths, through OkhttpUtils as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class OkhttpUtilsTest {
    /** Keeps what a request delivered. */
    static class Answer implements OkhttpUtils.RequestCallBack {
        boolean failed;
        Call call;
        IOException error;
        String body;

        @Override
        public void onFailure(Call call, IOException e) {
            failed = true;
            this.call = call;
            error = e;
        }

        @Override
        public void onResponse(String response) {
            body = response;
        }
    }

    @Test
    public void paramsAreSortedByKeyAndJoined() {
        Map<String, Object> params = new HashMap<>();
        params.put("version", 1);
        params.put("mac", "m");
        params.put("index", 0);
        // HashMap order is arbitrary; the joined string must come out in key order: index, mac,
        // version.
        assertEquals("index=0&mac=m&version=1", OkhttpUtils.mapStr(OkhttpUtils.sortMapByKey(params)));
    }

    @Test
    public void postWithoutNetworkFailsWithNothing() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the test expects onFailure with a null call and a null exception, so
        // no request is made.
        shadowOf(manager).setActiveNetworkInfo(null);
        Answer answer = new Answer();
        OkhttpUtils.postFromDate("test", Ini.upppayhistory, new HashMap<String, Object>(), answer);
        waitFor(() -> answer.failed);
        assertNull(answer.call);
        assertNull(answer.error);
    }

    @Test
    public void getJsonDeliversTheBodyOrTheFailure() throws Exception {
        BackendServer server = TestBackend.start(0);
        Answer answer = new Answer();
        OkhttpUtils.getJson("test", Ini.upppayhistory, answer);
        waitFor(() -> answer.body != null);
        // Every server answer carries errno, even an error answer, so this only checks that a body
        // arrived.
        assertTrue(answer.body.contains("\"errno\""));
        server.stop();

        int closedPort;
        // Binds a free port, then closes it on leaving the block, so a connection to it is
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Answer refused = new Answer();
        OkhttpUtils.getJson("test", "http://127.0.0.1:" + closedPort + "/", refused);
        waitFor(() -> refused.failed);
        // A refused connection reaches onFailure with its IOException.
        assertNotNull(refused.error);
    }
}
