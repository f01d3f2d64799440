/*
 * The start: plays the phone's part for the app under Robolectric, its host here.
 * It copies a folder of the user's pictures and videos (-Dmedia=DIR) into external storage under
 * the media-provider stand-in, launches the manifest's launcher activity, lets the app's own delays
 * run, answers the storage-permission request as the user would, taps the views named in
 * -Dtaps=id1,id2,... (view ids, or "back") in turn as the user would, follows each activity the app
 * starts, and saves a PNG of each screen under target/ while printing which activity it shows.
 *   mvn -q test -Dtest=Start -Dmedia=$HOME/Pictures -Dtaps=btnStart
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static int screens;

    @Test
    public void start() throws Exception {
        String media = System.getProperty("media");
        if (media != null) copyMedia(new File(media));
        registerMediaProvider();
        startManifestProviders();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("start: the manifest has no launcher activity in the build yet");
            return;
        }
        Deque<String> taps = new ArrayDeque<>();
        String given = System.getProperty("taps", "");
        if (!given.isEmpty()) taps.addAll(Arrays.asList(given.split(",")));

        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(launch(launch));
        for (int step = 0; step < 40 && !stack.isEmpty(); step++) {
            Activity current = stack.peek().get();
            Intent next = settle(current, 15000);
            if (next == null && !current.isFinishing() && !taps.isEmpty()) {
                tap(current, taps.poll());
                next = settle(current, 15000);
                if (!current.isFinishing()) shot(current, null);
            }
            if (next != null && isOwn(next, current)) {
                if (!current.isFinishing()) stack.peek().pause().stop();
                else stack.pop().pause().stop().destroy();
                stack.push(launch(next));
            } else if (current.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().start().resume();
            } else if (next == null && taps.isEmpty()) {
                shot(current, null);
                break;
            }
        }
    }

    /** Copies the user's folder into external storage, keeping names and dates. */
    public static void copyMedia(File from) throws IOException {
        File to = new File(Environment.getExternalStorageDirectory(), from.getName());
        try (var paths = Files.walk(from.toPath())) {
            for (var p : (Iterable<java.nio.file.Path>) paths::iterator) {
                var target = to.toPath().resolve(from.toPath().relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(target);
                else Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    public static void registerMediaProvider() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** Starts the content providers that the manifest declares, as the phone does before the app runs. */
    public static void startManifestProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("start: shows " + cls.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        try {
            shot(controller.get(), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return controller;
    }

    /**
     * Lets posted and delayed work run, answering permission requests, until the activity starts
     * another or the time is up; returns the started intent, or null.
     */
    public static Intent settle(Activity activity, long millis) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            answerPermissions(activity);
            Intent next = shadow.getNextStartedActivity();
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) return next;
            if (activity.isFinishing()) return null;
        }
        return null;
    }

    private static final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** Grants what the app asked for, as the user would, and hands the answer to the activity. */
    public static void answerPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || !answered.add(request)) return;
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        System.out.println("start: grants " + String.join(", ", request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Taps the view with the given id name (or presses back), as the user would. */
    public static void tap(Activity activity, String name) {
        if (name.equals("back")) {
            System.out.println("start: presses back");
            activity.onBackPressed();
            return;
        }
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) view = dialog.findViewById(id);
        if (view == null) {
            System.out.println("start: no view " + name + " on " + activity.getClass().getSimpleName());
            return;
        }
        System.out.println("start: taps " + name);
        view.performClick();
    }

    private static boolean isOwn(Intent next, Activity from) {
        ComponentName c = next.getComponent();
        if (c != null && c.getPackageName().equals(from.getPackageName())) return true;
        System.out.println("start: the app asks another app for " + next);
        return false;
    }

    /** Saves the activity's screen (and a dialog shown over it) as target/screen-NN-Name.png. */
    public static File shot(Activity activity, String label) throws IOException {
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            root = dialog.getWindow().getDecorView();
        }
        String name = label != null ? label : activity.getClass().getSimpleName();
        File file = new File("target", String.format("screen-%02d-%s.png", ++screens, name));
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: " + name + " -> " + file);
        return file;
    }
}
