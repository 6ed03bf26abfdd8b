/*
 * Contract the host activity fulfils for the questionnaire screens. Each question fragment casts
 * its activity to this type and reports its answer through the matching numbered Persist method,
 * 01 for fever through 15 for diarrhea. Yes-or-no symptoms are passed as booleans, graded ones as
 * one of the weighted enums.
 */
package talvivo.corona;

public interface ICoronaActivity {
    void Start();

    void StartOver();

    void Persist01Fever(final Fevers fever);

    void Persist02Chills(final ChillsStrength chillsStrength);

    void Persist03Headache(final boolean hasHeadache);

    void Persist04Cough(final CoughTypes coughType);

    void Persist05SoreThroat(final boolean hasSoreThroat);

    void Persist06MuscularPain(final boolean hasMuscularPain);

    void Persist07SenseOfTired(final SenseOfTired tired);

    void Persist08Runoff(final boolean hasRunoff);

    void Persist09NasalCongestion(final boolean hasNasalCongestion);

    void Persist10Sneeze(final boolean hasSneeze);

    void Persist11ChestPain(final ChestPainLevels chestPain);

    void Persist12Anorexia(final boolean hasAnorexia);

    void Persist13AbdominalPain(final boolean hasAbdominalPain);

    void Persist14NauseaAndVomit(final boolean hasNauseaAndVomit);

    void Persist15Diarrhea(final boolean hasDiarrhea);
}
