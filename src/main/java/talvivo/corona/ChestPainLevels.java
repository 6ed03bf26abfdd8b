/*
 * Chest pain answers, each carrying fixed integer weights for corona, flu and cold; High puts 80
 * on corona.
 */
package talvivo.corona;

public enum ChestPainLevels {
	High(80, 5, 5), Medium(10, 60, 5), Low(5, 10, 15), None(5, 5, 10);

	public final int CoronaWeight;
	public final int FluWeight;
	public final int ColdWeight;

	ChestPainLevels(int coronaWeight, int fluWeight, int coldWeight) {
		CoronaWeight = coronaWeight;
		FluWeight = fluWeight;
		ColdWeight = coldWeight;
	}
}
