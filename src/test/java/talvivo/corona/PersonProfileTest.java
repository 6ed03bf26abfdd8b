/*
 * Plain JUnit tests, without Robolectric, of PersonProfile.Detect and of Desis scoring. Profiles
 * are built directly, starting from nothing(), which sets the answers a profile gets when every
 * switch is off. From the asserts, Detect gives an empty Optional unless an illness scores above
 * 200 with more than two symptoms. When two illnesses qualify, the higher score wins. Desis.Plus
 * adds every amount to the score but counts a symptom only for an amount above 50.
 */
package talvivo.corona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PersonProfileTest {
    /** Every switch off, as the questionnaire records it. */
    private static PersonProfile nothing() {
        PersonProfile profile = new PersonProfile();
        // The enum answers are set to None explicitly, matching what the questionnaire records for
        // a switch that is off.
        profile.Fever = Fevers.None;
        profile.Chills = ChillsStrength.None;
        profile.Cough = CoughTypes.None;
        profile.SenseOfTired = SenseOfTired.None;
        profile.ChestPain = ChestPainLevels.None;
        return profile;
    }

    private static PersonProfile corona() {
        PersonProfile profile = nothing();
        profile.Fever = Fevers.Under40;
        profile.Cough = CoughTypes.Dry;
        profile.SenseOfTired = SenseOfTired.Medium;
        profile.NasalCongestion = true;
        profile.ChestPain = ChestPainLevels.High;
        return profile;
    }

    @Test
    public void detectNamesEachIllnessForItsAnswers() {
        // get() throws when nothing is detected, so a missed detection fails here with an
        // exception.
        assertEquals("کرونا", corona().Detect().get().Name);

        PersonProfile flu = nothing();
        flu.Fever = Fevers.Above40;
        flu.Chills = ChillsStrength.Strong;
        flu.Headache = true;
        flu.Cough = CoughTypes.Wet;
        flu.SoreThroat = true;
        flu.MuscularPain = true;
        flu.SenseOfTired = SenseOfTired.High;
        assertEquals("آنفلوآنزا", flu.Detect().get().Name);

        PersonProfile cold = nothing();
        cold.Runoff = true;
        cold.NasalCongestion = true;
        cold.Sneeze = true;
        assertEquals("سرماخوردگی", cold.Detect().get().Name);

        assertFalse(nothing().Detect().isPresent());
    }

    @Test
    public void detectPicksTheHigherScoreWhenTwoQualify() {
        // Cold also passes here (310 with three symptoms), below corona's 429.
        PersonProfile profile = corona();
        // Runoff and sneeze join nasal congestion, which gives cold its three symptoms.
        profile.Runoff = true;
        profile.Sneeze = true;
        assertEquals("کرونا", profile.Detect().get().Name);
    }

    @Test
    public void detectNeedsAScoreAbove200AndMoreThanTwoSymptoms() {
        // Cold scores 230 from only two symptoms.
        PersonProfile twoSymptoms = nothing();
        // A score above 200 alone is not enough.
        twoSymptoms.Anorexia = true;
        assertFalse(twoSymptoms.Detect().isPresent());

        // Flu has three symptoms and scores exactly 200.
        PersonProfile scoreOf200 = nothing();
        scoreOf200.Cough = CoughTypes.Wet;
        scoreOf200.SenseOfTired = SenseOfTired.Medium;
        scoreOf200.ChestPain = ChestPainLevels.Medium;
        scoreOf200.Anorexia = true;
        // The threshold is strict: exactly 200 does not qualify.
        assertFalse(scoreOf200.Detect().isPresent());
    }

    @Test
    public void onlyAScoreAbove50CountsAsASymptom() {
        // The name given here plays no part in the scoring.
        Desis desis = new Desis("x");
        desis.Plus(50);
        assertEquals(0, desis.SymptomsCount);
        // An amount of 50 is not a symptom and 51 is, yet both go into Score: 50 + 51 = 101.
        desis.Plus(51);
        assertEquals(1, desis.SymptomsCount);
        assertEquals(101, desis.Score);
    }
}
