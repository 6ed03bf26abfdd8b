/*
 * Chills answers with corona, flu and cold weights; Strong puts 95 on flu and 0 on corona.
 */
package talvivo.corona;

public enum ChillsStrength {
	None(15, 5, 5), Low(15, 10, 5), Medium(5, 85, 25), Strong(0, 95, 5);

	public final int CoronaWeight;
	public final int FluWeight;
	public final int ColdWeight;

	ChillsStrength(int coronaWeight, int fluWeight, int coldWeight) {
		CoronaWeight = coronaWeight;
		FluWeight = fluWeight;
		ColdWeight = coldWeight;
	}
}
