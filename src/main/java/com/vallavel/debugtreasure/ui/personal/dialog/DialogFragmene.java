/*
 * Shows the dialog_custom layout as a fragment and removes itself when its photograph area is
 * tapped.
 */
package com.vallavel.debugtreasure.ui.personal.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallavel.debugtreasure.R;

public class DialogFragmene extends Fragment {

    LinearLayout cancel_linearlayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom, container, false);

        cancel_linearlayout = (LinearLayout) view.findViewById(R.id.dialog_photograph_ly);
        cancel_linearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this fragment in its own transaction, then pops the activity's back
                // stack when it has entries, so a back-stack entry does not outlive the removal.
                // When the stack is empty, only the removal runs.
                FragmentManager manager = getFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.remove(DialogFragmene.this);
                transaction.commit();
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });
        return view;
    }
}
