/*
 * Backs a list of Anime rows with a RecyclerView adapter that binds each row's name, rating,
 * studio, category and a Glide thumbnail, and narrows the list by name through its Filter. mData
 * keeps the full list and mDataFiltered is the list that positions index. Both start as the same
 * list, and the filter later swaps mDataFiltered for a matching subset or back to mData. Tapping a
 * row shows a loading dialog, then either plays an interstitial and opens DetailActivity when the
 * ad closes, or, with no ad ready, opens DetailActivity after four seconds. Every row's click
 * handler shares the dialog field and the interstitial field.
 */
package com.RenmeTro.Innc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {


    /**
     * Replaced each time onCreateViewHolder builds an item holder, so a click handler uses
     * whichever interstitial was created last, read at tap time.
     */
    public MaxInterstitialAd maxInterstitialAd;
    private List<Anime> mData;
    private Context mContext;
    RequestOptions option;
    Dialog dialog;

    /**
     * Rows as currently shown; getItemCount, getItemViewType, binding and clicks all index this
     * list, not mData.
     */
    List<Anime> mDataFiltered;

    boolean isDark = false;

    boolean ijinWaktu;

    /**
     * Returned by getItemViewType for non-null entries; null entries get VIEW_PROG.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    /**
     * Same as the three-argument constructor with isDark false.
     */
    public RvAdapter(Context context, List<Anime> mData) {
        this.mContext = context;
        // The list is assigned by reference, so mData and mDataFiltered are the caller's own list
        // until a filter runs.
        this.mData = mData;
        this.isDark = false ;
        this.mDataFiltered = mData;

        option = new RequestOptions().centerCrop().placeholder(R.drawable.image_loading).error(R.drawable.image_loading);
    }

    public RvAdapter(Context context, List<Anime> mData, boolean isDark) {
        this.mContext = context;
        this.mData = mData;
        this.isDark = isDark;
        this.mDataFiltered = mData;

        option = new RequestOptions().centerCrop().placeholder(R.drawable.image_loading).error(R.drawable.image_loading);
    }

    /**
     * Dismisses whatever dialog the field holds when the two seconds end, which may be a newer one
     * than was showing when the timer started; onTick does nothing.
     */
    private void hide2000() {
        new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                dialog.dismiss();
            }
        }.start();

    }

    /**
     * Used after a failed ad load; like hide2000 it reads the dialog field at finish time, not at
     * start.
     */
    private void hide4000() {
        new CountDownTimer(4000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                dialog.dismiss();
            }
        }.start();

    }



    /**
     * Keeps only the newest dialog in the field. Opening a second one dismisses the first, which
     * would otherwise have no reference left to dismiss it by.
     */
    private void startDialog(String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }

        final Dialog mDialog = new Dialog(mContext);
        mDialog.setContentView(R.layout.dialog);
        // A transparent window background lets the dialog layout supply its own shape.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tv1 = mDialog.findViewById(R.id.dialogTitle);
        tv1.setText(msg);
        // Touches outside do not close it; the ad callbacks and timers dismiss it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        // Stored only after show, so the next startDialog call or a timer can dismiss this
        // instance.
        this.dialog = mDialog;
    }

    private void loadMaxIntr() {


        // The cast requires mContext to be an Activity, so the adapter must be constructed with
        // one. Loading starts here so an ad may be ready by the first tap.
        maxInterstitialAd = new MaxInterstitialAd(Config.APPLOVIN_INTERS, (Activity) mContext);
        maxInterstitialAd.setExtraParameter("https://play.google.com/store/apps/details?id=" + Config.ADMOB_BANNER, "VALUE");
        maxInterstitialAd.loadAd();


    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_ITEM){
            View v = LayoutInflater.from(mContext).inflate(R.layout.row_with_native, parent, false);
            final MyViewHolder MVH = new MyViewHolder(v);
            ijinWaktu = false;

            // An empty array sets no data processing options on the Facebook ads SDK before the
            // interstitial loads.
            AdSettings.setDataProcessingOptions(new String[]{});
            loadMaxIntr();


            MVH.view_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog covers the wait for either the ad or the four-second timer.
                    startDialog("Loading");
                    // The title is taken now, as a filter applied later can move or unbind the row.
                    final Anime anime = mDataFiltered.get(MVH.getAdapterPosition());

                    // isReady picks the path: a ready ad is shown and DetailActivity opens from
                    // onAdHidden, otherwise the else branch opens it after a fixed delay. Calling
                    // loadAd right after showAd requests the next ad.
                    if (maxInterstitialAd.isReady()) {
                        maxInterstitialAd.showAd();
                        maxInterstitialAd.loadAd();
                        // Each tap with a ready ad sets a fresh listener in place of the previous
                        // one, so the hide callback opens the anime captured by the latest such
                        // tap.
                        maxInterstitialAd.setListener(new MaxAdListener() {
                            @Override
                            public void onAdLoaded(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoadFailed(String unitId, MaxError error) {

                                // Retries the load and leaves the loading dialog up for four more
                                // seconds.
                                maxInterstitialAd.loadAd();
                                hide4000();
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {



                                // Builds the same eight extras as the else branch, so both paths
                                // hand DetailActivity the tapped title's fields under identical
                                // keys.
                                Intent i = new Intent(mContext, DetailActivity.class);
                                i.putExtra("anime_name", anime.getName());
                                i.putExtra("anime_description", anime.getDescription());
                                i.putExtra("anime_studio", anime.getStudio());
                                i.putExtra("anime_category", anime.getCategorie());
                                i.putExtra("anime_nb_episode", anime.getNb_episode());
                                i.putExtra("anime_rating", anime.getRating());
                                i.putExtra("anime_img", anime.getImage_url());
                                i.putExtra("anime_img2", anime.getImage_url2());
                                mContext.startActivity(i);
                                // Another load, so the next tap may find an ad ready.
                                maxInterstitialAd.loadAd();


                                // Dismisses the field's current dialog, which is the one from this
                                // tap unless a later tap replaced it.
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                // Opens the title as if the ad had closed.
                                onAdHidden(ad);

                            }
                        });

                    }else
                    {
                        // No ad is ready, so the dialog stays up for four seconds and then the
                        // title opens just as it does from onAdHidden.
                        new CountDownTimer(4000, 1000) {
                            public void onTick(long millisUntilFinished) {

                            }

                            public void onFinish() {
                                Intent i = new Intent(mContext, DetailActivity.class);
                                i.putExtra("anime_name", anime.getName());
                                i.putExtra("anime_description", anime.getDescription());
                                i.putExtra("anime_studio", anime.getStudio());
                                i.putExtra("anime_category", anime.getCategorie());
                                i.putExtra("anime_nb_episode", anime.getNb_episode());
                                i.putExtra("anime_rating", anime.getRating());
                                i.putExtra("anime_img", anime.getImage_url());
                                i.putExtra("anime_img2", anime.getImage_url2());
                                mContext.startActivity(i);
                                maxInterstitialAd.loadAd();
                                dialog.dismiss();
                            }
                        }.start();
                    }

                }
            });

        return MVH;
        }else {

            return null;
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only item holders are bound; any other holder type is left untouched.
        if (holder instanceof MyViewHolder){
            MyViewHolder holder2 = (MyViewHolder)holder;

            // position indexes mDataFiltered, matching the count that getItemCount reports.
            holder2.tv_name.setText(mDataFiltered.get(position).getName());
            holder2.tv_rating.setText(mDataFiltered.get(position).getRating());
            holder2.tv_studio.setText(mDataFiltered.get(position).getStudio());
            holder2.tv_category.setText(mDataFiltered.get(position).getCategorie());
            // option, which sets centerCrop plus the loading image as placeholder and error, is
            // built by both constructors.
            Glide.with(mContext).load(mDataFiltered.get(position).getImage_url()).apply(option).into(holder2.img_thumbnail);
        }


    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so a query with no matches shows an empty list.
        return mDataFiltered.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataFiltered.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // performFiltering runs on a worker thread, so it leaves mDataFiltered to
                // publishResults, which assigns it on the UI thread and refreshes all rows.
                FilterResults filterResults = new FilterResults();
                // An empty query restores mData itself rather than a copy.
                if (charString.isEmpty()) {
                    filterResults.values = mData;
                } else {
                    List<Anime> filteredList = new ArrayList<>();
                    // Keeps mData's order; for example the query "TRI" keeps a row named "Road
                    // Trip", since both sides are lowercased before contains.
                    for (Anime row : mData) {

                        // case-insensitive name match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) ) {
                            filteredList.add(row);
                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering only ever stores a List<Anime> in
                // values.
                mDataFiltered = (List<Anime>) results.values;
                notifyDataSetChanged();
            }
        };

    }


    /**
     * Looks up every row view once, so binding never calls findViewById again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_rating, tv_category, tv_studio;
        ImageView img_thumbnail;

        RelativeLayout layUiNative;

        CardView view_container;

        public MyViewHolder(View itemView) {
            super(itemView);

            // view_container is the CardView that receives row taps in onCreateViewHolder.
            view_container = itemView.findViewById(R.id.container);
            tv_name = itemView.findViewById(R.id.anime_name);
            tv_category = itemView.findViewById(R.id.categorie);
            tv_rating = itemView.findViewById(R.id.rating);
            tv_studio = itemView.findViewById(R.id.studio);
            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            layUiNative = itemView.findViewById(R.id.max_ntv_banner);

        }

    }
}
