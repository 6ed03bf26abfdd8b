package talvivo.corona;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/**
 * Drives MainActivity as a user does: taps on the views of the screen shown in its container.
 */
final class Taps {
    /** All switches off: each step's answer is its None or false. */
    static final int[][] NOTHING = new int[15][];

    static MainActivity start() {
        // setupActivity runs create, start and resume; the idle that follows lets the start
        // screen's transaction finish.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        // Work posted to the main looper, such as fragment transactions, clicks and toasts, runs
        // only when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.FragmentLayout);
    }

    static View view(MainActivity activity, int id) {
        // Looks only in the shown fragment's views, so each id must belong to the current screen.
        return shown(activity).getView().findViewById(id);
    }

    static void tap(MainActivity activity, int... ids) {
        for (int id : ids) {
            view(activity, id).performClick();
            // Idling after each tap lets the next id be found on the screen that tap led to.
            idle();
        }
    }

    /** From the start screen through the given steps: each row's views are tapped, then the step's next command. */
    static void answer(MainActivity activity, int[][] steps) {
        tap(activity, R.id.StartTextView);
        steps(activity, steps);
    }

    /** Through the given steps from the one shown. */
    static void steps(MainActivity activity, int[][] steps) {
        for (int[] step : steps) {
            // A null row taps nothing, so the step's switch stays off.
            if (step != null)
                tap(activity, step);
            tap(activity, R.id.NextLevelCommand);
        }
    }
}
