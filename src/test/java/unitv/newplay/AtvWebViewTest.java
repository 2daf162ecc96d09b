/*
 * Checks the auto-scrolling slide view under Robolectric. Each test builds the activity, takes the
 * layout's first child, fakes a finished page load with a chosen content height, and then advances
 * the main looper's clock while reading getScrollY. The shadow reports a fixed scale of 2, so the
 * scrollable range is content height × 2 minus the 90 px view height. The expected pace is one
 * pixel per 100 ms until that range is used up, or until stopScrolling is called.
 */
package unitv.newplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.PanelUrl;
import com.obvidor.AtvWebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AtvWebViewTest.ContentShadowWebView.class)
public class AtvWebViewTest {

    /** Gives the page a content height, which Robolectric's WebView leaves at 0, at a scale of 2. */
    @Implements(WebView.class)
    public static class ContentShadowWebView extends ShadowWebView {
        /**
         * Set by loaded before the page-finished callback, so the view reads it when it works out
         * how far it may scroll.
         */
        int contentHeight;

        @Implementation
        protected int getContentHeight() {
            return contentHeight;
        }

        @Implementation
        protected float getScale() {
            return 2f;
        }
    }

    /** The slide view, 90 px high, after its page of the given content height has finished loading. */
    private static AtvWebView loaded(int contentHeight) {
        AtvWebView view = (AtvWebView) MainActivityTest.start().getChildAt(0);
        ShadowChoreographer.setPaused(true);
        // Without a layout pass the view has no height, so it is given 90 px by hand; this is the
        // viewport the content height is compared against.
        view.setBottom(view.getTop() + 90);
        ((ContentShadowWebView) Shadow.extract(view)).contentHeight = contentHeight;
        // Robolectric's WebView never loads anything, so the page-finished callback is fired by
        // hand; the tests expect the scrolling to start from it.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
        return view;
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loadsTheSlidePageAndScrollsOnePixelEvery100msToTheBottom() {
        AtvWebView view = loaded(50);
        assertEquals(PanelUrl._panelUrl + "https://slides.example/v1/includes/slide/91/332", shadowOf(view).getLastLoadedUrl());
        wait(100);
        assertEquals(1, view.getScrollY());
        wait(100);
        assertEquals(2, view.getScrollY());
        // With content height 50 the page is 50 × 2 = 100 px, which leaves 100 − 90 = 10 px of
        // scroll, so the view stops at 10 well before 5 s have passed.
        wait(5000);
        assertEquals(10, view.getScrollY());
    }

    @Test
    public void contentNoTallerThanTheViewDoesNotScroll() {
        // 45 × 2 = 90 px exactly fills the 90 px view, so there is nothing to scroll.
        AtvWebView view = loaded(45);
        wait(1000);
        assertEquals(0, view.getScrollY());
    }

    @Test
    public void stopScrollingRightAfterThePageFinishedStopsTheScroll() {
        AtvWebView view = loaded(50);
        // 50 ms is before the first 100 ms step, so stopping here must also cancel that pending
        // step.
        wait(50);
        view.stopScrolling();
        wait(2000);
        assertEquals(0, view.getScrollY());
    }
}
