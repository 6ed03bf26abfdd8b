/*
 * Tiredness question screen. The switch reveals a strength choice. The next command reports
 * SenseOfTired.None when the switch is off, otherwise High, Medium or Low, through
 * ICoronaActivity.Persist07SenseOfTired. A toast appears when the switch is on with no strength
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

public class Level07SenseOfTiredFragment extends Fragment {

	public static Level07SenseOfTiredFragment newInstance() {
		Level07SenseOfTiredFragment fragment = new Level07SenseOfTiredFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	} 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_level07_sense_of_tired, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Final so the next-command listener can read it at click time.
		final Switch SenseOfTiredSwitch = getView().findViewById(R.id.SenseOfTiredSwitch);
		SenseOfTiredSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The strength section is shown only while the switch is on, and takes no space
				// otherwise.
				getView().findViewById(R.id.SenseOfTiredStrengthLinearLayout)
						.setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}
		});

		TextView NextLevelCommand = getView().findViewById(R.id.NextLevelCommand);
		NextLevelCommand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Off always reports None, ignoring any strength picked earlier.
				if (!SenseOfTiredSwitch.isChecked()) {
					((ICoronaActivity) getActivity()).Persist07SenseOfTired(SenseOfTired.None);
					return;
				}

				RadioGroup SenseOfTiredStrengthRadioGroup = getView().findViewById(R.id.SenseOfTiredStrengthRadioGroup);

				// Three radio buttons map to High, Medium and Low. An empty selection (-1) falls
				// to the default toast and nothing is reported.
				switch (SenseOfTiredStrengthRadioGroup.getCheckedRadioButtonId()) {
					case R.id.HighSenseOfTiredRadioButton:
						((ICoronaActivity) getActivity()).Persist07SenseOfTired(SenseOfTired.High);
						break;
					case R.id.MediumSenseOfTiredRadioButton:
						((ICoronaActivity) getActivity()).Persist07SenseOfTired(SenseOfTired.Medium);
						break;
					case R.id.LowSenseOfTiredRadioButton:
						((ICoronaActivity) getActivity()).Persist07SenseOfTired(SenseOfTired.Low);
						break;
					default:
						Toast.makeText(getActivity(), "شدت احساس خستگی را مشخص کنید", Toast.LENGTH_LONG).show();
						break;
				}
			}
		});

		super.onViewCreated(view, savedInstanceState);
	}
}
