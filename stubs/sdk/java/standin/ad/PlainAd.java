// Shared helper of the plain ad SDK stand-ins (Baidu, Pangle, Tencent) for running the app without
// those SDKs: one plain view as the ad, callbacks posted to the main looper, a dialog for full-screen ads.
package standin.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PlainAd {
    private PlainAd() {}

    /** The one plain ad view: the word 广告 on a solid amber background. */
    public static TextView view(Context context) {
        TextView v = new TextView(context);
        v.setText("广告");
        v.setTextColor(Color.BLACK);
        v.setBackgroundColor(0xFFFFC107);
        v.setGravity(Gravity.CENTER);
        v.setMinHeight((int) (56 * context.getResources().getDisplayMetrics().density));
        return v;
    }

    /** Runs the callbacks later on the main thread, as an SDK answering a request would. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Shows a full-screen ad (interstitial, reward video) as a dialog holding the view. */
    public static Dialog show(Context context, View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
