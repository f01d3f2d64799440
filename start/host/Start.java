/*
 * The start: plays the phone's part for the app under Robolectric, its host here.
 * It copies a folder of the user's pictures and videos (-Dmedia=DIR) into external storage under
 * the media-provider stand-in, launches the manifest's launcher activity, lets the app's own delays
 * run, answers the storage-permission request as the user would, taps the views named in
 * -Dtaps=id1,id2,... (view ids, or "back", or the other actions that tap() lists) in turn as the
 * user would, follows each activity the app starts (handing a screen's result back to the one that
 * asked for it), and saves a PNG of each screen under target/ while printing which activity it
 * shows. It also plays the phone's own parts that the app uses: a back and a front camera, a
 * fingerprint sensor with one enrolled finger, and the duration of audio files (PhoneMetadataRetriever).
 *   mvn -q test -Dtest=Start -Dmedia=$HOME/Pictures -Dtaps=btnStart
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneMetadataRetriever.class)
public class Start {
    private static int screens;

    @Test
    public void start() throws Exception {
        prepare();
        phoneParts();
        String media = System.getProperty("media");
        if (media != null) copyMedia(new File(media));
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
        for (int step = 0; step < 200 && !stack.isEmpty(); step++) {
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
                requestCodes.put(stack.peek().get(), lastRequestCode);
            } else if (current.isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (stack.isEmpty()) break;
                Integer requestCode = requestCodes.remove(current);
                if (requestCode != null && requestCode >= 0) {
                    shadowOf(stack.peek().get()).callOnActivityResult(requestCode,
                            shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
                }
                stack.peek().restart().start().resume();
            } else if (next == null && taps.isEmpty()) {
                shot(current, null);
                break;
            }
        }
    }

    /**
     * Plays the phone up to the app's first screen: an empty external storage (always the same
     * folder, target/storage, since the app keeps its paths in static fields), the media provider
     * and the manifest's providers.
     */
    public static void prepare() throws Exception {
        File storage = new File("target/storage").getAbsoluteFile();
        deleteTree(storage);
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        registerMediaProvider();
        startManifestProviders();
    }

    /**
     * The phone's own parts that the vault uses: a back camera 0 and a front camera 1 (its photos go
     * to the storage's Pictures), and a fingerprint sensor with one enrolled finger.
     */
    private static void phoneParts() {
        for (int facing : new int[]{Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
        }
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        ShadowFingerprintManager sensor = sensor(RuntimeEnvironment.getApplication());
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    private static ShadowFingerprintManager sensor(Context context) {
        return Shadow.extract(context.getSystemService(FingerprintManager.class));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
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
            ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
            lastRequestCode = -1;
            Intent next = shadow.getNextStartedActivity();
            if (next != null && forResult != null && forResult.intent.filterEquals(next)) {
                shadow.getNextStartedActivityForResult();
                lastRequestCode = forResult.requestCode;
            }
            if (next != null && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) return next;
            if (activity.isFinishing()) return null;
        }
        return null;
    }

    /** The request code of the last activity started for a result, as settle() found it. */
    private static int lastRequestCode = -1;
    private static final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();

    private static final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** Does each action in turn, letting the app run after each; returns the last activity started. */
    public static Intent act(Activity activity, long millis, String... actions) throws InterruptedException {
        Intent started = null;
        for (String action : actions) {
            tap(activity, action);
            Intent next = settle(activity, millis);
            if (next != null) started = next;
        }
        return started;
    }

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

    /**
     * Does what the user would, named by one word: "back"; an id name to tap that view (in a dialog
     * shown over the screen first); "label:words" to tap the view that shows these words (or the row holding it);
     * "long:id" to long-press a view; "text:id=words" to type into it; "spinner:id=N" to choose row
     * N of a spinner; "menu:id" to pick that item from a popup, the toolbar's menu or the drawer
     * (opening it); "item:N" or "longitem:N" to tap or long-press the N-th row of the screen's list,
     * "item:id=N" or "longitem:id=N" of the list with that id; "dialog:yes" or "dialog:no" for an
     * alert's buttons, "dialog:N" for row N of its list; "pattern:01258" to draw through those dots
     * (row * 3 + column); "finger:right" or "finger:wrong" to touch the fingerprint sensor.
     */
    public static void tap(Activity activity, String action) {
        System.out.println("start: " + action);
        String[] kv = action.split(":", 2);
        String what = kv.length > 1 ? kv[1] : kv[0];
        switch (kv.length > 1 ? kv[0] : "tap") {
            case "tap":
                if (what.equals("back")) activity.onBackPressed();
                else find(activity, what).performClick();
                break;
            case "label":
                Dialog over = dialogOf(activity);
                View shown = over != null ? withText(over.getWindow().getDecorView(), what) : null;
                if (shown == null) shown = withText(activity.getWindow().getDecorView(), what);
                if (shown == null) throw new IllegalStateException("no view shows " + what);
                while (!shown.isClickable() && shown.getParent() instanceof View) shown = (View) shown.getParent();
                shown.performClick();
                break;
            case "long":
                find(activity, what).performLongClick();
                break;
            case "spinner":
                String[] idRow = what.split("=", 2);
                ((Spinner) find(activity, idRow[0])).setSelection(Integer.parseInt(idRow[1]));
                break;
            case "pattern":
                draw(first(activity.getWindow().getDecorView(), PatternLockView.class), what);
                break;
            case "finger":
                if (what.equals("right")) sensor(activity).authenticationSucceeds();
                else sensor(activity).authenticationFails();
                break;
            case "text":
                String[] idText = what.split("=", 2);
                ((android.widget.TextView) find(activity, idText[0])).setText(idText[1]);
                break;
            case "item":
            case "longitem":
                String[] listRow = what.split("=", 2);
                RecyclerView list = listRow.length > 1 ? (RecyclerView) find(activity, listRow[0])
                        : first(activity.getWindow().getDecorView(), RecyclerView.class);
                View row = list.getLayoutManager().findViewByPosition(Integer.parseInt(listRow[listRow.length - 1]));
                if (kv[0].equals("item")) row.performClick();
                else row.performLongClick();
                break;
            case "menu":
                pickMenu(activity, idOf(activity, what));
                break;
            case "dialog":
                Dialog dialog = dialogOf(activity);
                if (what.matches("\\d+")) {
                    ListView rows = dialog instanceof androidx.appcompat.app.AlertDialog
                            ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
                    int n = Integer.parseInt(what);
                    rows.performItemClick(rows.getChildAt(n - rows.getFirstVisiblePosition()), n, rows.getItemIdAtPosition(n));
                    break;
                }
                int button = what.equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
                if (dialog instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
                else ((android.app.AlertDialog) dialog).getButton(button).performClick();
                break;
            default:
                throw new IllegalArgumentException(action);
        }
    }

    /** The newest dialog shown over this activity, or null. */
    public static Dialog dialogOf(Activity activity) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) return dialog;
        }
        return null;
    }

    /** The first shown view with these words, depth first. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws through the dots (row * 3 + column), each a digit of dots, with one finger. */
    public static void draw(PatternLockView view, String dots) {
        long t = SystemClock.uptimeMillis();
        float cellW = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float cellH = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        for (int i = 0; i < dots.length(); i++) {
            int dot = dots.charAt(i) - '0';
            float x = view.getPaddingLeft() + cellW * (dot % 3 + 0.5f), y = view.getPaddingTop() + cellH * (dot / 3 + 0.5f);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length() - 1) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    private static int idOf(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The view with this id name, in a dialog shown over the screen or on the screen itself. */
    public static View find(Activity activity, String name) {
        int id = idOf(activity, name);
        Dialog dialog = dialogOf(activity);
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            view = ShadowDialog.getLatestDialog().findViewById(id);
        }
        if (view == null) throw new IllegalStateException("no view " + name + " on " + activity.getClass().getSimpleName());
        return view;
    }

    private static void pickMenu(Activity activity, int id) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && popup.getMenu().findItem(id) != null) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
            return;
        }
        // An appcompat popup menu shows its items in a list in a window of its own.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (int w = windows.size() - 1; w >= 0; w--) {
            ListView items = first(windows.get(w), ListView.class);
            ListAdapter adapter = items != null ? items.getAdapter() : null;
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof MenuItem && ((MenuItem) adapter.getItem(i)).getItemId() == id) {
                    items.performItemClick(items.getChildAt(i - items.getFirstVisiblePosition()), i, adapter.getItemId(i));
                    return;
                }
            }
        }
        NavigationView drawer = first(activity.getWindow().getDecorView(), NavigationView.class);
        if (drawer != null && drawer.getMenu().findItem(id) != null) {
            drawer.getMenu().performIdentifierAction(id, 0);
            return;
        }
        Toolbar toolbar = first(activity.getWindow().getDecorView(), Toolbar.class);
        if (toolbar != null && toolbar.getMenu().findItem(id) != null) {
            activity.onOptionsItemSelected(toolbar.getMenu().findItem(id));
            return;
        }
        // A closed drawer: the user opens it with the toolbar's menu button first.
        DrawerLayout layout = first(activity.getWindow().getDecorView(), DrawerLayout.class);
        drawer = layout != null ? any(layout, NavigationView.class) : null;
        if (drawer != null && drawer.getMenu().findItem(id) != null) {
            layout.openDrawer(drawer);
            drawer.getMenu().performIdentifierAction(id, 0);
            return;
        }
        throw new IllegalStateException("no menu item " + activity.getResources().getResourceEntryName(id));
    }

    /** The first view of this type in the tree, depth first. */
    public static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of this type in the tree, shown or not. */
    private static <T> T any(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = any(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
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
        Dialog dialog = dialogOf(activity);
        if (dialog != null) root = dialog.getWindow().getDecorView();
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
