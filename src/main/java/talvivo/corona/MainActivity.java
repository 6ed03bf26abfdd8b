/*
 * Hosts the symptom questionnaire as a chain of fragment screens in one container and owns the
 * answers. Each PersistNN callback from a screen writes one PersonProfile field, then replaces the
 * container with the next screen and pushes a named back-stack entry, so Back revisits earlier
 * questions. The last callback hands the profile to the summary screen, and StartOver pops back to
 * the start entry. The profile is saved into and restored from the instance state bundle, and
 * permission results are forwarded to an optional listener.
 */
package talvivo.corona;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class MainActivity extends AppCompatActivity implements ICoronaActivity {
    /**
     * Shared answer record: every Persist method writes into this one object, and the summary
     * screen is given the same reference. After StartOver the old answers remain until each level
     * is answered again.
     */
    PersonProfile personProfile = new PersonProfile();
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are dropped when no listener is set; the listener receives the raw arguments
        // unchanged.
        if (onPermissionRequestAnswered != null){
            onPermissionRequestAnswered.answered(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump routes this activity's view inflation through
        // ViewPump's interceptors before any layout is set.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The start screen is itself a back-stack entry named "Start"; StartOver pops back to it
        // and onBackPressed relies on it being the lone entry. A recreated activity gets its
        // fragments and back stack restored, and its answers from the saved state.
        if (savedInstanceState != null) {
            // Replaces the fresh profile created by the field initializer with the answers saved
            // in onSaveInstanceState.
            personProfile = (PersonProfile) savedInstanceState.getSerializable("Profile");
            // A restored summary fragment is re-linked to the restored profile; it is found by the
            // "Result" tag that Persist15Diarrhea uses.
            SummaryFragment summary = (SummaryFragment) getSupportFragmentManager().findFragmentByTag("Result");
            if (summary != null)
                summary.setGeneratedProfile(personProfile);
            // Returning here keeps the start fragment from being added a second time over the
            // restored back stack.
            return;
        }
        getSupportFragmentManager().beginTransaction().
                add(R.id.FragmentLayout, StartFragment.newInstance(), "Start").
                addToBackStack("Start").
                commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole profile goes into the bundle under "Profile", the key that onCreate reads
        // back.
        outState.putSerializable("Profile", personProfile);
    }

    @Override
    public void Start() {
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level01FeverFragment.newInstance(), "Level01").
                addToBackStack("Level01").
                commit();
    }

    @Override
    public void Persist01Fever(Fevers fever) {
        // Each level stores its answer before the transaction, so the field is set even though the
        // commit runs asynchronously; the tag and back-stack name match the level number.
        personProfile.Fever = fever;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level02ChillsFragment.newInstance(), "Level02").
                addToBackStack("Level02").
                commit();
    }

    @Override
    public void Persist02Chills(ChillsStrength chills) {
        personProfile.Chills = chills;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level03HeadacheFragment.newInstance(), "Level03").
                addToBackStack("Level03").
                commit();
    }

    @Override
    public void Persist03Headache(boolean headAche) {
        personProfile.Headache = headAche;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level04CoughFragment.newInstance(), "Level04").
                addToBackStack("Level04").
                commit();
    }

    @Override
    public void Persist04Cough(CoughTypes cough) {
        personProfile.Cough = cough;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level05SoreThroatFragment.newInstance(), "Level05").
                addToBackStack("Level05").
                commit();
    }

    @Override
    public void Persist05SoreThroat(boolean soreThroat) {
        personProfile.SoreThroat = soreThroat;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level06MuscularPainFragment.newInstance(), "Level06").
                addToBackStack("Level06").
                commit();
    }

    @Override
    public void Persist06MuscularPain(boolean muscularPain) {
        personProfile.MuscularPain = muscularPain;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level07SenseOfTiredFragment.newInstance(), "Level07").
                addToBackStack("Level07").
                commit();
    }

    @Override
    public void Persist07SenseOfTired(SenseOfTired senseOfTired) {
        personProfile.SenseOfTired = senseOfTired;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level08RunoffFragment.newInstance(), "Level08").
                addToBackStack("Level08").
                commit();
    }

    @Override
    public void Persist08Runoff(boolean runOff) {
        personProfile.Runoff = runOff;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level09NasalCongestionFragment.newInstance(), "Level09").
                addToBackStack("Level09").
                commit();
    }

    @Override
    public void Persist09NasalCongestion(boolean nasalCongestion) {
        personProfile.NasalCongestion = nasalCongestion;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level10SneezeFragment.newInstance(), "Level10").
                addToBackStack("Level10").
                commit();
    }

    @Override
    public void Persist10Sneeze(boolean sneeze) {
        personProfile.Sneeze = sneeze;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level11ChestPainFragment.newInstance(), "Level11").
                addToBackStack("Level11").
                commit();
    }

    @Override
    public void Persist11ChestPain(ChestPainLevels chestPain) {
        personProfile.ChestPain = chestPain;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level12AnorexiaFragment.newInstance(), "Level12").
                addToBackStack("Level12").
                commit();
    }

    @Override
    public void Persist12Anorexia(boolean anorexia) {
        personProfile.Anorexia = anorexia;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level13AbdominalPainFragment.newInstance(), "Level13").
                addToBackStack("Level13").
                commit();
    }

    @Override
    public void Persist13AbdominalPain(boolean abdominalPain) {
        personProfile.AbdominalPain = abdominalPain;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level14NauseeAndVemitFragment.newInstance(), "Level14").
                addToBackStack("Level14").
                commit();
    }

    @Override
    public void Persist14NauseaAndVomit(boolean nauseaAndVomit) {
        personProfile.NauseaAndVomit = nauseaAndVomit;
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, Level15DiarrheaFragment.newInstance(), "Level15").
                addToBackStack("Level15").
                commit();
    }

    @Override
    public void Persist15Diarrhea(boolean diarrhea) {
        personProfile.Diarrhea = diarrhea;
        // The profile is handed over before the transaction is committed; the "Result" tag lets
        // onCreate find this fragment again after recreation.
        SummaryFragment frmSummaryFragment = SummaryFragment.newInstance();
        frmSummaryFragment.setGeneratedProfile(personProfile);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.FragmentLayout, frmSummaryFragment, "Result").
                addToBackStack("Result").
                commit();
    }

    @Override
    public void StartOver() {
        // Flag 0 pops every entry above "Start" but keeps "Start" itself, so the start screen
        // shows again; the inclusive flag would remove the start entry too.
        getSupportFragmentManager().popBackStack("Start", 0);
    }

    @Override
    public void onBackPressed() {
        // When only the "Start" entry is left, the start screen is showing; finishing here stops
        // Back from popping it and leaving an empty container.
        int backstack = getSupportFragmentManager().getBackStackEntryCount();
        if (backstack == 1)
            finish();
        else
            super.onBackPressed();
    }
    /**
     * Listener for onRequestPermissionsResult; it is public and null until assigned.
     */
    public OnPermissionRequestAnswered onPermissionRequestAnswered;
}
