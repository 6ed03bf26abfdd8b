/*
 * Fever answers with corona, flu and cold weights; Under40 gives corona 99, Above40 gives flu 80.
 */
package talvivo.corona;

public enum Fevers {
	None(1, 0, 5), Under40(99, 10, 5), Above40(5, 80, 0);

	public final int CoronaWeight;
	public final int FluWeight;
	public final int ColdWeight;

	Fevers(int coronaWeight, int fluWeight, int coldWeight) {
		CoronaWeight = coronaWeight;
		FluWeight = fluWeight;
		ColdWeight = coldWeight;
	}
}
