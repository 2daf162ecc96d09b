/*
 * Builds the activity the way the app starts it and checks the order, types and visibility of the
 * seven views in its layout. It also checks how the two image views pick between their default
 * drawables and the JPEGs in the cache directory, and that a destroyed activity can be garbage
 * collected. The other test classes reuse start to get the same layout root.
 */
package unitv.newplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvidor.AtvWebView;
import com.obvidor.Task.mATVView;
import com.obvidor.Task.mATVViewBG;

import cylania.sinha.dev.FireApps_JogosWebView;
import cylania.sinha.dev.PanaciWebViewTema4;
import cylania.sinha.dev.PanaciWebViewTema5;
import cylania.sinha.dev.PanaciWebViewTema6;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static ViewGroup start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The framework's content frame holds the inflated layout as its only child. Its children
        // are indexed by position: 0 is the slide view, 1 and 2 are the image views, and 3 to 6
        // are the web views.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startsWithTheSevenViews() {
        ViewGroup root = start();
        Class<?>[] views = {AtvWebView.class, mATVView.class, mATVViewBG.class, FireApps_JogosWebView.class,
                PanaciWebViewTema4.class, PanaciWebViewTema5.class, PanaciWebViewTema6.class};
        assertEquals(views.length, root.getChildCount());
        for (int i = 0; i < views.length; i++) {
            assertEquals(views[i], root.getChildAt(i).getClass());
            assertEquals(View.VISIBLE, root.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void imageViewsShowTheirDefaultDrawableWhenNothingIsCached() {
        ViewGroup root = start();
        assertEquals(R.drawable.home_logo, shadowOf(((ImageView) root.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.carlos_ae_7a, shadowOf(((ImageView) root.getChildAt(2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void imageViewsShowTheCachedImageAndTheOldOneFirst() throws IOException {
        ViewGroup root = start();
        File cache = root.getContext().getCacheDir();
        mATVView logo = (mATVView) root.getChildAt(1);
        mATVViewBG background = (mATVViewBG) root.getChildAt(2);

        // The logo reads image0.jpg and the background reads image1.jpg. Each file gets its own
        // width, so the width of the bitmap shown tells which file was used.
        writeJpeg(new File(cache, "image0.jpg"), 30);
        writeJpeg(new File(cache, "image1.jpg"), 40);
        logo.loadImage();
        background.loadImage();
        assertEquals(30, shownWidth(logo));
        assertEquals(40, shownWidth(background));

        // Once the old_ files exist they are preferred over the newer names, even though both sets
        // are present. The widths 20 and 25 prove this.
        writeJpeg(new File(cache, "old_image0.jpg"), 20);
        writeJpeg(new File(cache, "old_image1.jpg"), 25);
        logo.loadImage();
        background.loadImage();
        assertEquals(20, shownWidth(logo));
        assertEquals(25, shownWidth(background));
    }

    @Test
    public void imageViewsLetTheDestroyedActivityBeFreed() {
        // The activity is set up and then destroyed at once, and only a weak reference is kept, so
        // any remaining strong reference must come from the activity's own objects.
        WeakReference<MainActivity> destroyed = new WeakReference<>(
                Robolectric.buildActivity(MainActivity.class).setup().destroy().get());
        // System.gc is only a request, so it is repeated up to 20 times and stops as soon as the
        // reference clears.
        for (int i = 0; i < 20 && destroyed.get() != null; i++) {
            System.gc();
        }
        assertNull(destroyed.get());
    }

    private static void writeJpeg(File file, int width) throws IOException {
        // Only the width matters to the checks. The height is fixed at 10, and ImageIO writes a
        // real JPEG on the host JVM.
        ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    private static int shownWidth(ImageView view) {
        // Assumes an image loaded from a file is a BitmapDrawable. The default resource drawables
        // are checked through their shadow instead.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }
}
