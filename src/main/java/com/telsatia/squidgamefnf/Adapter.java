/*
 * Shows DownAppsList entries as cards with an image, a title and a lock overlay, and opens an
 * app's store page once a rewarded ad finishes. onCreateViewHolder inflates a card and preloads a
 * rewarded ad from the network named by MyApp.NetworkAds. onBindViewHolder copies one entry into
 * the holder. The holder's click listener shows the ad, then opens the listing for the bound
 * package and hides the overlay.
 */
package com.telsatia.squidgamefnf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsatia.squidgamefnf.ads.AdmobAds;
import com.telsatia.squidgamefnf.ads.IsAds;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{
    LayoutInflater inflater;
    List<DownAppsList> downappslist;
    private Activity mContext;
    AdmobAds admobAds;
    IsAds isAds;

    public Adapter(Activity context,List<DownAppsList> downappslist)
    {
        this.inflater = LayoutInflater.from(context);
        this.downappslist = downappslist;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.downapps_list,parent,false);

        // Runs for each new holder and replaces these fields, so every holder's click uses the
        // wrappers created last, along with the ad they loaded.
        admobAds = new AdmobAds(mContext);
        isAds = new IsAds(mContext);

        // Any value other than "admob", in any letter case, takes the IsAds path; the click
        // listener repeats the same test to pick the wrapper.
        if (MyApp.NetworkAds.equalsIgnoreCase("admob"))
        {
            admobAds.loadRewarded2();
        }else
        {
            isAds.loadRewarded2();
        }


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Exceptions from the image load are swallowed so the fields below are still bound.
        try {
            Glide.with(holder.itemView.getContext())
                    .load(downappslist.get(position).getImage1())
                    .into(holder.img1);
        } catch (Exception e) {}

        holder.txv1.setText(downappslist.get(position).getTitle1());
        // Read only when the card is clicked, so a recycled holder opens the package of the entry
        // it was last bound to.
        holder.pname1 = downappslist.get(position).getPname1();
        holder.appname = downappslist.get(position).getAppStatus();
        // Reset on each bind because a clicked holder hides the overlay and may then be reused for
        // another position.
        holder.btnInstallLock1.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read here
        // directly.
        return downappslist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img1;
        TextView txv1;
        String pname1,appname;
        ConstraintLayout btnInstallLock1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img1 = itemView.findViewById(R.id.imageView1);
            txv1 = itemView.findViewById(R.id.TextViewApp1);
            btnInstallLock1 = itemView.findViewById(R.id.cl_install_lock1);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MyApp.NetworkAds.equalsIgnoreCase("admob")) {
                        admobAds.showRewarded2(new AdmobAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=" + pname1));
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pname1));
                                    mContext.startActivity(intent);
                                }
                                // Hides the lock overlay on this holder's view until it is bound
                                // again.
                                btnInstallLock1.setVisibility(View.GONE);
                            }
                        });
                    }else {
                        isAds.showRewarded2(new IsAds.AdFinished() {
                            @Override
                            public void onAdFinished() {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("market://details?id=" + pname1));
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pname1));
                                    mContext.startActivity(intent);
                                }
                                btnInstallLock1.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }
    }

}
