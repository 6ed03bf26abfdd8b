/*
 * Cough answers, each carrying integer weights for corona, flu and cold, in that order.
 */
package talvivo.corona;

public enum CoughTypes {
	Dry(60, 20, 20), Wet(20, 60, 5), None(20, 20, 80);

	public final int CoronaWeight;
	public final int FluWeight;
	public final int ColdWeight;

	CoughTypes(int coronaWeight, int fluWeight, int coldWeight) {
		CoronaWeight = coronaWeight;
		FluWeight = fluWeight;
		ColdWeight = coldWeight;
	}
}
