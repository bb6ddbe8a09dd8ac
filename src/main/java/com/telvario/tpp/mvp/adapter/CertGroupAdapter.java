/*
 * Shows a flat RecyclerView list with two row types built from certificate groups, and keeps each
 * certificate's ticked state on its bean. The constructor flattens every group into a title row
 * followed by its children. Binding reads and writes SampleChildBean.checked, and each tick
 * recomputes the selection to enable or disable the completion button. getSelectedIds walks the
 * same rows to report the ticked ids.
 */
package com.telvario.tpp.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.R;
import com.telvario.tpp.bean.SampleChildBean;
import com.telvario.tpp.bean.SampleGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Certificate catalogue as group titles each followed by its certificates, which the user ticks.
 * The completion button is enabled while something is ticked.
 */
public class CertGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /** The rows: SampleGroupBean for a title, SampleChildBean for a certificate. */
    private final List<Object> rows = new ArrayList<>();
    private final Context context;
    private final AppCompatButton completion;

    public CertGroupAdapter(ArrayList<SampleGroupBean> groups, Context context, AppCompatButton completion) {
        this.context = context;
        this.completion = completion;
        for (SampleGroupBean group : groups) {
            rows.add(group);
            // Flattening once makes positions map straight to rows: groups A with two children and
            // B with one give A, a1, a2, B, b1, which is five rows. Children added to a group
            // later are not seen.
            rows.addAll(group.children);
        }
    }

    /** Ids of the ticked certificates, joined by commas. */
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        for (SampleChildBean child : selected()) {
            // The separator goes before every id except the first, so ids 4, 7 and 9 give "4,7,9",
            // and nothing ticked gives an empty string.
            ids.append(ids.length() == 0 ? "" : ",").append(child.id);
        }
        return ids.toString();
    }

    private List<SampleChildBean> selected() {
        List<SampleChildBean> list = new ArrayList<>();
        for (Object row : rows) {
            if (row instanceof SampleChildBean && ((SampleChildBean) row).checked) {
                list.add((SampleChildBean) row);
            }
        }
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Only group beans count as titles; every other row is bound as a child.
        return rows.get(position) instanceof SampleGroupBean ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_GROUP ? R.layout.item_cert_group : R.layout.item_cert_child;
        // An empty anonymous holder is enough because binding looks up views by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof SampleGroupBean) {
            ((TextView) holder.itemView.findViewById(R.id.cert_group_name)).setText(((SampleGroupBean) row).certificateName);
            return;
        }
        SampleChildBean child = (SampleChildBean) row;
        CheckBox box = holder.itemView.findViewById(R.id.cert_child_check);
        box.setText(child.certificateName);
        box.setChecked(child.checked);
        // Each bind replaces the listener a recycled holder had, so a click always updates the
        // bean now shown in that row.
        box.setOnClickListener(v -> {
            child.checked = box.isChecked();
            // All rows are rescanned on every click, so afterwards the button is enabled exactly
            // while at least one certificate is ticked.
            completion.setEnabled(!selected().isEmpty());
        });
    }
}
