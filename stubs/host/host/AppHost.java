// The app's host for a start on this machine: Android runs the launcher activity on a device; here
// Robolectric (with native graphics) plays the device. It starts the stand-in portal server and OCR
// service, points the app at them (tpp.api.url / tpp.update.url / tpp.ocr.url), launches
// SplashActivity and lets the app's own code go on, opening each screen the app starts, then prints
// the text the last screen shows and writes a PNG of it. The user's one answer, to the permission request, is "allow".
//   mvn -B -q test-compile exec:java -Dexec.mainClass=host.AppHost -Dexec.classpathScope=test [-Dexec.args=out.png]
package host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvario.tpp.mvp.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.OcrServer;
import stubserver.PortalServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("tpp.png", args.length > 0 ? args[0] : "target/app-screen.png");
        PortalServer server = PortalServer.start(0);
        System.setProperty("tpp.api.url", server.baseUrl());
        System.setProperty("tpp.update.url", server.updateUrl());
        OcrServer ocr = OcrServer.start(0);
        System.setProperty("tpp.ocr.url", ocr.baseUrl());
        System.out.println("Stand-in portal server: " + server.baseUrl());
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        ocr.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows at most ten screen starts; a device has no such limit.
        for (int step = 0; step < 10; step++) {
            Intent next = settle(screen);
            if (next == null) {
                break;
            }
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                String[] names = next.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                // All-zero results equal PERMISSION_GRANTED for every name, so each request is
                // granted unasked, where a device asks the user.
                shadowOf(screen).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]));
                continue;
            }
            System.out.println("-> " + next.getComponent().getShortClassName());
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        settle(screen);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("tpp.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + System.getProperty("tpp.png"));
    }

    /** Lets the app run for a while (timers, network answers); returns the activity it started, if any. */
    private static Intent settle(Activity screen) throws InterruptedException {
        // Gives the app about two seconds (40 rounds of 50 ms) to start a screen.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
