/*
 * Shows a transparent web page that, once loaded, slowly scrolls itself to the bottom. Every
 * constructor runs init, which installs a client whose page-finished callback starts the scroll,
 * and then loads the start address. scrollToBottom and stopScrolling share the isScrolling flag
 * and the handler: the first posts a task that re-posts itself, and the second cancels whatever is
 * still queued.
 */
package com.obvidor;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.PanelUrl;

public class AtvWebView extends WebView {

   /**
    * One pixel is moved every 100 ms, so the page advances about ten pixels per second.
    */
   private static final int SCROLL_DELAY = 100; // 100 milliseconds

    private static final String DEFAULT_URL =  PanelUrl._panelUrl+"https://slides.example/v1/includes/slide/91/332";

    private Handler handler;
    private boolean isScrolling = false;

    public AtvWebView(Context context) {
        super(context);
        init();
    }

    public AtvWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtvWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Set custom WebViewClient to handle page scrolling
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Start scrolling when the page is loaded
                scrollToBottom();
            }
        });

        // Set background color to transparent
        setBackgroundColor(Color.TRANSPARENT);

        // Render the view in a hardware layer
        setLayerType(LAYER_TYPE_HARDWARE, null);
        
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Load the default URL into the WebView
        loadUrl(DEFAULT_URL);
    }

    public void scrollToBottom() {
        // A second page-finished call while a loop is running is ignored, so the steps never
        // double up.
        if (!isScrolling) {
            handler = new Handler();
            isScrolling = true;

            final Runnable scrollRunnable = new Runnable() {
                @Override
                public void run() {
                    int scrollY = getScrollY();
                    // Content height is in CSS pixels; multiplying by the scale gives screen
                    // pixels that can be compared with scrollY and getHeight.
                    int contentHeight = (int) (getContentHeight() * getScale()); // Convert to int
                    int scrollAmount = 1; // Adjust the scroll amount as per your requirement

                    // Example: with content 2000 and view height 800, scrollY 1199 takes one more
                    // step; at 1200 the bottom edges meet and the loop ends.
                    if (scrollY + getHeight() < contentHeight) {
                        scrollBy(0, scrollAmount);
                        handler.postDelayed(this, SCROLL_DELAY);
                    } else {
                        isScrolling = false;
                    }
                }
            };

            handler.postDelayed(scrollRunnable, SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                // Passing null removes every pending post on this handler, including the queued
                // scroll step.
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}
