/*
 * Shows a list of player entries in a RecyclerView, one row each with avatar, name, and either an
 * info line or an HTML-formatted level text, chosen by the entry's status. The constructor
 * computes currentPos as the last index whose status is 1; only that row gets the in-progress
 * button image. Other non-zero-status rows show the finish icon instead, and status-0 rows show
 * the unlock button. A tap on a row's button is passed by position to the listener set through
 * setOnItemClickListener, if there is one.
 */
package com.dalnora.pack.fragment.video.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.ImageLoader;
import com.dalnora.pack.R;
import com.dalnora.pack.databinding.PeopleInfoItemBinding;
import com.dalnora.pack.fragment.video.entity.PeopleInfoEntity;
import com.dalnora.pack.utils.ButtonUtils;

import java.util.List;

public class PeopleInfoAdapter extends RecyclerView.Adapter<PeopleInfoAdapter.ViewHolder> {
    private Context mContext;
    private List<PeopleInfoEntity.DataBean.PlayerListBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Computed once in the constructor and never reassigned in this class, so later status changes
     * in mList do not move the highlighted row.
     */
    private int currentPos = 0;

    public PeopleInfoAdapter(Context mContext, List<PeopleInfoEntity.DataBean.PlayerListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // Example: statuses [1, 1, 0] give currentPos 1.
        this.currentPos = findLastIndexOfStatusOne(mList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null context from the constructor is replaced by the parent's context, so inflation
        // still works.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because RecyclerView attaches the row view itself.
        PeopleInfoItemBinding binding = PeopleInfoItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PeopleInfoEntity.DataBean.PlayerListBean bean = mList.get(position);
        ImageLoader.loadImage(holder.binding.ivAvatar, bean.getRing_head_url());
        holder.binding.tvName.setText(bean.getName());
        holder.binding.tvInfo.setText(bean.getDec());
        // Set for every row, but the text is only visible in the status-0 branch below.
        holder.binding.tvLevel.setText(Html.fromHtml(bean.getToast_dec()));

        // The else branch covers every non-zero status, not only 1.
        if (bean.getStatus() == 0) {
            holder.binding.tvLevel.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the view's space, so both text states take the same
            // room.
            holder.binding.tvInfo.setVisibility(View.INVISIBLE);

            holder.binding.ivBtn.setVisibility(View.VISIBLE);
            holder.binding.ivFinish.setVisibility(View.GONE);

            holder.binding.ivBtn.setImageResource(R.drawable.iv_un_lock_bg);
        } else {
            holder.binding.tvLevel.setVisibility(View.INVISIBLE);
            holder.binding.tvInfo.setVisibility(View.VISIBLE);

            // With [1, 1, 0] and currentPos 1: row 1 shows the in-progress image, row 0 the finish
            // icon, and row 2 (status 0) the unlock button.
            if (currentPos == position) {
                // Each branch sets both views because rows are recycled, and any state left unset
                // would carry over from a previous entry.
                holder.binding.ivBtn.setVisibility(View.VISIBLE);
                holder.binding.ivFinish.setVisibility(View.GONE);
                holder.binding.ivBtn.setImageResource(R.drawable.iv_select_ing_bg);
            } else {
                holder.binding.ivBtn.setVisibility(View.INVISIBLE);
                holder.binding.ivFinish.setVisibility(View.VISIBLE);
            }

        }

        ButtonUtils.applyPressEffect(holder.binding.ivBtn);
        // Each bind replaces the listener, and the click reports the position this row was bound
        // with.
        holder.binding.ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Returns 0 for a null list, an empty list, and a list with no status-1 entry, so a 0 result
     * cannot be told apart from a match at index 0; [0, 1, 1, 0] gives 2.
     */
    public static int findLastIndexOfStatusOne(List<PeopleInfoEntity.DataBean.PlayerListBean> models) {
        if (models == null || models.isEmpty()) {
            return 0; // 列表为空时返回 0
        }
        for (int i = models.size() - 1; i >= 0; i--) { // 从列表末尾往前遍历
            if (models.get(i).getStatus() == 1) {
                return i; // 找到 status 为 1 的最后一个数据，返回对应的索引
            }
        }
        return 0; // 如果列表中没有 status 为 1 的数据，返回 0
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so onBindViewHolder is never reached with it.
        return mList == null ? 0 : mList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public PeopleInfoItemBinding binding;

        public ViewHolder(@NonNull View itemView, PeopleInfoItemBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
