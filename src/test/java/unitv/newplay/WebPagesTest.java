/*
 * Checks the four web views that follow the slide and image views. Each must start on its own
 * page, and a link opened from it must load inside the same view rather than elsewhere. The last
 * three pages are packaged assets whose text names their theme number.
 */
package unitv.newplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Listed in child order, so entry i belongs to child 3 + i.
     */
    private static final String[] PAGES = {"http://sports.example/cardn256545.php",
            "file:///android_asset/panaci_ads_tema4/index.php",
            "file:///android_asset/panaci_ads_tema5/index.php",
            "file:///android_asset/panaci_ads_tema6/index.php"};

    @Test
    public void eachViewLoadsItsPageAndFollowsLinksInside() {
        ViewGroup root = MainActivityTest.start();
        for (int i = 0; i < PAGES.length; i++) {
            WebView view = (WebView) root.getChildAt(3 + i);
            assertEquals(PAGES[i], shadowOf(view).getLastLoadedUrl());
            String link = "https://link.example/" + i;
            // A true result means the client handled the link itself. The next check confirms it
            // did so by loading the link in this view.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
            assertEquals(link, shadowOf(view).getLastLoadedUrl());
        }
    }

    @Test
    public void eachPanaciPageIsAnAssetOfTheApp() throws IOException {
        ViewGroup root = MainActivityTest.start();
        for (int theme = 4; theme <= 6; theme++) {
            try (InputStream page = root.getContext().getAssets().open("panaci_ads_tema" + theme + "/index.php")) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Panaci tema " + theme));
            }
        }
    }
}
