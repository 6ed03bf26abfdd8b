/*
 * Muscular pain question screen. The next command passes the muscular pain switch's state as a
 * boolean to ICoronaActivity.Persist06MuscularPain.
 */
package talvivo.corona;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class Level06MuscularPainFragment extends Fragment {

	public static Level06MuscularPainFragment newInstance() {
		Level06MuscularPainFragment fragment = new Level06MuscularPainFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_level06_muscular_pain, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		TextView NextLevelCommand = getView().findViewById(R.id.NextLevelCommand);
		NextLevelCommand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The switch is fetched on each click rather than cached, so the value sent is its
				// state at that moment. Off is reported as false rather than prompting for input.
				Switch MuscularPainSwitch = getView().findViewById(R.id.MuscularPainSwitch);
				((ICoronaActivity) getActivity()).Persist06MuscularPain(MuscularPainSwitch.isChecked());
			} 
		});

		super.onViewCreated(view, savedInstanceState);
	}
}
