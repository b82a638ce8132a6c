/*
 * Runnable that registers the shared RESULT handler for the /result route on a web view and then
 * initializes the view, so the handler is in place when initialization runs.
 */
package app.ads.bridge;

public final class ResultRouteTask implements Runnable {
    public final EngineWebView webView;

    public ResultRouteTask(WebViewEngine engine, EngineWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        EngineWebView webView = this.webView;
        webView.addHandler("/result", GmsgHandlers.RESULT);
        webView.initialize();
    }
}
