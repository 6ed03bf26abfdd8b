/*
 * Chills question screen. The chills switch reveals the strength choices. The next command reports
 * ChillsStrength.None when the switch is off, otherwise Low, Medium or Strong, through
 * ICoronaActivity.Persist02Chills. A toast appears instead when the switch is on with no strength
 * chosen.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class Level02ChillsFragment extends Fragment {

	public static Level02ChillsFragment newInstance() {
		Level02ChillsFragment fragment = new Level02ChillsFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_level02_chills, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Final so the next-command listener can check it when clicked.
		final Switch ChillsSwitch = getView().findViewById(R.id.ChillsSwitch);
		ChillsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The strength section occupies space only while the switch is on.
				getView().findViewById(R.id.ChillsStrengthLayout)
						.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}
		});

		TextView NextLevelCommand = getView().findViewById(R.id.NextLevelCommand);
		NextLevelCommand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Off always means None, even if a strength radio was selected before the switch
				// was turned off.
				if (!ChillsSwitch.isChecked()) {
					((ICoronaActivity) getActivity()).Persist02Chills(ChillsStrength.None);
					return;
				}

				RadioGroup ChillsStrengthRadioGroup = getView().findViewById(R.id.ChillsStrengthRadioGroup);

				// None is reachable only through the switch, never through the radio group. An
				// empty selection (-1) reaches the default branch.
				switch (ChillsStrengthRadioGroup.getCheckedRadioButtonId()) {
					case R.id.ChillsLowRadioButton:
						((ICoronaActivity) getActivity()).Persist02Chills(ChillsStrength.Low);
						break;
					case R.id.ChillsMediumRadioButton:
						((ICoronaActivity) getActivity()).Persist02Chills(ChillsStrength.Medium);
						break;
					case R.id.ChillsStrongRadioButton:
						((ICoronaActivity) getActivity()).Persist02Chills(ChillsStrength.Strong);
						break;
					default:
						// Nothing is reported here, so the activity receives no chills answer
						// until a strength is picked.
						Toast.makeText(getActivity(), "شدت لرز را مشخص کنید", Toast.LENGTH_LONG).show();
						break;
				}
			}
		});

		super.onViewCreated(view, savedInstanceState);
	}
}
