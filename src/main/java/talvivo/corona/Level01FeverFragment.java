/*
 * Fever question screen. Turning the fever switch on reveals the temperature choices. Pressing the
 * next command reports Fevers.None when the switch is off, and otherwise the chosen temperature
 * band, to the host activity through ICoronaActivity.Persist01Fever. With the switch on but no
 * band picked, a toast asks for one and nothing is reported.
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

public class Level01FeverFragment extends Fragment {

	public static Level01FeverFragment newInstance() {
		Level01FeverFragment fragment = new Level01FeverFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_level01_fever, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Final so the click listener below can read the switch's state at click time.
		final Switch FeverSwitch = getView().findViewById(R.id.FeverSwitch);
		FeverSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// GONE rather than INVISIBLE, so the temperature section takes no space while
				// there is no fever.
				getView().findViewById(R.id.FeverTempLayout).setVisibility(isChecked ? View.VISIBLE : View.GONE);
			}
		});

		TextView NextLevelCommand = getView().findViewById(R.id.NextLevelCommand);
		NextLevelCommand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A band picked earlier is ignored whenever the switch is off.
				if (!FeverSwitch.isChecked()) {
					((ICoronaActivity) getActivity()).Persist01Fever(Fevers.None);
					return;
				}

				RadioGroup FeverRadioGroup = getView().findViewById(R.id.FeverRadioGroup);

				// getCheckedRadioButtonId returns -1 when no button is selected, which lands in
				// the default toast branch.
				switch (FeverRadioGroup.getCheckedRadioButtonId()) {
					case R.id.Plus40FeverRadioButton:
						((ICoronaActivity) getActivity()).Persist01Fever(Fevers.Above40);
						break;
					case R.id.Under40FeverRadioButton:
						((ICoronaActivity) getActivity()).Persist01Fever(Fevers.Under40);
						break;
					default:
						Toast.makeText(getActivity(), "درجه‌ی تب را مشخص کنید", Toast.LENGTH_LONG).show();
						break;
				}
			}
		});

		super.onViewCreated(view, savedInstanceState);
	}
}
