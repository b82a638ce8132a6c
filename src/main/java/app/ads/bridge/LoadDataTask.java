/*
 * Runnable that loads a fixed HTML string into the host's web view as text/html in UTF-8, so the
 * load can be posted to another thread or executor.
 */
package app.ads.bridge;

public final class LoadDataTask implements Runnable {
    public final WebViewHost host;
    public final String html;

    public LoadDataTask(WebViewHost host, String html) {
        this.host = host;
        this.html = html;
    }

    @Override
    public final void run() {
        this.host.webView.loadData(this.html, "text/html", "UTF-8");
    }
}
