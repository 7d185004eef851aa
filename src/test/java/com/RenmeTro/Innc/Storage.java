package com.RenmeTro.Innc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import firebase.StorageServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.rules.TemporaryFolder;

/**
 * Test rule: serves a temporary folder with the storage stand-in on a free loopback port and points stubs.server
 * at it, so that no request leaves this machine.
 */
final class Storage extends TemporaryFolder {
    private HttpServer server;

    @Override
    protected void before() throws Throwable {
        super.before();
        server = StorageServer.start(getRoot(), 0);
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    protected void after() {
        server.stop(0);
        super.after();
    }

    /** The address the app would be given for name; stubs.server sends it here. */
    static String url(String name) {
        return "https://firebasestorage.googleapis.com/v0/b/test.appspot.com/o/" + name + "?alt=media";
    }

    void put(String name, String json) throws IOException {
        File file = new File(getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs what reaches the main thread until condition holds: the requests answer in real time. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** One title of the list as the server holds it, each field told apart by name. */
    static String title(String name) {
        String files = "http://127.0.0.1:8089/v0/b/b/o/" + name;
        return "{\"name\":\"" + name + "\",\"description\":\"" + files + ".mp4\",\"Rating\":\"8." + name.length()
                + "\",\"categorie\":\"Genre " + name + "\",\"episode\":" + name.length() + ",\"studio\":\"Studio "
                + name + "\",\"img\":\"" + files + ".png\",\"img2\":\"" + files + "2.png\"}";
    }
}
