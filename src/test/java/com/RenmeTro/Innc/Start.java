package com.RenmeTro.Innc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import firebase.StorageServer;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, outside the default test run (mvn test -Dtest=Start): runs the app in Robolectric, its host. It
 * serves stubs/storage/ with the storage stand-in on a free loopback port, starts the manifest's launcher
 * activity, lets the splash timer run out in real time and prints what the main screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private Activity screen;
    private Intent next;

    @Test
    public void start() throws Exception {
        HttpServer server = StorageServer.start(new File("stubs/storage"), 0);
        System.setProperty("stubs.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            String app = RuntimeEnvironment.getApplication().getPackageName();
            show(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
            run(() -> (next = shadowOf(screen).getNextStartedActivity()) != null);
            show(next);
            RecyclerView grid = screen.findViewById(R.id.recyclerview);
            run(() -> grid.getChildCount() > 0);

            System.out.println(screen.getTitle() + ": " + grid.getAdapter().getItemCount() + " titles");
            for (int i = 0; i < grid.getChildCount(); i++) {
                View row = grid.getChildAt(i);
                System.out.println("  " + text(row, R.id.anime_name) + " | " + text(row, R.id.categorie) + " | "
                        + text(row, R.id.rating) + " | " + text(row, R.id.studio));
            }
        } finally {
            server.stop(0);
        }
    }

    private void show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screen = Robolectric.buildActivity(activity, intent).setup().get();
        System.out.println("Showing " + activity.getSimpleName());
    }

    /** Lets time pass, in real time, until condition holds or 20 s are gone. */
    private static void run(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
