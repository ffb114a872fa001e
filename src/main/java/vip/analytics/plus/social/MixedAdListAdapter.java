/*
 * Shows a list of FriendProfile rows with native ad rows mixed in, unless PurchaseManager reports
 * the user ad-free. buildItems copies the entries into items and inserts a String placeholder
 * wherever getItemViewType marks a position as an ad, so the flat list and the view types stay
 * aligned. getView inflates one of two row layouts and binds either a profile or the single loaded
 * native ad. When the ad arrives, the loader callback calls notifyDataSetChanged, which rebuilds
 * items before the list redraws.
 */
package vip.analytics.plus.social;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import app.core.shared.billing.PurchaseManager;
import lib.app.core.util.AdRequestFactory;

public class MixedAdListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private AdLoader adLoader;
    /**
     * The one native ad shared by every ad row; null until the loader delivers it, and not
     * requested at all for ad-free users.
     */
    private UnifiedNativeAd nativeAd;
    private Activity activity;
    private List<FriendProfile> entries;
    /**
     * Flat row list handed to the list view: FriendProfile objects at profile positions and the
     * "Banner" String at ad positions, rebuilt from entries on every notifyDataSetChanged.
     */
    ArrayList items = new ArrayList();
    private int adPosition = 2; // an ad row goes where (position + 1) % 8 equals this
    private final boolean vipOnly;


    public MixedAdListAdapter(Activity activity, List<FriendProfile> entries, boolean vipOnly) {
        this.activity = activity;
        this.entries = entries;
        this.vipOnly = vipOnly;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Items are built before the ad request so rows can show at once; ad rows stay unbound
        // until nativeAd is set.
        buildItems();
        if(!PurchaseManager.getInstance().isAdFree()) {
            loadNativeAd();
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, profile row and ad row, so the list view only hands getView a recycled view
        // made for a position of the same type.
        return 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        if (i < items.size()) {
            return items.get(i);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if(!PurchaseManager.getInstance().isAdFree()) {
            // Ad rows fall at positions 1, 9, 17 and so on: for position 1, (1 + 1) % 8 is 2,
            // which equals adPosition.
            return (position + 1) % 8 != adPosition ? 0 : 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            int itemType = getItemViewType(position);
            switch (itemType) {
                case 0:
                    convertView = inflater.inflate(R.layout.list_row, null);
                    ItemViewHolder h = new ItemViewHolder();
                    h.image = convertView.findViewById(R.id.image);
                    h.name = convertView.findViewById(R.id.name);
                    h.info = convertView.findViewById(R.id.info);
                    h.position = convertView.findViewById(R.id.position);
                    convertView.setTag(h);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.list_row_admob_native, null);
                    convertView.setTag(new NativeAdViewHolder(convertView));
                    break;
            }
        }

        int itemType = getItemViewType(position);
        switch (itemType) {
            case 0:
                ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
                bindItem(position, holder);
                break;
            case 1:
                NativeAdViewHolder holder2 = (NativeAdViewHolder) convertView.getTag();
                // Until the ad has loaded, the ad row keeps its inflated layout unbound; the load
                // callback's notifyDataSetChanged brings the list back here once nativeAd is set.
                if(nativeAd != null && !adLoader.isLoading()) {
                    bindNativeAd(nativeAd, holder2.getAdView());
                }
                break;
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilding before super keeps getCount and the ad positions current when the list view
        // queries the adapter again, whether entries changed or the ad-free status did.
        buildItems();
        super.notifyDataSetChanged();
    }

    /**
     * @return null if ad or index out of bounds
     */
    FriendProfile getEntry(int position) {
        // The type check skips ad positions, whose item is a String and could not be cast.
        if (position < items.size() && getItemViewType(position) == 0) {
            return (FriendProfile) items.get(position);
        }
        return null;
    }

    /**
     * Merges all profiles and ad placeholders into a single list for building the list view
     */
    void buildItems() {
        items.clear();
        for (int i = 0; i < entries.size(); ++i) {
            items.add(entries.get(i));
            if(!PurchaseManager.getInstance().isAdFree()) {
                // Checks whether the next free index is an ad slot. Trace: the first entry lands
                // at 0 and index 1 is an ad slot, so "Banner" goes there; entries then fill 2 to 8
                // and the next "Banner" goes at 9. With no entries, items stays empty.
                int type = getItemViewType(items.size());
                if (type == 1) { // ad insertion
                    items.add("Banner"); // mock item
                }
            }
        }
    }

    static class ItemViewHolder {
        SimpleDraweeView image;
        TextView name;
        TextView position;
        TextView info;
    }

    public class NativeAdViewHolder {
        private UnifiedNativeAdView adView;

        NativeAdViewHolder(View convertView) {
            // Registering these views with the ad view lets bindNativeAd fetch them back through
            // the ad view's getters.
            adView = convertView.findViewById(R.id.bannerView);
            adView.setIconView(adView.findViewById(R.id.image));
            adView.setHeadlineView(adView.findViewById(R.id.name));
            adView.setCallToActionView(adView.findViewById(R.id.info));
        }

        public UnifiedNativeAdView getAdView() {
            return adView;
        }
    }

    private void bindItem(int position, ItemViewHolder holder) {
        SimpleDraweeView image = holder.image;
        TextView name = holder.name;
        TextView positionText = holder.position;
        TextView info = holder.info;

        Object item = items.get(position);
        // A position whose item is not a profile leaves the row's previous content in place.
        if(!(item instanceof FriendProfile)) {
            return;
        }
        final FriendProfile entry = (FriendProfile) item;
        if (entry.isVisible()) {
            image.setImageURI(entry.getPictureUrl());
            name.setText(entry.getName());
            info.setText("");
            positionText.setText(String.valueOf(entry.getPosition()));
        } else {
            // Hidden profiles show the locked drawable through a res URI whose path is the
            // drawable's resource id, since the image is set by URI.
            image.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.locked)).build());
            name.setText("?");
            if(vipOnly) {
                info.setText(R.string.list_subscribe_to_unlock);
            } else {
                info.setText(R.string.list_watch_video_to_unlock);
            }
            positionText.setText(String.valueOf(entry.getPosition()));
        }
    }

    private void loadNativeAd() {
        // Requests one native ad for the ad unit named in resources; on success it is stored and
        // the list rebuilt and redrawn. Load failures go to AdLoadFailureListener, which is given
        // this adapter.
        adLoader = new AdLoader.Builder(activity, activity.getString(R.string.admob_ad_id_native_list))
                .forUnifiedNativeAd(unifiedNativeAd -> {
                    nativeAd = unifiedNativeAd;
                    notifyDataSetChanged();
                })
                .withAdListener(new AdLoadFailureListener(this))
                .build();
        adLoader.loadAds(AdRequestFactory.getInstance().buildRequest(), 1);
    }

    private void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so the ad row's layout does not
            // shift when an ad has no icon.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }
}
