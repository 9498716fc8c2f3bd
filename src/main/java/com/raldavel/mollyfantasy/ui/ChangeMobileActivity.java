/*
 * Shows ChangeMobileFragment inside this activity's container.
 */
package com.raldavel.mollyfantasy.ui;

import android.os.Bundle;

import com.raldavel.mollyfantasy.R;
import com.raldavel.mollyfantasy.ui.fragment.ChangeMobileFragment;

import org.droidparts.activity.support.v4.FragmentActivity;

public class ChangeMobileActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new ChangeMobileFragment())
                    .commit();
        }
    }
}
