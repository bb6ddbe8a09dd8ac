/*
 * Shows one title per row and turns a row tap into a screen launch. The tapped row's adapter
 * position indexes SCREENS, so the titles list and that array must stay in the same order. The new
 * intent is a copy of the hosting activity's intent redirected to the target class, with orgId
 * overwritten only when a sticky OrgInfoEvent has been posted.
 */
package com.telvario.tpp.mvp.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.OrgInfoEvent;
import com.telvario.tpp.mvp.view.activity.OrgBasicInfoActivity;
import com.telvario.tpp.mvp.view.activity.OrgPayTaxesInfoActivty;
import com.telvario.tpp.mvp.view.activity.OrgSilverCapitalActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * The section titles of OrgInfoActivity. 基本信息, 银资信息 and 纳税信息 open their screens with the
 * list screen's own extras (the organisation id comes from the sticky OrgInfoEvent); the other
 * sections have no screen.
 */
public class OrgInfoAdapter extends RecyclerView.Adapter<OrgInfoAdapter.Holder> {

    /**
     * Indexed by adapter position, so it is ordered as basic, bank and tax. Any position from 3 on
     * has no entry and does nothing.
     */
    private static final Class<?>[] SCREENS = {OrgBasicInfoActivity.class, OrgSilverCapitalActivity.class, OrgPayTaxesInfoActivty.class};

    private final ArrayList<String> titles;

    /**
     * The context is not kept; a click takes its activity from the clicked view instead.
     */
    public OrgInfoAdapter(Context context, ArrayList<String> titles) {
        this.titles = titles;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.org_info_title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION (-1) while the row is not bound to data. The
            // check below turns that, and any row past SCREENS such as position 3, into no action.
            int position = getAdapterPosition();
            if (position < 0 || position >= SCREENS.length) {
                return;
            }
            // Precondition: the list must be inflated with an activity context, or this cast
            // fails.
            Activity screen = (Activity) v.getContext();
            OrgInfoEvent org = EventBus.getDefault().getStickyEvent(OrgInfoEvent.class);
            // Copying the current intent carries every one of its extras over; setClass then
            // replaces only the target component.
            Intent intent = new Intent(screen.getIntent()).setClass(screen, SCREENS[position]);
            // Without a sticky OrgInfoEvent, any orgId already among the copied extras is passed
            // on as it was.
            if (org != null) {
                intent.putExtra("orgId", org.orgId);
            }
            screen.startActivity(intent);
        }
    }
}
