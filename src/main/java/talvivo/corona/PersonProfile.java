/*
 * Holds one answer per symptom and scores three candidate illnesses from them. Detect passes
 * per-answer weights to each candidate's Plus. The weights come from the CoronaWeight, FluWeight
 * and ColdWeight fields of enum answers, or from fixed numbers for yes/no answers. It then keeps
 * candidates past both thresholds and returns the highest scorer, or empty.
 */
package talvivo.corona;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Serializable so that MainActivity can store it in the instance state bundle; the enum fields
 * serialize by constant name.
 */
public class PersonProfile implements Serializable {
    public Fevers Fever;
    public ChillsStrength Chills;
    public boolean Headache;
    public CoughTypes Cough;
    public boolean SoreThroat;
    public boolean MuscularPain;
    public SenseOfTired SenseOfTired;
    public boolean Runoff;
    public boolean NasalCongestion;
    public boolean Sneeze;
    public ChestPainLevels ChestPain;
    public boolean Anorexia;
    public boolean AbdominalPain;
    public boolean NauseaAndVomit;
    public boolean Diarrhea;

    /**
     * Fever, Chills, Cough, SenseOfTired and ChestPain are dereferenced for their weights, so all
     * five must be set before this is called.
     */
    public Optional<Desis> Detect(){
        Desis corona = new Desis("کرونا");
        Desis flu = new Desis("آنفلوآنزا");
        Desis cold = new Desis("سرماخوردگی");
        List<Desis> candidates = new ArrayList<Desis>();
        candidates.add(corona);
        candidates.add(flu);
        candidates.add(cold);

        corona.Plus(Fever.CoronaWeight);
        flu.Plus(Fever.FluWeight);
        cold.Plus(Fever.ColdWeight);

        corona.Plus(Chills.CoronaWeight);
        flu.Plus(Chills.FluWeight);
        cold.Plus(Chills.ColdWeight);

        // Yes/no answers use fixed weights in corona, flu, cold order; for example a yes to
        // Headache gives 7, 80 and 5, while a no gives 0 to all three.
        corona.Plus(Headache ? 7 : 0);
        flu.Plus(Headache ? 80 : 0);
        cold.Plus(Headache ? 5 : 0);

        corona.Plus(Cough.CoronaWeight);
        flu.Plus(Cough.FluWeight);
        cold.Plus(Cough.ColdWeight);

        corona.Plus(SoreThroat ? 20 : 0);
        flu.Plus(SoreThroat ? 80 : 0);
        cold.Plus(SoreThroat ? 80 : 0);

        corona.Plus(MuscularPain ? 35 : 0);
        flu.Plus(MuscularPain ? 80 : 0);
        cold.Plus(MuscularPain ? 20 : 0);

        corona.Plus(SenseOfTired.CoronaWeight);
        flu.Plus(SenseOfTired.FluWeight);
        cold.Plus(SenseOfTired.ColdWeight);

        corona.Plus(Runoff ? 20 : 0);
        flu.Plus(Runoff ? 10 : 0);
        cold.Plus(Runoff ? 90 : 0);

        corona.Plus(NasalCongestion ? 75 : 0);
        flu.Plus(NasalCongestion ? 20 : 0);
        cold.Plus(NasalCongestion ? 90 : 0);

        corona.Plus(Sneeze ? 10 : 0);
        flu.Plus(Sneeze ? 10 : 0);
        cold.Plus(Sneeze ? 90 : 0);

        corona.Plus(ChestPain.CoronaWeight);
        flu.Plus(ChestPain.FluWeight);
        cold.Plus(ChestPain.ColdWeight);

        corona.Plus(Anorexia ? 40 : 0);
        flu.Plus(Anorexia ? 70 : 0);
        cold.Plus(Anorexia ? 40 : 0);

        corona.Plus(AbdominalPain ? 3 : 0);
        flu.Plus(AbdominalPain ? 3 : 0);
        cold.Plus(0);

        corona.Plus(NauseaAndVomit ? 10 : 0);
        flu.Plus(NauseaAndVomit ? 25 : 0);
        cold.Plus(NauseaAndVomit ? 3 : 0);

        corona.Plus(Diarrhea ? 10 : 0);
        flu.Plus(Diarrhea ? 25 : 0);
        cold.Plus(0);

        // A candidate qualifies only with Score above 200 and SymptomsCount above 2; both limits
        // are strict.
        List<Desis> finalists = candidates.stream().filter(x -> x.Score > 200 && x.SymptomsCount > 2).collect(Collectors.toList());

        if (finalists.isEmpty())
            return  Optional.empty();

        if (finalists.size() == 1)
            return finalists.stream().findFirst();

        // With two or three finalists, the one with the largest Score is returned.
        return finalists.stream().max((first, last) -> Integer.compare(first.Score, last.Score));
    }
}
