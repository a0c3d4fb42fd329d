package com.norrenia.tms.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrenia.askpolicy.ui.activity.AskPolicySearchActivity;
import com.norrenia.serviceaccounts.ui.fragment.ServiceAccountActions;
import com.norrenia.serviceaccounts.ui.fragment.houseproperty.HousePropertyFragment;
import com.norrenia.serviceaccounts.ui.fragment.recruit.RecruitFragment;
import com.norrenia.tms.R;
import com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment.CoinWithDrawFragment;
import com.norrenia.usercenter.ui.fragment.share.ShareAppFragment;

/**
 * The launcher and main tab screen: its entries lead to every screen this app holds. Fragments
 * are shown in its own container, over the entries, with the back stack.
 */
public class TmsMainActivity extends AppCompatActivity implements View.OnClickListener {
    /** the ids of the first house and the first job post of the backend's data */
    private static final int FIRST_HOUSE_ID = 101;
    private static final int FIRST_JOB_ID = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tms_main);
        final View entries = findViewById(R.id.main_entries);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                entries.setVisibility(fragmentManager.getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        int[] entryIds = {R.id.entry_askpolicy, R.id.entry_share_app, R.id.entry_house_property, R.id.entry_recruit,
                R.id.entry_coin_withdraw};
        for (int entryId : entryIds) {
            findViewById(entryId).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.entry_askpolicy) {
            startActivity(new Intent(this, AskPolicySearchActivity.class));
        } else if (id == R.id.entry_share_app) {
            show(new ShareAppFragment());
        } else if (id == R.id.entry_house_property) {
            show(ServiceAccountActions.withId(new HousePropertyFragment(), FIRST_HOUSE_ID));
        } else if (id == R.id.entry_recruit) {
            show(ServiceAccountActions.withId(new RecruitFragment(), FIRST_JOB_ID));
        } else if (id == R.id.entry_coin_withdraw) {
            show(new CoinWithDrawFragment());
        }
    }

    /**
     * Shows the fragment in this screen's container; back returns to the entries.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
