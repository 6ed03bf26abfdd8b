/*
 * Drives MainActivity through its questionnaire with Taps, as a user would. The flow runs from the
 * start screen through fifteen steps, each shown in the fragment container, to a summary. Each
 * step table holds one row per step, in step order: the views tapped on that step, or null to tap
 * only its next command. The tests check the answers recorded in personProfile, the back stack,
 * the summary's texts and visibilities, starting over, and survival across activity recreation.
 * They also check that a switched-on step with no choice picked shows a toast and stays on screen.
 */
package talvivo.corona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static talvivo.corona.Taps.answer;
import static talvivo.corona.Taps.shown;
import static talvivo.corona.Taps.tap;
import static talvivo.corona.Taps.view;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Fifteen rows, one per step. A row's position is its step (0 fever, 3 cough, 6 tiredness, 8
     * nasal congestion, 10 chest pain), and these answers match PersonProfileTest's corona
     * profile. An id placed in the wrong row is looked up on the wrong screen, where findViewById
     * returns null.
     */
    static final int[][] CORONA = {
            {R.id.FeverSwitch, R.id.Under40FeverRadioButton}, null, null,
            {R.id.CoughSwitch, R.id.DryCoughRadioButton}, null, null,
            {R.id.SenseOfTiredSwitch, R.id.MediumSenseOfTiredRadioButton}, null,
            {R.id.NasalCongestionSwitch}, null,
            {R.id.ChestPainSwitch, R.id.HighChestPainRadioButton}, null, null, null, null};

    /**
     * Every switch on, with a choice wherever a switch opens choices, so each answer field gets a
     * value other than None or false.
     */
    static final int[][] EVERY_SWITCH_ON = {
            {R.id.FeverSwitch, R.id.Plus40FeverRadioButton},
            {R.id.ChillsSwitch, R.id.ChillsMediumRadioButton},
            {R.id.HeadacheSwitch},
            {R.id.CoughSwitch, R.id.WetCoughRadioButton},
            {R.id.SoreThroatSwitch},
            {R.id.MuscularPainSwitch},
            {R.id.SenseOfTiredSwitch, R.id.LowSenseOfTiredRadioButton},
            {R.id.RunoffSwitch},
            {R.id.NasalCongestionSwitch},
            {R.id.SneezeSwitch},
            {R.id.ChestPainSwitch, R.id.LowChestPainRadioButton},
            {R.id.AnorexiaSwitch},
            {R.id.AbdominalPainSwitch},
            {R.id.NauseaAndVomitSwitch},
            {R.id.DiarrheaSwitch}};

    @Test
    public void startShowsStartScreenAndBackCloses() {
        MainActivity activity = Taps.start();
        // The start screen is itself a back stack entry, named Start. With only that entry left,
        // back must finish the activity rather than leave the container empty.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Start", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertTrue(shown(activity) instanceof StartFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionnaireRecordsEveryStepAndBackReturnsToTheStepBefore() {
        MainActivity activity = Taps.start();
        answer(activity, EVERY_SWITCH_ON);

        PersonProfile profile = activity.personProfile;
        assertEquals(Fevers.Above40, profile.Fever);
        assertEquals(ChillsStrength.Medium, profile.Chills);
        assertEquals(CoughTypes.Wet, profile.Cough);
        assertEquals(SenseOfTired.Low, profile.SenseOfTired);
        assertEquals(ChestPainLevels.Low, profile.ChestPain);
        assertTrue(profile.Headache && profile.SoreThroat && profile.MuscularPain && profile.Runoff
                   && profile.NasalCongestion && profile.Sneeze && profile.Anorexia && profile.AbdominalPain
                   && profile.NauseaAndVomit && profile.Diarrhea);
        // 17 = the start entry + 15 steps + the summary.
        assertEquals(17, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Back from the summary pops to the last step, index 14.
        activity.onBackPressed();
        Taps.idle();
        assertTrue(shown(activity) instanceof Level15DiarrheaFragment);
    }

    @Test
    public void summaryShowsTheDetectedIllness() {
        MainActivity activity = Taps.start();
        answer(activity, CORONA);

        assertTrue(shown(activity) instanceof SummaryFragment);
        // The name that PersonProfileTest expects Detect to give the corona profile.
        assertEquals("کرونا", ((TextView) view(activity, R.id.ResultTextView)).getText().toString());
        // Both texts are shown when an illness is found; with none found they are GONE.
        assertEquals(View.VISIBLE, view(activity, R.id.LeadTextView).getVisibility());
        assertEquals(View.VISIBLE, view(activity, R.id.SubtitleTextView).getVisibility());
    }

    @Test
    public void startOverGivesTheNewAnswersResult() {
        MainActivity activity = Taps.start();
        answer(activity, CORONA);
        // Starting over trims the back stack down to the start entry.
        tap(activity, R.id.StartOverTextView);
        assertTrue(shown(activity) instanceof StartFragment);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The result must come from these new answers alone: all switches off gives the no-illness
        // text.
        answer(activity, Taps.NOTHING);
        assertEquals("شما هیچ\u200cکدام از شرایط بیماری\u200cهای کرونا، آنفلوآنزا و سرماخوردگی را ندارید",
                     ((TextView) view(activity, R.id.ResultTextView)).getText().toString());
        assertEquals(View.GONE, view(activity, R.id.LeadTextView).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.SubtitleTextView).getVisibility());
    }

    @Test
    public void rotationKeepsTheStepsTheAnswersAndTheResult() {
        // Built through a controller so the activity can be recreated later, as on rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first four rows: the start entry, steps 0 to 3, and step 4 now shown make 6 entries.
        answer(controller.get(), Arrays.copyOf(CORONA, 4));
        MainActivity activity = controller.recreate().get();
        // Runs the fragment transactions the recreated activity restores, before the back stack is
        // read.
        Taps.idle();
        assertEquals(6, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(shown(activity) instanceof Level05SoreThroatFragment);

        // Answers the other eleven steps on the recreated activity. The final result is corona
        // only if the first four answers survived the recreation.
        Taps.steps(activity, Arrays.copyOfRange(CORONA, 4, CORONA.length));
        activity = controller.recreate().get();
        Taps.idle();
        assertEquals("کرونا", ((TextView) view(activity, R.id.ResultTextView)).getText().toString());
    }

    /** Steps whose switch opens choices: switch, choices, a choice, the toast when none is picked. */
    @Test
    public void aSwitchedOnStepWithoutAChoiceShowsItsToastAndStays() {
        // Each row holds: the step index, its switch, the layout of choices the switch reveals,
        // one choice, and the toast text shown when no choice is picked.
        Object[][] steps = {
                {0, R.id.FeverSwitch, R.id.FeverTempLayout, R.id.Plus40FeverRadioButton, "درجه\u200cی تب را مشخص کنید"},
                {1, R.id.ChillsSwitch, R.id.ChillsStrengthLayout, R.id.ChillsLowRadioButton, "شدت لرز را مشخص کنید"},
                {3, R.id.CoughSwitch, R.id.CoughTypeLinearLayout, R.id.DryCoughRadioButton, "نوع سرفه را مشخص کنید"},
                {6, R.id.SenseOfTiredSwitch, R.id.SenseOfTiredStrengthLinearLayout, R.id.HighSenseOfTiredRadioButton,
                        "شدت احساس خستگی را مشخص کنید"},
                {10, R.id.ChestPainSwitch, R.id.ChestPainTypeLinearLayout, R.id.HighChestPainRadioButton,
                        "شدت درد قفسه\u200cی سینه را مشخص کنید"}};
        MainActivity activity = Taps.start();
        tap(activity, R.id.StartTextView);
        // Index of the step now shown; the inner loop taps next over steps that are not tested
        // here, leaving their switches off.
        int at = 0;
        for (Object[] step : steps) {
            for (; at < (int) step[0]; at++)
                tap(activity, R.id.NextLevelCommand);
            // Kept to compare identity: staying on the step means the very same fragment is still
            // shown.
            Object before = shown(activity);
            assertEquals(View.GONE, view(activity, (int) step[2]).getVisibility());
            tap(activity, (int) step[1]);
            assertEquals(View.VISIBLE, view(activity, (int) step[2]).getVisibility());

            tap(activity, R.id.NextLevelCommand);
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
            assertTrue(before == shown(activity));
            // Switching off hides the choices again, so the switch toggles them both ways.
            tap(activity, (int) step[1]);
            assertEquals(View.GONE, view(activity, (int) step[2]).getVisibility());

            // Switches back on, picks a choice and goes next, which moves one step forward, hence
            // at++.
            tap(activity, (int) step[1], (int) step[3], R.id.NextLevelCommand);
            at++;
            assertTrue(before != shown(activity));
        }
    }
}
