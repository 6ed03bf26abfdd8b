/*
 * Runny nose question screen. The next command reports the runoff switch's state as a boolean
 * through ICoronaActivity.Persist08Runoff.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level08RunoffFragment extends Fragment {

	public static Level08RunoffFragment newInstance() {
		Level08RunoffFragment fragment = new Level08RunoffFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_level08_runoff, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		TextView NextLevelCommand = getView().findViewById(R.id.NextLevelCommand);
		NextLevelCommand.setOnClickListener(view1 -> {
			// The switch is read when clicked, so off is sent as false and there is no unanswered
			// state to check.
			Switch RunoffSwitch = getView().findViewById(R.id.RunoffSwitch);
			((ICoronaActivity) getActivity()).Persist08Runoff(RunoffSwitch.isChecked());
		});

		super.onViewCreated(view, savedInstanceState);
	}
}
