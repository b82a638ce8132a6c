package app.ads.bridge;

public final class ResultRouteTask implements Runnable {
    public final EngineWebView router;

    public ResultRouteTask(WebViewEngine engine, EngineWebView webView) {
        this.router = webView;
    }

    @Override
    public final void run() {
        EngineWebView webView = this.router;
        webView.addHandler("/result", GmsgHandlers.RESULT);
        webView.initialize();
    }
}
