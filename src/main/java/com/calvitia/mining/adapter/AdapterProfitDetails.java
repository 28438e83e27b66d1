/*
 * Shows wallet history rows in a RecyclerView from a list the adapter owns. replaceData clears
 * that list and then goes through addData, which appends and redraws every row with
 * notifyDataSetChanged. Each row is inflated from the layout id given to the constructor. Holder
 * looks up its four text views once, so onBindViewHolder only copies the item's amount, time,
 * transaction number and type into them.
 */
package com.calvitia.mining.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvitia.mining.R;
import com.calvitia.mining.bean.ProfitDetailsBean.ResultBean.WalletHistoryBean;

import java.util.ArrayList;
import java.util.List;

//收支明细列表
public class AdapterProfitDetails extends RecyclerView.Adapter<AdapterProfitDetails.Holder> {
    private final int layoutResId;
    private final List<WalletHistoryBean> data = new ArrayList<>();

    public AdapterProfitDetails(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    /**
     * Clearing first and then reusing addData gives one notifyDataSetChanged for the whole swap;
     * an empty list leaves the view empty.
     */
    public void replaceData(List<WalletHistoryBean> list) {
        data.clear();
        addData(list);
    }

    public void addData(List<WalletHistoryBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The layout must hold
        // tv_amount, tv_time, tv_txno and tv_type, or Holder gets null views.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WalletHistoryBean item = data.get(position);
        holder.tvAmount.setText(item.getAmount());
        holder.tvTime.setText(item.getCreateTime());
        holder.tvTxno.setText(item.getTxno());
        holder.tvType.setText(item.getType());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvAmount;
        final TextView tvTime;
        final TextView tvTxno;
        final TextView tvType;

        Holder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvTime = view.findViewById(R.id.tv_time);
            tvTxno = view.findViewById(R.id.tv_txno);
            tvType = view.findViewById(R.id.tv_type);
        }
    }
}
