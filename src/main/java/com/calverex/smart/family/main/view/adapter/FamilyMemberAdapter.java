/*
 * Lists family members as rows showing an avatar, a name and an optional account line, and reports
 * a tapped row's MemberBean to itemClickListener. Child views are looked up once when a holder is
 * created and filled on each bind. Each item of the raw members list is cast to MemberBean. A
 * member without a head URL gets the default avatar resource, or a Uri for that resource from the
 * drawable service when one is available.
 */
package com.calverex.smart.family.main.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calverex.smart.family.bean.MemberBean;
import com.calverex.smart.family.main.view.R;
import com.calverex.smart.theme.dynamic.resource.api.AbsDynamicDrawableService;

import java.util.ArrayList;

import unnamed.AppContextHolder;
import unnamed.HeadImageTransform;

public final class FamilyMemberAdapter extends RecyclerView.Adapter {

    public final class MemberHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView account;

        public MemberHolder(View itemView) {
            super(itemView);
        }
    }

    public final ArrayList members;
    public final Context context;
    /**
     * Looked up once when the adapter is built. When it is null, the default avatar is always
     * loaded from its resource id.
     */
    public final AbsDynamicDrawableService drawableService = (AbsDynamicDrawableService) AppContextHolder.findService(AbsDynamicDrawableService.class.getName());
    public OnItemClickListener itemClickListener;

    public FamilyMemberAdapter(Context context, ArrayList members) {
        this.context = context;
        this.members = members;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The admin badge and arrow are hidden here and never touched when binding, so no row
        // shows them. Only the avatar, name and account views are kept on the holder.
        MemberHolder holder = new MemberHolder(View.inflate(context, R.layout.family_item_member, null));
        holder.avatar = holder.itemView.findViewById(R.id.iv_member_avatar);
        holder.name = holder.itemView.findViewById(R.id.tv_member_name);
        holder.account = holder.itemView.findViewById(R.id.tv_member_account);
        TextView adminBadge = holder.itemView.findViewById(R.id.iv_admin_badge);
        ImageView arrowIcon = holder.itemView.findViewById(R.id.iv_right_arrow_icon);
        holder.itemView.setBackgroundResource(R.drawable.family_selector_normal);
        adminBadge.setVisibility(View.GONE);
        arrowIcon.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MemberHolder holder = (MemberHolder) viewHolder;
        MemberBean member = (MemberBean) members.get(position);
        int dftAvatarId = R.drawable.personal_user_icon_default;
        // For a null or empty head URL, the load source starts as the resource id. It is replaced
        // by the service's Uri only when both the service and that Uri are non-null.
        if (TextUtils.isEmpty(member.getHeadUrl())) {
            Object dft = dftAvatarId;
            if (drawableService != null) {
                Uri e = drawableService.getDrawableUri(dftAvatarId);
                if (e != null) {
                    dft = e;
                }
            }
            Glide
                    .with(context)
                    .load(dft)
                    .error(dftAvatarId)
                    .transform(new HeadImageTransform())
                    .into(holder.avatar);
        } else {
            // Otherwise the head URL is the source, and the default resource id goes to the
            // remaining builder calls. Both branches apply HeadImageTransform and end in
            // holder.avatar.
            Glide
                    .with(context)
                    .load(member.getHeadUrl())
                    .placeholder(dftAvatarId)
                    .error(dftAvatarId)
                    .transform(new HeadImageTransform())
                    .into(holder.avatar);
        }
        holder.name.setText(member.getMemberName());

        // An empty account hides the line with GONE, so the row closes up instead of leaving a
        // blank gap.
        if (!TextUtils.isEmpty(member.getAccount())) {
            holder.account.setVisibility(View.VISIBLE);
            holder.account.setText(member.getAccount());
        } else {
            holder.account.setVisibility(View.GONE);
        }

        // A new listener is set on each bind so it captures the member now at this position.
        // itemClickListener is read at click time, so assigning it after binding still takes
        // effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(member);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null members list counts as zero rows.
        return members == null ? 0 : members.size();
    }

    public interface OnItemClickListener {
        void onItemClick(MemberBean member);
    }
}
