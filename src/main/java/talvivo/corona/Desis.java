/*
 * Running tally for one named illness: a total score plus a count of strong symptoms.
 */
package talvivo.corona;

public class Desis {
    public final String Name;

    public int SymptomsCount;
    public int Score;

    public Desis(final String name) {
        Name = name;
    }

    /**
     * Plus(60) adds 60 and one symptom. Plus(50) adds only the score, because the threshold is
     * strictly above 50.
     */
    public void Plus(final int score) {
        Score += score;
        SymptomsCount += score > 50 ? 1 : 0;
    }
}
