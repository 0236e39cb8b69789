// The host's part for starting the app here: Robolectric stands in for the device. It starts the
// server stand-in, points the app at it, launches the launcher activity, runs the main looper and
// starts each activity the app asks for, as the system would, then prints where it arrived.
// Run through the README's start command; it is no test and stays out of the normal test run.
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.renrozo.words.AgreementActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import standin.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0, ApiServer.systemOptions());
        System.setProperty("words.baseUrl", server.url());
        try {
            Activity activity = Robolectric.buildActivity(AgreementActivity.class).setup().get();
            for (int quiet = 0; quiet < 20; ) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    quiet++;
                    Thread.sleep(100);
                    continue;
                }
                quiet = 0;
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
            }
            System.out.println("Reached: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
