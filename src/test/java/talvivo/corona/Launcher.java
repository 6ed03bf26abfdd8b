package talvivo.corona;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here, as a launcher would, and prints the texts that its
 * first screen shows. Not a test: the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Annotated as a test only so the Robolectric runner starts the activity; it asserts nothing.
     */
    @Test
    public void launch() {
        print(Taps.start().findViewById(R.id.FragmentLayout));
    }

    private static void print(View view) {
        // Gone or invisible views and everything inside them are skipped, so only what a user sees
        // is printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
