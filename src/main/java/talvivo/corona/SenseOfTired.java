/*
 * Tiredness answer levels, each carrying the corona, flu and cold weights that
 * PersonProfile.Detect reads; for example Medium gives 70, 5 and 5.
 */
package talvivo.corona;

public enum SenseOfTired {
    High(5, 90, 5),
    Medium(70, 5, 5),
    Low(5, 5, 90),
    None(30, 10, 90);

    public final int CoronaWeight;
    public final int FluWeight;
    public final int ColdWeight;

    SenseOfTired(int coronaWeight, int fluWeight, int coldWeight) {
        CoronaWeight = coronaWeight;
        FluWeight = fluWeight;
        ColdWeight = coldWeight;
    }
}
