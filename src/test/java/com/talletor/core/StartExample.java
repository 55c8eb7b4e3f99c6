package com.talletor.core;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.talletor.common.activity.SplashScreenActivity;
import com.talletor.testing.ServerTest;
import com.talletor.testing.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start example: the stand-in server runs, the app's base-URL setting points at it,
 * SplashScreenActivity is launched as the launcher would, and the screen it opens is shown: its
 * visible texts are printed and a PNG of it is saved as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartExample extends ServerTest {

    @Test
    public void start() throws Exception {
        Activity screen = launch(this);
        List<String> texts = Ui.texts(screen.getWindow().getDecorView());
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts) System.out.println("  " + text);
        System.out.println("PNG: " + savePng(screen, new File("target/start-screen.png")).getAbsolutePath());
    }

    /** Launches the app as the launcher does and returns the screen the splash opens, settled. */
    public static Activity launch(ServerTest test) throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next[0]).setup().get();
        settle();
        assertNotNull(screen);
        return screen;
    }

    public static File savePng(Activity screen, File file) throws Exception {
        View root = screen.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
