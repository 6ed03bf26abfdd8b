/*
 * Headache question screen. Pressing the next command reports the headache switch's state as a
 * boolean through ICoronaActivity.Persist03Headache; there is no further detail to choose.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level03HeadacheFragment extends Fragment {

	public static Level03HeadacheFragment newInstance() {
		Level03HeadacheFragment fragment = new Level03HeadacheFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_level03_headache, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		TextView NextLevelCommand = getView().findViewById(R.id.NextLevelCommand);
		NextLevelCommand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The switch is looked up and read at click time, so whatever state it holds when
				// the user moves on is what the activity receives.
				Switch HeadacheSwitch = getView().findViewById(R.id.HeadacheSwitch);
				((ICoronaActivity) getActivity()).Persist03Headache(HeadacheSwitch.isChecked());
			}
		});

		super.onViewCreated(view, savedInstanceState);
	}
}
